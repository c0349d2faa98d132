/*
 * Converts UserTransactions to and from JSON with LoganSquare, over a Jackson streaming parser and
 * generator. parse walks one JSON object and hands each field to parseField, which sets the
 * matching property and passes any name it does not recognise to the TransactionEntity mapper.
 * serialize writes this class's properties, then lets the same parent mapper add the inherited
 * ones into the same object. Both directions therefore share parentObjectMapper, and inherited
 * fields are handled only through it.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserTransactions$$JsonObjectMapper extends JsonMapper<UserTransactions> {
    /**
     * Looked up once when the class loads; parseField and serialize both rely on it for every
     * field declared on TransactionEntity rather than on UserTransactions.
     */
    public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

    @Override
    public UserTransactions parse(JsonParser jsonParser) throws IOException {
        UserTransactions instance = new UserTransactions();
        // A parser that has not been advanced yet has no current token, so one step forward
        // reaches the first token of the input.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, such as a JSON null or an array, is skipped whole and
        // yields null rather than an empty UserTransactions.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass starts on a FIELD_NAME token: read the name, step onto its value, then let
        // parseField consume it.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // If parseField left a nested object or array unread, skipChildren jumps past its end
            // so the next nextToken lands on the following field name; on a scalar value it does
            // nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(UserTransactions instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Boxed fields (elnoTorId, farmerId, latitude, longitude) check for VALUE_NULL, so a JSON
        // null stays null; primitive fields take Jackson's default instead, so "referenceId": null
        // becomes 0 and "gpsState": null becomes false.
        if ("accuracy".equals(fieldName)) {
            instance.setAccuracy(jsonParser.getValueAsDouble());
        } else if ("capturedDate".equals(fieldName)) {
            // getValueAsString(null) returns null both for a JSON null and for a value it cannot
            // render as text, such as a nested object.
            instance.setCapturedDate(jsonParser.getValueAsString(null));
        } else if ("coordinatesCapturedDate".equals(fieldName)) {
            instance.setCoordinatesCapturedDate(jsonParser.getValueAsString(null));
        } else if ("coordinatesSource".equals(fieldName)) {
            instance.setCoordinatesSource(jsonParser.getValueAsString(null));
        } else if ("entityType".equals(fieldName)) {
            instance.setEntityType(jsonParser.getValueAsString(null));
        } else if ("elnoTorId".equals(fieldName)) {
            instance.setElnoTorId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("elnoTor_id".equals(fieldName)) {
            instance.setElnoTor_id(jsonParser.getValueAsInt());
        } else if ("farmerId".equals(fieldName)) {
            instance.setFarmerId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("farmer_id".equals(fieldName)) {
            instance.setFarmer_id(jsonParser.getValueAsInt());
        } else if ("gpsState".equals(fieldName)) {
            instance.setGpsState(jsonParser.getValueAsBoolean());
        } else if ("latestCoordinates".equals(fieldName)) {
            instance.setLatestCoordinates(jsonParser.getValueAsBoolean());
        } else if ("latitude".equals(fieldName)) {
            instance.setLatitude(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
        } else if ("longitude".equals(fieldName)) {
            instance.setLongitude(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
        } else if ("referenceId".equals(fieldName)) {
            instance.setReferenceId(jsonParser.getValueAsInt());
        } else if ("transactionName".equals(fieldName)) {
            instance.setTransactionName(jsonParser.getValueAsString(null));
        } else if ("userId".equals(fieldName)) {
            instance.setUserId(jsonParser.getValueAsInt());
        } else {
            // Any name not matched above, including those of inherited fields, is passed to the
            // TransactionEntity mapper.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(UserTransactions object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // writeStartAndEnd is false when the caller has already opened the object and will close
        // it, so these fields are written into that object.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Primitive properties are always written, so an unset referenceId goes out as
        // "referenceId":0. Reference-typed properties are written only when non-null, so a null
        // latitude produces no latitude key at all.
        double accuracy = object.getAccuracy();
        jsonGenerator.writeFieldName("accuracy");
        jsonGenerator.writeNumber(accuracy);
        if (object.getCapturedDate() != null) {
            String capturedDate = object.getCapturedDate();
            jsonGenerator.writeFieldName("capturedDate");
            jsonGenerator.writeString(capturedDate);
        }
        if (object.getCoordinatesCapturedDate() != null) {
            String coordinatesCapturedDate = object.getCoordinatesCapturedDate();
            jsonGenerator.writeFieldName("coordinatesCapturedDate");
            jsonGenerator.writeString(coordinatesCapturedDate);
        }
        if (object.getCoordinatesSource() != null) {
            String coordinatesSource = object.getCoordinatesSource();
            jsonGenerator.writeFieldName("coordinatesSource");
            jsonGenerator.writeString(coordinatesSource);
        }
        if (object.getEntityType() != null) {
            String entityType = object.getEntityType();
            jsonGenerator.writeFieldName("entityType");
            jsonGenerator.writeString(entityType);
        }
        if (object.getElnoTorId() != null) {
            int elnoTorId = object.getElnoTorId().intValue();
            jsonGenerator.writeFieldName("elnoTorId");
            jsonGenerator.writeNumber(elnoTorId);
        }
        int elnoTor_id = object.getElnoTor_id();
        jsonGenerator.writeFieldName("elnoTor_id");
        jsonGenerator.writeNumber(elnoTor_id);
        if (object.getFarmerId() != null) {
            int farmerId = object.getFarmerId().intValue();
            jsonGenerator.writeFieldName("farmerId");
            jsonGenerator.writeNumber(farmerId);
        }
        int farmer_id = object.getFarmer_id();
        jsonGenerator.writeFieldName("farmer_id");
        jsonGenerator.writeNumber(farmer_id);
        boolean gpsState = object.isGpsState();
        jsonGenerator.writeFieldName("gpsState");
        jsonGenerator.writeBoolean(gpsState);
        boolean latestCoordinates = object.isLatestCoordinates();
        jsonGenerator.writeFieldName("latestCoordinates");
        jsonGenerator.writeBoolean(latestCoordinates);
        if (object.getLatitude() != null) {
            double latitude = object.getLatitude().doubleValue();
            jsonGenerator.writeFieldName("latitude");
            jsonGenerator.writeNumber(latitude);
        }
        if (object.getLongitude() != null) {
            double longitude = object.getLongitude().doubleValue();
            jsonGenerator.writeFieldName("longitude");
            jsonGenerator.writeNumber(longitude);
        }
        int referenceId = object.getReferenceId();
        jsonGenerator.writeFieldName("referenceId");
        jsonGenerator.writeNumber(referenceId);
        if (object.getTransactionName() != null) {
            String transactionName = object.getTransactionName();
            jsonGenerator.writeFieldName("transactionName");
            jsonGenerator.writeString(transactionName);
        }
        int userId = object.getUserId();
        jsonGenerator.writeFieldName("userId");
        jsonGenerator.writeNumber(userId);
        // The parent writes its fields with writeStartAndEnd false, so they land inside this same
        // object before it is closed below.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
