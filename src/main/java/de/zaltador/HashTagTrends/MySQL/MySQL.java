/*
 * Keeps one shared static JDBC connection to MySQL, opened by connect from the host, user, pass
 * and db fields, which must be set beforehand. Update runs a statement and Query returns a result
 * set; both need a successful connect first, and SQL errors are printed and swallowed, so a failed
 * connect leaves isConnected false.
 */
package de.zaltador.HashTagTrends.MySQL;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class MySQL {

	public static String host;
	public static String user;
	public static String pass;
	public static String db;
	private static Connection con;
	
	public static void connect() {
		try {
			con = DriverManager.getConnection("jdbc:mysql://" + host + "/" + db, user, pass);
		} catch (SQLException e) {
			System.err.println(e);
		}
	}
	
	public static boolean isConnected() {
		return con != null;
	}
	
	public static void Update(String qry) {
		try (Statement st = con.createStatement()) {
			st.executeUpdate(qry);
		} catch (SQLException e) {
			System.err.println(e);
		}
	}
	
	public static ResultSet Query(String qry) {
		try {
			Statement st = con.createStatement();
			// The caller owns the result set, and closing it also closes this statement; on an SQL
			// error the caller gets null instead.
			st.closeOnCompletion();
			return st.executeQuery(qry);
		} catch (SQLException e) {
			System.err.println(e);
			return null;
		}
	}

}
