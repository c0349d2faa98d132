/*
 * String constants naming data types; DOUBLE holds two words, and each value is plain text.
 */
package com.lanterel.smartfarm.core.entity.metadata;

public interface DataType {
	public static final String INTEGER = "integer";
	public static final String LONG = "long";
	public static final String DOUBLE = "double PRECISION";
	public static final String TEXT = "text";
	public static final String DATETIME = "DateTime";
	public static final String BLOB = "blob";

}
