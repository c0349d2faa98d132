/*
 * Converts ConsignmentTrakDTO objects to and from JSON through Jackson's streaming parser and
 * generator, acting as the LoganSquare mapper for that type. parse walks the tokens of one object
 * and hands each key and its value to parseField. parseField sets the matching property, or passes
 * any key it does not know to the BaseDTO mapper. serialize writes each non-null property, then
 * asks the same BaseDTO mapper to add its fields inside the same object. The shared static
 * parentObjectMapper is what joins the subclass keys and the inherited keys into one flat JSON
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

public final class ConsignmentTrakDTO$$JsonObjectMapper extends JsonMapper<ConsignmentTrakDTO> {
  /**
   * Looked up once when the class loads, then reused for every key this class does not handle and
   * for writing the inherited fields.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public ConsignmentTrakDTO parse(JsonParser parser) throws IOException {
    // The instance is created before the token check, so on the null-return path it is simply
    // dropped.
    ConsignmentTrakDTO instance = new ConsignmentTrakDTO();
    // A parser that has not been read yet has no current token, so one step is taken. A parser
    // already sitting on a START_OBJECT, as when an enclosing mapper calls this, is left where it
    // is.
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    // Any input other than an object, such as a JSON null or an array, yields null. skipChildren
    // moves past a whole array or object so the caller's parser stays in step.
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      // Moves from the key to its value, because parseField reads the current token as the value.
      parser.nextToken();
      parseField(instance, fieldName, parser);
      // If parseField left a nested object or array unread, this skips to its end so the next
      // nextToken lands on the following key. On scalar values it does nothing.
      parser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ConsignmentTrakDTO instance, String fieldName, JsonParser parser) throws IOException {
    if ("clientId".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null, object or array, and gives the text for
      // numbers and booleans, so 42 becomes "42".
      instance.setClientId(parser.getValueAsString(null));
    } else if ("consignmentNo".equals(fieldName)) {
      // Numeric fields test for JSON null first, so a null stays null instead of becoming 0 from
      // getValueAsInt. For example, "consignmentNo": null leaves the field null, while
      // "consignmentNo": "12" becomes 12.
      instance.setConsignmentNo(parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsInt() : null);
    } else if ("consignmentTrakId".equals(fieldName)) {
      instance.setConsignmentTrakId(parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsInt() : null);
    } else if ("elnoTorHarvestConsignment_id".equals(fieldName)) {
      instance.setElnoTorHarvestConsignment_id(parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsInt() : null);
    } else if ("latLong".equals(fieldName)) {
      instance.setLatLong(parser.getValueAsString(null));
    } else if ("location".equals(fieldName)) {
      instance.setLocation(parser.getValueAsString(null));
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsBoolean() : null);
    } else if ("timeToTravel".equals(fieldName)) {
      instance.setTimeToTravel(parser.getValueAsString(null));
    } else if ("truckInWeight".equals(fieldName)) {
      instance.setTruckInWeight(parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsInt() : null);
    } else if ("truckOutWeight".equals(fieldName)) {
      instance.setTruckOutWeight(parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsInt() : null);
    } else if ("updatedBy".equals(fieldName)) {
      instance.setUpdatedBy(parser.getValueAsString(null));
    } else if ("updatedDate".equals(fieldName)) {
      // Read as a long, so values beyond the int range are kept.
      instance.setUpdatedDate(parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsLong() : null);
    } else {
      // Every key not listed above is delegated to the BaseDTO mapper, which decides whether it is
      // kept.
      parentObjectMapper.parseField(instance, fieldName, parser);
    }
  }

  @Override
  public void serialize(ConsignmentTrakDTO object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    // When false, the caller has already opened the object and only the fields are written; the
    // parent call below relies on this.
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }

    // Null properties are left out rather than written as JSON null, so after a round trip an
    // absent key and a null key give the same state.
    if (object.getClientId() != null) {
      generator.writeStringField("clientId", object.getClientId());
    }

    if (object.getConsignmentNo() != null) {
      generator.writeNumberField("consignmentNo", object.getConsignmentNo());
    }

    if (object.getConsignmentTrakId() != null) {
      generator.writeNumberField("consignmentTrakId", object.getConsignmentTrakId());
    }

    if (object.getElnoTorHarvestConsignment_id() != null) {
      generator.writeNumberField("elnoTorHarvestConsignment_id", object.getElnoTorHarvestConsignment_id());
    }

    if (object.getLatLong() != null) {
      generator.writeStringField("latLong", object.getLatLong());
    }

    if (object.getLocation() != null) {
      generator.writeStringField("location", object.getLocation());
    }

    if (object.getSynced() != null) {
      generator.writeBooleanField("synced", object.getSynced());
    }

    if (object.getTimeToTravel() != null) {
      generator.writeStringField("timeToTravel", object.getTimeToTravel());
    }

    if (object.getTruckInWeight() != null) {
      generator.writeNumberField("truckInWeight", object.getTruckInWeight());
    }

    if (object.getTruckOutWeight() != null) {
      generator.writeNumberField("truckOutWeight", object.getTruckOutWeight());
    }

    if (object.getUpdatedBy() != null) {
      generator.writeStringField("updatedBy", object.getUpdatedBy());
    }

    if (object.getUpdatedDate() != null) {
      generator.writeNumberField("updatedDate", object.getUpdatedDate());
    }
    // Called with writeStartAndEnd false so the BaseDTO fields go into this same object, after the
    // subclass fields, rather than into a nested one.
    parentObjectMapper.serialize(object, generator, false);

    // Closes the object only when this call opened it.
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
