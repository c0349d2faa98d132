/*
 * Converts SynchTable objects to and from JSON with Jackson's streaming parser and generator. It
 * handles the eight SynchTable properties itself and passes every other field name, and the rest
 * of serialization, to the mapper LoganSquare returns for TransactionEntity. parse drives the
 * read: it walks the object's fields and hands each value to parseField, so inherited fields are
 * set on the same instance. serialize writes the own fields first and then lets the parent mapper
 * append its fields inside the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SynchTable$$JsonObjectMapper extends JsonMapper<SynchTable> {
  /**
   * Looked up once when the class loads; parseField and serialize both rely on it for the fields
   * SynchTable inherits.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public SynchTable parse(JsonParser jp) throws IOException {
    SynchTable instance = new SynchTable();
    // A parser that has not been advanced yet has no current token, so one step is taken to reach
    // the opening brace.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Any value other than an object, such as a JSON null or an array, is skipped whole and yields
    // null rather than an empty SynchTable.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      // Moves from the field name onto its value, so parseField reads the value token.
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // If the value was an object or array that parseField did not consume, this skips to its
      // end, so the next nextToken lands on the following field name.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SynchTable instance, String fieldName, JsonParser jp) throws IOException {
    // The getValueAs calls fall back to defaults instead of throwing: a JSON null gives 0 for the
    // numbers, false for the booleans and null for the strings.
    if ("lastModifiedDateOnLocal".equals(fieldName)) {
      instance.setLastModifiedDateOnLocal(jp.getValueAsLong());
    } else if ("lastModifiedDateOnServer".equals(fieldName)) {
      instance.setLastModifiedDateOnServer(jp.getValueAsLong());
    } else if ("mandatory".equals(fieldName)) {
      instance.setMandatory(jp.getValueAsBoolean());
    } else if ("mobileTableName".equals(fieldName)) {
      instance.setMobileTableName(jp.getValueAsString(null));
    } else if ("sequence".equals(fieldName)) {
      instance.setSequence(jp.getValueAsInt());
    } else if ("serverTableName".equals(fieldName)) {
      instance.setServerTableName(jp.getValueAsString(null));
    } else if ("synchTable_RemoteId".equals(fieldName)) {
      instance.setSynchTable_RemoteId(jp.getValueAsInt());
    } else if ("updateRequired".equals(fieldName)) {
      instance.setUpdateRequired(jp.getValueAsBoolean());
    } else {
      // Names not matched here, including unknown ones, go to the TransactionEntity mapper.
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(SynchTable object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    // Passing false lets an outer mapper write the braces itself, which is how this class calls
    // its own parent below.
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }

    long lastModifiedDateOnLocal = object.getLastModifiedDateOnLocal();
    jgen.writeFieldName("lastModifiedDateOnLocal");
    jgen.writeNumber(lastModifiedDateOnLocal);

    long lastModifiedDateOnServer = object.getLastModifiedDateOnServer();
    jgen.writeFieldName("lastModifiedDateOnServer");
    jgen.writeNumber(lastModifiedDateOnServer);

    boolean mandatory = object.isMandatory();
    jgen.writeFieldName("mandatory");
    jgen.writeBoolean(mandatory);

    // Null strings are left out entirely, while the primitive fields are written unconditionally,
    // so a new SynchTable still emits sequence 0.
    if (object.getMobileTableName() != null) {
      String value = object.getMobileTableName();
      JsonGenerator jgenImpl = jgen;
      jgenImpl.writeFieldName("mobileTableName");
      jgenImpl.writeString(value);
    }

    int sequence = object.getSequence();
    jgen.writeFieldName("sequence");
    jgen.writeNumber(sequence);

    if (object.getServerTableName() != null) {
      String value = object.getServerTableName();
      JsonGenerator jgenImpl = jgen;
      jgenImpl.writeFieldName("serverTableName");
      jgenImpl.writeString(value);
    }

    int synchTable_RemoteId = object.getSynchTable_RemoteId();
    jgen.writeFieldName("synchTable_RemoteId");
    jgen.writeNumber(synchTable_RemoteId);

    boolean updateRequired = object.isUpdateRequired();
    jgen.writeFieldName("updateRequired");
    jgen.writeBoolean(updateRequired);

    // Called with false so the inherited fields are written into this object rather than a nested
    // one; it has to come before writeEndObject.
    parentObjectMapper.serialize(object, jgen, false);

    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
