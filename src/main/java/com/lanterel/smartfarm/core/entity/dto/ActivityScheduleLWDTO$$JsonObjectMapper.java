package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Same structure as the ActivityMasterDTO mapper, but with scalar fields only. JSON keys are the
 * string literals below, so renaming a Java field leaves its key unchanged.
 */
public final class ActivityScheduleLWDTO$$JsonObjectMapper extends JsonMapper<ActivityScheduleLWDTO> {
    public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

    @Override
    public ActivityScheduleLWDTO parse(JsonParser jsonParser) throws IOException {
        ActivityScheduleLWDTO instance = new ActivityScheduleLWDTO();
        // A null c_3 gets one p() call first, so the START_OBJECT test below always compares
        // against a token.
        if (((c) jsonParser).c_3 == null) {
            jsonParser.p();
        }
        // A non-object value, JSON null included, makes parse return null rather than an empty
        // instance.
        if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
            jsonParser.q();
            return null;
        }
        // b() must be read before the second p(), and q() must follow parseField. parseField tests
        // c_3 against value tokens such as VALUE_NULL.
        while (jsonParser.p() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.b();
            jsonParser.p();
            parseField(instance, fieldName, jsonParser);
            jsonParser.q();
        }
        return instance;
    }

    @Override
    public void parseField(ActivityScheduleLWDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("activityCategoryId".equals(fieldName)) {
            // Each numeric or boolean key tests for VALUE_NULL first. A JSON null then stores null
            // instead of going through m() or k().
            instance.setActivityCategoryId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.m() : null);
        } else if ("activityIntervalDays".equals(fieldName)) {
            instance.setActivityIntervalDays(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.m() : null);
        } else if ("activityScheduleId".equals(fieldName)) {
            instance.setActivityScheduleId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.m() : null);
        } else if ("days".equals(fieldName)) {
            instance.setDays(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.m() : null);
        } else if ("formEditable".equals(fieldName)) {
            instance.setFormEditable(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.k() : null);
        } else if ("gracePeriod".equals(fieldName)) {
            instance.setGracePeriod(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.m() : null);
        } else if ("languageId".equals(fieldName)) {
            instance.setLanguageId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.m() : null);
        } else if ("mandatory".equals(fieldName)) {
            instance.setMandatory(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.k() : null);
        } else if ("suggestions".equals(fieldName)) {
            // String keys skip the VALUE_NULL test and call c(null) directly.
            instance.setSuggestions(jsonParser.c(null));
        } else if ("suggestionsTrn".equals(fieldName)) {
            instance.setSuggestionsTrn(jsonParser.c(null));
        } else {
            // Unmatched keys go to the BaseDTO mapper.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(ActivityScheduleLWDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // When this is false, the caller supplies the braces. That is how the parentObjectMapper
        // call below adds base fields into the same object.
        if (writeStartAndEnd) {
            jsonGenerator.h();
        }

        // Null fields are not written at all. The null test must stay ahead of the unboxing, which
        // would otherwise throw NullPointerException.
        if (object.getActivityCategoryId() != null) {
            int value1 = object.getActivityCategoryId();
            jsonGenerator.b("activityCategoryId");
            jsonGenerator.a(value1);
        }

        if (object.getActivityIntervalDays() != null) {
            int value1 = object.getActivityIntervalDays();
            jsonGenerator.b("activityIntervalDays");
            jsonGenerator.a(value1);
        }

        if (object.getActivityScheduleId() != null) {
            int value1 = object.getActivityScheduleId();
            jsonGenerator.b("activityScheduleId");
            jsonGenerator.a(value1);
        }

        if (object.getDays() != null) {
            int value1 = object.getDays();
            jsonGenerator.b("days");
            jsonGenerator.a(value1);
        }

        if (object.getFormEditable() != null) {
            boolean value1 = object.getFormEditable();
            jsonGenerator.b("formEditable");
            jsonGenerator.a(value1);
        }

        if (object.getGracePeriod() != null) {
            int value1 = object.getGracePeriod();
            jsonGenerator.b("gracePeriod");
            jsonGenerator.a(value1);
        }

        if (object.getLanguageId() != null) {
            int value1 = object.getLanguageId();
            jsonGenerator.b("languageId");
            jsonGenerator.a(value1);
        }

        if (object.getMandatory() != null) {
            boolean value1 = object.getMandatory();
            jsonGenerator.b("mandatory");
            jsonGenerator.a(value1);
        }

        if (object.getSuggestions() != null) {
            String value1 = object.getSuggestions();
            // The cast throws ClassCastException for a generator of any other class.
            JsonGenerator generator = (g.d.a.a.q.c) jsonGenerator;
            generator.b("suggestions");
            generator.d(value1);
        }

        if (object.getSuggestionsTrn() != null) {
            String value1 = object.getSuggestionsTrn();
            JsonGenerator generator = (g.d.a.a.q.c) jsonGenerator;
            generator.b("suggestionsTrn");
            generator.d(value1);
        }

        // false keeps BaseDTO's fields inside this object. It must come before the closing call,
        // so base fields always follow this class's own.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.b();
        }
    }
}
