/*
 * Describes one company lookup value as both a database row and a JSON object. The @Column
 * annotations map each public field to a named, typed column, with lookupValueId as the primary
 * key, and LoganSquare reads and writes the same fields. Each text property has a translated Trn
 * twin, and two of the getters fall back to the untranslated text when that twin is empty. Column
 * names come from the TC_ constants and differ in case from the JSON keys: for example, column
 * "Eng_values" against key "eng_values".
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

/**
 * Non-private fields and accessors are both detected, so the public fields and the get/set pairs
 * describe the same properties.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "CompanyLookupValues")
public class CompanyLookupValues extends BaseEntity {

	public static final String TC_LOOKUP_VALUES_SERVER_ID     = "LookupValueId";

	public static final String TC_LOOKUP_SHORT_CODE  = "ShortCode";

	public static final String TC_COMPANY_ID         = "CompanyId";

	public static final String TC_LONG_CODE          = "LongCode";

	public static final String TC_TABLE_NAME         = "TableName";

	public static final String TC_VALUES             = "Values";

	public static final String TC_SORT_CODE_TRANSLATED  = "ShortCodeTrn";

	public static final String TC_LONG_CODE_TRANSLATED  = "LongCodeTrn";

	public static final String TC_TABLE_NAME_TRANSLATED  = "TableNameTrn";

	public static final String TC_VALUES_TRANSLATED  = "ValuesTrn";

	public static final String TC_ENG_VALUES  = "Eng_values";


	// ***************************Companylookupvalue columns******************************//

	public static final String TAG = LookupValues.class.getSimpleName();

	/**
	 * Declared primary key and unique; an instance never given an id keeps the int default 0.
	 */
	@Column(name = TC_LOOKUP_VALUES_SERVER_ID, dataType = "integer", primaryKey = true, unique = true)
	public int lookupValueId;


	@Column(name = TC_COMPANY_ID, dataType = "integer")
	public int companyId;

	@Column(name = TC_LOOKUP_SHORT_CODE, dataType = "text")
	public String shortCode;

	@Column(name = TC_LONG_CODE, dataType = "text")
	public String longCode;

	@Column(name = TC_TABLE_NAME, dataType = "text")
	public String tableName;

	@Column(name = TC_VALUES, dataType = "text")
	public String values;

	/**
	 * Column name comes from TC_SORT_CODE_TRANSLATED, whose value is "ShortCodeTrn".
	 */
	@Column(name = TC_SORT_CODE_TRANSLATED, dataType = "text")
	public String shortCodeTrn;

	@Column(name = TC_LONG_CODE_TRANSLATED, dataType = "text")
	public String longCodeTrn;

	@Column(name = TC_TABLE_NAME_TRANSLATED, dataType = "text")
	public String tableNameTrn;

	@Column(name = TC_VALUES_TRANSLATED, dataType = "text")
	public String valuesTrn;

	@Column(name = TC_ENG_VALUES, dataType = "text")
	public String eng_values;




	public int getCompanyId() {
		return companyId;
	}

	public String getEng_values() {
		return eng_values;
	}

	public String getLongCode() {
		return longCode;
	}

	public String getLongCodeTrn() {
		return longCodeTrn;
	}

	public int getLookupValueId() {
		return lookupValueId;
	}

	public String getShortCode() {
		return shortCode;
	}

	// Falls back to the untranslated short code when no translation is set.
	public String getShortCodeTrn() {
		// Example: with shortCode "KG" and shortCodeTrn "", this returns "KG"; with shortCodeTrn
		// "Kilo", it returns "Kilo". An empty raw translation can only be seen through the field.
		return (shortCodeTrn == null || shortCodeTrn.isEmpty()) ? shortCode : shortCodeTrn;
	}

	public String getTableName() {
		return tableName;
	}

	public String getTableNameTrn() {
		// Unlike the short code and values getters, this getter and getLongCodeTrn return the
		// stored translation with no fallback, so they may return null.
		return tableNameTrn;
	}

	public String getValues() {
		return values;
	}

	// Falls back to the untranslated value when no translation is set.
	public String getValuesTrn() {
		// Example: with values "Rice" and valuesTrn null, this returns "Rice".
		return (valuesTrn == null || valuesTrn.isEmpty()) ? values : valuesTrn;
	}


	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}

	public void setEng_values(String eng_values) {
		this.eng_values = eng_values;
	}

	public void setLongCode(String longCode) {
		this.longCode = longCode;
	}

	public void setLongCodeTrn(String longCodeTrn) {
		this.longCodeTrn = longCodeTrn;
	}

	public void setLookupValueId(int lookupValueId) {
		this.lookupValueId = lookupValueId;
	}


	public void setShortCode(String shortCode) {
		this.shortCode = shortCode;
	}

	/**
	 * Stores the raw value; an empty string set here is still masked by the getter's fallback.
	 */
	public void setShortCodeTrn(String shortCodeTrn) {
		this.shortCodeTrn = shortCodeTrn;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public void setTableNameTrn(String tableNameTrn) {
		this.tableNameTrn = tableNameTrn;
	}

	public void setValues(String values) {
		this.values = values;
	}

	public void setValuesTrn(String valuesTrn) {
		this.valuesTrn = valuesTrn;
	}

	/**
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
		// Shows the untranslated values text, not the translated one.
		return getValues();
	}
}
