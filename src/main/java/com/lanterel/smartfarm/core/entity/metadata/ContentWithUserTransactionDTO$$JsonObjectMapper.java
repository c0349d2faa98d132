/*
 * Generic JSON mapper for a wrapper that holds one entity of type T alongside a
 * UserTransactionsDTO. The constructor resolves the mapper for T from the given type, so one
 * instance serves one concrete T. parseField sends the "entity" value to that mapper and the
 * "userTransaction" value to the fixed UserTransactionsDTO mapper. serialize writes each part as a
 * nested object only when it is present.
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

import java.io.IOException;

public final class ContentWithUserTransactionDTO$$JsonObjectMapper<T> extends JsonMapper<ContentWithUserTransactionDTO<T>> {

    public static final JsonMapper<UserTransactionsDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USERTRANSACTIONSDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserTransactionsDTO.class);
    /**
     * Chosen per instance at construction, so two wrappers with different T need two mapper
     * instances.
     */
    public final JsonMapper<T> classJsonMapper;


    public ContentWithUserTransactionDTO$$JsonObjectMapper(
            ParameterizedType parentType, ParameterizedType classType, SimpleArrayMap<ParameterizedType, JsonMapper> objectMappers) {
        // Registers this mapper under its own parameterized type before resolving T, so a lookup
        // for the same type during that resolution can find this instance instead of building
        // another.
        objectMappers.put(parentType, this);
        classJsonMapper = LoganSquare.mapperFor(classType, objectMappers);
    }

    @Override
    public ContentWithUserTransactionDTO<T> parse(JsonParser jsonParser) throws IOException {
        ContentWithUserTransactionDTO<T> instance = new ContentWithUserTransactionDTO<T>();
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
    public void parseField(ContentWithUserTransactionDTO<T> instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Only these two names are read; anything else is ignored and its value skipped by parse.
        if ("entity".equals(fieldName)) {
            // The nested mapper consumes the whole entity object and leaves the parser on its
            // END_OBJECT; a JSON null entity gives null.
            instance.setEntity(classJsonMapper.parse(jsonParser));
        } else if ("userTransaction".equals(fieldName)) {
            instance.setUserTransaction(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USERTRANSACTIONSDTO__JSONOBJECTMAPPER.parse(jsonParser));
        }
    }

    @Override
    public void serialize(ContentWithUserTransactionDTO<T> object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        if (object.getEntity() != null) {
            jsonGenerator.writeFieldName("entity");
            // true here makes the nested mapper write its own braces, since the entity is a
            // separate object.
            classJsonMapper.serialize(object.getEntity(), jsonGenerator, true);
        }
        if (object.getUserTransaction() != null) {
            jsonGenerator.writeFieldName("userTransaction");
            COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USERTRANSACTIONSDTO__JSONOBJECTMAPPER.serialize(object.getUserTransaction(), jsonGenerator, true);
        }

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }

}
