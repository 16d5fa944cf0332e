package com.ibm.zos.sdsf.util.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation that identifies the APAR number(s) associated with code block.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Apar {
	/**
	 * Read reflectively at run time because retention is RUNTIME; the value is free-form text
	 * holding one or more APAR numbers.
	 */
	String value();
}
