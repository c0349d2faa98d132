package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import g.d.a.a.JsonGenerator;
import g.d.a.a.JsonParser;
import g.d.a.a.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Field-by-field JSON mapper for SynchTable. Keys not listed in parseField go to the
 * TransactionEntity mapper.
 */
public final class SynchTable$$JsonObjectMapper extends JsonMapper<SynchTable> {
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public SynchTable parse(JsonParser jp) throws IOException {
    SynchTable instance = new SynchTable();
    if (((c) jp).c_3 == null) {
      jp.p();
    }
    // Input whose current token is not START_OBJECT yields null rather than an instance, so
    // callers must handle null.
    if (((c) jp).c_3 != JsonToken.START_OBJECT) {
      jp.q();
      return null;
    }
    // Each key is handed to parseField, so the parent mapper decides what an unrecognised key
    // does.
    while (jp.p() != JsonToken.END_OBJECT) {
      String fieldName = jp.b();
      jp.p();
      parseField(instance, fieldName, jp);
      jp.q();
    }
    return instance;
  }

  @Override
  public void parseField(SynchTable instance, String fieldName, JsonParser jp) throws IOException {
    if ("lastModifiedDateOnLocal".equals(fieldName)) {
      instance.setLastModifiedDateOnLocal(jp.n());
    } else if ("lastModifiedDateOnServer".equals(fieldName)) {
      instance.setLastModifiedDateOnServer(jp.n());
    } else if ("mandatory".equals(fieldName)) {
      instance.setMandatory(jp.k());
    } else if ("mobileTableName".equals(fieldName)) {
      instance.setMobileTableName(jp.c(null));
    } else if ("sequence".equals(fieldName)) {
      instance.setSequence(jp.m());
    } else if ("serverTableName".equals(fieldName)) {
      instance.setServerTableName(jp.c(null));
    } else if ("synchTable_RemoteId".equals(fieldName)) {
      instance.setSynchTable_RemoteId(jp.m());
    } else if ("updateRequired".equals(fieldName)) {
      instance.setUpdateRequired(jp.k());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(SynchTable object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.h();
    }

    // Primitives are always written, so an unset value goes out as 0 or false and cannot be told
    // apart from a real zero.
    long lastModifiedDateOnLocal = object.getLastModifiedDateOnLocal();
    jgen.b("lastModifiedDateOnLocal");
    jgen.c(lastModifiedDateOnLocal);

    long lastModifiedDateOnServer = object.getLastModifiedDateOnServer();
    jgen.b("lastModifiedDateOnServer");
    jgen.c(lastModifiedDateOnServer);

    boolean mandatory = object.isMandatory();
    jgen.b("mandatory");
    jgen.a(mandatory);

    // Strings are written only when non-null. An absent key leaves the field null on parse, so
    // null survives a round trip.
    if (object.getMobileTableName() != null) {
      String value = object.getMobileTableName();
      JsonGenerator jgenImpl = (g.d.a.a.q.c) jgen;
      jgenImpl.b("mobileTableName");
      jgenImpl.d(value);
    }

    int sequence = object.getSequence();
    jgen.b("sequence");
    jgen.a(sequence);

    if (object.getServerTableName() != null) {
      String value = object.getServerTableName();
      JsonGenerator jgenImpl = (g.d.a.a.q.c) jgen;
      jgenImpl.b("serverTableName");
      jgenImpl.d(value);
    }

    int synchTable_RemoteId = object.getSynchTable_RemoteId();
    jgen.b("synchTable_RemoteId");
    jgen.a(synchTable_RemoteId);

    boolean updateRequired = object.isUpdateRequired();
    jgen.b("updateRequired");
    jgen.a(updateRequired);

    // Passing false keeps the parent from opening a second object, so its fields follow this
    // class's fields inside the same object.
    parentObjectMapper.serialize(object, jgen, false);

    if (writeStartAndEnd) {
      jgen.b();
    }
  }
}
