/*
 * Maps ExpenseMaterialDTO to and from JSON. parse reads one object, parseField sets one boxed
 * field per known key, and serialize writes each non-null field. All numeric fields are boxed, so
 * a JSON null stays null when read and null fields are left out when written. The BaseDTO mapper
 * handles every other key and adds the inherited fields after this class's own fields in the same
 * object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ExpenseMaterialDTO$$JsonObjectMapper extends JsonMapper<ExpenseMaterialDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public ExpenseMaterialDTO parse(JsonParser jsonParser) throws IOException {
    ExpenseMaterialDTO instance = new ExpenseMaterialDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as null or an array, returns null instead of a DTO.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // A nested value left unread by parseField is skipped so the next key is read correctly.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ExpenseMaterialDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("cost".equals(fieldName)) {
      // The VALUE_NULL check keeps a JSON null as null. For example, `"cost": 3` gives 3.0, and
      // `"cost": null` gives null.
      instance.setCost(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("expence_id".equals(fieldName)) {
      instance.setExpence_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("expenseMaterialId".equals(fieldName)) {
      instance.setExpenseMaterialId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("materialTypeId".equals(fieldName)) {
      instance.setMaterialTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("quantity".equals(fieldName)) {
      // quantity is read as a Double, so fractional amounts such as 2.5 are kept.
      instance.setQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("totalCost".equals(fieldName)) {
      instance.setTotalCost(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else {
      // Any key not matched above, including differently cased variants, is passed to the parent
      // mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ExpenseMaterialDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getClientId() != null) {
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(object.getClientId());
    }
    // When cost is null, the key is left out of the output altogether.
    if (object.getCost() != null) {
      jsonGenerator.writeFieldName("cost");
      jsonGenerator.writeNumber(object.getCost());
    }
    if (object.getExpence_id() != null) {
      jsonGenerator.writeFieldName("expence_id");
      jsonGenerator.writeNumber(object.getExpence_id());
    }
    if (object.getExpenseMaterialId() != null) {
      jsonGenerator.writeFieldName("expenseMaterialId");
      jsonGenerator.writeNumber(object.getExpenseMaterialId());
    }
    if (object.getMaterialTypeId() != null) {
      jsonGenerator.writeFieldName("materialTypeId");
      jsonGenerator.writeNumber(object.getMaterialTypeId());
    }
    if (object.getQuantity() != null) {
      jsonGenerator.writeFieldName("quantity");
      jsonGenerator.writeNumber(object.getQuantity());
    }
    if (object.getTotalCost() != null) {
      jsonGenerator.writeFieldName("totalCost");
      jsonGenerator.writeNumber(object.getTotalCost());
    }
    // The inherited fields go into the same object, with false so no second object is opened. This
    // call must come before writeEndObject.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
