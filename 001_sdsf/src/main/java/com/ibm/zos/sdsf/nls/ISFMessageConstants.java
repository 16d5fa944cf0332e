/*
 * Defines the string keys that name NLS message texts, as public static final constants whose
 * values are the property keys themselves: a "msg." group whose constant names carry a number
 * (2201 to 2211) and a "txt." group for labels and report text. If one of these keys is passed to
 * ISFJNLS.getText and the loaded bundle lacks it, no exception is thrown. Instead the key itself
 * is returned with a " {i}" placeholder appended for each argument and then formatted, so
 * getText(MSG2203_COMPLETED, 5) would yield "msg.completed 5". Each value must match a bundle
 * property key exactly, since ResourceBundle lookups are case-sensitive. The constants are
 * compile-time String constants, so Java inlines their values into calling classes, and changing a
 * value takes effect in a caller only once that caller is recompiled.
 */
package com.ibm.zos.sdsf.nls;

import com.ibm.zos.sdsf.util.annotations.Copyright;
import com.ibm.zos.sdsf.util.annotations.Version;

/**
 * List of string keys used for NLS messages.
 *  
 */
@Version("%I%")
@Copyright("LICENSED MATERIALS - PROPERTY OF ExampleCo 5650-ZOS Copyright ExampleCo 2010, 2019. Copyright SampleWorks 2015, 2019. US GOVERNMENT USERS RESTRICTED RIGHTS - USE, DUPLICATION OR DISCLOSURE RESTRICTED BY GSA ADP SCHEDULE CONTRACT WITH ExampleCo.")
public final class ISFMessageConstants {
		
	/** msg.response_limit_reached */
	public static final String MSG2201_RESPONSE_LIMIT_REACHED = "msg.response_limit_reached";
	/** msg.starting */
	public static final String MSG2202_STARTING = "msg.starting";
	/** msg.completed */
	public static final String MSG2203_COMPLETED = "msg.completed";
	/** msg.option_value_not_allowed */
	public static final String MSG2204_OPTION_VALUE_NOT_ALLOWED = "msg.option_value_not_allowed";
	/** msg.option_value_required */
	public static final String MSG2205_OPTION_VALUE_REQUIRED = "msg.option_value_required";
	/** msg.report_being_written */
	public static final String MSG2206_REPORT_BEING_WRITTEN = "msg.report_being_written";
	/** msg.report_file_openfail */
	public static final String MSG2207_REPORT_OPEN_FAIL = "msg.report_file_openfail";
	/** msg.unrecognized_option */
	public static final String MSG2208_UNRECOGNIZED_OPTION = "msg.unrecognized_option";
	/** msg.parameters_ignored */
	public static final String MSG2209_PARAMETERS_IGNORED = "msg.parameters_ignored";
	/** msg.response_limit_reached_without_total */
	public static final String MSG2210_RESPONSE_LIMIT_REACHED_WITHOUT_TOTAL = "msg.response_limit_reached_without_total";
	/** msg.option_is_obsolete */
	public static final String MSG2211_OBSOLETE = "msg.option_is_obsolete";

