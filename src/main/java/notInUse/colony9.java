/*
 * Loads comma-separated resident records from a text file into the colony9 MySQL table, then lets
 * callers print, delete and update its rows column by column. readData parses each line into the
 * six instance fields, and saveData writes those fields as one row, so the fields act as a
 * one-record buffer that the two methods share. Each database method opens its own connection
 * through connect, which try-with-resources closes, and prints any SQLException instead of
 * rethrowing it. Rows are picked by tableId, except in DeleteRowName, which matches by name.
 */
package notInUse;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Scanner;

public class colony9 {

	/**
	 * These six fields hold the record parsed from the current line until saveData inserts it.
	 */
	private int tableId;
	private String name;
	private String gender;
	private int age;
	private String race;
	private String trade;
	
	public void readData(String file) {
		File inputFile = new File(file);
		try (Scanner scnr = new Scanner(inputFile)) {
			//scroll thru each line
			while (scnr.hasNextLine()) {
				// Only name is cleared for each line, so a line that lacks a field keeps that
				// field's value from the previous line; tableId and age start at 0.
				name ="";
				String line = scnr.nextLine();
				try (Scanner data = new Scanner(line)) {
					//read each comma separated field
					data.useDelimiter(",");
					// A token that is not an integer is left unread, so the next call takes it as
					// the name: "abc,F,30" leaves tableId as it was and sets name "abc", gender
					// "F", age 30. Since only the comma separates fields, any spaces after a comma
					// stay inside the token.
					if (data.hasNextInt()) {
						tableId = data.nextInt();
					}
					if (data.hasNext()) {
						name = data.next();
					}
					if (data.hasNext()) {
						gender = data.next();
					}
					if (data.hasNextInt()) {
						age = data.nextInt();
					}
					if (data.hasNext()) {
						race = data.next();
					}
					if (data.hasNext()) {
						trade = data.next();
					}
				}
				//save element to database
				saveData();
			}
		}
		catch (IOException e){
			System.out.println(e);
		}
	}
	private void saveData() {
		//Connect to database
		try (Connection con = connect()) {
			//Create prepared statement to execute sql statement
			PreparedStatement pdst = con.prepareStatement("INSERT INTO colony9 VALUES (?, ?, ?, ?, ?, ?)");
			pdst.setInt(1, tableId);
			pdst.setString(2, name);
			pdst.setString(3, gender);
			pdst.setInt(4, age);
			pdst.setString(5, race);
			pdst.setString(6, trade);
			pdst.executeUpdate();
		}
		catch (SQLException e) {
			System.out.println(e);
		}
	}
	//Print data from database
	public void printData() throws SQLException {
		try (Connection con = connect()) {
			Statement stat = con.createStatement();
			//execute sql statement
			boolean hasResultSet = stat.execute("SELECT * FROM colony9");
			if (hasResultSet) {
				ResultSet rs = stat.getResultSet();
				ResultSetMetaData metaData = rs.getMetaData();
				//get column count
				int colCount = metaData.getColumnCount(); 
				//iterate thru columns
	            for (int i = 1; i <= colCount; i++) {  
	                // columnName - getColumnLabel() method returns the label of the column
	                String columnName = metaData.getColumnLabel(i);
	                System.out.print(columnName + "\t\t");
	            }
	            System.out.println();
	            while (rs.next()) {
	            	// tableId is left-aligned in 10 characters and the other values are
	            	// right-aligned in widths 6, 14, 8, 11 and 12, so the rows need not line up
	            	// with the tab-separated headers.
	            	System.out.printf("%-10d%6s%14s%8d%11s%12s%n", rs.getInt("tableId"), rs.getString("name"), rs.getString("gender"),
	            			rs.getInt("age"), rs.getString("race"), rs.getString("trade"));
	            }
	            rs.close();
			}
			stat.close();
		}
		catch (SQLException e) {
			System.out.println(e);
		}
	}
	public void DeleteRowId(int id) {
		try (Connection con = connect()) {
			PreparedStatement pdst = con.prepareStatement("DELETE FROM colony9 WHERE tableId = ?;");
			pdst.setInt(1, id);
			int deletedRows = pdst.executeUpdate(); //executeUpdate returns the number of deleted rows
			if (deletedRows > 0) {
				System.out.println("Object deleted");
			}
			else if (deletedRows == 0) {
				System.out.println("Object not found");
			}
			else {
				System.out.println("Error");
			}
		}
		catch (SQLException e) {System.out.println(e);}
	}
	public void DeleteRowName(String name) {
		try (Connection con = connect()) {
			// Every row with this exact name is removed, and any count above zero prints the same
			// message.
			PreparedStatement pdst = con.prepareStatement("delete from colony9 where name = ?");
			pdst.setString(1, name);
			int deletedRows = pdst.executeUpdate(); //executeUpdate returns the number of deleted rows
			if (deletedRows > 0) {
				System.out.println("Object deleted");
			}
			else if (deletedRows == 0) {
				System.out.println("Object not found");
			}
			else {
				System.out.println("Error");
			}
		}
		catch (SQLException e) {System.out.println(e);}
	}
	public void modifytableId(int newInt, int id) {
		try(Connection con = connect()) {
			PreparedStatement pdst = con.prepareStatement("UPDATE colony9 SET tableId = ? WHERE tableId = ? ");
			pdst.setInt(1, newInt);
			pdst.setInt(2, id);
			// Prints true when at least one row had its tableId changed.
			System.out.println(pdst.executeUpdate() > 0);
		}
		catch(SQLException e){System.out.println(e);}
	}
	public void modifyName(int id, String newString) {
		try(Connection con = connect()) {
			PreparedStatement pdst = con.prepareStatement("UPDATE colony9 SET name = ? WHERE tableId = ? "); 
			pdst.setString(1, newString);
			pdst.setInt(2, id);
			//checks if id exists
			PreparedStatement check = con.prepareStatement("select * from colony9 where tableId = ?");
			check.setInt(1, id);
			boolean hasResult = check.executeQuery().next();
			if (hasResult) {
				pdst.executeUpdate();
				// printData opens a second connection while this one is still open.
				printData();
				System.out.println("Object was modified");
			}
			else {
				System.out.println("Object not found");
			}
		}
		catch(SQLException e){System.out.println(e);}
	}

