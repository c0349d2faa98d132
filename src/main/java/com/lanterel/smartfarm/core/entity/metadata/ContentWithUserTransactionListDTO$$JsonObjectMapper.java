/*
 * Generic JSON mapper for a wrapper holding one entity of type T and a list of
 * UserTransactionsDTO. The entity goes through a mapper resolved at construction for the concrete
 * T. The list is parsed from a JSON array element by element and written back through
 * FormTextUtils.sendAndIterate followed by an explicit array close. Absent or null parts are left
 * out on output, and unknown input fields are skipped.
 */
package com.lanterel.smartfarm.core.entity.metadata;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.bluelinelabs.logansquare.util.SimpleArrayMap;
import com.lanterel.smartfarm.core.entity.dto.UserTransactionsDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import app.farmer.form.FormTextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ContentWithUserTransactionListDTO$$JsonObjectMapper<T> extends JsonMapper<ContentWithUserTransactionListDTO<T>> {

    public static final JsonMapper<UserTransactionsDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USERTRANSACTIONSDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserTransactionsDTO.class);
    public final JsonMapper<T> classJsonMapper;


    public ContentWithUserTransactionListDTO$$JsonObjectMapper(
            ParameterizedType parentType, ParameterizedType classType, SimpleArrayMap<ParameterizedType, JsonMapper> objectMappers) {
        // Registers itself under its own parameterized type before resolving T, so a lookup for
        // that same type while resolving can reuse this instance.
        objectMappers.put(parentType, this);
        classJsonMapper = LoganSquare.mapperFor(classType, objectMappers);
    }

    @Override
    public ContentWithUserTransactionListDTO<T> parse(JsonParser jsonParser) throws IOException {
        ContentWithUserTransactionListDTO<T> instance = new ContentWithUserTransactionListDTO<T>();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ContentWithUserTransactionListDTO<T> instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("entity".equals(fieldName)) {
            instance.setEntity(classJsonMapper.parse(jsonParser));
        } else if ("userTransactionList".equals(fieldName)) {
            // Only a real array builds a list; JSON null or any other value sets the list to null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                List<UserTransactionsDTO> list = new ArrayList<UserTransactionsDTO>();
                // Each nextToken moves to the next element's first token, and the element mapper
                // consumes it; an empty array [] gives an empty list, not null.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    list.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USERTRANSACTIONSDTO__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setUserTransactionList(list);
            } else {
                instance.setUserTransactionList(null);
            }
        }
    }

    @Override
    public void serialize(ContentWithUserTransactionListDTO<T> object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        if (object.getEntity() != null) {
            jsonGenerator.writeFieldName("entity");
            classJsonMapper.serialize(object.getEntity(), jsonGenerator, true);
        }
        List<UserTransactionsDTO> list = object.getUserTransactionList();
        // A null list omits the field. A non-null list, even an empty one, is written through
        // sendAndIterate.
        if (list != null) {
            Iterator iterator = FormTextUtils.sendAndIterate(jsonGenerator, "userTransactionList", list);
            while (iterator.hasNext()) {
                UserTransactionsDTO element = (UserTransactionsDTO) iterator.next();
                // Null elements are skipped rather than written as JSON null, so a three-element
                // list with one null comes out as two objects.
                if (element != null) {
                    COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USERTRANSACTIONSDTO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }

            // Closes the array for the list field; it runs only on the non-null branch, matching
            // the sendAndIterate call above.
            jsonGenerator.writeEndArray();
        }

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }

}
