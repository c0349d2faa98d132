package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import app.farmer.form.FormTextUtils;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Maps ActivityMasterDTO to and from JSON one field at a time. Keys are fixed string literals
 * here, so renaming a Java field does not change its JSON key.
 */
public final class ActivityMasterDTO$$JsonObjectMapper extends JsonMapper<ActivityMasterDTO> {
    /**
     * Handles the keys inherited from BaseDTO. Any key not matched in parseField falls through to
     * it, and its fields are written after this class's own.
     */
    public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
    public static final JsonMapper<CustomFormMappingDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CUSTOMFORMMAPPINGDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(CustomFormMappingDTO.class);
    public static final JsonMapper<ActivityAttributeDataTypeDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_ACTIVITYATTRIBUTEDATATYPEDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ActivityAttributeDataTypeDTO.class);

    @Override
    public ActivityMasterDTO parse(JsonParser jsonParser) throws IOException {
        ActivityMasterDTO instance = new ActivityMasterDTO();
        // A null c_3 gets one p() call before the START_OBJECT test. That way the test sees a
        // token whether or not one was already current.
        if (((c) jsonParser).c_3 == null) {
            jsonParser.p();
        }
        // Anything other than an object, including a JSON null, makes parse return null instead of
        // an empty instance. q() runs on that value before returning.
        if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
            jsonParser.q();
            return null;
        }
        // For each key, b() is read before the second p(), and q() runs only after parseField.
        // parseField tests c_3 against value tokens such as START_ARRAY and VALUE_NULL, so this
        // order has to stay.
        while (jsonParser.p() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.b();
            jsonParser.p();
            parseField(instance, fieldName, jsonParser);
            jsonParser.q();
        }
        return instance;
    }

    @Override
    public void parseField(ActivityMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("activityAttributeDataTypes".equals(fieldName)) {
            // Only START_ARRAY builds a list. Null or any other token sets the field to null,
            // never to an empty list.
            if (((c) jsonParser).c_3 == JsonToken.START_ARRAY) {
                ArrayList<ActivityAttributeDataTypeDTO> collection1 = new ArrayList<ActivityAttributeDataTypeDTO>();
                while (jsonParser.p() != JsonToken.END_ARRAY) {
                    collection1.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_ACTIVITYATTRIBUTEDATATYPEDTO__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setActivityAttributeDataTypes(collection1);
            } else {
                instance.setActivityAttributeDataTypes(null);
            }
        } else if ("activityId".equals(fieldName)) {
            // A JSON null is stored as null instead of being read through m(). An explicit null
            // and a missing key therefore end up the same.
            instance.setActivityId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.m() : null);
        } else if ("activityName".equals(fieldName)) {
            // String keys have no VALUE_NULL test of their own; c(null) is called directly.
            instance.setActivityName(jsonParser.c(null));
        } else if ("activityNameTrn".equals(fieldName)) {
            instance.setActivityNameTrn(jsonParser.c(null));
        } else if ("activityRelatedForm".equals(fieldName)) {
            instance.setActivityRelatedForm(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.k() : null);
        } else if ("activityTypeID".equals(fieldName)) {
            instance.setActivityTypeID(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.m() : null);
        } else if ("approvalRequired".equals(fieldName)) {
            instance.setApprovalRequired(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.k() : null);
        } else if ("customForm".equals(fieldName)) {
            instance.setCustomForm(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.k() : null);
        } else if ("customFormMappings".equals(fieldName)) {
            if (((c) jsonParser).c_3 == JsonToken.START_ARRAY) {
                ArrayList<CustomFormMappingDTO> collection1 = new ArrayList<CustomFormMappingDTO>();
                while (jsonParser.p() != JsonToken.END_ARRAY) {
                    collection1.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CUSTOMFORMMAPPINGDTO__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setCustomFormMappings(collection1);
            } else {
                instance.setCustomFormMappings(null);
            }
        } else if ("formSequence".equals(fieldName)) {
            instance.setFormSequence(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.m() : null);
        } else if ("formTypeId".equals(fieldName)) {
            instance.setFormTypeId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.m() : null);
        } else if ("geoCoordinatesCapture".equals(fieldName)) {
            instance.setGeoCoordinatesCapture(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.k() : null);
        } else if ("imageCapture".equals(fieldName)) {
            instance.setImageCapture(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.k() : null);
        } else if ("includedInFR".equals(fieldName)) {
            instance.setIncludedInFR(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.k() : null);
        } else if ("signatureRequired".equals(fieldName)) {
            instance.setSignatureRequired(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.k() : null);
        } else if ("signatureStatement".equals(fieldName)) {
            instance.setSignatureStatement(jsonParser.c(null));
        } else if ("userConsent".equals(fieldName)) {
            instance.setUserConsent(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.k() : null);
        } else {
            // Keys not listed above go to the BaseDTO mapper.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(ActivityMasterDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // When this is false, the caller writes the enclosing braces. The parentObjectMapper call
        // at the end relies on this to add base fields into this same object.
        if (writeStartAndEnd) {
            jsonGenerator.h();
        }

        List<ActivityAttributeDataTypeDTO> lists = object.getActivityAttributeDataTypes();
        // A null list writes nothing for this key. Null elements are skipped, so the written array
        // can be shorter than the list.
        if (lists != null) {
            Iterator value1 = FormTextUtils.sendAndIterate(jsonGenerator, "activityAttributeDataTypes", lists);
            while (value1.hasNext()) {
                ActivityAttributeDataTypeDTO value = (ActivityAttributeDataTypeDTO) value1.next();
                if (value != null)
                    COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_ACTIVITYATTRIBUTEDATATYPEDTO__JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
            }
            jsonGenerator.a();
        }

        // Null fields are left out, not written as JSON null. When parsed back they come out null,
        // just as an explicit null would.
        if (object.getActivityId() != null) {
            // Unboxing here would throw NullPointerException without the null test above, so the
            // two must stay together.
            int value1 = object.getActivityId();
            jsonGenerator.b("activityId");
            jsonGenerator.a(value1);
        }

        if (object.getActivityName() != null) {
            String value1 = object.getActivityName();
            // String fields go through this cast. A generator of any other class makes it throw
            // ClassCastException.
            JsonGenerator generator = (g.d.a.a.q.c) jsonGenerator;
            generator.b("activityName");
            generator.d(value1);
        }

        if (object.getActivityNameTrn() != null) {
            String value1 = object.getActivityNameTrn();
            JsonGenerator generator = (g.d.a.a.q.c) jsonGenerator;
            generator.b("activityNameTrn");
            generator.d(value1);
        }

        if (object.getActivityRelatedForm() != null) {
            boolean value1 = object.getActivityRelatedForm();
            jsonGenerator.b("activityRelatedForm");
            jsonGenerator.a(value1);
        }

        if (object.getActivityTypeID() != null) {
            int value1 = object.getActivityTypeID();
            jsonGenerator.b("activityTypeID");
            jsonGenerator.a(value1);
        }

        if (object.getApprovalRequired() != null) {
            boolean value1 = object.getApprovalRequired();
            jsonGenerator.b("approvalRequired");
            jsonGenerator.a(value1);
        }

        if (object.getCustomForm() != null) {
            boolean value1 = object.getCustomForm();
            jsonGenerator.b("customForm");
            jsonGenerator.a(value1);
        }


        List<CustomFormMappingDTO> lists1 = object.getCustomFormMappings();
        if (lists1 != null) {
            Iterator value2 = FormTextUtils.sendAndIterate(jsonGenerator, "customFormMappings", lists1);
            while (value2.hasNext()) {
                CustomFormMappingDTO value = (CustomFormMappingDTO) value2.next();
                if (value != null)
                    COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CUSTOMFORMMAPPINGDTO__JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
            }
            jsonGenerator.a();
        }


        if (object.getFormSequence() != null) {
            int value1 = object.getFormSequence();
            jsonGenerator.b("formSequence");
            jsonGenerator.a(value1);
        }

        if (object.getFormTypeId() != null) {
            int value1 = object.getFormTypeId();
            jsonGenerator.b("formTypeId");
            jsonGenerator.a(value1);
        }

        if (object.getGeoCoordinatesCapture() != null) {
            boolean value1 = object.getGeoCoordinatesCapture();
            jsonGenerator.b("geoCoordinatesCapture");
            jsonGenerator.a(value1);
        }

        if (object.getImageCapture() != null) {
            boolean value1 = object.getImageCapture();
            jsonGenerator.b("imageCapture");
            jsonGenerator.a(value1);
        }

        if (object.getIncludedInFR() != null) {
            boolean value1 = object.getIncludedInFR();
            jsonGenerator.b("includedInFR");
            jsonGenerator.a(value1);
        }

        if (object.getSignatureRequired() != null) {
            boolean value1 = object.getSignatureRequired();
            jsonGenerator.b("signatureRequired");
            jsonGenerator.a(value1);
        }

        if (object.getSignatureStatement() != null) {
            String value1 = object.getSignatureStatement();
            JsonGenerator generator = (g.d.a.a.q.c) jsonGenerator;
            generator.b("signatureStatement");
            generator.d(value1);
        }

        if (object.getUserConsent() != null) {
            boolean value1 = object.getUserConsent();
            jsonGenerator.b("userConsent");
            jsonGenerator.a(value1);
        }

        // false puts BaseDTO's fields inside this same object rather than a nested one. It has to
        // run before the closing call below, which is why base fields always come last.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.b();
        }
    }
}
