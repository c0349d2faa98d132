/*
 * Converts an ApplicationScheduleDTO to and from one JSON object, using the Jackson streaming
 * parser and generator that LoganSquare supplies. parse checks that the value is an object, then
 * passes each key in turn to parseField, which sets the matching property or hands the key to the
 * BaseDTO mapper. The two list properties are read and written element by element through the
 * mappers for ApplicationChemicalDTO and ApplicationScheduleSurveyDTO. serialize writes only
 * non-null properties, then lets the BaseDTO mapper add its own fields inside the same object.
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

public final class ApplicationScheduleDTO$$JsonObjectMapper extends JsonMapper<ApplicationScheduleDTO> {

	/**
	 * Looked up once when the class loads and shared by every call; it handles the inherited
	 * BaseDTO keys in both directions.
	 */
	public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
	/**
	 * Element mappers for the two nested lists, resolved once and reused for each element.
	 */
	public static final JsonMapper<ApplicationScheduleSurveyDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_APPLICATIONSCHEDULESURVEYDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ApplicationScheduleSurveyDTO.class);
	public static final JsonMapper<ApplicationChemicalDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_APPLICATIONCHEMICALDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ApplicationChemicalDTO.class);

	@Override
	public ApplicationScheduleDTO parse(JsonParser jp) throws IOException {
		// The instance is built before the token check, and it is discarded when the value turns
		// out not to be an object.
		ApplicationScheduleDTO instance = new ApplicationScheduleDTO();
		// A fresh parser has no current token yet, so it is advanced once; a parser positioned by
		// a caller, such as an array loop, is already on START_OBJECT.
		if (jp.getCurrentToken() == null) {
			jp.nextToken();
		}
		// A value that is not an object yields null; for example, a JSON null or 5 returns null,
		// and an array is skipped to its END_ARRAY so the caller's next token follows it.
		if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
			jp.skipChildren();
			return null;
		}
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jp.getCurrentName();
			// Moves from the key to its value, because parseField reads the current token as the
			// value.
			jp.nextToken();
			parseField(instance, fieldName, jp);
			// If parseField left a nested object or array unread (for example, a key passed to the
			// parent mapper), this skips past it so the next nextToken lands on the following key;
			// it does nothing for scalars or for arrays already read to END_ARRAY.
			jp.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(ApplicationScheduleDTO instance, String fieldName, JsonParser jp) throws IOException {
		if ("applicationChemicalDTOS".equals(fieldName)) {
			// Any non-array value, including JSON null or an object, sets the list to null rather
			// than to an empty list.
			if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
				List<ApplicationChemicalDTO> collection1 = new ArrayList<ApplicationChemicalDTO>();
				// Each element goes through the element mapper's parse, so a null element adds a
				// null entry; for example, [{...}, null] gives a list of size 2 whose second entry
				// is null.
				while (jp.nextToken() != JsonToken.END_ARRAY) {
					ApplicationChemicalDTO item = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_APPLICATIONCHEMICALDTO__JSONOBJECTMAPPER.parse(jp);
					collection1.add(item);
				}
				instance.setApplicationChemicalDTOS(collection1);
			} else {
				instance.setApplicationChemicalDTOS(null);
			}
		} else if ("dalmeLorId".equals(fieldName)) {
			// This pattern maps JSON null to a null Integer and a number to its boxed value; a
			// non-numeric token such as a string makes getIntValue throw, which aborts the whole
			// parse.
			instance.setDalmeLorId(jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getIntValue()) : null);
		} else if ("applicationScheduleId".equals(fieldName)) {
			instance.setApplicationScheduleId(jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getIntValue()) : null);
		} else if ("applicationScheduleName".equals(fieldName)) {
			// getValueAsString(null) returns null for JSON null, an object or an array, and
			// returns the text of other scalars, so 5 is stored as "5".
			instance.setApplicationScheduleName(jp.getValueAsString(null));
		} else if ("applicationScheduleNameTrn".equals(fieldName)) {
			instance.setApplicationScheduleNameTrn(jp.getValueAsString(null));
		} else if ("applicationScheduleSurveyDTO".equals(fieldName)) {
			if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
				List<ApplicationScheduleSurveyDTO> collection1 = new ArrayList<ApplicationScheduleSurveyDTO>();
				while (jp.nextToken() != JsonToken.END_ARRAY) {
					ApplicationScheduleSurveyDTO item = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_APPLICATIONSCHEDULESURVEYDTO__JSONOBJECTMAPPER.parse(jp);
					collection1.add(item);
				}
				instance.setApplicationScheduleSurveyDTO(collection1);
			} else {
				instance.setApplicationScheduleSurveyDTO(null);
			}
		} else if ("canMixChemicals".equals(fieldName)) {
			// getValueAsBoolean gives true for true, for a non-zero number and for the string
			// "true", and false for 0 and for other text.
			instance.setCanMixChemicals(jp.getCurrentToken() != JsonToken.VALUE_NULL ? jp.getValueAsBoolean() : null);
		} else if ("daysAfterSowing".equals(fieldName)) {
			instance.setDaysAfterSowing(jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getIntValue()) : null);
		} else if ("gracePeriod".equals(fieldName)) {
			instance.setGracePeriod(jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getIntValue()) : null);
		} else if ("interval".equals(fieldName)) {
			instance.setInterval(jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getIntValue()) : null);
		} else if ("justificationForUseId".equals(fieldName)) {
			instance.setJustificationForUseId(jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getIntValue()) : null);
		} else if ("methodOfApplicationId".equals(fieldName)) {
			instance.setMethodOfApplicationId(jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getIntValue()) : null);
		} else if ("monthOfApplication".equals(fieldName)) {
			instance.setMonthOfApplication(jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getIntValue()) : null);
		} else {
			// Keys not matched above are left to the BaseDTO mapper.
			parentObjectMapper.parseField(instance, fieldName, jp);
		}
	}

	@Override
	public void serialize(ApplicationScheduleDTO object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
		// Passing false lets a caller write these fields into an object it has already opened;
		// this class does the same with the parent mapper below.
		if (writeStartAndEnd) {
			jgen.writeStartObject();
		}
		// A null list writes no key at all, while an empty list writes an empty array.
		List<ApplicationChemicalDTO> list1 = object.getApplicationChemicalDTOS();
		if (list1 != null) {
			// The writeEndArray after the loop relies on this helper having written the key and
			// opened the array.
			Iterator<ApplicationChemicalDTO> iterator1 = FormTextUtils.sendAndIterate(jgen, "applicationChemicalDTOS", list1);
			while (iterator1.hasNext()) {
				ApplicationChemicalDTO value2 = iterator1.next();
				// Null elements are dropped, so a list [a, null] is written as [a] and parses back
				// with one entry fewer.
				if (value2 != null) {
					COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_APPLICATIONCHEMICALDTO__JSONOBJECTMAPPER.serialize(value2, jgen, true);
				}
			}
			jgen.writeEndArray();
		}
		// Null properties are left out instead of being written as JSON null; parse leaves absent
		// keys at null, so the round trip keeps them null.
		if (object.getDalmeLorId() != null) {
			int value3 = object.getDalmeLorId();
			jgen.writeFieldName("dalmeLorId");jgen.writeNumber(value3);
		}
		if (object.getApplicationScheduleId() != null) {
			int value4 = object.getApplicationScheduleId();
			jgen.writeFieldName("applicationScheduleId");jgen.writeNumber(value4);
		}
		if (object.getApplicationScheduleName() != null) {
			String value5 = object.getApplicationScheduleName();
			jgen.writeFieldName("applicationScheduleName");jgen.writeString(value5);
		}
		if (object.getApplicationScheduleNameTrn() != null) {
			String value6 = object.getApplicationScheduleNameTrn();
			jgen.writeFieldName("applicationScheduleNameTrn");jgen.writeString(value6);
		}
		List<ApplicationScheduleSurveyDTO> list2 = object.getApplicationScheduleSurveyDTO();
		if (list2 != null) {
			Iterator<ApplicationScheduleSurveyDTO> iterator2 = FormTextUtils.sendAndIterate(jgen, "applicationScheduleSurveyDTO", list2);
			while (iterator2.hasNext()) {
				ApplicationScheduleSurveyDTO value7 = iterator2.next();
				if (value7 != null) {
					COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_APPLICATIONSCHEDULESURVEYDTO__JSONOBJECTMAPPER.serialize(value7, jgen, true);
				}
			}
			jgen.writeEndArray();
		}
		if (object.getCanMixChemicals() != null) {
			boolean value8 = object.getCanMixChemicals();
			jgen.writeFieldName("canMixChemicals");jgen.writeBoolean(value8);
		}
		if (object.getDaysAfterSowing() != null) {
			int value9 = object.getDaysAfterSowing();
			jgen.writeFieldName("daysAfterSowing");jgen.writeNumber(value9);
		}
		if (object.getGracePeriod() != null) {
			int value10 = object.getGracePeriod();
			jgen.writeFieldName("gracePeriod");jgen.writeNumber(value10);
		}
		if (object.getInterval() != null) {
			int value11 = object.getInterval();
			jgen.writeFieldName("interval");jgen.writeNumber(value11);
		}
		if (object.getJustificationForUseId() != null) {
			int value12 = object.getJustificationForUseId();
			jgen.writeFieldName("justificationForUseId");jgen.writeNumber(value12);
		}
		if (object.getMethodOfApplicationId() != null) {
			int value13 = object.getMethodOfApplicationId();
			jgen.writeFieldName("methodOfApplicationId");jgen.writeNumber(value13);
		}
		if (object.getMonthOfApplication() != null) {
			int value14 = object.getMonthOfApplication();
			jgen.writeFieldName("monthOfApplication");jgen.writeNumber(value14);
		}
		// BaseDTO fields are written last, inside the same object, and false stops the parent from
		// opening and closing an object of its own.
		parentObjectMapper.serialize(object, jgen, false);
		if (writeStartAndEnd) {
			jgen.writeEndObject();
		}
	}
}
