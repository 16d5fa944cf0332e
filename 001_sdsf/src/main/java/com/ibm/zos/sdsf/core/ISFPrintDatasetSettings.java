/*
 * Collects optional print-to-data-set options as strings in a map keyed by a private enum, and
 * renders them as text. Each add method stores or replaces one value through add, each remove
 * method deletes one, and reset empties the map. toSettingsString joins the stored entries as
 * blank-separated KEY=quoted-value pairs, and toString joins them as comma-separated KEY[value]
 * entries. Both walk the same EnumMap, so the output follows the enum's declaration order, not the
 * order of the add calls.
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
public class ISFPrintDatasetSettings extends ISFPrintSettings
{
	// -------------------------------------------------------------------------
	// - Static
	// -------------------------------------------------------------------------
	private static final String PNAME = ISFPrintDatasetSettings.class.getPackage()
	                                                                 .getName();
	private static final String CNAME = ISFPrintDatasetSettings.class.getName();
	/**
	 * Logger.getLogger returns one shared logger per name, so this trace logger is the same object
	 * as that of any other class that asks for the package name.
	 */
	private static final Logger trc = Logger.getLogger(PNAME);

	// -------------------------------------------------------------------------
	// - Nested types
	// -------------------------------------------------------------------------
    private enum SettingsKey
    {
        /**
         * Each constant name is written verbatim as a key in both output strings, so renaming one
         * changes the produced text. The order of declaration here is the output order, because
         * EnumMap iterates by ordinal.
         */
        ISFPRTBLKSIZE,
		ISFPRTDATACLAS,
		ISFPRTDIRBLKS,
		ISFPRTDISP,
		ISFPRTDSNAME,
		ISFPRTLRECL,
		ISFPRTMEMBER,
		ISFPRTMGMTCLAS,
		ISFPRTPRIMARY,
		ISFPRTRECFM,
		ISFPRTSECONDARY,
		ISFPRTSPACETYPE,
		ISFPRTSTORCLAS,
		ISFPRTUNIT,
		ISFPRTVOLSER,
		ISFPRTDSNTYPE,
		ISFPRTEXTATTR,
		ISFPRTCCASA;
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

	public ISFPrintDatasetSettings()
	{
		// The map starts empty and accepts only SettingsKey constants. It stays the same object
		// for the life of the settings, because reset clears it rather than replacing it.
		settingsMap_ = new EnumMap<SettingsKey, String>(SettingsKey.class);
	}

	// =========================================================================
    // -
    // = Mutator(s)
    // -
    // =========================================================================

	private void add(SettingsKey key, String value)
	{
		// EnumMap.put throws NullPointerException for a null key, so such a call is ignored here
		// instead. A null value is accepted and stored. A second add for the same key overwrites
		// the earlier value, so only the last value is rendered.
		if (key != null) settingsMap_.put(key, value);
	}

	/**
	 * Values are stored exactly as given, with no check of content or length. For example,
	 * addISFPrtBlkSize("800") is later rendered as ISFPRTBLKSIZE= followed by 800 in the form
	 * returned by ISFUtil.encloseQuotes.
	 */
	public final void addISFPrtBlkSize(String value) { add(SettingsKey.ISFPRTBLKSIZE, value); }

	public final void addISFPrtCCASA(boolean value)
	{
		// The flag is turned into text here: true is stored as ON and false as OFF, so this key
		// can hold only one of those two words.
		String s = value ? "ON" : "OFF";
		add(SettingsKey.ISFPRTCCASA, s);
	}

	public final void addISFPrtDataClas(String value) { add(SettingsKey.ISFPRTDATACLAS, value); }

	public final void addISFPrtDirBlks(String value) { add(SettingsKey.ISFPRTDIRBLKS, value); }

	public final void addISFPrtDisp(String value) { add(SettingsKey.ISFPRTDISP, value); }

	public final void addISFPrtDSName(String value) { add(SettingsKey.ISFPRTDSNAME, value); }

	public final void addISFPrtDSNType(String value) { add(SettingsKey.ISFPRTDSNTYPE, value); }

	public final void addISFPrtExtAttr(String value) { add(SettingsKey.ISFPRTEXTATTR, value); }

	public final void addISFPrtLRecL(String value) { add(SettingsKey.ISFPRTLRECL, value); }

	public final void addISFPrtMember(String value) { add(SettingsKey.ISFPRTMEMBER, value); }

	public final void addISFPrtMgmtClas(String value) { add(SettingsKey.ISFPRTMGMTCLAS, value); }

	public final void addISFPrtPrimary(String value) { add(SettingsKey.ISFPRTPRIMARY, value); }

	public final void addISFPrtRecFm(String value) { add(SettingsKey.ISFPRTRECFM, value); }

	public final void addISFPrtSecondary(String value) { add(SettingsKey.ISFPRTSECONDARY, value); }

	public final void addISFPrtSpaceType(String value) { add(SettingsKey.ISFPRTSPACETYPE, value); }

	public final void addISFPrtStorClas(String value) { add(SettingsKey.ISFPRTSTORCLAS, value); }

	public final void addISFPrtUnit(String value) { add(SettingsKey.ISFPRTUNIT, value); }

	public final void addISFPrtVolSer(String value) { add(SettingsKey.ISFPRTVOLSER, value); }

	/**
	 * Removing a key that was never added leaves the map unchanged, so each remove method can be
	 * called at any time.
	 */
	public final void removeISFPrtBlkSize() { settingsMap_.remove(SettingsKey.ISFPRTBLKSIZE); }

	public final void removeISFPrtCCASA() { settingsMap_.remove(SettingsKey.ISFPRTCCASA); }

	public final void removeISFPrtDataClas() { settingsMap_.remove(SettingsKey.ISFPRTDATACLAS); }

	public final void removeISFPrtDirBlks() { settingsMap_.remove(SettingsKey.ISFPRTDIRBLKS); }

	public final void removeISFPrtDisp() { settingsMap_.remove(SettingsKey.ISFPRTDISP); }

	public final void removeISFPrtDSName() { settingsMap_.remove(SettingsKey.ISFPRTDSNAME); }

	public final void removeISFPrtDSNType() { settingsMap_.remove(SettingsKey.ISFPRTDSNTYPE); }

	public final void removeISFPrtExtAttr() { settingsMap_.remove(SettingsKey.ISFPRTEXTATTR); }

	public final void removeISFPrtLRecL() { settingsMap_.remove(SettingsKey.ISFPRTLRECL); }

	public final void removeISFPrtMember() { settingsMap_.remove(SettingsKey.ISFPRTMEMBER); }

	public final void removeISFPrtMgmtClas() { settingsMap_.remove(SettingsKey.ISFPRTMGMTCLAS); }

	public final void removeISFPrtPrimary() { settingsMap_.remove(SettingsKey.ISFPRTPRIMARY); }

	public final void removeISFPrtRecFm() { settingsMap_.remove(SettingsKey.ISFPRTRECFM); }

	public final void removeISFPrtSecondary() { settingsMap_.remove(SettingsKey.ISFPRTSECONDARY); }

	public final void removeISFPrtSpaceType() { settingsMap_.remove(SettingsKey.ISFPRTSPACETYPE); }

	public final void removeISFPrtStorClas() { settingsMap_.remove(SettingsKey.ISFPRTSTORCLAS); }

	public final void removeISFPrtUnit() { settingsMap_.remove(SettingsKey.ISFPRTUNIT); }

	public final void removeISFPrtVolSer() { settingsMap_.remove(SettingsKey.ISFPRTVOLSER); }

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
	 * Builds the added settings as blank-separated KEY=value pairs with
	 * quoted values.
	 */
	// -------------------------------------------------------------------------
	@Override
	public final String toSettingsString()
	{
		StringBuilder sb = new StringBuilder();

		// Suppose addISFPrtDSName("A.B") is called before addISFPrtBlkSize("800"). The BLKSIZE
		// pair is still written first, because ISFPRTBLKSIZE is declared before ISFPRTDSNAME.
		for (Map.Entry<SettingsKey, String> e : settingsMap_.entrySet())
		{
			SettingsKey key = e.getKey();
			// The blank goes in only before the second and later pairs, so there is no leading
			// separator. Each pair starts with a non-empty key name, so sb is non-empty after the
			// first pass.
			if (sb.length() > 0) sb.append(" ");
			sb.append(key.toString());
			sb.append("=");
			// The quoting comes from ISFUtil.encloseQuotes. A null value is passed to it
			// unchecked.
			sb.append(ISFUtil.encloseQuotes(e.getValue()));
		}

		// With no entries, the result is an empty string, unlike the single blank returned by
		// ISFPrintSettings.toSettingsString.
		return sb.toString().trim();
	}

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
			// This uses the same ordering and separator rule as toSettingsString, but with commas
			// and no quoting. The example above gives ISFPRTBLKSIZE[800],ISFPRTDSNAME[A.B].
			if (sb.length() > 0) sb.append(",");
			sb.append(e.getKey());
			sb.append("[");
			// A null value stored through add is appended by StringBuilder as the text null.
			sb.append(e.getValue());
			sb.append("]");
		}

		return sb.toString().trim();
	}
}
