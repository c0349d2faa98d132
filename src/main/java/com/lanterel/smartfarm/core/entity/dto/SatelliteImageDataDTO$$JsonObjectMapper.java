/*
 * Maps SatelliteImageDataDTO to and from a JSON object whose keys match the field names exactly,
 * including their mixed case. parse moves onto the object and loops over its keys, handing each
 * value to parseField. serialize writes every non-null property in a fixed order. BOUNDS, the only
 * nested value, goes through a BoundsDTO mapper held in a static field that both directions share.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SatelliteImageDataDTO$$JsonObjectMapper extends JsonMapper<SatelliteImageDataDTO> {
  /**
   * Looked up once through LoganSquare.mapperFor when this class is initialised, then reused by
   * every parse and serialize call, so no lookup happens per object.
   */
  public static final JsonMapper<BoundsDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_BOUNDSDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(BoundsDTO.class);

  /**
   * Returns null when the current value is not an object. The skipChildren after each field
   * matters only for unknown keys that hold objects or arrays. For BOUNDS, the nested parse
   * already ends on its closing brace, where skipChildren does nothing.
   */
  @Override
  public SatelliteImageDataDTO parse(JsonParser jsonParser) throws IOException {
    SatelliteImageDataDTO instance = new SatelliteImageDataDTO();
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

  /**
   * Keys are compared case-sensitively, so "High" is stored while "HIGH" and "high" are ignored.
   * Numeric keys throw on a non-numeric value. DATE, LINK, SCORE, STAGE and VEGETATION store any
   * scalar as text, so "SCORE": 7 becomes "7", and they become null for an object or array.
   */
  @Override
  public void parseField(SatelliteImageDataDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The nested mapper starts at the current token. A JSON null or any other non-object value
    // under BOUNDS makes it return null (an array is skipped over first), so BOUNDS ends up null.
    if ("BOUNDS".equals(fieldName)) {
      instance.setBOUNDS(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_BOUNDSDTO__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("DATE".equals(fieldName)) {
      instance.setDATE(jsonParser.getValueAsString(null));
    } else if ("EXPECTEDHARVEST".equals(fieldName)) {
      instance.setEXPECTEDHARVEST(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
    } else if ("FINALPREDICTION".equals(fieldName)) {
      instance.setFINALPREDICTION(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("GROWTH".equals(fieldName)) {
      instance.setGROWTH(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getDoubleValue() : null);
    } else if ("HARVESTEDAREA".equals(fieldName)) {
      instance.setHARVESTEDAREA(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getDoubleValue() : null);
    } else if ("Harvesting".equals(fieldName)) {
      instance.setHarvesting(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
    } else if ("High".equals(fieldName)) {
      instance.setHigh(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getDoubleValue() : null);
    } else if ("KEY".equals(fieldName)) {
      instance.setKEY(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
    } else if ("LINK".equals(fieldName)) {
      instance.setLINK(jsonParser.getValueAsString(null));
    } else if ("Low".equals(fieldName)) {
      instance.setLow(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getDoubleValue() : null);
    } else if ("Medium".equals(fieldName)) {
      instance.setMedium(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getDoubleValue() : null);
    } else if ("NotGerminated".equals(fieldName)) {
      instance.setNotGerminated(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
    } else if ("RANK".equals(fieldName)) {
      instance.setRANK(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
    } else if ("SCORE".equals(fieldName)) {
      instance.setSCORE(jsonParser.getValueAsString(null));
    } else if ("STAGE".equals(fieldName)) {
      instance.setSTAGE(jsonParser.getValueAsString(null));
    } else if ("VEGETATION".equals(fieldName)) {
      instance.setVEGETATION(jsonParser.getValueAsString(null));
    }
  }

  /**
   * Keys are written in this order regardless of input order, and a null property produces no key
   * at all. Passing writeStartAndEnd false emits bare pairs for an object the caller has already
   * opened.
   */
  @Override
  public void serialize(SatelliteImageDataDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Here true is passed so that BOUNDS gets its own braces as a nested object under the key just
    // written.
    if (object.getBOUNDS() != null) {
      jsonGenerator.writeFieldName("BOUNDS");
      COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_BOUNDSDTO__JSONOBJECTMAPPER.serialize(object.getBOUNDS(), jsonGenerator, true);
    }
    if (object.getDATE() != null) {
      String lDATE = object.getDATE();
      jsonGenerator.writeFieldName("DATE");
      jsonGenerator.writeString(lDATE);
    }
    if (object.getEXPECTEDHARVEST() != null) {
      Integer lEXPECTEDHARVEST = object.getEXPECTEDHARVEST();
      jsonGenerator.writeFieldName("EXPECTEDHARVEST");
      jsonGenerator.writeNumber(lEXPECTEDHARVEST.intValue());
    }
    // The null check matters: writeBoolean takes a primitive, so a null Boolean would throw when
    // unboxed.
    if (object.getFINALPREDICTION() != null) {
      Boolean lFINALPREDICTION = object.getFINALPREDICTION();
      jsonGenerator.writeFieldName("FINALPREDICTION");
      jsonGenerator.writeBoolean(lFINALPREDICTION);
    }
    if (object.getGROWTH() != null) {
      Double lGROWTH = object.getGROWTH();
      jsonGenerator.writeFieldName("GROWTH");
      jsonGenerator.writeNumber(lGROWTH.doubleValue());
    }
    if (object.getHARVESTEDAREA() != null) {
      Double lHARVESTEDAREA = object.getHARVESTEDAREA();
      jsonGenerator.writeFieldName("HARVESTEDAREA");
      jsonGenerator.writeNumber(lHARVESTEDAREA.doubleValue());
    }
    if (object.getHarvesting() != null) {
      Integer lHarvesting = object.getHarvesting();
      jsonGenerator.writeFieldName("Harvesting");
      jsonGenerator.writeNumber(lHarvesting.intValue());
    }
    if (object.getHigh() != null) {
      Double lHigh = object.getHigh();
      jsonGenerator.writeFieldName("High");
      jsonGenerator.writeNumber(lHigh.doubleValue());
    }
    if (object.getKEY() != null) {
      Integer lKEY = object.getKEY();
      jsonGenerator.writeFieldName("KEY");
      jsonGenerator.writeNumber(lKEY.intValue());
    }
    if (object.getLINK() != null) {
      String lLINK = object.getLINK();
      jsonGenerator.writeFieldName("LINK");
      jsonGenerator.writeString(lLINK);
    }
    if (object.getLow() != null) {
      Double lLow = object.getLow();
      jsonGenerator.writeFieldName("Low");
      jsonGenerator.writeNumber(lLow.doubleValue());
    }
    if (object.getMedium() != null) {
      Double lMedium = object.getMedium();
      jsonGenerator.writeFieldName("Medium");
      jsonGenerator.writeNumber(lMedium.doubleValue());
    }
    if (object.getNotGerminated() != null) {
      Integer lNotGerminated = object.getNotGerminated();
      jsonGenerator.writeFieldName("NotGerminated");
      jsonGenerator.writeNumber(lNotGerminated.intValue());
    }
    if (object.getRANK() != null) {
      Integer lRANK = object.getRANK();
      jsonGenerator.writeFieldName("RANK");
      jsonGenerator.writeNumber(lRANK.intValue());
    }
    if (object.getSCORE() != null) {
      String lSCORE = object.getSCORE();
      jsonGenerator.writeFieldName("SCORE");
      jsonGenerator.writeString(lSCORE);
    }
    if (object.getSTAGE() != null) {
      String lSTAGE = object.getSTAGE();
      jsonGenerator.writeFieldName("STAGE");
      jsonGenerator.writeString(lSTAGE);
    }
    if (object.getVEGETATION() != null) {
      String lVEGETATION = object.getVEGETATION();
      jsonGenerator.writeFieldName("VEGETATION");
      jsonGenerator.writeString(lVEGETATION);
    }
    if(writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
