package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import g.d.a.a.JsonGenerator;
import g.d.a.a.JsonParser;
import g.d.a.a.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Maps LabourMasterDTO to one JSON object. costPerHour is written as a JSON number and gender as a
 * JSON boolean.
 */
public final class LabourMasterDTO$$JsonObjectMapper extends JsonMapper<LabourMasterDTO> {
    public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

    public LabourMasterDTO$$JsonObjectMapper() {
    }

    @Override
    public LabourMasterDTO parse(JsonParser jsonParser) throws IOException {
        LabourMasterDTO instance = new LabourMasterDTO();
        // Advance to the first token if parsing has not started yet.
        if (((c)jsonParser).c_3 == null) {
            jsonParser.p();
        }

        // Input that is not an object returns null, so callers must handle a null DTO.
        if (((c)jsonParser).c_3 != JsonToken.START_OBJECT) {
            jsonParser.q();
            return null;
        } else {
            // Each pass handles one key/value pair until END_OBJECT.
            while(jsonParser.p() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.b();
                jsonParser.p();
                this.parseField(instance, fieldName, jsonParser);
                jsonParser.q();
            }

            return instance;
        }
    }

    @Override
    public void parseField(LabourMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("costPerHour".equals(fieldName)) {
            // A JSON null becomes a null Double rather than 0.0. Any other token is read as a
            // number.
            instance.setCostPerHour(((c)jsonParser).c_3 != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.l()) : null);
        } else if ("gender".equals(fieldName)) {
            // Likewise, a null gender stays null instead of false.
            instance.setGender(((c)jsonParser).c_3 != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.k()) : null);
        } else if ("labourTypeDesc".equals(fieldName)) {
            instance.setLabourTypeDesc(jsonParser.c((String)null));
        } else if ("labourTypeDescTrn".equals(fieldName)) {
            instance.setLabourTypeDescTrn(jsonParser.c((String)null));
        } else if ("labourTypeId".equals(fieldName)) {
            instance.setLabourTypeId(((c)jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
        } else {
            // Unmatched keys go to the BaseDTO mapper.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }

    }

    @Override
    public void serialize(LabourMasterDTO instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // When false, the caller has already opened the object and will close it.
        if (writeStartAndEnd) {
            jsonGenerator.h();
        }

        if (instance.getCostPerHour() != null) {
            // Unboxing runs only after the null check, so absent values are simply left out.
            double costPerHour = instance.getCostPerHour();
            jsonGenerator.b("costPerHour");
            jsonGenerator.a(costPerHour);
        }

        if (instance.getGender() != null) {
            boolean gender = instance.getGender();
            jsonGenerator.b("gender");
            jsonGenerator.a(gender);
        }

        if (instance.getLabourTypeDesc() != null) {
            String labourTypeDesc = instance.getLabourTypeDesc();
            JsonGenerator generator = (g.d.a.a.q.c)jsonGenerator;
            generator.b("labourTypeDesc");
            generator.d(labourTypeDesc);
        }

        if (instance.getLabourTypeDescTrn() != null) {
            String labourTypeDescTrn = instance.getLabourTypeDescTrn();
            JsonGenerator generator = (g.d.a.a.q.c)jsonGenerator;
            generator.b("labourTypeDescTrn");
            generator.d(labourTypeDescTrn);
        }

        if (instance.getLabourTypeId() != null) {
            int labourTypeId = instance.getLabourTypeId();
            jsonGenerator.b("labourTypeId");
            jsonGenerator.a(labourTypeId);
        }

        // BaseDTO fields are written last, inside the same braces.
        parentObjectMapper.serialize(instance, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.b();
        }

    }
}
