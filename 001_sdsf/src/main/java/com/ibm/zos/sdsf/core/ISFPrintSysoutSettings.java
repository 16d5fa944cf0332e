/*
 * Collects optional print-to-SYSOUT options as strings in an EnumMap keyed by a private enum, and
 * renders them as text. The add methods store or replace values, turning the two boolean options
 * into fixed words first. The remove methods and reset drop entries. toSettingsString gives
 * blank-separated KEY=quoted-value pairs and toString gives comma-separated KEY[value] entries,
 * both in enum declaration order whatever the order of the add calls.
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
public class ISFPrintSysoutSettings extends ISFPrintSettings
{
	// -------------------------------------------------------------------------
	// - Static
	// -------------------------------------------------------------------------
	private static final String PNAME = ISFPrintSysoutSettings.class.getPackage()
	                                                         .getName();
	private static final String CNAME = ISFPrintSysoutSettings.class.getName();
	/**
	 * This logger is shared by name with every class that asks for the package name.
	 */
	private static final Logger trc = Logger.getLogger(PNAME);

	// -------------------------------------------------------------------------
	// - Nested types
	// -------------------------------------------------------------------------
    private enum SettingsKey
    {
        /**
         * Declaration order is output order. For example, ISFPRTCCASA is always written after
         * ISFPRTUCS and before ISFPRTWRITER, however the calls were ordered.
         */
        ISFPRTCLASS,
		ISFPRTCOPIES,
		ISFPRTDEST,
		ISFPRTFCB,
		ISFPRTFORMDEF,
		ISFPRTFORMS,
		ISFPRTPAGEDEF,
		ISFPRTPRMODE,
		ISFPRTUCS,
		ISFPRTCCASA,
		ISFPRTWRITER,
		ISFPRTSOURCEATTS,
		ISFPRTLRECL,
		ISFPRTRECFM;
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

	public ISFPrintSysoutSettings()
	{
		// The map starts empty and stays the same object; reset clears it in place.
		settingsMap_ = new EnumMap<SettingsKey, String>(SettingsKey.class);
	}

	// =========================================================================
    // -
    // = Mutator(s)
    // -
    // =========================================================================

	public final void addISFPrtCCASA(boolean value)
	{
		// true is stored as ON and false as OFF, so the rendered value is always one of those two
		// words.
		String s = value ? "ON" : "OFF";
		add(SettingsKey.ISFPRTCCASA, s);
	}

	/**
	 * String values are stored as given, with no check of content. For example,
	 * addISFPrtClass("A") makes toString produce ISFPRTCLASS[A].
	 */
	public final void addISFPrtClass(String value) { add(SettingsKey.ISFPRTCLASS, value); }

	public final void addISFPrtCopies(String value) { add(SettingsKey.ISFPRTCOPIES, value); }

	public final void addISFPrtDest(String value) { add(SettingsKey.ISFPRTDEST, value); }

	public final void addISFPrtFCB(String value) { add(SettingsKey.ISFPRTFCB, value); }

	public final void addISFPrtFormDef(String value) { add(SettingsKey.ISFPRTFORMDEF, value); }

	public final void addISFPrtForms(String value) { add(SettingsKey.ISFPRTFORMS, value); }

	public final void addISFPrtLRecL(String value) { add(SettingsKey.ISFPRTLRECL, value); }

	public final void addISFPrtPageDef(String value) { add(SettingsKey.ISFPRTPAGEDEF, value); }

	public final void addISFPrtPrMode(String value) { add(SettingsKey.ISFPRTPRMODE, value); }

	public final void addISFPrtRecFm(String value) { add(SettingsKey.ISFPRTRECFM, value); }

	public final void addISFPrtSourceAtts(boolean yes)
	{
		// true is stored as YES and false as NO. This differs from the ON/OFF words used for
		// ISFPRTCCASA.
		String s = yes ? "YES" : "NO";
		add(SettingsKey.ISFPRTSOURCEATTS, s);
	}

	public final void addISFPrtUCS(String value) { add(SettingsKey.ISFPRTUCS, value); }

	public final void addISFPrtWriter(String value) { add(SettingsKey.ISFPRTWRITER, value); }

	private void add(SettingsKey key, String value)
	{
		// EnumMap.put throws NullPointerException for a null key, so such a call is ignored. A
		// null value is stored. A repeated key overwrites the earlier value.
		if (key != null) settingsMap_.put(key, value);
	}

	/**
	 * Removing a key that is not stored leaves the map unchanged.
	 */
	public final void removeISFPrtClass() { settingsMap_.remove(SettingsKey.ISFPRTCLASS); }

	public final void removeISFPrtCopies() { settingsMap_.remove(SettingsKey.ISFPRTCOPIES); }

	public final void removeISFPrtDest() { settingsMap_.remove(SettingsKey.ISFPRTDEST); }

	public final void removeISFPrtFCB() { settingsMap_.remove(SettingsKey.ISFPRTFCB); }

	public final void removeISFPrtFormDef() { settingsMap_.remove(SettingsKey.ISFPRTFORMDEF); }

	public final void removeISFPrtForms() { settingsMap_.remove(SettingsKey.ISFPRTFORMS); }

	public final void removeISFPrtLRecL() { settingsMap_.remove(SettingsKey.ISFPRTLRECL); }

	public final void removeISFPrtPageDef() { settingsMap_.remove(SettingsKey.ISFPRTPAGEDEF); }

	public final void removeISFPrtPrMode() { settingsMap_.remove(SettingsKey.ISFPRTPRMODE); }

	public final void removeISFPrtRecFm() { settingsMap_.remove(SettingsKey.ISFPRTRECFM); }

	public final void removeISFPrtCCASA() { settingsMap_.remove(SettingsKey.ISFPRTCCASA); }

	public final void removeISFPrtSourceAtts() { settingsMap_.remove(SettingsKey.ISFPRTSOURCEATTS); }

	public final void removeISFPrtWriter() { settingsMap_.remove(SettingsKey.ISFPRTWRITER); }

	public final void removeISFPrtUCS() { settingsMap_.remove(SettingsKey.ISFPRTUCS); }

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
			// A comma is written only between entries. So addISFPrtCopies("2") followed by
			// addISFPrtClass("A") gives ISFPRTCLASS[A],ISFPRTCOPIES[2], because ISFPRTCLASS is
			// declared first.
			if (sb.length() > 0) sb.append(",");
			sb.append(e.getKey());
			sb.append("[");
			// A null value appears as the text null.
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
			// A blank is written only before the second and later pairs, so the string never
			// starts with a separator.
			if (sb.length() > 0) sb.append(" ");
			sb.append(key.toString());
			sb.append("=");
			// The quoting comes from ISFUtil.encloseQuotes. A null value is passed to it
			// unchecked.
			sb.append(ISFUtil.encloseQuotes(e.getValue()));
		}

		// With no entries, this returns an empty string rather than the base class's single blank.
		return sb.toString().trim();
	}
}
