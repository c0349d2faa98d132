/*
 * Converts ElnoTorActivitiesDTO objects to and from JSON using Jackson's streaming parser and
 * generator. parse() reads one object key by key and hands each key, with its value token, to
 * parseField(). parseField() fills the matching setter, and it builds the two list keys one
 * element at a time through the static FileMasterDTO and ElnoTorActivityAttributesDTO mappers.
 * serialize() does the reverse through the getters: it writes only non-null fields, then lets the
 * BaseDTO mapper add its keys before the object is closed. The three static mappers are looked up
 * once and shared by every call.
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
 * LoganSquare mapper for ElnoTorActivitiesDTO. It reads and writes the fields declared in that
 * class and passes everything else to the BaseDTO mapper, so inherited fields go through
 * parentObjectMapper.
 */
public final class ElnoTorActivitiesDTO$$JsonObjectMapper extends JsonMapper<ElnoTorActivitiesDTO> {
  /**
   * Static and final, so one BaseDTO mapper instance serves every parse and serialize call on this
   * class. It is resolved through LoganSquare when this class is first loaded, before any DTO is
   * read or written.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  /**
   * Used only for the fileDTO key. In parseField it parses each array element, and in serialize it
   * writes each non-null element with writeStartAndEnd true, so every element becomes its own JSON
   * object.
   */
  public static final JsonMapper<FileMasterDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(FileMasterDTO.class);
  /**
   * Element mapper for elnoTorActivityAttributesList, used the same way as the FileMasterDTO
   * mapper: parse() for each array element when reading, and serialize(item, generator, true) for
   * each non-null item when writing.
   */
  public static final JsonMapper<ElnoTorActivityAttributesDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPACTIVITYATTRIBUTESDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorActivityAttributesDTO.class);

  @Override
  public ElnoTorActivitiesDTO parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check, so on the null path below it is simply
    // dropped. Fields declared in ElnoTorActivitiesDTO are all reference types, so any key missing
    // from the JSON leaves its field null.
    ElnoTorActivitiesDTO instance = new ElnoTorActivitiesDTO();
    // nextToken() is called first only when getCurrentToken() is still null. Otherwise the START_OBJECT check runs on
    // getCurrentToken() as found.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than START_OBJECT gives null, not an empty instance, after skipChildren() is called.
    // Callers must handle a null DTO.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // skipChildren() moves past a whole array or object value so the parser ends on that value's
      // closing token; for a scalar or VALUE_NULL it does nothing.
      jsonParser.skipChildren();
      return null;
    }
    // Each key goes through this order: the name from getCurrentName(), then nextToken(), parseField, skipChildren(). parseField
    // compares getCurrentToken() with VALUE_NULL and START_ARRAY, so getCurrentToken() must describe the value, not the key,
    // when it runs.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField, a scalar value leaves nothing to skip, and an array key has already been
      // read up to END_ARRAY. This call matters when an object or array sits under a scalar key.
      // Example: "days": {"x": 1} sets days to 0 through getValueAsInt(), then this skips to the
      // object's END_OBJECT so the next nextToken() reaches the following key.
      jsonParser.skipChildren();
    }
    // Reached on END_OBJECT. A key that appears twice calls its setter twice, so the later value
    // wins.
    return instance;
  }

  @Override
  public void parseField(ElnoTorActivitiesDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are compared exactly and case-sensitively, so "ActivityId" does not set activityId and
    // falls through to the parent mapper at the end of the chain.
    if ("activityId".equals(fieldName)) {
      // For numeric and boolean fields, VALUE_NULL sets null without calling getValueAsInt() or getValueAsBoolean(), so a JSON
      // null keeps the boxed field null. String fields call getValueAsString(null) with no VALUE_NULL check of
      // their own.
      instance.setActivityId((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? jsonParser.getValueAsInt() : null);
    } else if ("activityIntervalDays".equals(fieldName)) {
      // A non-null value goes through getValueAsInt(), which Jackson converts where it can. The
      // string "30" gives 30, while "abc" or an object gives 0, so an unconvertible value becomes
      // 0 rather than null.
      instance.setActivityIntervalDays((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? jsonParser.getValueAsInt() : null);
    } else if ("activityMapped".equals(fieldName)) {
      // getValueAsBoolean() reads true and false directly, a non-zero integer as true and the
      // string "true" as true. Other values, such as "yes", give false, so only JSON null leaves
      // the field null.
      instance.setActivityMapped((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? jsonParser.getValueAsBoolean() : null);
    } else if ("activityName".equals(fieldName)) {
      // getValueAsString(null) returns the text of a string and the textual form of a number or
      // boolean, so 42 becomes "42". An object or array value gives null.
      instance.setActivityName(jsonParser.getValueAsString(null));
    } else if ("activityReading".equals(fieldName)) {
      instance.setActivityReading(jsonParser.getValueAsString(null));
    } else if ("activityScheduleId".equals(fieldName)) {
      instance.setActivityScheduleId((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? jsonParser.getValueAsInt() : null);
    } else if ("activity_id".equals(fieldName)) {
      instance.setActivity_id((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? jsonParser.getValueAsInt() : null);
    } else if ("approvalStatusId".equals(fieldName)) {
      instance.setApprovalStatusId((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? jsonParser.getValueAsInt() : null);
    } else if ("categoryName".equals(fieldName)) {
      instance.setCategoryName(jsonParser.getValueAsString(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("closed".equals(fieldName)) {
      instance.setClosed((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? jsonParser.getValueAsBoolean() : null);
    } else if ("comment".equals(fieldName)) {
      instance.setComment(jsonParser.getValueAsString(null));
    } else if ("comments".equals(fieldName)) {
      instance.setComments(jsonParser.getValueAsString(null));
    } else if ("completionDate".equals(fieldName)) {
      instance.setCompletionDate(jsonParser.getValueAsString(null));
    } else if ("days".equals(fieldName)) {
      instance.setDays((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? jsonParser.getValueAsInt() : null);
    } else if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("expectedClosureDate".equals(fieldName)) {
      instance.setExpectedClosureDate(jsonParser.getValueAsString(null));
    } else if ("expectedStartDate".equals(fieldName)) {
      instance.setExpectedStartDate(jsonParser.getValueAsString(null));
    } else if ("elnoTorActivityAttributesList".equals(fieldName)) {
      // Only a JSON array builds a list. The loop leaves the parser on END_ARRAY, which the
      // skipChildren() call in parse() then ignores.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ElnoTorActivityAttributesDTO> collection1 = new ArrayList<ElnoTorActivityAttributesDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ElnoTorActivityAttributesDTO mappedValue1;

          // Whatever the element mapper returns is added as is, including null. Its parse() must
          // leave the parser on the element's last token so that the loop's nextToken() reaches
          // the next element or END_ARRAY.
          mappedValue1 = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPACTIVITYATTRIBUTESDTO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(mappedValue1);
        }
        // An empty JSON array gives an empty list here, which is different from the null set in
        // the else branch.
        instance.setElnoTorActivityAttributesList(collection1);
      } else {
        // JSON null, a scalar or an object under this key sets the list to null. An object is then
        // skipped by the skipChildren() call in parse().
        instance.setElnoTorActivityAttributesList(null);
      }
    } else if ("elnoTorActivityId".equals(fieldName)) {
      instance.setElnoTorActivityId((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? jsonParser.getValueAsInt() : null);
    } else if ("elnoTorId".equals(fieldName)) {
      instance.setElnoTorId((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? jsonParser.getValueAsInt() : null);
    } else if ("elnoTor_id".equals(fieldName)) {
      instance.setElnoTor_id((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? jsonParser.getValueAsInt() : null);
    } else if ("fileDTO".equals(fieldName)) {
      // Same array rules as elnoTorActivityAttributesList: non-array means null, empty array
      // means empty list, and entries are not filtered.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<FileMasterDTO> collection1 = new ArrayList<FileMasterDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          FileMasterDTO mappedValue1;

          mappedValue1 = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(mappedValue1);
        }
        instance.setFileDTO(collection1);
      } else {
        instance.setFileDTO(null);
      }
    } else if ("gdprConsent".equals(fieldName)) {
      instance.setGdprConsent((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? jsonParser.getValueAsBoolean() : null);
    } else if ("gracePeriod".equals(fieldName)) {
      instance.setGracePeriod((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? jsonParser.getValueAsInt() : null);
    } else if ("imageName".equals(fieldName)) {
      instance.setImageName(jsonParser.getValueAsString(null));
    } else if ("latitude".equals(fieldName)) {
      // getValueAsDouble() widens a JSON integer, so 12 becomes 12.0. A string such as "12.5" is
      // parsed, and text that is not a number gives 0.0.
      instance.setLatitude((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? jsonParser.getValueAsDouble() : null);
    } else if ("longitude".equals(fieldName)) {
      instance.setLongitude((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? jsonParser.getValueAsDouble() : null);
    } else if ("mandatory".equals(fieldName)) {
      instance.setMandatory((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? jsonParser.getValueAsBoolean() : null);
    } else if ("modified".equals(fieldName)) {
      instance.setModified((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? jsonParser.getValueAsBoolean() : null);
    } else if ("partiallyClosed".equals(fieldName)) {
      instance.setPartiallyClosed((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? jsonParser.getValueAsBoolean() : null);
    } else if ("signatureCaptured".equals(fieldName)) {
      instance.setSignatureCaptured((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? jsonParser.getValueAsBoolean() : null);
    } else if ("sowingDate".equals(fieldName)) {
      instance.setSowingDate(jsonParser.getValueAsString(null));
    } else if ("suggestions".equals(fieldName)) {
      instance.setSuggestions(jsonParser.getValueAsString(null));
    } else if ("synced".equals(fieldName)) {
      instance.setSynced((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? jsonParser.getValueAsBoolean() : null);
    } else if ("user_id".equals(fieldName)) {
      instance.setUser_id((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? jsonParser.getValueAsInt() : null);
    } else {
      // Reached only after every key above has failed to match, so any key handled in this chain
      // shadows a key of the same name in the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorActivitiesDTO object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    // writeStartObject() here and writeEndObject() at the end run only when writeStartAndEnd is true. The parent mapper is
    // called with false so its keys are written within this same call.
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    // A null field writes no key at all rather than JSON null. When parsed, an absent key also
    // leaves the field null, so null survives a round trip either way.
    if (object.getActivityId() != null) {
      generator.writeFieldName("activityId");
      // Written as a JSON number, which parseField reads back with getValueAsInt() to the same
      // value.
      generator.writeNumber(object.getActivityId().intValue());
    }
    if (object.getActivityIntervalDays() != null) {
      generator.writeFieldName("activityIntervalDays");
      generator.writeNumber(object.getActivityIntervalDays().intValue());
    }
    if (object.getActivityMapped() != null) {
      generator.writeFieldName("activityMapped");
      generator.writeBoolean(object.getActivityMapped().booleanValue());
    }
    if (object.getActivityName() != null) {
      String lme = object.getActivityName();
      generator.writeFieldName("activityName");
      generator.writeString(lme);
    }
    if (object.getActivityReading() != null) {
      String lme = object.getActivityReading();
      generator.writeFieldName("activityReading");
      generator.writeString(lme);
    }
    if (object.getActivityScheduleId() != null) {
      generator.writeFieldName("activityScheduleId");
      generator.writeNumber(object.getActivityScheduleId().intValue());
    }
    if (object.getActivity_id() != null) {
      generator.writeFieldName("activity_id");
      generator.writeNumber(object.getActivity_id().intValue());
    }
    if (object.getApprovalStatusId() != null) {
      generator.writeFieldName("approvalStatusId");
      generator.writeNumber(object.getApprovalStatusId().intValue());
    }
    if (object.getCategoryName() != null) {
      String lme = object.getCategoryName();
      generator.writeFieldName("categoryName");
      generator.writeString(lme);
    }
    if (object.getClientId() != null) {
      String lme = object.getClientId();
      generator.writeFieldName("clientId");
      generator.writeString(lme);
    }
    if (object.getClosed() != null) {
      generator.writeFieldName("closed");
      generator.writeBoolean(object.getClosed().booleanValue());
    }
    if (object.getComment() != null) {
      String lme = object.getComment();
      generator.writeFieldName("comment");
      generator.writeString(lme);
    }
    if (object.getComments() != null) {
      String lme = object.getComments();
      generator.writeFieldName("comments");
      generator.writeString(lme);
    }
    if (object.getCompletionDate() != null) {
      // The value is written verbatim as a JSON string. Date fields such as completionDate are
      // copied as text with no format check, both here and in parseField.
      String lme = object.getCompletionDate();
      generator.writeFieldName("completionDate");
      generator.writeString(lme);
    }
    if (object.getDays() != null) {
      generator.writeFieldName("days");
      generator.writeNumber(object.getDays().intValue());
    }
    if (object.getDescription() != null) {
      String lme = object.getDescription();
      generator.writeFieldName("description");
      generator.writeString(lme);
    }
    if (object.getExpectedClosureDate() != null) {
      String lme = object.getExpectedClosureDate();
      generator.writeFieldName("expectedClosureDate");
      generator.writeString(lme);
    }
    if (object.getExpectedStartDate() != null) {
      String lme = object.getExpectedStartDate();
      generator.writeFieldName("expectedStartDate");
      generator.writeString(lme);
    }
    List<ElnoTorActivityAttributesDTO> lmefarmerCropActivityAttributesList = object.getElnoTorActivityAttributesList();
    if (lmefarmerCropActivityAttributesList != null) {
      // The key string passed here is the same one parseField matches, so the array reads back
      // into this field. Null items are skipped below, so a list [a, null, b] is written as two
      // objects and reads back as a list of two.
      Iterator<ElnoTorActivityAttributesDTO> lioerator1 = FormTextUtils.sendAndIterate(generator, "elnoTorActivityAttributesList", lmefarmerCropActivityAttributesList);
      while (lioerator1.hasNext()) {
        ElnoTorActivityAttributesDTO _item1;

        _item1 = lioerator1.next();
        if (_item1 != null) {
          // writeStartAndEnd is true so each item gets its own opening and closing braces inside
          // the array.
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPACTIVITYATTRIBUTESDTO__JSONOBJECTMAPPER.serialize(_item1, generator, true);
        }
      }
      generator.writeEndArray();
    }
    if (object.getElnoTorActivityId() != null) {
      generator.writeFieldName("elnoTorActivityId");
      generator.writeNumber(object.getElnoTorActivityId().intValue());
    }
    if (object.getElnoTorId() != null) {
      generator.writeFieldName("elnoTorId");
      generator.writeNumber(object.getElnoTorId().intValue());
    }
    if (object.getElnoTor_id() != null) {
      generator.writeFieldName("elnoTor_id");
      generator.writeNumber(object.getElnoTor_id().intValue());
    }
    List<FileMasterDTO> lmefileDTO = object.getFileDTO();
    if (lmefileDTO != null) {
      // Same handling as elnoTorActivityAttributesList: the list is read once, null items are
      // dropped, and generator.writeEndArray() follows the loop.
      Iterator<FileMasterDTO> lioerator1 = FormTextUtils.sendAndIterate(generator, "fileDTO", lmefileDTO);
      while (lioerator1.hasNext()) {
        FileMasterDTO _item1;

        _item1 = lioerator1.next();
        if (_item1 != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER.serialize(_item1, generator, true);
        }
      }
      generator.writeEndArray();
    }
    if (object.getGdprConsent() != null) {
      generator.writeFieldName("gdprConsent");
      generator.writeBoolean(object.getGdprConsent().booleanValue());
    }
    if (object.getGracePeriod() != null) {
      generator.writeFieldName("gracePeriod");
      generator.writeNumber(object.getGracePeriod().intValue());
    }
    if (object.getImageName() != null) {
      String lme = object.getImageName();
      generator.writeFieldName("imageName");
      generator.writeString(lme);
    }
    if (object.getLatitude() != null) {
      generator.writeFieldName("latitude");
      // Written as a JSON number from doubleValue(), which parseField reads back with
      // getValueAsDouble().
      generator.writeNumber(object.getLatitude().doubleValue());
    }
    if (object.getLongitude() != null) {
      generator.writeFieldName("longitude");
      generator.writeNumber(object.getLongitude().doubleValue());
    }
    if (object.getMandatory() != null) {
      generator.writeFieldName("mandatory");
      generator.writeBoolean(object.getMandatory().booleanValue());
    }
    if (object.getModified() != null) {
      generator.writeFieldName("modified");
      generator.writeBoolean(object.getModified().booleanValue());
    }
    if (object.getPartiallyClosed() != null) {
      generator.writeFieldName("partiallyClosed");
      generator.writeBoolean(object.getPartiallyClosed().booleanValue());
    }
    if (object.getSignatureCaptured() != null) {
      generator.writeFieldName("signatureCaptured");
      generator.writeBoolean(object.getSignatureCaptured().booleanValue());
    }
    if (object.getSowingDate() != null) {
      String lme = object.getSowingDate();
      generator.writeFieldName("sowingDate");
      generator.writeString(lme);
    }
    if (object.getSuggestions() != null) {
      String lme = object.getSuggestions();
      generator.writeFieldName("suggestions");
      generator.writeString(lme);
    }
    if (object.getSynced() != null) {
      generator.writeFieldName("synced");
      generator.writeBoolean(object.getSynced().booleanValue());
    }
    if (object.getUser_id() != null) {
      generator.writeFieldName("user_id");
      generator.writeNumber(object.getUser_id().intValue());
    }

    // The BaseDTO keys come after all own keys and before the closing writeEndObject(). This call must stay
    // ahead of the writeStartAndEnd check below.
    parentObjectMapper.serialize(object, generator, false);

    // With writeStartAndEnd false, no braces are written, so the caller must already have an
    // object open and must close it itself. The element mappers are called with true for the
    // opposite reason.
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
