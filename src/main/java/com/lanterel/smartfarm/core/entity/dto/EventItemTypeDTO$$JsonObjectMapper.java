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
 * Reads and writes EventItemTypeDTO. Keys not listed in parseField go to the BaseDTO mapper.
 */
public final class EventItemTypeDTO$$JsonObjectMapper extends JsonMapper<EventItemTypeDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public EventItemTypeDTO parse(JsonParser jsonParser) throws IOException {
    EventItemTypeDTO instance = new EventItemTypeDTO();
    // When c_3 holds no token, p() is called once before checking for an object start.
    if (((c)jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Any other token, JSON null included, makes parse return null after q().
    if (((c)jsonParser).c_3 != JsonToken.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    // Keys may come in any order; a repeated key is set again and the later value wins.
    while (jsonParser.p() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(EventItemTypeDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A JSON null clientId stays null because getValueAsString returns the given default, null.
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("companyId".equals(fieldName)) {
      // Each Integer key checks VALUE_NULL first so that a JSON null yields null instead of 0.
      instance.setCompanyId(((c)jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("eventId".equals(fieldName)) {
      instance.setEventId(((c)jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("eventItemTypeId".equals(fieldName)) {
      instance.setEventItemTypeId(((c)jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("event_id".equals(fieldName)) {
      instance.setEvent_id(((c)jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("itemTypeId".equals(fieldName)) {
      instance.setItemTypeId(((c)jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("referenceId".equals(fieldName)) {
      instance.setReferenceId(((c)jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("referenceTableTypeId".equals(fieldName)) {
      instance.setReferenceTableTypeId(((c)jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(EventItemTypeDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // Null fields are skipped, so absent and null read back the same.
    if (object.getClientId() != null) {
      String lombokResultclientId = object.getClientId();
      ((g.d.a.a.q.c)jsonGenerator).b("clientId");
      ((g.d.a.a.q.c)jsonGenerator).d(lombokResultclientId);
    }
    if (object.getCompanyId() != null) {
      // Unboxing happens only after the null check, so it cannot throw.
      int lombokResultcompanyId = object.getCompanyId();
      jsonGenerator.b("companyId");
      jsonGenerator.a(lombokResultcompanyId);
    }
    if (object.getEventId() != null) {
      int lombokResulteventId = object.getEventId();
      jsonGenerator.b("eventId");
      jsonGenerator.a(lombokResulteventId);
    }
    if (object.getEventItemTypeId() != null) {
      int lombokResulteventItemTypeId = object.getEventItemTypeId();
      jsonGenerator.b("eventItemTypeId");
      jsonGenerator.a(lombokResulteventItemTypeId);
    }
    if (object.getEvent_id() != null) {
      int lombokResultevent_id = object.getEvent_id();
      jsonGenerator.b("event_id");
      jsonGenerator.a(lombokResultevent_id);
    }
    if (object.getItemTypeId() != null) {
      int lombokResultitemTypeId = object.getItemTypeId();
      jsonGenerator.b("itemTypeId");
      jsonGenerator.a(lombokResultitemTypeId);
    }
    if (object.getReferenceId() != null) {
      int lombokResultreferenceId = object.getReferenceId();
      jsonGenerator.b("referenceId");
      jsonGenerator.a(lombokResultreferenceId);
    }
    if (object.getReferenceTableTypeId() != null) {
      int lombokResultreferenceTableTypeId = object.getReferenceTableTypeId();
      jsonGenerator.b("referenceTableTypeId");
      jsonGenerator.a(lombokResultreferenceTableTypeId);
    }
    // Base fields are written last into the same object, and false keeps the parent from writing
    // its own start and end.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
