/*
 * Asks on standard input for a file path, loads that file into the colony9 table through readData,
 * and then prints the table.
 */
package notInUse;

import java.sql.SQLException;
import java.util.Scanner;

public class dmsUI {
	public static void main(String[] args) throws SQLException{
		Scanner scnr = new Scanner(System.in);
		colony9 residents = new colony9();
		try  {
			System.out.println("Enter a file for the database:");
			String file = scnr.nextLine();
			residents.readData(file);
			residents.printData();
		}
		catch (Exception e) {
			System.out.println(e);
		}
	}
}
