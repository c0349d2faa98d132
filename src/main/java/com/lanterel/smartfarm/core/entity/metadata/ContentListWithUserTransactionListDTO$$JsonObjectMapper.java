/*
 * Reads and writes a ContentListWithUserTransactionListDTO as a JSON object whose only key read or
 * written is entityList, an array whose elements go to the mapper for the type argument. The
 * constructor puts this mapper into objectMappers under the parent type before the element mapper
 * is looked up, so an element type that refers back finds it. Any other key in the input is
 * skipped.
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

public final class ContentListWithUserTransactionListDTO$$JsonObjectMapper<T> extends JsonMapper<ContentListWithUserTransactionListDTO<T>> {

    public final JsonMapper<T> classJsonMapper;

    public ContentListWithUserTransactionListDTO$$JsonObjectMapper(ParameterizedType parentType, ParameterizedType classType,
                                                                   SimpleArrayMap<ParameterizedType, JsonMapper> objectMappers) {
        objectMappers.put(parentType, this);
        classJsonMapper = LoganSquare.mapperFor(classType, objectMappers);
    }

    @Override
    public ContentListWithUserTransactionListDTO<T> parse(JsonParser jsonParser) throws IOException {
        ContentListWithUserTransactionListDTO<T> instance = new ContentListWithUserTransactionListDTO<T>();
        // A parser that has not been advanced yet gets its first token read here.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            // Input that is not an object, JSON null included, is skipped whole and gives null.
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips the nested tokens of any key other than entityList; after a read array the
            // parser sits on its end token, which this leaves alone.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ContentListWithUserTransactionListDTO<T> instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("entityList".equals(fieldName)) {
            // A value that is not an array, JSON null included, sets the list to null. Each
            // element, even a JSON null, goes through the element mapper.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                List<T> list = new ArrayList<T>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    list.add(classJsonMapper.parse(jsonParser));
                }
                instance.setEntityList(list);
            } else {
                instance.setEntityList(null);
            }
        }
    }

    @Override
    public void serialize(ContentListWithUserTransactionListDTO<T> object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With false, the caller has already opened the object.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getEntityList() != null) {
            jsonGenerator.writeFieldName("entityList");
            jsonGenerator.writeStartArray();
            for (T element : object.getEntityList()) {
                // Null elements are dropped, and a null list writes no key at all.
                if (element != null) {
                    classJsonMapper.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
