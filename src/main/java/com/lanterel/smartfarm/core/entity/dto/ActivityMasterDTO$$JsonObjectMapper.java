/*
 * Maps an ActivityMasterDTO to and from JSON with streaming Jackson calls, and hands BaseDTO's
 * keys to a separate mapper. parse checks that the input is an object and then walks it one key at
 * a time, passing each key and its value token to parseField. parseField picks a setter by key
 * name, or builds a list for the two list keys by calling a nested mapper once per element.
 * serialize works the other way: it reads each getter, writes only the non-null values, and then
 * lets the BaseDTO mapper add its keys inside the same object before the closing brace. The three
 * static mappers are looked up once, when the class loads, and every call shares them.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import app.farmer.form.FormTextUtils;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ActivityMasterDTO$$JsonObjectMapper extends JsonMapper<ActivityMasterDTO> {
    /**
     * The BaseDTO mapper is used in two places: parseField falls through to it for keys it does
     * not match, and serialize calls it with writeStartAndEnd false.
     */
    public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
    /**
     * These are the element mappers for the two list keys. Each one's parse is called with the
     * parser on an element's first token.
     */
    public static final JsonMapper<CustomFormMappingDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CUSTOMFORMMAPPINGDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(CustomFormMappingDTO.class);
    public static final JsonMapper<ActivityAttributeDataTypeDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_ACTIVITYATTRIBUTEDATATYPEDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ActivityAttributeDataTypeDTO.class);

    @Override
    public ActivityMasterDTO parse(JsonParser jsonParser) throws IOException {
        // The instance is created before the START_OBJECT check, so on non-object input it is
        // thrown away and null is returned.
        ActivityMasterDTO instance = new ActivityMasterDTO();
        // A null getCurrentToken() gets one nextToken() call before the START_OBJECT test. That way the test sees a
        // token whether or not one was already current.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, including a JSON null, makes parse return null instead of
        // an empty instance. skipChildren() runs on that value before returning.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // For each key, getCurrentName() is read before the second nextToken(), and skipChildren() runs only after parseField.
        // parseField tests getCurrentToken() against value tokens such as START_ARRAY and VALUE_NULL, so this
        // order has to stay.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // For a scalar value this does nothing, and after a list the parser already sits on
            // END_ARRAY. It matters when a value is still on its START token, such as an object
            // under an unmatched key. For example, with {"activityId":7,"extra":{"a":1}}, it jumps
            // to the inner END_OBJECT, so the next nextToken() reaches the root END_OBJECT and the
            // loop ends.
            jsonParser.skipChildren();
        }
        // Keys that never appear leave their fields null. A repeated key calls its setter again,
        // so the last value wins.
        return instance;
    }

    @Override
    public void parseField(ActivityMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Keys are matched with equals, so the match is exact and case-sensitive: "ActivityId"
        // would fall through to the BaseDTO mapper.
        if ("activityAttributeDataTypes".equals(fieldName)) {
            // Only an array builds a list. A JSON null or any other token stores null, while an
            // empty array [] stores an empty list rather than null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<ActivityAttributeDataTypeDTO> collection1 = new ArrayList<ActivityAttributeDataTypeDTO>();
                // Each nextToken() moves to the next element's first token or to END_ARRAY. The
                // loop therefore needs the element mapper's parse to stop on that element's last
                // token.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection1.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_ACTIVITYATTRIBUTEDATATYPEDTO__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setActivityAttributeDataTypes(collection1);
            } else {
                instance.setActivityAttributeDataTypes(null);
            }
        } else if ("activityId".equals(fieldName)) {
            // A JSON null is stored as null instead of being read through getValueAsInt(). An explicit null
            // and a missing key therefore end up the same.
            instance.setActivityId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("activityName".equals(fieldName)) {
            // String keys have no VALUE_NULL test of their own; getValueAsString(null) is called directly.
            instance.setActivityName(jsonParser.getValueAsString(null));
        } else if ("activityNameTrn".equals(fieldName)) {
            // getValueAsString(null) returns the text of any scalar, so 5 is stored as "5" and
            // true as "true". It returns null for JSON null, an object or an array.
            instance.setActivityNameTrn(jsonParser.getValueAsString(null));
        } else if ("activityRelatedForm".equals(fieldName)) {
            // getValueAsBoolean() gives true for JSON true, for a non-zero integer such as 1 and
            // for the string "true". Any other non-null value, such as 0 or "yes", gives false.
            instance.setActivityRelatedForm(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
        } else if ("activityTypeID".equals(fieldName)) {
            // getValueAsInt() converts what it can: "12" gives 12 and 3.9 gives 3. A value it
            // cannot convert, such as "abc", gives 0, not null.
            instance.setActivityTypeID(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("approvalRequired".equals(fieldName)) {
            instance.setApprovalRequired(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
        } else if ("customForm".equals(fieldName)) {
            instance.setCustomForm(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
        } else if ("customFormMappings".equals(fieldName)) {
            // The same rules apply as for the other list: a non-array value stores null, and []
            // stores an empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<CustomFormMappingDTO> collection1 = new ArrayList<CustomFormMappingDTO>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection1.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CUSTOMFORMMAPPINGDTO__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setCustomFormMappings(collection1);
            } else {
                instance.setCustomFormMappings(null);
            }
        } else if ("formSequence".equals(fieldName)) {
            instance.setFormSequence(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("formTypeId".equals(fieldName)) {
            instance.setFormTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("geoCoordinatesCapture".equals(fieldName)) {
            instance.setGeoCoordinatesCapture(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
        } else if ("imageCapture".equals(fieldName)) {
            instance.setImageCapture(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
        } else if ("includedInFR".equals(fieldName)) {
            instance.setIncludedInFR(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
        } else if ("signatureRequired".equals(fieldName)) {
            instance.setSignatureRequired(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
        } else if ("signatureStatement".equals(fieldName)) {
            instance.setSignatureStatement(jsonParser.getValueAsString(null));
        } else if ("userConsent".equals(fieldName)) {
            instance.setUserConsent(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
        } else {
            // The parser is still on the value token when the BaseDTO mapper gets the key.
            // Whatever that mapper leaves unread is skipped by skipChildren back in parse.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    /**
     * With writeStartAndEnd false, only keys are written, so a caller can put them inside an
     * object it opened itself. That is how this method calls the BaseDTO mapper.
     */
    @Override
    public void serialize(ActivityMasterDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        List<ActivityAttributeDataTypeDTO> lists = object.getActivityAttributeDataTypes();
        // A null list writes nothing for this key. A non-null list, even an empty one, goes
        // through sendAndIterate and is closed with writeEndArray.
        if (lists != null) {
            Iterator value1 = FormTextUtils.sendAndIterate(jsonGenerator, "activityAttributeDataTypes", lists);
            while (value1.hasNext()) {
                ActivityAttributeDataTypeDTO value = (ActivityAttributeDataTypeDTO) value1.next();
                // Null elements are skipped, so a list [a, null, b] is written with two entries
                // and parses back as a list of size 2.
                if (value != null)
                    COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_ACTIVITYATTRIBUTEDATATYPEDTO__JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
            }
            jsonGenerator.writeEndArray();
        }

        // A value is unboxed only after its null check. A null Integer or Boolean writes no key at
        // all, so parsing the output leaves that field null again.
        if (object.getActivityId() != null) {
            int value1 = object.getActivityId();
            jsonGenerator.writeFieldName("activityId");
            jsonGenerator.writeNumber(value1);
        }

        // Only null is left out. An empty string is written as "".
        if (object.getActivityName() != null) {
            String value1 = object.getActivityName();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("activityName");
            generator.writeString(value1);
        }

        if (object.getActivityNameTrn() != null) {
            String value1 = object.getActivityNameTrn();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("activityNameTrn");
            generator.writeString(value1);
        }

        if (object.getActivityRelatedForm() != null) {
            boolean value1 = object.getActivityRelatedForm();
            jsonGenerator.writeFieldName("activityRelatedForm");
            jsonGenerator.writeBoolean(value1);
        }

        if (object.getActivityTypeID() != null) {
            int value1 = object.getActivityTypeID();
            jsonGenerator.writeFieldName("activityTypeID");
            jsonGenerator.writeNumber(value1);
        }

        if (object.getApprovalRequired() != null) {
            boolean value1 = object.getApprovalRequired();
            jsonGenerator.writeFieldName("approvalRequired");
            jsonGenerator.writeBoolean(value1);
        }

        if (object.getCustomForm() != null) {
            boolean value1 = object.getCustomForm();
            jsonGenerator.writeFieldName("customForm");
            jsonGenerator.writeBoolean(value1);
        }


        List<CustomFormMappingDTO> lists1 = object.getCustomFormMappings();
        if (lists1 != null) {
            Iterator value2 = FormTextUtils.sendAndIterate(jsonGenerator, "customFormMappings", lists1);
            while (value2.hasNext()) {
                CustomFormMappingDTO value = (CustomFormMappingDTO) value2.next();
                if (value != null)
                    COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CUSTOMFORMMAPPINGDTO__JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
            }
            jsonGenerator.writeEndArray();
        }


        if (object.getFormSequence() != null) {
            int value1 = object.getFormSequence();
            jsonGenerator.writeFieldName("formSequence");
            jsonGenerator.writeNumber(value1);
        }

        if (object.getFormTypeId() != null) {
            int value1 = object.getFormTypeId();
            jsonGenerator.writeFieldName("formTypeId");
            jsonGenerator.writeNumber(value1);
        }

        if (object.getGeoCoordinatesCapture() != null) {
            boolean value1 = object.getGeoCoordinatesCapture();
            jsonGenerator.writeFieldName("geoCoordinatesCapture");
            jsonGenerator.writeBoolean(value1);
        }

        if (object.getImageCapture() != null) {
            boolean value1 = object.getImageCapture();
            jsonGenerator.writeFieldName("imageCapture");
            jsonGenerator.writeBoolean(value1);
        }

        if (object.getIncludedInFR() != null) {
            boolean value1 = object.getIncludedInFR();
            jsonGenerator.writeFieldName("includedInFR");
            jsonGenerator.writeBoolean(value1);
        }

        if (object.getSignatureRequired() != null) {
            boolean value1 = object.getSignatureRequired();
            jsonGenerator.writeFieldName("signatureRequired");
            jsonGenerator.writeBoolean(value1);
        }

        if (object.getSignatureStatement() != null) {
            String value1 = object.getSignatureStatement();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("signatureStatement");
            generator.writeString(value1);
        }

        if (object.getUserConsent() != null) {
            boolean value1 = object.getUserConsent();
            jsonGenerator.writeFieldName("userConsent");
            jsonGenerator.writeBoolean(value1);
        }

        // Passing false follows this method's own writeStartAndEnd convention, so the BaseDTO keys
        // go inside this object, after every key written above.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        // writeEndObject has to come after the parent call; moving it earlier would put the
        // BaseDTO keys outside this object.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
