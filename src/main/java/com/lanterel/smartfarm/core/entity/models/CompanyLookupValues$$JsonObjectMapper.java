/*
 * Converts CompanyLookupValues to and from JSON as a LoganSquare JsonMapper, using Jackson's
 * streaming parser and generator. parse walks one JSON object token by token and hands each key to
 * parseField. parseField sets the matching property and passes any key it does not know to the
 * BaseEntity mapper. serialize writes the subclass properties first, then lets the BaseEntity
 * mapper append its own fields into the same object. JSON keys are the Java property names such as
 * "eng_values", not the column names declared on the entity.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CompanyLookupValues$$JsonObjectMapper extends JsonMapper<CompanyLookupValues> {
	/**
	 * Looked up once when the class loads; both parseField and serialize delegate the inherited
	 * fields to it.
	 */
	public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

	@Override
	public CompanyLookupValues parse(JsonParser jsonParser) throws IOException {
		CompanyLookupValues object = new CompanyLookupValues();
		// A parser that has not been advanced yet has no current token, so it is moved onto the
		// first one before the object check.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Any other top-level value, such as a JSON null or an array, is skipped whole and yields
		// null rather than an empty object.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		// Each pass starts on a field name; the value token is read next so parseField sees the
		// parser sitting on the value itself.
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(object, fieldName, jsonParser);
			// If the value was an object or array, this consumes it up to its matching end token,
			// so the loop stays aligned on the next field name even for keys nobody reads.
			jsonParser.skipChildren();
		}
		return object;
	}

	@Override
	public void parseField(CompanyLookupValues object, String fieldName, JsonParser jsonParser) throws IOException {
		if ("companyId".equals(fieldName)) {
			// Jackson coerces here: 12 or the string "12" both give 12, while a null or
			// unconvertible value gives 0.
			object.setCompanyId(jsonParser.getValueAsInt());
		} else if ("eng_values".equals(fieldName)) {
			// A JSON null, or an object or array value, gives null; a number gives its text.
			object.setEng_values(jsonParser.getValueAsString(null));
		} else if ("longCode".equals(fieldName)) {
			object.setLongCode(jsonParser.getValueAsString(null));
		} else if ("longCodeTrn".equals(fieldName)) {
			object.setLongCodeTrn(jsonParser.getValueAsString(null));
		} else if ("lookupValueId".equals(fieldName)) {
			object.setLookupValueId(jsonParser.getValueAsInt());
		} else if ("shortCode".equals(fieldName)) {
			object.setShortCode(jsonParser.getValueAsString(null));
		} else if ("shortCodeTrn".equals(fieldName)) {
			object.setShortCodeTrn(jsonParser.getValueAsString(null));
		} else if ("tableName".equals(fieldName)) {
			object.setTableName(jsonParser.getValueAsString(null));
		} else if ("tableNameTrn".equals(fieldName)) {
			object.setTableNameTrn(jsonParser.getValueAsString(null));
		} else if ("values".equals(fieldName)) {
			object.setValues(jsonParser.getValueAsString(null));
		} else if ("valuesTrn".equals(fieldName)) {
			object.setValuesTrn(jsonParser.getValueAsString(null));
		} else {
			// Every key not matched above goes to the BaseEntity mapper.
			parentObjectMapper.parseField(object, fieldName, jsonParser);
		}
	}

	@Override
	public void serialize(CompanyLookupValues object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// Both int properties are always written, so an unset id goes out as 0; the string
		// properties are left out entirely when null.
		int companyId = object.getCompanyId();
		jsonGenerator.writeFieldName("companyId");
		jsonGenerator.writeNumber(companyId);
		if (object.getEng_values() != null) {
			String value = object.getEng_values();
			jsonGenerator.writeFieldName("eng_values");
			jsonGenerator.writeString(value);
		}
		if (object.getLongCode() != null) {
			String value = object.getLongCode();
			jsonGenerator.writeFieldName("longCode");
			jsonGenerator.writeString(value);
		}
		if (object.getLongCodeTrn() != null) {
			String value = object.getLongCodeTrn();
			jsonGenerator.writeFieldName("longCodeTrn");
			jsonGenerator.writeString(value);
		}
		int lookupValueId = object.getLookupValueId();
		jsonGenerator.writeFieldName("lookupValueId");
		jsonGenerator.writeNumber(lookupValueId);
		if (object.getShortCode() != null) {
			String value = object.getShortCode();
			jsonGenerator.writeFieldName("shortCode");
			jsonGenerator.writeString(value);
		}
		// getShortCodeTrn falls back to shortCode when the translation is null or empty, so this
		// key then carries the untranslated code, and a parsed copy will have shortCodeTrn set to
		// it.
		if (object.getShortCodeTrn() != null) {
			String value = object.getShortCodeTrn();
			jsonGenerator.writeFieldName("shortCodeTrn");
			jsonGenerator.writeString(value);
		}
		if (object.getTableName() != null) {
			String value = object.getTableName();
			jsonGenerator.writeFieldName("tableName");
			jsonGenerator.writeString(value);
		}
		if (object.getTableNameTrn() != null) {
			String value = object.getTableNameTrn();
			jsonGenerator.writeFieldName("tableNameTrn");
			jsonGenerator.writeString(value);
		}
		if (object.getValues() != null) {
			String value = object.getValues();
			jsonGenerator.writeFieldName("values");
			jsonGenerator.writeString(value);
		}
		// The same fallback applies: a null or empty valuesTrn is written with the values text.
		if (object.getValuesTrn() != null) {
			String value = object.getValuesTrn();
			jsonGenerator.writeFieldName("valuesTrn");
			jsonGenerator.writeString(value);
		}
		// Passing false keeps the parent from opening or closing its own object, so its fields
		// land inside this one, after the subclass fields.
		parentObjectMapper.serialize(object, jsonGenerator, false);
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
