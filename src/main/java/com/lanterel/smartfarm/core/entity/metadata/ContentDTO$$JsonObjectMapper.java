/*
 * Reads and writes a ContentDTO page as a JSON object, handing each element of the content array
 * to a mapper for the element type. The constructor registers this mapper under the page's type
 * before asking for the element mapper, so an element type that refers back to the page type finds
 * this instance in objectMappers. parse reads one object field by field through parseField.
 * serialize writes the same keys, leaving out any that are null.
 */
package com.lanterel.smartfarm.core.entity.metadata;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.bluelinelabs.logansquare.util.SimpleArrayMap;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ContentDTO$$JsonObjectMapper<T> extends JsonMapper<ContentDTO<T>> {

    public final JsonMapper<T> classJsonMapper;

    public ContentDTO$$JsonObjectMapper(ParameterizedType parentType, ParameterizedType classType,
                                        SimpleArrayMap<ParameterizedType, JsonMapper> objectMappers) {
        objectMappers.put(parentType, this);
        classJsonMapper = LoganSquare.mapperFor(classType, objectMappers);
    }

    @Override
    public ContentDTO<T> parse(JsonParser jsonParser) throws IOException {
        ContentDTO<T> instance = new ContentDTO<T>();
        // A parser that has not been advanced yet has no current token, so the first one is read
        // here.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            // Anything other than an object, JSON null included, is skipped whole and yields null.
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips the nested tokens of values parseField did not read, so unknown keys holding
            // objects or arrays are passed over. Keys matching none of the five names are ignored
            // this way. After a fully read array the parser sits on its end token, which this
            // leaves alone.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ContentDTO<T> instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Checked once, before the key is matched, for the scalar fields below.
        boolean isNull = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL;
        if ("content".equals(fieldName)) {
            // Anything but an array, JSON null included, leaves content null. Every element, even
            // a JSON null, goes through the element mapper.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                List<T> list = new ArrayList<T>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    list.add(classJsonMapper.parse(jsonParser));
                }
                instance.setContent(list);
            } else {
                instance.setContent(null);
            }
        } else if ("last".equals(fieldName)) {
            // Non-null values are coerced: getValueAsBoolean and getValueAsInt give false or 0 for
            // text they cannot read.
            instance.setLast(isNull ? null : Boolean.valueOf(jsonParser.getValueAsBoolean()));
        } else if ("totalElements".equals(fieldName)) {
            instance.setTotalElements(isNull ? null : Integer.valueOf(jsonParser.getValueAsInt()));
        } else if ("totalPages".equals(fieldName)) {
            instance.setTotalPages(isNull ? null : Integer.valueOf(jsonParser.getValueAsInt()));
        } else if ("numberOfElements".equals(fieldName)) {
            instance.setNumberOfElements(isNull ? null : Integer.valueOf(jsonParser.getValueAsInt()));
        }
    }

    @Override
    public void serialize(ContentDTO<T> object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With false, the caller has already opened the object, and these fields are written into
        // it.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<T> list = object.getContent();
        if (list != null) {
            jsonGenerator.writeFieldName("content");
            jsonGenerator.writeStartArray();
            for (T element : list) {
                // Null elements are dropped, so a list holding nulls is written back shorter.
                if (element != null) {
                    classJsonMapper.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Null paging fields are left out rather than written as JSON null.
        if (object.getLast() != null) {
            jsonGenerator.writeBooleanField("last", object.getLast());
        }
        if (object.getTotalElements() != null) {
            jsonGenerator.writeNumberField("totalElements", object.getTotalElements());
        }
        if (object.getTotalPages() != null) {
            jsonGenerator.writeNumberField("totalPages", object.getTotalPages());
        }
        if (object.getNumberOfElements() != null) {
            jsonGenerator.writeNumberField("numberOfElements", object.getNumberOfElements());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
