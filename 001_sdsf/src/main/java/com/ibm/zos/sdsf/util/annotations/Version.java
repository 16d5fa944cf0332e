package com.ibm.zos.sdsf.util.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation that identifies the version information associated with a resource
 * block.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Version {
	/**
	 * Kept at run time; the value is stored exactly as written, with no parsing or checking.
	 */
	String value();
}