	public void modifyGender(int id, String newString) {
		try(Connection con = connect()) {
			PreparedStatement pdst = con.prepareStatement("UPDATE colony9 SET gender = ? WHERE tableId = ? ");
			pdst.setString(1, newString);
			pdst.setInt(2, id);
			// Gender, age and race updates report nothing, even when no row matches the id.
			pdst.executeUpdate();
		}
		catch(SQLException e){System.out.println(e);}
	}
	public void modifyAge(int id, int newInt) {
		try(Connection con = connect()) {
			PreparedStatement pdst = con.prepareStatement("UPDATE colony9 SET age = ? WHERE tableId = ? ");
			pdst.setInt(1, newInt);
			pdst.setInt(2, id);
			pdst.executeUpdate();
		}
		catch(SQLException e){System.out.println(e);}
		
	}
	public void modifyRace(int id, String newString) {
		try(Connection con = connect()) {
			PreparedStatement pdst = con.prepareStatement("UPDATE colony9 SET race = ? WHERE tableId = ? ");
			pdst.setString(1, newString);
			pdst.setInt(2, id);
			pdst.executeUpdate();
		}
		catch(SQLException e){System.out.println(e);}
	}
	public void modifyTrade(int id, String newString) {
		try(Connection con = connect()) {
			PreparedStatement pdst = con.prepareStatement("UPDATE colony9 SET trade = ? WHERE tableId = ? ");
			// Only "yes" or "no" is accepted, in any letter case, and it is stored as typed, so
			// "YES" stays uppercase.
			if (newString.equalsIgnoreCase("yes") || newString.equalsIgnoreCase("no")){
				pdst.setString(1, newString);
				pdst.setInt(2, id);
				pdst.executeUpdate();
				printData();
			}
			else {
				System.out.println("Inappropriate attribute");
			}
		}
		catch(SQLException e){System.out.println(e);}
	}
	/**
	 * Throws an SQLException, which each caller prints, when the driver is missing or the
	 * connection fails.
	 */
	public Connection connect() throws SQLException {
		try {
			Class.forName("com.mysql.cj.jdbc.Driver");
			// Connects to the bionis database on the local MySQL server at port 3306.
			return DriverManager.getConnection("jdbc:mysql://localhost:3306/bionis", "root", "<password>"); 
		}
		catch(ClassNotFoundException e) {
			throw new SQLException(e);
		}
	}
	
}
