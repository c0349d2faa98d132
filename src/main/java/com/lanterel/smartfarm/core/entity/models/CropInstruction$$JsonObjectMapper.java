/*
 * Maps CropInstruction to and from JSON for LoganSquare, using Jackson's streaming parser and
 * generator. parse walks one object and sends each key to parseField. parseField sets the four int
 * properties and the instruction name, and hands other keys to the BaseEntity mapper. serialize
 * writes these properties, then has the BaseEntity mapper append its fields to the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CropInstruction$$JsonObjectMapper extends JsonMapper<CropInstruction> {
	/**
	 * Used for every key and field that belongs to BaseEntity.
	 */
	public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

	@Override
	public CropInstruction parse(JsonParser jsonParser) throws IOException {
		CropInstruction object = new CropInstruction();
		// Moves a parser that has not been started onto its first token.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Non-object input such as a JSON null is skipped and returns null.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(object, fieldName, jsonParser);
			// Skips any nested value, so each pass begins on the next field name.
			jsonParser.skipChildren();
		}
		return object;
	}

	@Override
	public void parseField(CropInstruction object, String fieldName, JsonParser jsonParser) throws IOException {
		if ("companyId".equals(fieldName)) {
			object.setCompanyId(jsonParser.getValueAsInt());
		} else if ("instructionId".equals(fieldName)) {
			object.setInstructionId(jsonParser.getValueAsInt());
		} else if ("instructionMappingId".equals(fieldName)) {
			object.setInstructionMappingId(jsonParser.getValueAsInt());
		} else if ("instructionName".equals(fieldName)) {
			// A JSON null leaves instructionName null; a number value comes back as its text, so 5
			// becomes "5".
			object.setInstructionName(jsonParser.getValueAsString(null));
		} else if ("sequenceNumber".equals(fieldName)) {
			object.setSequenceNumber(jsonParser.getValueAsInt());
		} else {
			parentObjectMapper.parseField(object, fieldName, jsonParser);
		}
	}

	@Override
	public void serialize(CropInstruction object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		int companyId = object.getCompanyId();
		jsonGenerator.writeFieldName("companyId");
		jsonGenerator.writeNumber(companyId);
		int instructionId = object.getInstructionId();
		jsonGenerator.writeFieldName("instructionId");
		jsonGenerator.writeNumber(instructionId);
		int instructionMappingId = object.getInstructionMappingId();
		jsonGenerator.writeFieldName("instructionMappingId");
		jsonGenerator.writeNumber(instructionMappingId);
		// The name is the only property that can be omitted; it is left out when null, while the
		// ints always appear, with 0 if unset.
		if (object.getInstructionName() != null) {
			String value = object.getInstructionName();
			jsonGenerator.writeFieldName("instructionName");
			jsonGenerator.writeString(value);
		}
		int sequenceNumber = object.getSequenceNumber();
		jsonGenerator.writeFieldName("sequenceNumber");
		jsonGenerator.writeNumber(sequenceNumber);
		// Passing false stops the parent from writing its own braces, so its fields join this
		// object.
		parentObjectMapper.serialize(object, jsonGenerator, false);
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
