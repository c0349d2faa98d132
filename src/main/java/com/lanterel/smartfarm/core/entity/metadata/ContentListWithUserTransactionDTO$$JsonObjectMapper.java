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

/**
 * JsonObjectMapper for {@link ContentListWithUserTransactionDTO}: the entities go through the mapper of T.
 */
public final class ContentListWithUserTransactionDTO$$JsonObjectMapper<T> extends JsonMapper<ContentListWithUserTransactionDTO<T>> {
    public static final JsonMapper<UserTransactionsDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USERTRANSACTIONSDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserTransactionsDTO.class);
    public final JsonMapper<T> classJsonMapper;

    public ContentListWithUserTransactionDTO$$JsonObjectMapper(
            ParameterizedType parentType, ParameterizedType classType, SimpleArrayMap<ParameterizedType, JsonMapper> objectMappers) {
        objectMappers.put(parentType, this);
        classJsonMapper = LoganSquare.mapperFor(classType, objectMappers);
    }

    @Override
    public ContentListWithUserTransactionDTO<T> parse(JsonParser jsonParser) throws IOException {
        ContentListWithUserTransactionDTO<T> instance = new ContentListWithUserTransactionDTO<T>();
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
    public void parseField(ContentListWithUserTransactionDTO<T> instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("entity".equals(fieldName)) {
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
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                List<UserTransactionsDTO> list = new ArrayList<UserTransactionsDTO>();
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
    public void serialize(ContentListWithUserTransactionDTO<T> object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<T> list = object.getEntity();
        if (list != null) {
            Iterator<T> iterator = FormTextUtils.sendAndIterate(jsonGenerator, "entity", list);
            while (iterator.hasNext()) {
                T element = iterator.next();
                if (element != null) {
                    classJsonMapper.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        List<UserTransactionsDTO> transactions = object.getUserTransactionList();
        if (transactions != null) {
            Iterator<UserTransactionsDTO> transactionIterator = FormTextUtils.sendAndIterate(jsonGenerator, "userTransactionList", transactions);
            while (transactionIterator.hasNext()) {
                UserTransactionsDTO element = transactionIterator.next();
                if (element != null) {
                    COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USERTRANSACTIONSDTO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
