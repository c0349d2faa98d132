/*
 * Maps TableMappingMaster to and from JSON with Jackson's streaming API. It reads and writes the
 * class's five own properties and delegates the rest to the mapper LoganSquare gives for
 * BaseEntity. parse checks that the input starts an object, then feeds each field to parseField,
 * which falls through to the BaseEntity mapper for names it does not know. serialize writes the
 * own fields and then the parent's fields into the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TableMappingMaster$$JsonObjectMapper extends JsonMapper<TableMappingMaster> {
  /**
   * Resolved when the class loads and shared by parseField and serialize for the fields inherited
   * from BaseEntity.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public TableMappingMaster parse(JsonParser jp) throws IOException {
    TableMappingMaster instance = new TableMappingMaster();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Non-object input, such as a JSON null, returns null after its value is skipped.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips any nested object or array value left unread, so the loop stays aligned on field
      // names.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TableMappingMaster instance, String fieldName, JsonParser jp)
      throws IOException {
    if ("description".equals(fieldName)) {
      instance.setDescription(jp.getValueAsString(null));
    } else if ("photoRequired".equals(fieldName)) {
      instance.setPhotoRequired(jp.getValueAsBoolean());
    } else if ("tableType".equals(fieldName)) {
      instance.setTableType(jp.getValueAsString(null));
    } else if ("tableTypeId".equals(fieldName)) {
      // A JSON null or a non-numeric value gives 0 here, the same value a new instance already
      // holds.
      instance.setTableTypeId(jp.getValueAsInt());
    } else if ("visible".equals(fieldName)) {
      instance.setVisible(jp.getValueAsBoolean());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(TableMappingMaster object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }

    // The string fields are omitted when null, while the int and the booleans are written every
    // time.
    if (object.getDescription() != null) {
      String value = object.getDescription();
      JsonGenerator jgenImpl = jgen;
      jgenImpl.writeFieldName("description");
      jgenImpl.writeString(value);
    }

    boolean photoRequired = object.isPhotoRequired();
    jgen.writeFieldName("photoRequired");
    jgen.writeBoolean(photoRequired);

    if (object.getTableType() != null) {
      String value = object.getTableType();
      JsonGenerator jgenImpl = jgen;
      jgenImpl.writeFieldName("tableType");
      jgenImpl.writeString(value);
    }

    int tableTypeId = object.getTableTypeId();
    jgen.writeFieldName("tableTypeId");
    jgen.writeNumber(tableTypeId);

    boolean visible = object.isVisible();
    jgen.writeFieldName("visible");
    jgen.writeBoolean(visible);

    // Passing false keeps the BaseEntity fields inside the object opened above.
    parentObjectMapper.serialize(object, jgen, false);

    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
