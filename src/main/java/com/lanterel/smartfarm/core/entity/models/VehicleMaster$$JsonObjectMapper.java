/*
 * Converts VehicleMaster objects to and from JSON for LoganSquare, the same way as the Users
 * mapper. parse walks one JSON object, and parseField sets the seven vehicle properties and passes
 * other keys to the shared BaseEntity mapper. serialize writes these properties and then lets that
 * mapper add the inherited fields inside the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class VehicleMaster$$JsonObjectMapper extends JsonMapper<VehicleMaster> {
    public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

    @Override
    public VehicleMaster parse(JsonParser aJsonParser) throws IOException {
        final VehicleMaster instance = new VehicleMaster();
        // Advances a fresh parser onto its first token; an input that is not an object is passed
        // over and gives null rather than an empty VehicleMaster.
        if (aJsonParser.getCurrentToken() == null) {
            aJsonParser.nextToken();
        }
        if (aJsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            aJsonParser.skipChildren();
            return null;
        }
        while (aJsonParser.nextToken() != JsonToken.END_OBJECT) {
            final String fieldName = aJsonParser.getCurrentName();
            aJsonParser.nextToken();
            parseField(instance, fieldName, aJsonParser);
            // Skips any object or array value that parseField left unread, so the next nextToken
            // reaches the following key or the END_OBJECT.
            aJsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(final VehicleMaster aInstance, final String aFieldName, final JsonParser aJsonParser) throws IOException {
        if ("capacity".equals(aFieldName)) {
            // capacity, supplierId and vehicleId are primitive ints, so JSON null or text that is
            // not a number sets them to 0; string properties use getValueAsString(null), which
            // gives null for JSON null.
            aInstance.setCapacity(aJsonParser.getValueAsInt());
        } else if ("driverContactNo".equals(aFieldName)) {
            aInstance.setDriverContactNo(aJsonParser.getValueAsString(null));
        } else if ("driverName".equals(aFieldName)) {
            aInstance.setDriverName(aJsonParser.getValueAsString(null));
        } else if ("ownerName".equals(aFieldName)) {
            aInstance.setOwnerName(aJsonParser.getValueAsString(null));
        } else if ("supplierId".equals(aFieldName)) {
            aInstance.setSupplierId(aJsonParser.getValueAsInt());
        } else if ("vehicleId".equals(aFieldName)) {
            aInstance.setVehicleId(aJsonParser.getValueAsInt());
        } else if ("vehicleNo".equals(aFieldName)) {
            aInstance.setVehicleNo(aJsonParser.getValueAsString(null));
        } else {
            // Keys other than the seven above go to the BaseEntity mapper.
            parentObjectMapper.parseField(aInstance, aFieldName, aJsonParser);
        }
    }

    @Override
    public void serialize(final VehicleMaster aObject, final JsonGenerator aJsonGenerator, final boolean aWriteStartAndEnd) throws IOException {
        if (aWriteStartAndEnd) {
            aJsonGenerator.writeStartObject();
        }
        // Primitive ints are always written, so an unset capacity appears as 0; the string
        // properties below are left out when null.
        final int lCapacity = aObject.getCapacity();
        aJsonGenerator.writeFieldName("capacity");
        aJsonGenerator.writeNumber(lCapacity);
        if (aObject.getDriverContactNo() != null) {
            final String lValue = aObject.getDriverContactNo();
            aJsonGenerator.writeStringField("driverContactNo", lValue);
        }
        if (aObject.getDriverName() != null) {
            final String lValue = aObject.getDriverName();
            aJsonGenerator.writeStringField("driverName", lValue);
        }
        if (aObject.getOwnerName() != null) {
            final String lValue = aObject.getOwnerName();
            aJsonGenerator.writeStringField("ownerName", lValue);
        }
        final int lSupplierId = aObject.getSupplierId();
        aJsonGenerator.writeFieldName("supplierId");
        aJsonGenerator.writeNumber(lSupplierId);
        final int lVehicleId = aObject.getVehicleId();
        aJsonGenerator.writeFieldName("vehicleId");
        aJsonGenerator.writeNumber(lVehicleId);
        if (aObject.getVehicleNo() != null) {
            final String lValue = aObject.getVehicleNo();
            aJsonGenerator.writeStringField("vehicleNo", lValue);
        }
        // Passing false keeps the parent's fields inside the braces opened here, after the vehicle
        // fields.
        parentObjectMapper.serialize(aObject, aJsonGenerator, false);
        if (aWriteStartAndEnd) {
            aJsonGenerator.writeEndObject();
        }
    }
}
