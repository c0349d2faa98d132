/*
 * Holds one lookup entry as a database row and a JSON object, keyed by lookupValueId. Each
 * property maps to a column named by a TC_ constant. The table name, long code, short code and
 * values each have a plain form and a Trn form. Only the short code and values getters fall back
 * to the plain text, so callers of getTableNameTrn and getLongCodeTrn must handle null or empty
 * results themselves.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.EntityName;
import app.db.schema.Column;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "LookupValues")
public class LookupValues extends BaseEntity {
	public static final String TC_ENG_VALUES = "Eng_values";
	public static final String TC_LOOKUP_VALUES_SERVER_ID = "LookupValueId";
	public static final String TC_VALUES = "Values";
	public static final String TC_TABLE_NAME = "TableName";
	public static final String TC_LONG_CODE_TRANSLATED = "LongCodeTrn";
	public static final String TC_LONG_CODE = "LongCode";
	public static final String TC_LOOKUP_SHORT_CODE = "ShortCode";
	public static final String TC_VALUES_TRANSLATED = "ValuesTrn";
	public static final String TC_SORT_CODE_TRANSLATED = "ShortCodeTrn";
	public static final String TC_COMPANY_ID = "CompanyId";
	public static final String TC_TABLE_NAME_TRANSLATED = "TableNameTrn";
	/**
	 * Equals "LookupValues", the simple class name.
	 */
	public static final String TAG = LookupValues.class.getSimpleName();
	@Column(name = TC_ENG_VALUES, dataType = "text")
	public String eng_values;

	@Column(name = TC_COMPANY_ID, dataType = "integer")
	public int companyId;
	/**
	 * Primary key and unique, so each lookupValueId is at most one row.
	 */
	@Column(primaryKey = true, unique = true, name = TC_LOOKUP_VALUES_SERVER_ID, dataType = "integer")
	public int lookupValueId;
	@Column(name = TC_VALUES, dataType = "text")
	public String values;
	@Column(name = TC_TABLE_NAME, dataType = "text")
	public String tableName;
	@Column(name = TC_TABLE_NAME_TRANSLATED, dataType = "text")
	public String tableNameTrn;
	@Column(name = TC_LONG_CODE_TRANSLATED, dataType = "text")
	public String longCodeTrn;
	@Column(name = TC_LONG_CODE, dataType = "text")
	public String longCode;
	@Column(name = TC_LOOKUP_SHORT_CODE, dataType = "text")
	public String shortCode;
	@Column(name = TC_SORT_CODE_TRANSLATED, dataType = "text")
	public String shortCodeTrn;
	@Column(name = TC_VALUES_TRANSLATED, dataType = "text")
	public String valuesTrn;
	public String getEng_values() {
		return this.eng_values;
	}

	public int getCompanyId() {
		return this.companyId;
	}

	public int getLookupValueId() {
		return this.lookupValueId;
	}

	public String getValues() {
		return this.values;
	}

	public String getTableName() {
		return this.tableName;
	}

	/**
	 * text in native language
	 *
	 * @return related to tableName
	 */
	public String getTableNameTrn() {
		return this.tableNameTrn;
	}

	public String getLongCodeTrn() {
		return this.longCodeTrn;
	}

	public String getLongCode() {
		return this.longCode;
	}

	public String getShortCode() {
		return this.shortCode;
	}

	/**
	 * @return the translated short code, or the plain short code when no translation is set
	 */
	public String getShortCodeTrn() {
		// An empty string also counts as unset, so shortCodeTrn "" returns shortCode, which may be
		// null.
		return shortCodeTrn != null && !shortCodeTrn.isEmpty() ? shortCodeTrn : shortCode;
	}

	public String getValuesTrn() {
		// Falls back the same way: valuesTrn null or "" returns values, so "" with values "Yes"
		// gives "Yes".
		return valuesTrn != null && !valuesTrn.isEmpty() ? valuesTrn : values;
	}

	public void setEng_values(String eng_values) {
		this.eng_values = eng_values;
	}

	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}

	public void setLookupValueId(int lookupValueId) {
		this.lookupValueId = lookupValueId;
	}

	public void setValues(String values) {
		this.values = values;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public void setTableNameTrn(String tableNameTrn) {
		this.tableNameTrn = tableNameTrn;
	}

	public void setLongCodeTrn(String longCodeTrn) {
		this.longCodeTrn = longCodeTrn;
	}

	public void setLongCode(String longCode) {
		this.longCode = longCode;
	}

	public void setShortCode(String shortCode) {
		this.shortCode = shortCode;
	}

	public void setShortCodeTrn(String shortCodeTrn) {
		this.shortCodeTrn = shortCodeTrn;
	}

	public void setValuesTrn(String valuesTrn) {
		this.valuesTrn = valuesTrn;
	}

	@Override
	public String toString() {
		// Returns the untranslated values text, which can be null; the translated form is not used
		// here.
		return getValues();
	}
}
