/*
 * Converts CropIssueMappingDTO to and from JSON through Jackson's streaming parser and generator,
 * under LoganSquare's JsonMapper contract. parse walks one object token by token and passes each
 * key to parseField. parseField fills the five nullable Integer ids and hands every other key to
 * the BaseDTO mapper. serialize writes the non-null ids first, then lets the BaseDTO mapper append
 * its own fields into the same object. The static parentObjectMapper is the only shared state.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CropIssueMappingDTO$$JsonObjectMapper
  extends JsonMapper<CropIssueMappingDTO>
{
  /**
   * Looked up once when the class loads. Both the parseField fallback and serialize delegate to
   * it, so BaseDTO's fields round-trip along with this class's.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  
  @Override
  public CropIssueMappingDTO parse(JsonParser jsonParser)
    throws IOException
  {
    CropIssueMappingDTO instance = new CropIssueMappingDTO();
    // A fresh parser has not read any token yet, so it is advanced once. When an enclosing mapper
    // calls this, the parser already sits on START_OBJECT and nothing moves.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, such as a JSON null or an array, yields null rather than an empty DTO.
    // skipChildren consumes an array up to its matching end, and does nothing on a scalar.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT)
    {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT)
    {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the FIELD_NAME token onto its value, so parseField reads the value.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If a nested object or array was left unconsumed, this skips past it so the next nextToken
      // lands on the following key. After a nested value has been fully parsed, the current token
      // is its END token and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }
  
  @Override
  public void parseField(CropIssueMappingDTO instance, String fieldName, JsonParser jsonParser)
    throws IOException
  {
    if ("cropId".equals(fieldName))
    {
      // JSON null keeps the id null instead of 0. Any other token goes through getValueAsInt,
      // which converts "12" to 12 and gives 0 for anything it cannot convert.
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        instance.setCropId(Integer.valueOf(jsonParser.getValueAsInt()));
      } else {
        instance.setCropId(null);
      }
    }
    else if ("cropTypeId".equals(fieldName))
    {
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        instance.setCropTypeId(Integer.valueOf(jsonParser.getValueAsInt()));
      } else {
        instance.setCropTypeId(null);
      }
    }
    else if ("cropTypeIssueId".equals(fieldName))
    {
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        instance.setCropTypeIssueId(Integer.valueOf(jsonParser.getValueAsInt()));
      } else {
        instance.setCropTypeIssueId(null);
      }
    }
    else if ("issueId".equals(fieldName))
    {
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        instance.setIssueId(Integer.valueOf(jsonParser.getValueAsInt()));
      } else {
        instance.setIssueId(null);
      }
    }
    else if ("issueTypeId".equals(fieldName))
    {
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        instance.setIssueTypeId(Integer.valueOf(jsonParser.getValueAsInt()));
      } else {
        instance.setIssueTypeId(null);
      }
    }
    else
    {
      // Keys not matched above are left to the BaseDTO mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }
  
  @Override
  public void serialize(CropIssueMappingDTO instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
    throws IOException
  {
    // The caller passes false when it has already opened the object, which is how this class
    // itself calls the parent mapper.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null ids are omitted rather than written as JSON null. parse leaves a missing key null
    // anyway, so a round trip keeps the same values.
    if (instance.getCropId() != null)
    {
      int cropId = instance.getCropId().intValue();
      jsonGenerator.writeFieldName("cropId");
      jsonGenerator.writeNumber(cropId);
    }
    if (instance.getCropTypeId() != null)
    {
      int cropTypeId = instance.getCropTypeId().intValue();
      jsonGenerator.writeFieldName("cropTypeId");
      jsonGenerator.writeNumber(cropTypeId);
    }
    if (instance.getCropTypeIssueId() != null)
    {
      int cropTypeIssueId = instance.getCropTypeIssueId().intValue();
      jsonGenerator.writeFieldName("cropTypeIssueId");
      jsonGenerator.writeNumber(cropTypeIssueId);
    }
    if (instance.getIssueId() != null)
    {
      int issueId = instance.getIssueId().intValue();
      jsonGenerator.writeFieldName("issueId");
      jsonGenerator.writeNumber(issueId);
    }
    if (instance.getIssueTypeId() != null)
    {
      int issueTypeId = instance.getIssueTypeId().intValue();
      jsonGenerator.writeFieldName("issueTypeId");
      jsonGenerator.writeNumber(issueTypeId);
    }
    // false makes the parent's fields go into this same object, after the ids, with no nested
    // braces.
    parentObjectMapper.serialize(instance, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
