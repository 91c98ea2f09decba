/*
 * Checks that VppnRelease.toString renders a row's values as a quoted, comma-separated SQL value
 * list in column order.
 */
package com.obmero.vppnrelease;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

public class VppnReleaseTest {

	@Test
	public void newRowRendersItsValuesInColumnOrder() {
		VppnRelease row = new VppnRelease();
		// The quote and backslash test escaping: the expected text doubles each one, and the unset
		// checksum renders as 'null'.
		row.setReleaseNote("it's C:\\temp");
		row.setReleaseVersion("v1");
		row.setReleaseLocation("http://host/vlan_a.deb");
		row.setReleaseModel("a");
		row.setReleaseKind("0");

		// RecId, LastModDateTime, LastModBy, CreatedDateTime, CreatedBy, releaseNote, releaseVersion,
		// releaseLocation, releaseType, CHECKSUM (null), releaseModel, releaseKind
		String expected = "'[0-9a-f]{32}','([-0-9: ]+)','admin','\\1','admin',"
				+ Pattern.quote("'it''s C:\\\\temp','v1','http://host/vlan_a.deb','5','null','a','0'");
		assertTrue(row.toString().matches(expected), row.toString());
	}
}
