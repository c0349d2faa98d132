/*
 * Reads and writes a DalmeLorDTO along with its nested schedules: each element of
 * applicationScheduleDTOS is passed to the ApplicationScheduleDTO mapper, which in turn reads that
 * schedule's chemical and survey lists. As a result, a single parse call builds the whole tree of
 * objects from one JSON object, and a single serialize call writes the tree back out. As in the
 * schedule mapper, parse walks the keys and leaves each value to parseField.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import app.farmer.form.FormTextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Maps DalmeLorDTO to and from one JSON object. Keys not matched here are passed to the
 * BaseDTO mapper, which also writes its fields into the same object.
 */
public final class DalmeLorDTO$$JsonObjectMapper extends JsonMapper<DalmeLorDTO> {

	/**
	 * Resolved once when the class loads; it parses keys not matched here and writes the BaseDTO
	 * fields at the end of serialize.
	 */
	public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
	/**
	 * Element mapper for the schedule list; because it handles that schedule's own nested lists,
	 * no more mappers are needed here.
	 */
	public static final JsonMapper<ApplicationScheduleDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_APPLICATIONSCHEDULEDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ApplicationScheduleDTO.class);

	@Override
	public DalmeLorDTO parse(JsonParser jp) throws IOException {
		DalmeLorDTO instance = new DalmeLorDTO();
		// A fresh parser starts with no current token, while one placed by a caller is already on
		// START_OBJECT.
		if (jp.getCurrentToken() == null) {
			jp.nextToken();
		}
		// A non-object value such as null or 3 returns null instead of an empty DalmeLorDTO; an
		// array value is skipped whole.
		if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
			jp.skipChildren();
			return null;
		}
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jp.getCurrentName();
			jp.nextToken();
			parseField(instance, fieldName, jp);
			// Skips any nested value that parseField did not read, so the loop's next token is the
			// next key.
			jp.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(DalmeLorDTO instance, String fieldName, JsonParser jp) throws IOException {
		if ("dalmeLorId".equals(fieldName)) {
			// JSON null gives a null Integer; a non-numeric token makes getIntValue throw and ends
			// the parse.
			instance.setDalmeLorId(jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getIntValue()) : null);
		} else if ("dalmeLorName".equals(fieldName)) {
			// getValueAsString returns null for JSON null or for structured values, and returns
			// text for other scalars, so true becomes "true".
			instance.setDalmeLorName(jp.getValueAsString(null));
		} else if ("dalmeLorNameTrn".equals(fieldName)) {
			instance.setDalmeLorNameTrn(jp.getValueAsString(null));
		} else if ("applicationScheduleDTOS".equals(fieldName)) {
			// A JSON null or object in this position sets the list to null, and an empty array
			// sets an empty list.
			if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
				List<ApplicationScheduleDTO> collection1 = new ArrayList<ApplicationScheduleDTO>();
				// Each element is parsed as a full schedule; a null element adds a null entry to
				// the list.
				while (jp.nextToken() != JsonToken.END_ARRAY) {
					ApplicationScheduleDTO item = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_APPLICATIONSCHEDULEDTO__JSONOBJECTMAPPER.parse(jp);
					collection1.add(item);
				}
				instance.setApplicationScheduleDTOS(collection1);
			} else {
				instance.setApplicationScheduleDTOS(null);
			}
		} else if ("cropId".equals(fieldName)) {
			instance.setCropId(jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getIntValue()) : null);
		} else if ("cropTypeId".equals(fieldName)) {
			instance.setCropTypeId(jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getIntValue()) : null);
		} else if ("description".equals(fieldName)) {
			instance.setDescription(jp.getValueAsString(null));
		} else if ("descriptionTrn".equals(fieldName)) {
			instance.setDescriptionTrn(jp.getValueAsString(null));
		} else if ("freezed".equals(fieldName)) {
			// A non-null value becomes true for true, for a non-zero number or for the string
			// "true", and false for anything else.
			instance.setFreezed(jp.getCurrentToken() != JsonToken.VALUE_NULL ? jp.getValueAsBoolean() : null);
		} else if ("year".equals(fieldName)) {
			instance.setYear(jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getIntValue()) : null);
		} else {
			parentObjectMapper.parseField(instance, fieldName, jp);
		}
	}

	@Override
	public void serialize(DalmeLorDTO object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
		// With false, the fields are written into an object the caller has already opened.
		if (writeStartAndEnd) {
			jgen.writeStartObject();
		}
		// Null fields are left out, so parsing the output gives null for them again.
		if (object.getDalmeLorId() != null) {
			int value1 = object.getDalmeLorId();
			jgen.writeFieldName("dalmeLorId");jgen.writeNumber(value1);
		}
		if (object.getDalmeLorName() != null) {
			String value2 = object.getDalmeLorName();
			jgen.writeFieldName("dalmeLorName");jgen.writeString(value2);
		}
		if (object.getDalmeLorNameTrn() != null) {
			String value3 = object.getDalmeLorNameTrn();
			jgen.writeFieldName("dalmeLorNameTrn");jgen.writeString(value3);
		}
		List<ApplicationScheduleDTO> list1 = object.getApplicationScheduleDTOS();
		if (list1 != null) {
			// The loop is closed by writeEndArray, which relies on this helper having written the
			// key and opened the array.
			Iterator<ApplicationScheduleDTO> iterator1 = FormTextUtils.sendAndIterate(jgen, "applicationScheduleDTOS", list1);
			while (iterator1.hasNext()) {
				ApplicationScheduleDTO value4 = iterator1.next();
				// Null schedules are dropped, so a list [s, null] is written as a single-element
				// array.
				if (value4 != null) {
					COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_APPLICATIONSCHEDULEDTO__JSONOBJECTMAPPER.serialize(value4, jgen, true);
				}
			}
			jgen.writeEndArray();
		}
		if (object.getCropId() != null) {
			int value5 = object.getCropId();
			jgen.writeFieldName("cropId");jgen.writeNumber(value5);
		}
		if (object.getCropTypeId() != null) {
			int value6 = object.getCropTypeId();
			jgen.writeFieldName("cropTypeId");jgen.writeNumber(value6);
		}
		if (object.getDescription() != null) {
			String value7 = object.getDescription();
			jgen.writeFieldName("description");jgen.writeString(value7);
		}
		if (object.getDescriptionTrn() != null) {
			String value8 = object.getDescriptionTrn();
			jgen.writeFieldName("descriptionTrn");jgen.writeString(value8);
		}
		if (object.getFreezed() != null) {
			boolean value9 = object.getFreezed();
			jgen.writeFieldName("freezed");jgen.writeBoolean(value9);
		}
		if (object.getYear() != null) {
			int value10 = object.getYear();
			jgen.writeFieldName("year");jgen.writeNumber(value10);
		}
		// The BaseDTO fields go into this same object after the fields above.
		parentObjectMapper.serialize(object, jgen, false);
		if (writeStartAndEnd) {
			jgen.writeEndObject();
		}
	}
}
