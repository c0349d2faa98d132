/*
 * Turns JSON objects into FarmerSeeds instances and back: the keys this class owns are handled
 * here, and every other key goes to the TransactionEntity mapper. parse walks the object's tokens
 * and hands each value to parseField, which sets the matching field through its setter. serialize
 * writes this class's keys, then has the parent mapper add its keys inside the same object. The
 * static parentObjectMapper is the only shared state and is fetched once, when the class loads.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FarmerSeeds$$JsonObjectMapper extends JsonMapper<FarmerSeeds> {
	/**
	 * Taken from LoganSquare's registry once per class load. parseField's last branch sends
	 * unmatched keys here on read, and serialize calls it to add its keys on write.
	 */
	public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

	@Override
	public FarmerSeeds parse(JsonParser jsonParser) throws IOException {
		FarmerSeeds instance = new FarmerSeeds();
		// getCurrentToken() holds the parser's current token
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// A top-level value that is not an object, such as an array or a number, is skipped and
		// gives null rather than an empty FarmerSeeds.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		// Each pass starts on a FIELD_NAME token: the key is read, the parser steps onto the value
		// and parseField consumes it. skipChildren then jumps past any nested object or array left
		// unread, so the next nextToken lands on the following key.
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(FarmerSeeds instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("batchNumber".equals(fieldName)) {
			// getValueAsString(null) gives null for a JSON null and the text form of other
			// scalars, so a number 42 arrives as "42".
			instance.setBatchNumber(jsonParser.getValueAsString(null));
		} else if ("clientId".equals(fieldName)) {
			instance.setClientId(jsonParser.getValueAsString(null));
		} else if ("damagePlanted".equals(fieldName)) {
			// getValueAsDouble and getValueAsInt fall back to 0 for a JSON null or non-numeric
			// text, so a null "damagePlanted" stores 0.0, the same as sending 0.
			instance.setDamagePlanted(jsonParser.getValueAsDouble());
		} else if ("damageThrownAway".equals(fieldName)) {
			instance.setDamageThrownAway(jsonParser.getValueAsDouble());
		} else if ("dateReceived".equals(fieldName)) {
			instance.setDateReceived(jsonParser.getValueAsString(null));
		} else if ("farmerCrops_id".equals(fieldName)) {
			instance.setFarmerCrops_id(jsonParser.getValueAsInt());
		} else if ("farmerSeedId".equals(fieldName)) {
			// The only nullable field: a JSON null gives null here instead of reaching getValueAsInt().
			instance.setFarmerSeedId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
		} else if ("farmer_id".equals(fieldName)) {
			instance.setFarmer_id(jsonParser.getValueAsInt());
		} else if ("modified".equals(fieldName)) {
			// getValueAsBoolean gives true for JSON true and false for JSON false or null.
			instance.setModified(jsonParser.getValueAsBoolean());
		} else if ("reasonId".equals(fieldName)) {
			instance.setReasonId(jsonParser.getValueAsInt());
		} else if ("seedGradeId".equals(fieldName)) {
			instance.setSeedGradeId(jsonParser.getValueAsInt());
		} else if ("seedQuantity".equals(fieldName)) {
			instance.setSeedQuantity(jsonParser.getValueAsDouble());
		} else if ("seeds_id".equals(fieldName)) {
			instance.setSeeds_id(jsonParser.getValueAsInt());
		} else if ("synced".equals(fieldName)) {
			instance.setSynced(jsonParser.getValueAsBoolean());
		} else if ("unitName".equals(fieldName)) {
			instance.setUnitName(jsonParser.getValueAsString(null));
		} else {
			// Keys not matched above go to the parent mapper. Anything left unread in a nested
			// value is skipped afterwards by parse.
			parentObjectMapper.parseField(instance, fieldName, jsonParser);
		}
	}

	@Override
	public void serialize(FarmerSeeds object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		// When false, a caller has already opened the object and only wants these keys added,
		// which is how this method itself calls the parent mapper.
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// Null strings and a null farmerSeedId are left out entirely, while primitives are always
		// written. A default instance therefore still emits zeros and its synced value.
		if (object.getBatchNumber() != null) {
			jsonGenerator.writeFieldName("batchNumber");
			jsonGenerator.writeString(object.getBatchNumber());
		}
		if (object.getClientId() != null) {
			jsonGenerator.writeFieldName("clientId");
			jsonGenerator.writeString(object.getClientId());
		}
		jsonGenerator.writeFieldName("damagePlanted");
		jsonGenerator.writeNumber(object.getDamagePlanted());
		jsonGenerator.writeFieldName("damageThrownAway");
		jsonGenerator.writeNumber(object.getDamageThrownAway());
		if (object.getDateReceived() != null) {
			jsonGenerator.writeFieldName("dateReceived");
			jsonGenerator.writeString(object.getDateReceived());
		}
		jsonGenerator.writeFieldName("farmerCrops_id");
		jsonGenerator.writeNumber(object.getFarmerCrops_id());
		if (object.getFarmerSeedId() != null) {
			jsonGenerator.writeFieldName("farmerSeedId");
			jsonGenerator.writeNumber(object.getFarmerSeedId().intValue());
		}
		jsonGenerator.writeFieldName("farmer_id");
		jsonGenerator.writeNumber(object.getFarmer_id());
		jsonGenerator.writeFieldName("modified");
		jsonGenerator.writeBoolean(object.isModified());
		jsonGenerator.writeFieldName("reasonId");
		jsonGenerator.writeNumber(object.getReasonId());
		jsonGenerator.writeFieldName("seedGradeId");
		jsonGenerator.writeNumber(object.getSeedGradeId());
		jsonGenerator.writeFieldName("seedQuantity");
		jsonGenerator.writeNumber(object.getSeedQuantity());
		jsonGenerator.writeFieldName("seeds_id");
		jsonGenerator.writeNumber(object.getSeeds_id());
		jsonGenerator.writeFieldName("synced");
		jsonGenerator.writeBoolean(object.isSynced());
		if (object.getUnitName() != null) {
			jsonGenerator.writeFieldName("unitName");
			jsonGenerator.writeString(object.getUnitName());
		}
		// Passing false keeps the parent's keys inside the object opened above. This call has to
		// come before writeEndObject, or those keys would land outside the object.
		parentObjectMapper.serialize(object, jsonGenerator, false);
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
