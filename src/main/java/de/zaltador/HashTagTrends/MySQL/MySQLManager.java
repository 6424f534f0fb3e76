/*
 * Static helpers that build SQL strings for the datenbank table and run them through MySQL.Query
 * and MySQL.Update, escaping each hashtag first. Registering inserts a row with count 1. Adding
 * reads the current count and writes back the sum, which is a read-then-write rather than a single
 * increment.
 */
package de.zaltador.HashTagTrends.MySQL;

import de.zaltador.HashTagTrends.HashTagTrends;

import java.sql.ResultSet;

public class MySQLManager {

	private HashTagTrends plugin;
	
	public MySQLManager(HashTagTrends plugin) {
		this.plugin = plugin;
	}
	
	// Escapes backslashes and single quotes so the value stays inside its SQL string literal
	private static String escape(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	
	/**
	 * Returns true when any row matches; a failed query is printed and gives false.
	 */
	public static boolean isregistered(String msg) {
		String n = null;
		try {
			ResultSet rs = MySQL.Query("SELECT messages FROM " + HashTagTrends.datenbank + " WHERE hashtag='" + escape(msg) + "'");
			while (rs.next()) {
				n = rs.getString(1);
			}
			rs.close();
		} catch (Exception e) {
			System.err.println(e);
		}
		if (n == null) {
			return false;
		} else {
			return true;
		}
	}

	public static void registerHashTag(String msg) {
		MySQL.Update("INSERT INTO " + HashTagTrends.datenbank + " (hashtag, messages) VALUES ('" + escape(msg) + "',1)");
	}

	public static void addMessage(String msg, int i) {
		// For example, a stored count of 7 with i equal to 1 produces SET messages='8'.
		MySQL.Update("UPDATE " + HashTagTrends.datenbank + " SET messages='" + (getMessages(msg) + i) + "' WHERE hashtag='" + escape(msg) + "'");
	}

	/**
	 * Returns the count of the last matching row, or 0 when no row matches or the query fails.
	 */
	public static int getMessages(String msg) {
		int n = 0;
		try {
			ResultSet rs = MySQL.Query("SELECT messages FROM " + HashTagTrends.datenbank + " WHERE hashtag='" + escape(msg) + "'");
			while (rs.next()) {
				n = rs.getInt(1);
			}
			rs.close();
		} catch (Exception e) {
			System.err.println(e);
		}
		return n;
	}

}
