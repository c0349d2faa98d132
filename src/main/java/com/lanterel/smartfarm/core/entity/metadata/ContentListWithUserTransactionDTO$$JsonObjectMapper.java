/*
 * Reads and writes a ContentListWithUserTransactionDTO as a JSON object with two arrays. Elements
 * of entity go to a mapper for the type argument; elements of userTransactionList go to a
 * UserTransactionsDTO mapper shared by all instances. The constructor registers this mapper for
 * the parent type before looking up the element mapper, so a self-referring element type resolves
 * to this instance. parse reads fields one by one through parseField, and serialize writes only
 * the lists that are not null.
 */
package com.lanterel.smartfarm.core.entity.metadata;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.bluelinelabs.logansquare.util.SimpleArrayMap;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.lanterel.smartfarm.core.entity.dto.UserTransactionsDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ContentListWithUserTransactionDTO$$JsonObjectMapper<T> extends JsonMapper<ContentListWithUserTransactionDTO<T>> {

    /**
     * Looked up once, when this class is initialized, and used by every instance.
     */
    public static final JsonMapper<UserTransactionsDTO> USER_TRANSACTIONS_MAPPER = LoganSquare.mapperFor(UserTransactionsDTO.class);
    public final JsonMapper<T> classJsonMapper;

    public ContentListWithUserTransactionDTO$$JsonObjectMapper(ParameterizedType parentType, ParameterizedType classType,
                                                               SimpleArrayMap<ParameterizedType, JsonMapper> objectMappers) {
        objectMappers.put(parentType, this);
        classJsonMapper = LoganSquare.mapperFor(classType, objectMappers);
    }

    @Override
    public ContentListWithUserTransactionDTO<T> parse(JsonParser jsonParser) throws IOException {
        ContentListWithUserTransactionDTO<T> instance = new ContentListWithUserTransactionDTO<T>();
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
            // Skips the nested tokens of keys parseField did not read, so keys other than the two
            // lists are ignored.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ContentListWithUserTransactionDTO<T> instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("entity".equals(fieldName)) {
            // A value that is not an array, JSON null included, sets the list to null. Each array
            // element, even a JSON null, goes through the element mapper.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                List<T> list = new ArrayList<T>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    list.add(classJsonMapper.parse(jsonParser));
                }
                instance.setEntity(list);
            } else {
                instance.setEntity(null);
            }
        } else if ("userTransactionList".equals(fieldName)) {
            // Same rule as entity: a value that is not an array gives null, and every element goes
            // to the shared transaction mapper.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                List<UserTransactionsDTO> list = new ArrayList<UserTransactionsDTO>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    list.add(USER_TRANSACTIONS_MAPPER.parse(jsonParser));
                }
                instance.setUserTransactionList(list);
            } else {
                instance.setUserTransactionList(null);
            }
        }
    }

    @Override
    public void serialize(ContentListWithUserTransactionDTO<T> object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With false, the caller has already opened the object, and only the fields are written.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getEntity() != null) {
            jsonGenerator.writeFieldName("entity");
            jsonGenerator.writeStartArray();
            for (T element : object.getEntity()) {
                // Null elements are left out, so the written array can be shorter than the list.
                if (element != null) {
                    classJsonMapper.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // A null list writes no key at all, not an empty array.
        if (object.getUserTransactionList() != null) {
            jsonGenerator.writeFieldName("userTransactionList");
            jsonGenerator.writeStartArray();
            for (UserTransactionsDTO element : object.getUserTransactionList()) {
                if (element != null) {
                    USER_TRANSACTIONS_MAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
