/*
 * Reads and writes an ActivityScheduleLWDTO as JSON with streaming Jackson calls, and passes any
 * key it does not match to the BaseDTO mapper. parse checks for an object and loops over its keys,
 * giving each key and its value token to parseField, which sets one field per known key. serialize
 * writes each non-null field and then the BaseDTO keys, all inside one object. Every key here is a
 * scalar: six integers, two booleans and two strings, with no nested lists.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ActivityScheduleLWDTO$$JsonObjectMapper extends JsonMapper<ActivityScheduleLWDTO> {
    /**
     * This parent mapper is looked up once and shared by every call. parseField and serialize both
     * use it for BaseDTO's keys.
     */
    public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

    @Override
    public ActivityScheduleLWDTO parse(JsonParser jsonParser) throws IOException {
        // The instance is made before the object check, so non-object input throws it away and
        // returns null.
        ActivityScheduleLWDTO instance = new ActivityScheduleLWDTO();
        // A null getCurrentToken() gets one nextToken() call first, so the START_OBJECT test below always compares
        // against a token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            // A JSON null, a scalar or an array here returns null. For an array, skipChildren
            // moves to its END_ARRAY, so a caller reading a sequence can go on from there.
            jsonParser.skipChildren();
            return null;
        }
        // getCurrentName() must be read before the second nextToken(), and skipChildren() must follow parseField. parseField tests
        // getCurrentToken() against value tokens such as VALUE_NULL.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // For a scalar value this does nothing. For an object or array left unread under an
            // unmatched key, it moves past the matching end token, so the next nextToken() reaches
            // the following key.
            jsonParser.skipChildren();
        }
        // Keys that never appear leave their fields null. A repeated key calls its setter again,
        // so the last value wins.
        return instance;
    }

    @Override
    public void parseField(ActivityScheduleLWDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Names are matched with equals, exactly and case-sensitively; "Days" would go to the
        // BaseDTO mapper instead of setDays.
        if ("activityCategoryId".equals(fieldName)) {
            // Each numeric or boolean key tests for VALUE_NULL first. A JSON null then stores null
            // instead of going through getValueAsInt() or getValueAsBoolean().
            instance.setActivityCategoryId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("activityIntervalDays".equals(fieldName)) {
            // getValueAsInt() turns "7" into 7 and 2.5 into 2. A value it cannot convert, such as
            // "abc", becomes 0, not null.
            instance.setActivityIntervalDays(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("activityScheduleId".equals(fieldName)) {
            instance.setActivityScheduleId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("days".equals(fieldName)) {
            instance.setDays(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("formEditable".equals(fieldName)) {
            // getValueAsBoolean() gives true for JSON true, for a non-zero integer such as 1 and
            // for the string "true"; 0 or "yes" gives false.
            instance.setFormEditable(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
        } else if ("gracePeriod".equals(fieldName)) {
            instance.setGracePeriod(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("languageId".equals(fieldName)) {
            instance.setLanguageId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("mandatory".equals(fieldName)) {
            instance.setMandatory(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
        } else if ("suggestions".equals(fieldName)) {
            // String keys skip the VALUE_NULL test and call getValueAsString(null) directly.
            instance.setSuggestions(jsonParser.getValueAsString(null));
        } else if ("suggestionsTrn".equals(fieldName)) {
            // getValueAsString(null) stores any scalar's text, so 3 becomes "3". An object or
            // array value stores null, and skipChildren in parse then skips its contents.
            instance.setSuggestionsTrn(jsonParser.getValueAsString(null));
        } else {
            // The parser is still on the value token when the BaseDTO mapper is called.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    /**
     * With writeStartAndEnd false, no braces are written, so the keys can sit inside an object the
     * caller opened. This method calls the BaseDTO mapper that way.
     */
    @Override
    public void serialize(ActivityScheduleLWDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        // A value is unboxed only after its null check. A null field writes no key, so parsing the
        // output leaves it null again.
        if (object.getActivityCategoryId() != null) {
            int value1 = object.getActivityCategoryId();
            jsonGenerator.writeFieldName("activityCategoryId");
            jsonGenerator.writeNumber(value1);
        }

        if (object.getActivityIntervalDays() != null) {
            int value1 = object.getActivityIntervalDays();
            jsonGenerator.writeFieldName("activityIntervalDays");
            jsonGenerator.writeNumber(value1);
        }

        if (object.getActivityScheduleId() != null) {
            int value1 = object.getActivityScheduleId();
            jsonGenerator.writeFieldName("activityScheduleId");
            jsonGenerator.writeNumber(value1);
        }

        if (object.getDays() != null) {
            int value1 = object.getDays();
            jsonGenerator.writeFieldName("days");
            jsonGenerator.writeNumber(value1);
        }

        if (object.getFormEditable() != null) {
            boolean value1 = object.getFormEditable();
            jsonGenerator.writeFieldName("formEditable");
            jsonGenerator.writeBoolean(value1);
        }

        if (object.getGracePeriod() != null) {
            int value1 = object.getGracePeriod();
            jsonGenerator.writeFieldName("gracePeriod");
            jsonGenerator.writeNumber(value1);
        }

        if (object.getLanguageId() != null) {
            int value1 = object.getLanguageId();
            jsonGenerator.writeFieldName("languageId");
            jsonGenerator.writeNumber(value1);
        }

        if (object.getMandatory() != null) {
            boolean value1 = object.getMandatory();
            jsonGenerator.writeFieldName("mandatory");
            jsonGenerator.writeBoolean(value1);
        }

        // Only null is left out. An empty string is written as "".
        if (object.getSuggestions() != null) {
            String value1 = object.getSuggestions();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("suggestions");
            generator.writeString(value1);
        }

        if (object.getSuggestionsTrn() != null) {
            String value1 = object.getSuggestionsTrn();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("suggestionsTrn");
            generator.writeString(value1);
        }

        // Passing false puts the BaseDTO keys inside this object, after every key written above.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        // The closing brace has to follow the parent call; moving it earlier would put the BaseDTO
        // keys outside the object.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
