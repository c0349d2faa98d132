/*
 * Converts FarmerSeedsDTO to and from JSON as a LoganSquare JsonMapper, using a streaming Jackson
 * parser and generator. parse walks one JSON object and passes each field name, with its value
 * token, to parseField. parseField sets the matching property, builds the seedDetails list through
 * the SeedDetailsDTO mapper, and hands any other name to the BaseDTO mapper. serialize writes each
 * non-null property through the DTO's getters, then lets the BaseDTO mapper add its fields to the
 * same object. Both helper mappers are looked up once, when the class is initialised, and every
 * call shares them.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FarmerSeedsDTO$$JsonObjectMapper extends JsonMapper<FarmerSeedsDTO> {
    /**
     * Handles field names this mapper does not match, on both read and write; it is looked up
     * once, when the class is initialised.
     */
    public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
    /**
     * Used for each element of the seedDetails array, when reading and when writing.
     */
    public static final JsonMapper<SeedDetailsDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SEEDDETAILSDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(SeedDetailsDTO.class);

    /**
     * Reads one object starting at the parser's current token and returns the filled DTO, or null
     * when that token is not START_OBJECT; on success the parser is left on the object's
     * END_OBJECT.
     */
    @Override // com.bluelinelabs.logansquare.JsonMapper
    public FarmerSeedsDTO parse(JsonParser jsonParser) throws IOException {
        FarmerSeedsDTO instance = new FarmerSeedsDTO();
        // A fresh parser has no current token yet, so it is advanced once; a parser that is
        // already positioned, as for an array element, is left where it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // For a non-object value, skipChildren moves past any nested content so the caller's next
        // nextToken lands after it; the instance built above is then dropped.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads a FIELD_NAME token, then steps onto its value before parseField sees it.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // If the value is an object or array that parseField did not read to its end,
            // skipChildren moves to its closing token, so the next nextToken returns the following
            // field name or END_OBJECT; on a scalar or an end token it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    /**
     * Sets one property from the value token the parser is on; the caller must already have
     * stepped past the field name.
     */
    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void parseField(FarmerSeedsDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
        // String properties use getValueAsString(null), so a JSON null, an object or an array
        // leaves the property null.
        if ("batchNumber".equals(fieldName)) {
            instance.setBatchNumber(jsonParser.getValueAsString(null));
        } else if ("clientId".equals(fieldName)) {
            instance.setClientId(jsonParser.getValueAsString(null));
        } else if ("companySold".equals(fieldName)) {
            instance.setCompanySold(jsonParser.getValueAsString(null));
        } else if ("damagePlanted".equals(fieldName)) {
            // Numeric and boolean properties keep JSON null as null; other tokens go through
            // Jackson's lenient conversion, so the string "2.5" gives 2.5 and a value it cannot
            // convert gives 0.0.
            instance.setDamagePlanted(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
        } else if ("damageThrownAway".equals(fieldName)) {
            instance.setDamageThrownAway(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
        } else if ("dateReceived".equals(fieldName)) {
            instance.setDateReceived(jsonParser.getValueAsString(null));
        } else if ("elnoTorId".equals(fieldName)) {
            // Integer conversion truncates a floating value, so 7.9 becomes 7, and a value it
            // cannot convert becomes 0.
            instance.setElnoTorId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("farmerCrops_id".equals(fieldName)) {
            instance.setFarmerCrops_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("farmerId".equals(fieldName)) {
            instance.setFarmerId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("farmerSeedId".equals(fieldName)) {
            instance.setFarmerSeedId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("modified".equals(fieldName)) {
            // getValueAsBoolean gives true for JSON true, a nonzero integer or the string "true",
            // and false for anything else.
            instance.setModified(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
        } else if ("reasonId".equals(fieldName)) {
            instance.setReasonId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("seedDetails".equals(fieldName)) {
            // Only an array builds a list; a JSON null, an object or a scalar sets seedDetails to
            // null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                List<SeedDetailsDTO> list = new ArrayList<>();
                while (true) {
                    // Each nextToken moves onto the next element or onto END_ARRAY, which ends the
                    // loop; an empty array gives an empty list, not null.
                    if (jsonParser.nextToken() == JsonToken.END_ARRAY) {
                        break;
                    }
                    list.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SEEDDETAILSDTO__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setSeedDetails(list);
                // Returns early so that the null assignment below applies only to values that are
                // not arrays.
                return;
            }
            instance.setSeedDetails(null);
        } else if ("seedGradeId".equals(fieldName)) {
            instance.setSeedGradeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("seedQuantity".equals(fieldName)) {
            instance.setSeedQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
        } else if ("seedTreatmentPlanId".equals(fieldName)) {
            instance.setSeedTreatmentPlanId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("seedVarietyId".equals(fieldName)) {
            instance.setSeedVarietyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("synced".equals(fieldName)) {
            instance.setSynced(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
        } else if ("unitName".equals(fieldName)) {
            instance.setUnitName(jsonParser.getValueAsString(null));
        } else {
            // Names not matched above go to the BaseDTO mapper.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    /**
     * Writes the DTO as JSON fields; with writeStartAndEnd false, the caller must open and close
     * the enclosing object itself.
     */
    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void serialize(FarmerSeedsDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Values come from the getters, not the fields. For batchNumber, damagePlanted,
        // damageThrownAway, reasonId, seedGradeId and seedQuantity, the output can therefore be
        // the first seedDetails entry's value rather than the one parsed in. Null properties are
        // left out rather than written as null.
        if (object.getBatchNumber() != null) {
            String stringValue = object.getBatchNumber();
            jsonGenerator.writeFieldName("batchNumber");
            jsonGenerator.writeString(stringValue);
        }
        if (object.getClientId() != null) {
            String stringValue2 = object.getClientId();
            jsonGenerator.writeFieldName("clientId");
            jsonGenerator.writeString(stringValue2);
        }
        if (object.getCompanySold() != null) {
            String stringValue3 = object.getCompanySold();
            jsonGenerator.writeFieldName("companySold");
            jsonGenerator.writeString(stringValue3);
        }
        if (object.getDamagePlanted() != null) {
            double doubleValue = object.getDamagePlanted();
            jsonGenerator.writeFieldName("damagePlanted");
            jsonGenerator.writeNumber(doubleValue);
        }
        if (object.getDamageThrownAway() != null) {
            double doubleValue2 = object.getDamageThrownAway();
            jsonGenerator.writeFieldName("damageThrownAway");
            jsonGenerator.writeNumber(doubleValue2);
        }
        if (object.getDateReceived() != null) {
            String stringValue4 = object.getDateReceived();
            jsonGenerator.writeFieldName("dateReceived");
            jsonGenerator.writeString(stringValue4);
        }
        if (object.getElnoTorId() != null) {
            int intValue = object.getElnoTorId();
            jsonGenerator.writeFieldName("elnoTorId");
            jsonGenerator.writeNumber(intValue);
        }
        if (object.getFarmerCrops_id() != null) {
            int intValue2 = object.getFarmerCrops_id();
            jsonGenerator.writeFieldName("farmerCrops_id");
            jsonGenerator.writeNumber(intValue2);
        }
        if (object.getFarmerId() != null) {
            int intValue3 = object.getFarmerId();
            jsonGenerator.writeFieldName("farmerId");
            jsonGenerator.writeNumber(intValue3);
        }
        if (object.getFarmerSeedId() != null) {
            int intValue4 = object.getFarmerSeedId();
            jsonGenerator.writeFieldName("farmerSeedId");
            jsonGenerator.writeNumber(intValue4);
        }
        if (object.getModified() != null) {
            boolean booleanValue = object.getModified();
            jsonGenerator.writeFieldName("modified");
            jsonGenerator.writeBoolean(booleanValue);
        }
        if (object.getReasonId() != null) {
            int intValue5 = object.getReasonId();
            jsonGenerator.writeFieldName("reasonId");
            jsonGenerator.writeNumber(intValue5);
        }
        // An empty list still writes "seedDetails":[]; null entries are skipped, so a list of
        // three with one null writes two objects.
        List<SeedDetailsDTO> list_seedDetails = object.getSeedDetails();
        if (list_seedDetails != null) {
            jsonGenerator.writeFieldName("seedDetails");
            jsonGenerator.writeStartArray();
            Iterator<SeedDetailsDTO> it = list_seedDetails.iterator();
            while (it.hasNext()) {
                SeedDetailsDTO item = it.next();
                if (item != null) {
                    // Passing true makes the element mapper wrap each entry in its own braces.
                    COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SEEDDETAILSDTO__JSONOBJECTMAPPER.serialize(item, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.getSeedGradeId() != null) {
            int intValue6 = object.getSeedGradeId();
            jsonGenerator.writeFieldName("seedGradeId");
            jsonGenerator.writeNumber(intValue6);
        }
        if (object.getSeedQuantity() != null) {
            double doubleValue3 = object.getSeedQuantity();
            jsonGenerator.writeFieldName("seedQuantity");
            jsonGenerator.writeNumber(doubleValue3);
        }
        if (object.getSeedTreatmentPlanId() != null) {
            int intValue7 = object.getSeedTreatmentPlanId();
            jsonGenerator.writeFieldName("seedTreatmentPlanId");
            jsonGenerator.writeNumber(intValue7);
        }
        if (object.getSeedVarietyId() != null) {
            int intValue8 = object.getSeedVarietyId();
            jsonGenerator.writeFieldName("seedVarietyId");
            jsonGenerator.writeNumber(intValue8);
        }
        if (object.getSynced() != null) {
            boolean booleanValue2 = object.getSynced();
            jsonGenerator.writeFieldName("synced");
            jsonGenerator.writeBoolean(booleanValue2);
        }
        if (object.getUnitName() != null) {
            String stringValue5 = object.getUnitName();
            jsonGenerator.writeFieldName("unitName");
            jsonGenerator.writeString(stringValue5);
        }
        // Writes BaseDTO's fields into the same object after this class's fields; it has to come
        // before writeEndObject so they land inside the braces.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