	/** txt.about_sdsf */
	public static final String STRING_ABOUT_SDSF = "txt.about_sdsf";
	/** txt.append_report_to_file */
	public static final String STRING_APPEND_REPORT_TO_FILE = "txt.append_report_to_file";
	/** txt.build_id */
	public static final String STRING_BUILD_ID = "txt.build_id";
	/** txt.class_levels_in */
	public static final String STRING_CLASS_LEVELS_IN = "txt.class_levels_in";
	/** txt.display_this_usage_text */
	public static final String STRING_DISPLAY_THIS_USAGE_TEXT = "txt.display_this_usage_text";
	/** txt.end_of_report */
	public static final String STRING_END_OF_REPORT = "txt.end_of_report";
	/** txt.group_index */
	public static final String STRING_GROUP_INDEX = "txt.group_index";
	/** txt.group_name */
	public static final String STRING_GROUP_NAME = "txt.group_name";
	/** txt.ignored */
	public static final String STRING_IGNORED = "txt.ignored";
	/** txt.java_addressing_mode */
	public static final String STRING_JAVA_ADDRESSING_MODE = "txt.java_addressing_mode";
	/** txt.java_environment */
	public static final String STRING_JAVA_ENVIRONMENT = "txt.java_environment";
	/** txt.java_library_path */
	public static final String STRING_JAVA_LIBRARY_PATH = "txt.java_library_path";
	/** txt.java_version */
	public static final String STRING_JAVA_VERSION = "txt.java_version";
	/** txt.java_vm_name */
	public static final String STRING_JAVA_VM_NAME = "txt.java_vm_name";
	/** txt.jes_level */
	public static final String STRING_JES_LEVEL = "txt.jes_level";
	/** txt.jes_member */
	public static final String STRING_JES_MEMBER = "txt.jes_member";
	/** txt.jes_name */
	public static final String STRING_JES_NAME = "txt.jes_name";
	/** txt.jes_type */
	public static final String STRING_JES_TYPE = "txt.jes_type";
	/** txt.jobid */
	public static final String STRING_JOBID = "txt.jobid";
	/** txt.modules_to_check */
	public static final String STRING_MODULES_TO_CHECK = "txt.modules_to_check";
	/** txt.mvs_level */
	public static final String STRING_MVS_LEVEL = "txt.mvs_level";
	/** txt.native_library_level */
	public static final String STRING_NATIVE_LIBRARY_LEVEL = "txt.native_library_level";
	/** txt.options */
	public static final String STRING_OPTIONS = "txt.options";
	/** txt.product_compid */
	public static final String STRING_PRODUCT_COMPID = "txt.product_compid";
	/** txt.product_fmid */
	public static final String STRING_PRODUCT_FMID = "txt.product_fmid";
	/** txt.product_information */
	public static final String STRING_PRODUCT_INFORMATION = "txt.product_information";
	/** txt.product_name */
	public static final String STRING_PRODUCT_NAME = "txt.product_name";
	/** txt.product_number */
	public static final String STRING_PRODUCT_NUMBER = "txt.product_number";
	/** txt.sdsf_auth_commands */
	public static final String STRING_SDSF_AUTH_COMMANDS = "txt.sdsf_auth_commands";
	/** txt.sdsf_default_filters */
	public static final String STRING_SDSF_DEFAULT_FILTERS = "txt.sdsf_default_filters";
	/** txt.sdsf_environment */
	public static final String STRING_SDSF_ENVIRONMENT = "txt.sdsf_environment";
	/** txt.sdsf_level */
	public static final String STRING_SDSF_LEVEL = "txt.sdsf_level";
	/** txt.sdsf_module_levels */
	public static final String STRING_SDSF_MODULE_LEVELS = "txt.sdsf_module_levels";
	/** txt.sdsf_user_information */
	public static final String STRING_SDSF_USER_INFORMATION = "txt.sdsf_user_information";
	/** txt.set_path_for_report */
	public static final String STRING_SET_PATH_FOR_REPORT = "txt.set_path_for_report";
	/** txt.sysplex_name */
	public static final String STRING_SYSPLEX_NAME = "txt.sysplex_name";
	/** txt.system_name */
	public static final String STRING_SYSTEM_NAME = "txt.system_name";
	/** txt.system_properties */
	public static final String STRING_SYSTEM_PROPERTIES = "txt.system_properties";
	/** txt.unable_to_query_auth */
	public static final String STRING_UNABLE_TO_QUERY_AUTH = "txt.unable_to_query_auth";
	/** txt.unable_to_query_filter */
	public static final String STRING_UNABLE_TO_QUERY_FILTER = "txt.unable_to_query_filter";
	/** txt.unable_to_query_module */
	public static final String STRING_UNABLE_TO_QUERY_MODULE = "txt.unable_to_query_module";
	/** txt.unable_to_retrieve_info */
	public static final String STRING_UNABLE_TO_RETRIEVE_INFO = "txt.unable_to_retrieve_info";
	/** txt.usage */
	public static final String STRING_USAGE = "txt.usage";
	/** txt.userid */
	public static final String STRING_USERID = "txt.userid";

	
	
	/**
	 * Together with the final class modifier, this leaves no way to create or extend the type, so
	 * every constant is reached through the class name, as in ISFMessageConstants.STRING_USAGE.
	 */
	private ISFMessageConstants() {
		// private to stop instantiation of the class.
	}

}
