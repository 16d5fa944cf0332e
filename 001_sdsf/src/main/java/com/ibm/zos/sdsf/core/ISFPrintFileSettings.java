/*
 * Holds one optional print option, a DD name, in an EnumMap keyed by a single-constant enum, and
 * renders it as text. addISFPrtDDName stores or replaces the value, while removeISFPrtDDName and
 * reset drop it. toSettingsString and toString format whatever is stored, in the same formats the
 * data set and sysout variants use, so the map holds at most one entry.
 */
package com.ibm.zos.sdsf.core;

import com.ibm.zos.sdsf.util.ISFUtil;
import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

import java.util.EnumMap;
import java.util.Map;
import java.util.logging.Logger;

@Copyright("LICENSED MATERIALS - PROPERTY OF EXAMPLE CO. 5650-ZOS Copyright Example Co. 2010, 2019. Copyright Sample Labs Ltd. 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH EXAMPLE CO.")
@Version("%I%")
public class ISFPrintFileSettings extends ISFPrintSettings
{
	// -------------------------------------------------------------------------
	// - Static
	// -------------------------------------------------------------------------
	private static final String PNAME = ISFPrintFileSettings.class.getPackage()
	                                                              .getName();
	private static final String CNAME = ISFPrintFileSettings.class.getName();
	private static final Logger trc = Logger.getLogger(PNAME);

    private enum SettingsKey
    {
        /**
         * This name is written as the key in both output strings.
         */
        ISFPRTDDNAME;
    }

	// -------------------------------------------------------------------------
	// - Instance
	// -------------------------------------------------------------------------
	private final EnumMap<SettingsKey, String> settingsMap_;

	// =========================================================================
    // -
    // = Constructor(s)
    // -
    // =========================================================================
	public ISFPrintFileSettings()
	{
		// The map is created empty. With only one possible key, it holds at most one entry.
		this.settingsMap_ = new EnumMap<SettingsKey, String>(SettingsKey.class);
	}

	// =========================================================================
    // -
    // = Mutator(s)
    // -
    // =========================================================================

	private void add(SettingsKey key, String value)
	{
		// Null keys are skipped, because EnumMap.put rejects them. A repeat call replaces the
		// stored DD name.
		if (key != null) settingsMap_.put(key, value);
	}

	/**
	 * For example, after addISFPrtDDName("OUTDD"), toSettingsString gives ISFPRTDDNAME= followed
	 * by OUTDD as quoted by ISFUtil.encloseQuotes, and toString gives ISFPRTDDNAME[OUTDD].
	 */
	public final void addISFPrtDDName(String value) { add(SettingsKey.ISFPRTDDNAME, value); }

	/**
	 * Removing when nothing is stored leaves the map unchanged.
	 */
	public final void removeISFPrtDDName() { settingsMap_.remove(SettingsKey.ISFPRTDDNAME); }

	// -------------------------------------------------------------------------
	/**
	 * Resets the settings
	 */
	// -------------------------------------------------------------------------
	@Override
	public final void reset() { settingsMap_.clear(); }

	// =========================================================================
    // -
    // = Public method(s)
    // -
    // =========================================================================

	// -------------------------------------------------------------------------
	/**
	 * Lists the added settings as comma-separated KEY[value] entries.
	 */
	// -------------------------------------------------------------------------
	@Override
	public final String toString()
	{
		StringBuilder sb = new StringBuilder();

		for (Map.Entry<SettingsKey, String> e : settingsMap_.entrySet())
		{
			// With the single key this map can hold, the comma is never written.
			if (sb.length() > 0) sb.append(",");
			sb.append(e.getKey());
			sb.append("[");
			sb.append(e.getValue());
			sb.append("]");
		}

		return sb.toString().trim();
	}

	// -------------------------------------------------------------------------
	/**
	 * Builds the added settings as blank-separated KEY=value pairs with
	 * quoted values.
	 */
	// -------------------------------------------------------------------------
	@Override
	public final String toSettingsString()
	{
		StringBuilder sb = new StringBuilder();

		for (Map.Entry<SettingsKey, String> e : settingsMap_.entrySet())
		{
			SettingsKey key = e.getKey();
			if (sb.length() > 0) sb.append(" ");
			sb.append(key.toString());
			sb.append("=");
			// The value, null included, goes to ISFUtil.encloseQuotes unchecked.
			sb.append(ISFUtil.encloseQuotes(e.getValue()));
		}

		// An empty map gives an empty string rather than the single blank of the base class.
		return sb.toString().trim();
	}
}
