package com.ibm.zos.sdsf.util.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation that identifies the copyright information associated with a resource
 * block.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Copyright {
	/**
	 * Retention is CLASS, so this value is kept in the class file but cannot be read through
	 * reflection.
	 */
	String value();
}
