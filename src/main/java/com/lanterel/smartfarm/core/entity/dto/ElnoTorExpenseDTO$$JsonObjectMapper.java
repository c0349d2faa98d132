/*
 * Converts ElnoTorExpenseDTO to and from JSON with Jackson's streaming parser and generator. parse
 * walks one object and hands each key to parseField, which sets the matching property and passes
 * unknown keys to the BaseDTO mapper. The three list properties are read element by element
 * through the mappers held in static fields. serialize writes the same keys, leaves out null
 * values, and then lets the BaseDTO mapper add its own fields inside the same object. A key that
 * appears twice keeps its last value, because each setter overwrites the earlier one.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ElnoTorExpenseDTO$$JsonObjectMapper extends JsonMapper<ElnoTorExpenseDTO> {
  /**
   * Handles the BaseDTO properties: it reads the keys this class does not match and writes the
   * inherited fields.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  /**
   * The element mappers are looked up once when the class loads and are reused for every list
   * element.
   */
  public static final JsonMapper<ExpenseLabourDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EXPENSELABOURDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ExpenseLabourDTO.class);
  public static final JsonMapper<ExpenseMachineDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EXPENSEMACHINEDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ExpenseMachineDTO.class);
  public static final JsonMapper<ExpenseMaterialDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EXPENSEMATERIALDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ExpenseMaterialDTO.class);

  @Override
  public ElnoTorExpenseDTO parse(JsonParser jsonParser) throws IOException {
    ElnoTorExpenseDTO instance = new ElnoTorExpenseDTO();
    // A fresh parser has no current token, so it is moved onto the first token. A parser already
    // on a value, as when this mapper parses an array element, stays where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as an array or a JSON null, gives null. skipChildren
    // moves past an array's contents so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on the start of an object or array it did not read, this
      // skips to the matching end. After a list has been read the parser is on END_ARRAY, so
      // nothing is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorExpenseDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are matched exactly and are case-sensitive, so "Amount" falls through to the BaseDTO
    // mapper.
    if ("amount".equals(fieldName)) {
      // JSON null stores null rather than 0.0. Other tokens go through getValueAsDouble, so the
      // string "12.5" gives 12.5 and a value it cannot convert gives 0.0.
      instance.setAmount(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("clientId".equals(fieldName)) {
      // getValueAsString(null) returns null for JSON null, objects and arrays. Numbers and
      // booleans come back as their text.
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("expenseDate".equals(fieldName)) {
      instance.setExpenseDate(jsonParser.getValueAsString(null));
    } else if ("expenseLabours".equals(fieldName)) {
      // Only an array fills the list. Any other value, including null or an object, sets the
      // property to null, while an empty array [] gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ExpenseLabourDTO> list = new ArrayList<ExpenseLabourDTO>();
        // Each element begins at its own token, and the element mapper's parse reads it through to
        // its end before the next token is taken.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EXPENSELABOURDTO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setExpenseLabours(list);
      } else {
        instance.setExpenseLabours(null);
      }
    } else if ("expenseMachines".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ExpenseMachineDTO> list = new ArrayList<ExpenseMachineDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EXPENSEMACHINEDTO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setExpenseMachines(list);
      } else {
        instance.setExpenseMachines(null);
      }
    } else if ("expenseMaterial".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ExpenseMaterialDTO> list = new ArrayList<ExpenseMaterialDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EXPENSEMATERIALDTO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setExpenseMaterial(list);
      } else {
        instance.setExpenseMaterial(null);
      }
    } else if ("expenseTypeId".equals(fieldName)) {
      // Integer keys follow the same null rule as amount. getValueAsInt gives 0 for a value it
      // cannot convert, such as "abc".
      instance.setExpenseTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("elnoTorExpenseId".equals(fieldName)) {
      instance.setElnoTorExpenseId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("elnoTorId".equals(fieldName)) {
      instance.setElnoTorId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("elnoTor_id".equals(fieldName)) {
      instance.setElnoTor_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("farmerId".equals(fieldName)) {
      instance.setFarmerId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("farmer_id".equals(fieldName)) {
      instance.setFarmer_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("synced".equals(fieldName)) {
      // A non-null token is read with getValueAsBoolean, so true stays true and a value it cannot
      // convert reads as false.
      instance.setSynced(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else {
      // The BaseDTO mapper decides whether a key not listed above is stored or ignored.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorExpenseDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is false when another mapper writes this object's fields into an object it
    // has already opened, as this method does with BaseDTO below.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null properties are left out rather than written as JSON null, and parsing the output leaves
    // them null either way.
    if (object.getAmount() != null) {
      jsonGenerator.writeFieldName("amount");
      jsonGenerator.writeNumber(object.getAmount());
    }
    if (object.getClientId() != null) {
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(object.getClientId());
    }
    if (object.getExpenseDate() != null) {
      jsonGenerator.writeFieldName("expenseDate");
      jsonGenerator.writeString(object.getExpenseDate());
    }
    List<ExpenseLabourDTO> lisexpenseLabours = object.getExpenseLabours();
    // A null list is left out, while an empty list is written as []. Parsing gives back the same
    // null-or-empty result.
    if (lisexpenseLabours != null) {
      jsonGenerator.writeFieldName("expenseLabours");
      jsonGenerator.writeStartArray();

      for (ExpenseLabourDTO element : lisexpenseLabours) {
        // Null elements are dropped, so a list of three with one null is written as an array of
        // two objects and reads back with two.
        if (element != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EXPENSELABOURDTO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    List<ExpenseMachineDTO> lisexpenseMachines = object.getExpenseMachines();
    if (lisexpenseMachines != null) {
      jsonGenerator.writeFieldName("expenseMachines");
      jsonGenerator.writeStartArray();

      for (ExpenseMachineDTO element : lisexpenseMachines) {
        if (element != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EXPENSEMACHINEDTO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    List<ExpenseMaterialDTO> lisexpenseMaterial = object.getExpenseMaterial();
    if (lisexpenseMaterial != null) {
      jsonGenerator.writeFieldName("expenseMaterial");
      jsonGenerator.writeStartArray();

      for (ExpenseMaterialDTO element : lisexpenseMaterial) {
        if (element != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EXPENSEMATERIALDTO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    if (object.getExpenseTypeId() != null) {
      jsonGenerator.writeFieldName("expenseTypeId");
      jsonGenerator.writeNumber(object.getExpenseTypeId());
    }
    if (object.getElnoTorExpenseId() != null) {
      jsonGenerator.writeFieldName("elnoTorExpenseId");
      jsonGenerator.writeNumber(object.getElnoTorExpenseId());
    }
    if (object.getElnoTorId() != null) {
      jsonGenerator.writeFieldName("elnoTorId");
      jsonGenerator.writeNumber(object.getElnoTorId());
    }
    if (object.getElnoTor_id() != null) {
      jsonGenerator.writeFieldName("elnoTor_id");
      jsonGenerator.writeNumber(object.getElnoTor_id());
    }
    if (object.getFarmerId() != null) {
      jsonGenerator.writeFieldName("farmerId");
      jsonGenerator.writeNumber(object.getFarmerId());
    }
    if (object.getFarmer_id() != null) {
      jsonGenerator.writeFieldName("farmer_id");
      jsonGenerator.writeNumber(object.getFarmer_id());
    }
    if (object.getSynced() != null) {
      jsonGenerator.writeFieldName("synced");
      jsonGenerator.writeBoolean(object.getSynced());
    }
    // false makes the parent write its fields after this class's own, inside the same object. The
    // call must come before writeEndObject.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
