package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Maps FarmerSeeds to and from JSON. It handles its own fields and hands every other key to the
 * TransactionEntity mapper.
 */
public final class FarmerSeeds$$JsonObjectMapper extends JsonMapper<FarmerSeeds> {
	public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

	@Override
	public FarmerSeeds parse(JsonParser jsonParser) throws IOException {
		FarmerSeeds instance = new FarmerSeeds();
		// c_3 holds the parser's current token
		if (((c) jsonParser).c_3 == null) {
			jsonParser.p();
		}
		// Anything but an object yields null rather than an empty instance.
		if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
			jsonParser.q();
			return null;
		}
		// Reads key/value pairs until END_OBJECT. An absent key leaves the field at its
		// constructor default, so synced stays true and the int ids stay 0.
		while (jsonParser.p() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.b();
			jsonParser.p();
			parseField(instance, fieldName, jsonParser);
			jsonParser.q();
		}
		return instance;
	}

	@Override
	public void parseField(FarmerSeeds instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("batchNumber".equals(fieldName)) {
			instance.setBatchNumber(jsonParser.getValueAsString(null));
		} else if ("clientId".equals(fieldName)) {
			instance.setClientId(jsonParser.getValueAsString(null));
		} else if ("damagePlanted".equals(fieldName)) {
			instance.setDamagePlanted(jsonParser.l());
		} else if ("damageThrownAway".equals(fieldName)) {
			instance.setDamageThrownAway(jsonParser.l());
		} else if ("dateReceived".equals(fieldName)) {
			instance.setDateReceived(jsonParser.getValueAsString(null));
		} else if ("farmerCrops_id".equals(fieldName)) {
			instance.setFarmerCrops_id(jsonParser.m());
		} else if ("farmerSeedId".equals(fieldName)) {
			// The only nullable field: a JSON null gives null here instead of reaching m().
			instance.setFarmerSeedId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
		} else if ("farmer_id".equals(fieldName)) {
			instance.setFarmer_id(jsonParser.m());
		} else if ("modified".equals(fieldName)) {
			instance.setModified(jsonParser.k());
		} else if ("reasonId".equals(fieldName)) {
			instance.setReasonId(jsonParser.m());
		} else if ("seedGradeId".equals(fieldName)) {
			instance.setSeedGradeId(jsonParser.m());
		} else if ("seedQuantity".equals(fieldName)) {
			instance.setSeedQuantity(jsonParser.l());
		} else if ("seeds_id".equals(fieldName)) {
			instance.setSeeds_id(jsonParser.m());
		} else if ("synced".equals(fieldName)) {
			instance.setSynced(jsonParser.k());
		} else if ("unitName".equals(fieldName)) {
			instance.setUnitName(jsonParser.getValueAsString(null));
		} else {
			// Unknown keys go to the parent mapper rather than being dropped here.
			parentObjectMapper.parseField(instance, fieldName, jsonParser);
		}
	}

	@Override
	public void serialize(FarmerSeeds object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.h();
		}
		// Strings and farmerSeedId are written only when non-null, so a null goes out as a missing
		// key. Numbers and booleans are always written, so 0 and false appear explicitly.
		if (object.getBatchNumber() != null) {
			jsonGenerator.b("batchNumber");
			jsonGenerator.d(object.getBatchNumber());
		}
		if (object.getClientId() != null) {
			jsonGenerator.b("clientId");
			jsonGenerator.d(object.getClientId());
		}
		jsonGenerator.b("damagePlanted");
		jsonGenerator.writeNumber(object.getDamagePlanted());
		jsonGenerator.b("damageThrownAway");
		jsonGenerator.writeNumber(object.getDamageThrownAway());
		if (object.getDateReceived() != null) {
			jsonGenerator.b("dateReceived");
			jsonGenerator.d(object.getDateReceived());
		}
		jsonGenerator.b("farmerCrops_id");
		jsonGenerator.a(object.getFarmerCrops_id());
		if (object.getFarmerSeedId() != null) {
			jsonGenerator.b("farmerSeedId");
			jsonGenerator.a(object.getFarmerSeedId().intValue());
		}
		jsonGenerator.b("farmer_id");
		jsonGenerator.a(object.getFarmer_id());
		jsonGenerator.b("modified");
		jsonGenerator.writeBoolean(object.isModified());
		jsonGenerator.b("reasonId");
		jsonGenerator.a(object.getReasonId());
		jsonGenerator.b("seedGradeId");
		jsonGenerator.a(object.getSeedGradeId());
		jsonGenerator.b("seedQuantity");
		jsonGenerator.writeNumber(object.getSeedQuantity());
		jsonGenerator.b("seeds_id");
		jsonGenerator.a(object.getSeeds_id());
		jsonGenerator.b("synced");
		jsonGenerator.writeBoolean(object.isSynced());
		if (object.getUnitName() != null) {
			jsonGenerator.b("unitName");
			jsonGenerator.d(object.getUnitName());
		}
		// Passing false makes the parent write its fields into this same object rather than
		// opening a nested one. It must come before the closing call below.
		parentObjectMapper.serialize(object, jsonGenerator, false);
		if (writeStartAndEnd) {
			jsonGenerator.b();
		}
	}
}
