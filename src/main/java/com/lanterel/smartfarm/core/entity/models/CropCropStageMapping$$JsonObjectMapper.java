/*
 * Reads and writes CropCropStageMapping as JSON for LoganSquare, using Jackson's streaming API.
 * parse steps through one object and routes each key to parseField. parseField fills the six int
 * properties and passes any other key to the BaseEntity mapper. serialize emits all six ints
 * unconditionally, then lets the BaseEntity mapper add its fields into the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CropCropStageMapping$$JsonObjectMapper extends JsonMapper<CropCropStageMapping> {
	/**
	 * Shared by parseField and serialize for the inherited fields.
	 */
	public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

	@Override
	public CropCropStageMapping parse(JsonParser jsonParser) throws IOException {
		CropCropStageMapping object = new CropCropStageMapping();
		// A parser that has not been started is advanced to its first token before the object
		// check.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// A top-level null or array is skipped and returns null rather than a partly filled
		// object.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(object, fieldName, jsonParser);
			// Consumes any nested object or array value, so the next loop pass starts on a field
			// name.
			jsonParser.skipChildren();
		}
		return object;
	}

	@Override
	public void parseField(CropCropStageMapping object, String fieldName, JsonParser jsonParser) throws IOException {
		if ("cropId".equals(fieldName)) {
			// getValueAsInt coerces: 14 or "14" give 14, while a null or non-numeric value gives
			// 0, which cannot be told apart from a real zero.
			object.setCropId(jsonParser.getValueAsInt());
		} else if ("cropTypeId".equals(fieldName)) {
			object.setCropTypeId(jsonParser.getValueAsInt());
		} else if ("cropTypeStageId".equals(fieldName)) {
			object.setCropTypeStageId(jsonParser.getValueAsInt());
		} else if ("daysAfterSowing".equals(fieldName)) {
			object.setDaysAfterSowing(jsonParser.getValueAsInt());
		} else if ("sequenceNo".equals(fieldName)) {
			object.setSequenceNo(jsonParser.getValueAsInt());
		} else if ("stageId".equals(fieldName)) {
			object.setStageId(jsonParser.getValueAsInt());
		} else {
			parentObjectMapper.parseField(object, fieldName, jsonParser);
		}
	}

	@Override
	public void serialize(CropCropStageMapping object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// Every property is an int, so all six keys are always present, and an unset field is
		// written as 0.
		int cropId = object.getCropId();
		jsonGenerator.writeFieldName("cropId");
		jsonGenerator.writeNumber(cropId);
		int cropTypeId = object.getCropTypeId();
		jsonGenerator.writeFieldName("cropTypeId");
		jsonGenerator.writeNumber(cropTypeId);
		int cropTypeStageId = object.getCropTypeStageId();
		jsonGenerator.writeFieldName("cropTypeStageId");
		jsonGenerator.writeNumber(cropTypeStageId);
		int daysAfterSowing = object.getDaysAfterSowing();
		jsonGenerator.writeFieldName("daysAfterSowing");
		jsonGenerator.writeNumber(daysAfterSowing);
		int sequenceNo = object.getSequenceNo();
		jsonGenerator.writeFieldName("sequenceNo");
		jsonGenerator.writeNumber(sequenceNo);
		int stageId = object.getStageId();
		jsonGenerator.writeFieldName("stageId");
		jsonGenerator.writeNumber(stageId);
		// Passing false makes the parent add its fields inside the object opened above instead of
		// starting a new one.
		parentObjectMapper.serialize(object, jsonGenerator, false);
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
