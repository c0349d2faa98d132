/*
 * Converts ElnoTorDTO objects to and from JSON with Jackson's streaming parser and generator, as a
 * LoganSquare JsonMapper. parse walks one JSON object key by key and hands each value to
 * parseField. parseField fills the matching ElnoTorDTO property, or passes any key it does not
 * know to the BaseDTO mapper. Nested objects and arrays are read and written by the per-type
 * mappers held in the static fields, so one call recurses through the whole tree. serialize writes
 * this class's non-null properties first, then lets the BaseDTO mapper append its keys into the
 * same object before it is closed.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import app.farmer.form.FormTextUtils;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reads and writes the keys declared on ElnoTorDTO itself. Any other key is handed to the
 * BaseDTO mapper, so base-class keys share the same JSON object instead of nesting.
 */
public final class ElnoTorDTO$$JsonObjectMapper extends JsonMapper<ElnoTorDTO> {
  /**
   * Mapper for the superclass. parseField falls back to it for unmatched keys, and serialize calls
   * it last with writeStartAndEnd false, so base-class keys are read from and written into the
   * same JSON object as the keys below. Like the mappers that follow, it is looked up once when
   * this class is initialised and shared by every call.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  /**
   * Element mappers for the nested DTO types. The type argument, not the constant's name, tells
   * which class each one reads and writes; for example, the constant used for elnoTorExpensesList
   * is typed ElnoTorExpenseDTO.
   */
  public static final JsonMapper<FarmerSeedsDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERSEEDSDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(FarmerSeedsDTO.class);
  public static final JsonMapper<ElnoTorExpenseDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPEXPENSEDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorExpenseDTO.class);
  public static final JsonMapper<ElnoTorQualitySampleDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPQUALITYSAMPLEDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorQualitySampleDTO.class);
  public static final JsonMapper<PlotAdditionalAttributeDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_PLOTADDITIONALATTRIBUTEDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(PlotAdditionalAttributeDTO.class);
  public static final JsonMapper<AlertsDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_ALERTSDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(AlertsDTO.class);
  public static final JsonMapper<ElnoTorHarvestReestimateDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPHARVESTREESTIMATEDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorHarvestReestimateDTO.class);
  public static final JsonMapper<ElnoTorStagesDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPSTAGESDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorStagesDTO.class);
  public static final JsonMapper<ElnoTorApplicationsDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPAPPLICATIONSDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorApplicationsDTO.class);
  public static final JsonMapper<ElnoTorTagDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPTAGDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorTagDTO.class);
  public static final JsonMapper<ElnoTorHarvestScheduleDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPHARVESTSCHEDULEDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorHarvestScheduleDTO.class);
  public static final JsonMapper<ElnoTorStripTestsDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPSTRIPTESTSDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorStripTestsDTO.class);
  public static final JsonMapper<ElnoTorHarvestDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPHARVESTDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorHarvestDTO.class);
  public static final JsonMapper<FarmerDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(FarmerDTO.class);
  public static final JsonMapper<ElnoTorActivitiesDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPACTIVITIESDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorActivitiesDTO.class);
  public static final JsonMapper<ElnoTorLabSampleDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPLABSAMPLEDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorLabSampleDTO.class);
  public static final JsonMapper<LandsDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_LANDSDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(LandsDTO.class);

  /**
   * Reads one JSON object into a new ElnoTorDTO, or returns null when the current value is not an
   * object. It can start on a fresh parser or on a value inside a larger document, as when a
   * containing mapper calls it for one array element. In both cases it returns with the parser on
   * the last token of that value.
   */
  @Override
  public ElnoTorDTO parse(JsonParser jsonParser) throws IOException {
    // Created before the token check, so on a non-object value it is simply dropped and null is
    // returned.
    ElnoTorDTO instance = new ElnoTorDTO();
    // A parser that has not been advanced yet has no current token, and moving once puts it on the
    // first token. A parser already positioned on a value is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object yields null. For JSON null or a scalar, skipChildren does
    // nothing. For an array such as [1, 2] it moves to the closing bracket, so the caller's next
    // nextToken lands after the whole array.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass expects a FIELD_NAME or the closing brace. An empty object {} ends the loop at
    // once and returns an instance whose properties are all still null.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      // The key is taken while the parser still sits on FIELD_NAME, before the next step moves it
      // onto the value.
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key onto its value, since parseField reads the current token as the value.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keeps the loop aligned when a value was not consumed. For example, {"area": {"x": 1}}
      // makes parseField set area to null while the parser is still on the inner opening brace;
      // skipChildren jumps to its closing brace so the next pass reads the following key. After a
      // scalar, or after a fully read list, it does nothing.
      jsonParser.skipChildren();
    }
    // Returned with the parser on the object's closing brace, so a containing loop can continue
    // with nextToken.
    return instance;
  }

  /**
   * Sets the one property named by fieldName from the value under the parser. Keys are matched
   * exactly and case-sensitively. If a key appears twice in the input, the later value replaces
   * the earlier one, because every branch just calls a setter. Scalars are read without moving the
   * parser, while list branches leave it on the closing bracket.
   */
  @Override
  public void parseField(ElnoTorDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activityPlanId".equals(fieldName)) {
      // Integer keys map JSON null to null and anything else through getValueAsInt. For example, 7
      // gives 7, the string "12" gives 12, and a value Jackson cannot convert, such as "abc" or an
      // object, gives 0 rather than null.
      instance.setActivityPlanId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("alertList".equals(fieldName)) {
      // Every list key in this method is read the same way: only an array produces a list, and []
      // produces an empty list rather than null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AlertsDTO> collection = new ArrayList<AlertsDTO>();
        // Each nextToken lands on the start of one element, and the element mapper's parse reads
        // from there. Its result is added without a null check. The loop ends when the closing
        // bracket is reached.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_ALERTSDTO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setAlertList(collection);
      } else {
        // Any non-array value, including JSON null, a string or an object, sets the list to null.
        // For an object the parser is left on its opening brace, and the skipChildren call in
        // parse then skips it.
        instance.setAlertList(null);
      }
    } else if ("area".equals(fieldName)) {
      // String keys use getValueAsString(null). A JSON string keeps its text, a number or boolean
      // comes back in text form (12.5 becomes "12.5"), and null, an object or an array gives null.
      instance.setArea(jsonParser.getValueAsString(null));
    } else if ("areaAuditModeId".equals(fieldName)) {
      instance.setAreaAuditModeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("areaUnitId".equals(fieldName)) {
      instance.setAreaUnitId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("assigned".equals(fieldName)) {
      // Boolean keys map JSON null to null and otherwise use getValueAsBoolean. true gives true, a
      // non-zero integer or the string "true" gives true, and other values give false.
      instance.setAssigned(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("auditedArea".equals(fieldName)) {
      instance.setAuditedArea(jsonParser.getValueAsString(null));
    } else if ("auditedAreaModified".equals(fieldName)) {
      instance.setAuditedAreaModified(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("coordinates".equals(fieldName)) {
      instance.setCoordinates(jsonParser.getValueAsString(null));
    } else if ("cropAudited".equals(fieldName)) {
      instance.setCropAudited(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("cropTypeId".equals(fieldName)) {
      instance.setCropTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("expectedDeliveryDate".equals(fieldName)) {
      instance.setExpectedDeliveryDate(jsonParser.getValueAsString(null));
    } else if ("expectedHarvestDate".equals(fieldName)) {
      instance.setExpectedHarvestDate(jsonParser.getValueAsString(null));
    } else if ("expectedQuantity".equals(fieldName)) {
      // The one floating-point key. For example, 2.5 gives 2.5, an integer such as 3 gives 3.0,
      // and an unconvertible value gives 0.0.
      instance.setExpectedQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("elnoTorActivityList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ElnoTorActivitiesDTO> collection = new ArrayList<ElnoTorActivitiesDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPACTIVITIESDTO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setElnoTorActivityList(collection);
      } else {
        instance.setElnoTorActivityList(null);
      }
    } else if ("elnoTorApplicationList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ElnoTorApplicationsDTO> collection = new ArrayList<ElnoTorApplicationsDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPAPPLICATIONSDTO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setElnoTorApplicationList(collection);
      } else {
        instance.setElnoTorApplicationList(null);
      }
    } else if ("elnoTorExpensesList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ElnoTorExpenseDTO> collection = new ArrayList<ElnoTorExpenseDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPEXPENSEDTO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setElnoTorExpensesList(collection);
      } else {
        instance.setElnoTorExpensesList(null);
      }
    } else if ("elnoTorHarvestList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ElnoTorHarvestDTO> collection = new ArrayList<ElnoTorHarvestDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPHARVESTDTO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setElnoTorHarvestList(collection);
      } else {
        instance.setElnoTorHarvestList(null);
      }
    } else if ("elnoTorHarvestReestimateList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ElnoTorHarvestReestimateDTO> collection = new ArrayList<ElnoTorHarvestReestimateDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPHARVESTREESTIMATEDTO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setElnoTorHarvestReestimateList(collection);
      } else {
        instance.setElnoTorHarvestReestimateList(null);
      }
    } else if ("elnoTorHarvestScheduleList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ElnoTorHarvestScheduleDTO> collection = new ArrayList<ElnoTorHarvestScheduleDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPHARVESTSCHEDULEDTO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setElnoTorHarvestScheduleList(collection);
      } else {
        instance.setElnoTorHarvestScheduleList(null);
      }
    } else if ("elnoTorHarvests".equals(fieldName)) {
      // This key uses the same element mapper as elnoTorHarvestList but fills its own field, so
      // the two lists are parsed independently.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ElnoTorHarvestDTO> collection = new ArrayList<ElnoTorHarvestDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPHARVESTDTO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setElnoTorHarvests(collection);
      } else {
        instance.setElnoTorHarvests(null);
      }
    } else if ("elnoTorId".equals(fieldName)) {
      instance.setElnoTorId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("elnoTorLabSampleList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ElnoTorLabSampleDTO> collection = new ArrayList<ElnoTorLabSampleDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPLABSAMPLEDTO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setElnoTorLabSampleList(collection);
      } else {
        instance.setElnoTorLabSampleList(null);
      }
    } else if ("elnoTorQualitySampleList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ElnoTorQualitySampleDTO> collection = new ArrayList<ElnoTorQualitySampleDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPQUALITYSAMPLEDTO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setElnoTorQualitySampleList(collection);
      } else {
        instance.setElnoTorQualitySampleList(null);
      }
    } else if ("elnoTorStageList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ElnoTorStagesDTO> collection = new ArrayList<ElnoTorStagesDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPSTAGESDTO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setElnoTorStageList(collection);
      } else {
        instance.setElnoTorStageList(null);
      }
    } else if ("elnoTorTagList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ElnoTorTagDTO> collection = new ArrayList<ElnoTorTagDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPTAGDTO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setElnoTorTagList(collection);
      } else {
        instance.setElnoTorTagList(null);
      }
    } else if ("farmerId".equals(fieldName)) {
      instance.setFarmerId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("farmerMaster".equals(fieldName)) {
      // A nested object is read by the FarmerDTO mapper from the current token. Whatever that
      // mapper returns is stored, with neither a null check nor the array-type check used in the
      // list branches.
      instance.setFarmerMaster(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERDTO__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("farmerSeedList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<FarmerSeedsDTO> collection = new ArrayList<FarmerSeedsDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERSEEDSDTO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setFarmerSeedList(collection);
      } else {
        instance.setFarmerSeedList(null);
      }
    } else if ("farmerTorriVoList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ElnoTorStripTestsDTO> collection = new ArrayList<ElnoTorStripTestsDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPSTRIPTESTSDTO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setFarmerTorriVoList(collection);
      } else {
        instance.setFarmerTorriVoList(null);
      }
    } else if ("farmer_id".equals(fieldName)) {
      // farmer_id is a separate key and property from farmerId. Each is filled only from its own
      // key, and neither is derived from the other; land_id and landId below work the same way.
      instance.setFarmer_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("harvestPlanId".equals(fieldName)) {
      instance.setHarvestPlanId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("harvestStatusId".equals(fieldName)) {
      instance.setHarvestStatusId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("landId".equals(fieldName)) {
      instance.setLandId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("landMaster".equals(fieldName)) {
      // Read like farmerMaster, with the LandsDTO mapper.
      instance.setLandMaster(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_LANDSDTO__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("land_id".equals(fieldName)) {
      instance.setLand_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("organic".equals(fieldName)) {
      instance.setOrganic(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("parentElnoTorId".equals(fieldName)) {
      instance.setParentElnoTorId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("plotAdditionalAttributeList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PlotAdditionalAttributeDTO> collection = new ArrayList<PlotAdditionalAttributeDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_PLOTADDITIONALATTRIBUTEDTO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setPlotAdditionalAttributeList(collection);
      } else {
        instance.setPlotAdditionalAttributeList(null);
      }
    } else if ("pruningDate".equals(fieldName)) {
      instance.setPruningDate(jsonParser.getValueAsString(null));
    } else if ("sowingDate".equals(fieldName)) {
      instance.setSowingDate(jsonParser.getValueAsString(null));
    } else if ("subVarietyId".equals(fieldName)) {
      instance.setSubVarietyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else {
      // This runs only when no key above matched. A key declared on ElnoTorDTO therefore takes
      // precedence over BaseDTO's handling of the same name.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * Writes the object's properties as JSON key-value pairs in a fixed order: this class's
   * properties in the order below, then the BaseDTO keys. With writeStartAndEnd true, the pairs
   * are wrapped in braces. With false, the caller must already have opened an object and will
   * close it, which is how this method embeds the parent mapper's output at its end.
   */
  @Override
  public void serialize(ElnoTorDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // A nullable property is written only when non-null, so a null property leaves no key at all
    // rather than a JSON null, and parsing that output leaves the property null again. Boolean
    // false and numeric 0 are non-null and are written.
    if (object.getActivityPlanId() != null) {
      // Unboxing happens only after the null check; without that check, a missing Integer would
      // throw here.
      int value = object.getActivityPlanId();
      jsonGenerator.writeFieldName("activityPlanId");
      jsonGenerator.writeNumber(value);
    }

    // Each list is read once into a local and written only when non-null, and a non-null empty
    // list still enters the branch. Elements come from the iterator returned by sendAndIterate,
    // and null elements are skipped. So a list [a, null, b] produces two entries, and parsing the
    // output back gives a list of size 2.
    List<AlertsDTO> alertList = object.getAlertList();
    if (alertList != null) {
      Iterator iterator = FormTextUtils.sendAndIterate(jsonGenerator, "alertList", alertList);
      while (iterator.hasNext()) {
        AlertsDTO value = (AlertsDTO) iterator.next();
        if (value != null) {
          // true makes the element mapper write braces around each element, giving one JSON object
          // per array entry.
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_ALERTSDTO__JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
        }
      }
      // Closes the array after the last element. It has to follow the loop, and every list branch
      // below ends the same way.
      jsonGenerator.writeEndArray();
    }

    // area is kept as text, so a value parsed from the number 12.5 is stored as "12.5" and written
    // back as the quoted string "12.5".
    if (object.getArea() != null) {
      String value = object.getArea();
      jsonGenerator.writeFieldName("area");
      jsonGenerator.writeString(value);
    }

    if (object.getAreaAuditModeId() != null) {
      // All Integer ids go through writeNumber(int), so a value parsed from the string "12" is
      // written back as the number 12.
      int value = object.getAreaAuditModeId();
      jsonGenerator.writeFieldName("areaAuditModeId");
      jsonGenerator.writeNumber(value);
    }

    if (object.getAreaUnitId() != null) {
      int value = object.getAreaUnitId();
      jsonGenerator.writeFieldName("areaUnitId");
      jsonGenerator.writeNumber(value);
    }

    if (object.getAssigned() != null) {
      boolean value = object.getAssigned();
      jsonGenerator.writeFieldName("assigned");
      jsonGenerator.writeBoolean(value);
    }

    if (object.getAuditedArea() != null) {
      String value = object.getAuditedArea();
      jsonGenerator.writeFieldName("auditedArea");
      jsonGenerator.writeString(value);
    }

    if (object.getAuditedAreaModified() != null) {
      boolean value = object.getAuditedAreaModified();
      jsonGenerator.writeFieldName("auditedAreaModified");
      jsonGenerator.writeBoolean(value);
    }

    if (object.getClientId() != null) {
      String value = object.getClientId();
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(value);
    }

    if (object.getCoordinates() != null) {
      String value = object.getCoordinates();
      jsonGenerator.writeFieldName("coordinates");
      jsonGenerator.writeString(value);
    }

    if (object.getCropAudited() != null) {
      boolean value = object.getCropAudited();
      jsonGenerator.writeFieldName("cropAudited");
      jsonGenerator.writeBoolean(value);
    }

    if (object.getCropTypeId() != null) {
      int value = object.getCropTypeId();
      jsonGenerator.writeFieldName("cropTypeId");
      jsonGenerator.writeNumber(value);
    }

    if (object.getExpectedDeliveryDate() != null) {
      // Date-like values stay text on both read and write. No format is checked here, so whatever
      // string was parsed is written back unchanged.
      String value = object.getExpectedDeliveryDate();
      jsonGenerator.writeFieldName("expectedDeliveryDate");
      jsonGenerator.writeString(value);
    }

    if (object.getExpectedHarvestDate() != null) {
      String value = object.getExpectedHarvestDate();
      jsonGenerator.writeFieldName("expectedHarvestDate");
      jsonGenerator.writeString(value);
    }

    if (object.getExpectedQuantity() != null) {
      // Written with writeNumber(double), so a value parsed from the integer 3 is written back as
      // 3.0.
      double value = object.getExpectedQuantity();
      jsonGenerator.writeFieldName("expectedQuantity");
      jsonGenerator.writeNumber(value);
    }

    List<ElnoTorActivitiesDTO> elnoTorActivityList = object.getElnoTorActivityList();
    if (elnoTorActivityList != null) {
      Iterator iterator = FormTextUtils.sendAndIterate(jsonGenerator, "elnoTorActivityList", elnoTorActivityList);
      while (iterator.hasNext()) {
        ElnoTorActivitiesDTO value = (ElnoTorActivitiesDTO) iterator.next();
        if (value != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPACTIVITIESDTO__JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<ElnoTorApplicationsDTO> elnoTorApplicationList = object.getElnoTorApplicationList();
    if (elnoTorApplicationList != null) {
      Iterator iterator = FormTextUtils.sendAndIterate(jsonGenerator, "elnoTorApplicationList", elnoTorApplicationList);
      while (iterator.hasNext()) {
        ElnoTorApplicationsDTO value = (ElnoTorApplicationsDTO) iterator.next();
        if (value != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPAPPLICATIONSDTO__JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<ElnoTorExpenseDTO> elnoTorExpensesList = object.getElnoTorExpensesList();
    if (elnoTorExpensesList != null) {
      Iterator iterator = FormTextUtils.sendAndIterate(jsonGenerator, "elnoTorExpensesList", elnoTorExpensesList);
      while (iterator.hasNext()) {
        ElnoTorExpenseDTO value = (ElnoTorExpenseDTO) iterator.next();
        if (value != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPEXPENSEDTO__JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<ElnoTorHarvestDTO> elnoTorHarvestList = object.getElnoTorHarvestList();
    if (elnoTorHarvestList != null) {
      Iterator iterator = FormTextUtils.sendAndIterate(jsonGenerator, "elnoTorHarvestList", elnoTorHarvestList);
      while (iterator.hasNext()) {
        ElnoTorHarvestDTO value = (ElnoTorHarvestDTO) iterator.next();
        if (value != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPHARVESTDTO__JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<ElnoTorHarvestReestimateDTO> elnoTorHarvestReestimateList = object.getElnoTorHarvestReestimateList();
    if (elnoTorHarvestReestimateList != null) {
      Iterator iterator = FormTextUtils.sendAndIterate(jsonGenerator, "elnoTorHarvestReestimateList", elnoTorHarvestReestimateList);
      while (iterator.hasNext()) {
        ElnoTorHarvestReestimateDTO value = (ElnoTorHarvestReestimateDTO) iterator.next();
        if (value != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPHARVESTREESTIMATEDTO__JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<ElnoTorHarvestScheduleDTO> elnoTorHarvestScheduleList = object.getElnoTorHarvestScheduleList();
    if (elnoTorHarvestScheduleList != null) {
      Iterator iterator = FormTextUtils.sendAndIterate(jsonGenerator, "elnoTorHarvestScheduleList", elnoTorHarvestScheduleList);
      while (iterator.hasNext()) {
        ElnoTorHarvestScheduleDTO value = (ElnoTorHarvestScheduleDTO) iterator.next();
        if (value != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPHARVESTSCHEDULEDTO__JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // Written under its own key even when it holds the same elements as elnoTorHarvestList.
    // Both arrays appear in the output if both are set.
    List<ElnoTorHarvestDTO> elnoTorHarvests = object.getElnoTorHarvests();
    if (elnoTorHarvests != null) {
      Iterator iterator = FormTextUtils.sendAndIterate(jsonGenerator, "elnoTorHarvests", elnoTorHarvests);
      while (iterator.hasNext()) {
        ElnoTorHarvestDTO value = (ElnoTorHarvestDTO) iterator.next();
        if (value != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPHARVESTDTO__JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.getElnoTorId() != null) {
      int value = object.getElnoTorId();
      jsonGenerator.writeFieldName("elnoTorId");
      jsonGenerator.writeNumber(value);
    }

    List<ElnoTorLabSampleDTO> elnoTorLabSampleList = object.getElnoTorLabSampleList();
    if (elnoTorLabSampleList != null) {
      Iterator iterator = FormTextUtils.sendAndIterate(jsonGenerator, "elnoTorLabSampleList", elnoTorLabSampleList);
      while (iterator.hasNext()) {
        ElnoTorLabSampleDTO value = (ElnoTorLabSampleDTO) iterator.next();
        if (value != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPLABSAMPLEDTO__JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<ElnoTorQualitySampleDTO> elnoTorQualitySampleList = object.getElnoTorQualitySampleList();
    if (elnoTorQualitySampleList != null) {
      Iterator iterator = FormTextUtils.sendAndIterate(jsonGenerator, "elnoTorQualitySampleList", elnoTorQualitySampleList);
      while (iterator.hasNext()) {
        ElnoTorQualitySampleDTO value = (ElnoTorQualitySampleDTO) iterator.next();
        if (value != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPQUALITYSAMPLEDTO__JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<ElnoTorStagesDTO> elnoTorStageList = object.getElnoTorStageList();
    if (elnoTorStageList != null) {
      Iterator iterator = FormTextUtils.sendAndIterate(jsonGenerator, "elnoTorStageList", elnoTorStageList);
      while (iterator.hasNext()) {
        ElnoTorStagesDTO value = (ElnoTorStagesDTO) iterator.next();
        if (value != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPSTAGESDTO__JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<ElnoTorTagDTO> elnoTorTagList = object.getElnoTorTagList();
    if (elnoTorTagList != null) {
      Iterator iterator = FormTextUtils.sendAndIterate(jsonGenerator, "elnoTorTagList", elnoTorTagList);
      while (iterator.hasNext()) {
        ElnoTorTagDTO value = (ElnoTorTagDTO) iterator.next();
        if (value != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPTAGDTO__JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.getFarmerId() != null) {
      int value = object.getFarmerId();
      jsonGenerator.writeFieldName("farmerId");
      jsonGenerator.writeNumber(value);
    }

    // Unlike the parent call at the end of this method, the nested mapper gets true, so
    // farmerMaster becomes its own braced object under the key written just above.
    if (object.getFarmerMaster() != null) {
      jsonGenerator.writeFieldName("farmerMaster");
      COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERDTO__JSONOBJECTMAPPER.serialize(object.getFarmerMaster(), jsonGenerator, true);
    }

    List<FarmerSeedsDTO> farmerSeedList = object.getFarmerSeedList();
    if (farmerSeedList != null) {
      Iterator iterator = FormTextUtils.sendAndIterate(jsonGenerator, "farmerSeedList", farmerSeedList);
      while (iterator.hasNext()) {
        FarmerSeedsDTO value = (FarmerSeedsDTO) iterator.next();
        if (value != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERSEEDSDTO__JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<ElnoTorStripTestsDTO> farmerTorriVoList = object.getFarmerTorriVoList();
    if (farmerTorriVoList != null) {
      Iterator iterator = FormTextUtils.sendAndIterate(jsonGenerator, "farmerTorriVoList", farmerTorriVoList);
      while (iterator.hasNext()) {
        ElnoTorStripTestsDTO value = (ElnoTorStripTestsDTO) iterator.next();
        if (value != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPSTRIPTESTSDTO__JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // Written independently of farmerId, so if both are set, both keys appear.
    if (object.getFarmer_id() != null) {
      int value = object.getFarmer_id();
      jsonGenerator.writeFieldName("farmer_id");
      jsonGenerator.writeNumber(value);
    }

    if (object.getHarvestPlanId() != null) {
      int value = object.getHarvestPlanId();
      jsonGenerator.writeFieldName("harvestPlanId");
      jsonGenerator.writeNumber(value);
    }

    if (object.getHarvestStatusId() != null) {
      int value = object.getHarvestStatusId();
      jsonGenerator.writeFieldName("harvestStatusId");
      jsonGenerator.writeNumber(value);
    }

    if (object.getLandId() != null) {
      int value = object.getLandId();
      jsonGenerator.writeFieldName("landId");
      jsonGenerator.writeNumber(value);
    }

    // Same pattern as farmerMaster, for the LandsDTO value.
    if (object.getLandMaster() != null) {
      jsonGenerator.writeFieldName("landMaster");
      COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_LANDSDTO__JSONOBJECTMAPPER.serialize(object.getLandMaster(), jsonGenerator, true);
    }

    if (object.getLand_id() != null) {
      int value = object.getLand_id();
      jsonGenerator.writeFieldName("land_id");
      jsonGenerator.writeNumber(value);
    }

    if (object.getOrganic() != null) {
      boolean value = object.getOrganic();
      jsonGenerator.writeFieldName("organic");
      jsonGenerator.writeBoolean(value);
    }

    if (object.getParentElnoTorId() != null) {
      int value = object.getParentElnoTorId();
      jsonGenerator.writeFieldName("parentElnoTorId");
      jsonGenerator.writeNumber(value);
    }

    List<PlotAdditionalAttributeDTO> plotAdditionalAttributeList = object.getPlotAdditionalAttributeList();
    if (plotAdditionalAttributeList != null) {
      Iterator iterator = FormTextUtils.sendAndIterate(jsonGenerator, "plotAdditionalAttributeList", plotAdditionalAttributeList);
      while (iterator.hasNext()) {
        PlotAdditionalAttributeDTO value = (PlotAdditionalAttributeDTO) iterator.next();
        if (value != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_PLOTADDITIONALATTRIBUTEDTO__JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.getPruningDate() != null) {
      String value = object.getPruningDate();
      jsonGenerator.writeFieldName("pruningDate");
      jsonGenerator.writeString(value);
    }

    if (object.getSowingDate() != null) {
      String value = object.getSowingDate();
      jsonGenerator.writeFieldName("sowingDate");
      jsonGenerator.writeString(value);
    }

    if (object.getSubVarietyId() != null) {
      int value = object.getSubVarietyId();
      jsonGenerator.writeFieldName("subVarietyId");
      jsonGenerator.writeNumber(value);
    }

    if (object.getSynced() != null) {
      boolean value = object.getSynced();
      jsonGenerator.writeFieldName("synced");
      jsonGenerator.writeBoolean(value);
    }

    if (object.getUserId() != null) {
      int value = object.getUserId();
      jsonGenerator.writeFieldName("userId");
      jsonGenerator.writeNumber(value);
    }
    // Appends the BaseDTO keys into the object opened at the start, and false stops the parent
    // mapper from writing braces of its own. It must run before writeEndObject, or its keys would
    // land after the object was closed.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    // Closes the object only if this call opened it, matching the check at the start.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
