/*
 * Looks up one setting value per call. It opens a fresh JDBC connection from three system
 * properties, runs a parameterised select by application id and setting name, and closes the
 * result set, statement and connection before returning. Any SQLException, including a failed
 * connection, is rethrown as MactiveDbException.
 */
package com.fennodex.po.shared.ext;

import com.fennodex.po.exception.MactiveDbException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads an application's settings from the APP_SETTINGS table (app-settings.sql). The database is
 * named by the system properties settings.db.url, settings.db.user and settings.db.password.
 */
public class ShAppSettings {
	private static final String SELECT_SETTING =
			"SELECT SETTING_VALUE FROM APP_SETTINGS WHERE APP_ID = ? AND SETTING_NAME = ?";

	/**
	 * Gives null when the application has no such setting.
	 */
	public static String getAppSettingByApp(int appId, String settingName) throws MactiveDbException {
		// The properties are read on every call, so a changed settings.db.url takes effect on the
		// next lookup, as the tests' per-test setup relies on.
		try (Connection con = DriverManager.getConnection(System.getProperty("settings.db.url"),
				System.getProperty("settings.db.user"), System.getProperty("settings.db.password"));
				PreparedStatement stmt = con.prepareStatement(SELECT_SETTING)) {
			stmt.setInt(1, appId);
			stmt.setString(2, settingName);
			try (ResultSet rs = stmt.executeQuery()) {
				// When several rows match, only the first row the database returns is used.
				return rs.next() ? rs.getString(1) : null;
			}
		} catch (SQLException ex) {
			throw new MactiveDbException(ex.getMessage(), ex);
		}
	}
}
