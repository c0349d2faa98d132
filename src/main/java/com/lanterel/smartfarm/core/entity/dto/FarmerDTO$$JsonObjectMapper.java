/*
 * Converts FarmerDTO to and from JSON using Jackson streaming tokens, as a LoganSquare mapper.
 * parse walks one JSON object key by key and passes each value to parseField. parseField matches
 * the key against this class's known names and calls the matching setter; any other key goes to
 * the shared BaseDTO mapper. serialize writes this class's non-null properties, then has the
 * BaseDTO mapper add its own fields to the same object. The four list properties are read and
 * written element by element through static per-type mappers, which are fetched once when the
 * class loads.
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
import java.util.Iterator;
import java.util.List;

/**
 * Holds no instance state, only the static mappers, so one instance can serve any number of
 * objects; each parse call builds a new FarmerDTO.
 */
public final class FarmerDTO$$JsonObjectMapper extends JsonMapper<FarmerDTO> {
  /**
   * Mapper for the BaseDTO superclass. parseField falls back to it for keys this class does not
   * know, and serialize calls it last with writeStartAndEnd false, so the inherited fields land
   * inside the same braces instead of a second object.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  /**
   * Element mappers for the list properties, resolved through LoganSquare when the class is
   * initialised, so each parse or serialize call reuses them instead of looking them up per
   * element.
   */
  public static final JsonMapper<FileMasterDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(FileMasterDTO.class);
  public static final JsonMapper<FarmerSurveyDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERSURVEYDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(FarmerSurveyDTO.class);
  public static final JsonMapper<FarmerTagDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERTAGDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(FarmerTagDTO.class);
  /**
   * Typed for ElnoTorDTO; both the farmerCrops reading loop and its writing loop use this mapper
   * for every element.
   */
  public static final JsonMapper<ElnoTorDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorDTO.class);

  /**
   * Reads one JSON object from the parser's current position and returns a new FarmerDTO, or null
   * when the value there is not an object. On return the parser sits on the object's END_OBJECT
   * token. A caller walking an array, like the list loops in parseField, can therefore call
   * nextToken to reach the next element.
   */
  @Override
  public FarmerDTO parse(JsonParser jsonParser) throws IOException {
    FarmerDTO instance = new FarmerDTO();
    // A parser that has not been advanced yet has no current token. Stepping once lets the same
    // method work both on a fresh parser and when called mid-stream on an element that is already
    // current.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or a number, yields null. If an array is
    // found here, skipChildren jumps to its closing bracket, so the stream stays in step with the
    // caller.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token and the loop stops at the closing brace. An empty
    // object {} therefore returns a FarmerDTO holding only its field initialisers.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key onto its value, which parseField expects to be the current token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Jumps to the matching end of any object or array that parseField left unread, such as one
      // under a key neither this class nor BaseDTO handles. Without it, an unknown {"x":{"y":1}}
      // would feed "y" to parseField as if it were a top-level key. After a scalar or a value
      // already consumed, it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Sets at most one property from the value under fieldName, with the parser already on that
   * value. Keys are matched exactly and case-sensitively, so "FirstName" is not "firstName" and
   * goes to the BaseDTO mapper instead. A key that appears twice is applied twice, so the later
   * value wins.
   */
  @Override
  public void parseField(FarmerDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("aadharNo".equals(fieldName)) {
      // getValueAsString(null) gives the text of a string, null for a JSON null or an object or
      // array, and the textual form of other scalars, so a number 12 is stored as "12" and true as
      // "true".
      instance.setAadharNo(jsonParser.getValueAsString(null));
    }
    else if ("acarage".equals(fieldName)) {
      // Boxed numbers keep JSON null apart from zero: VALUE_NULL stores null, and any other token
      // goes through getValueAsDouble. That call also parses numeric strings, so "2.5" becomes
      // 2.5, while non-numeric text or an object becomes 0.0 instead of null.
      instance.setAcarage(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    }
    else if ("activePlotCount".equals(fieldName)) {
      // getValueAsInt truncates a fractional number, so 3.9 is stored as 3; a true token gives 1
      // and false gives 0, and an integer outside int range makes Jackson throw rather than wrap.
      instance.setActivePlotCount(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    }
    else if ("address1".equals(fieldName)) {
      instance.setAddress1(jsonParser.getValueAsString(null));
    }
    else if ("address2".equals(fieldName)) {
      instance.setAddress2(jsonParser.getValueAsString(null));
    }
    else if ("age".equals(fieldName)) {
      instance.setAge(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    }
    else if ("agricultureLandHolding".equals(fieldName)) {
      instance.setAgricultureLandHolding(jsonParser.getValueAsString(null));
    }
    else if ("attribute1".equals(fieldName)) {
      instance.setAttribute1(jsonParser.getValueAsString(null));
    }
    else if ("attribute10".equals(fieldName)) {
      instance.setAttribute10(jsonParser.getValueAsString(null));
    }
    else if ("attribute2".equals(fieldName)) {
      instance.setAttribute2(jsonParser.getValueAsString(null));
    }
    else if ("attribute3".equals(fieldName)) {
      instance.setAttribute3(jsonParser.getValueAsString(null));
    }
    else if ("attribute4".equals(fieldName)) {
      instance.setAttribute4(jsonParser.getValueAsString(null));
    }
    else if ("attribute5".equals(fieldName)) {
      instance.setAttribute5(jsonParser.getValueAsString(null));
    }
    else if ("attribute6".equals(fieldName)) {
      instance.setAttribute6(jsonParser.getValueAsString(null));
    }
    else if ("attribute7".equals(fieldName)) {
      instance.setAttribute7(jsonParser.getValueAsString(null));
    }
    else if ("attribute8".equals(fieldName)) {
      instance.setAttribute8(jsonParser.getValueAsString(null));
    }
    else if ("attribute9".equals(fieldName)) {
      instance.setAttribute9(jsonParser.getValueAsString(null));
    }
    else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    }
    else if ("cropexFarmerCode".equals(fieldName)) {
      instance.setCropexFarmerCode(jsonParser.getValueAsString(null));
    }
    else if ("dateOfBirth".equals(fieldName)) {
      instance.setDateOfBirth(jsonParser.getValueAsString(null));
    }
    else if ("directAssignment".equals(fieldName)) {
      // Booleans follow the same null rule. getValueAsBoolean reads true, a non-zero integer or
      // the string "true" as true, and any other token, including "yes", as false.
      instance.setDirectAssignment(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    }
    else if ("farmerCode".equals(fieldName)) {
      instance.setFarmerCode(jsonParser.getValueAsString(null));
    }
    else if ("farmerCrops".equals(fieldName)) {
      // Only a JSON array builds a list, and an empty array [] gives an empty list rather than
      // null. Each element is handed to the element mapper, and the loop's nextToken then moves to
      // the next element or the closing bracket.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ElnoTorDTO> list = new ArrayList<>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Whatever the element mapper returns is added without a check, so a null it returns
          // becomes a null entry in the list; serialize later skips such entries.
          ElnoTorDTO _instance = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPDTO__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(_instance);
        }
        instance.setFarmerCrops(list);
      } else {
        // A JSON null, an object or a scalar under this key sets the list to null, replacing any
        // earlier value. An object here is then skipped by the skipChildren call in parse.
        instance.setFarmerCrops(null);
      }
    }
    else if ("farmerId".equals(fieldName)) {
      instance.setFarmerId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    }
    else if ("farmerLoginId".equals(fieldName)) {
      instance.setFarmerLoginId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    }
    else if ("farmerSurveyList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<FarmerSurveyDTO> list = new ArrayList<>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          FarmerSurveyDTO _instance = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERSURVEYDTO__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(_instance);
        }
        instance.setFarmerSurveyList(list);
      } else {
        instance.setFarmerSurveyList(null);
      }
    }
    else if ("farmerTagList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<FarmerTagDTO> list = new ArrayList<>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          FarmerTagDTO _instance = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERTAGDTO__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(_instance);
        }
        instance.setFarmerTagList(list);
      } else {
        instance.setFarmerTagList(null);
      }
    }
    else if ("fatherName".equals(fieldName)) {
      instance.setFatherName(jsonParser.getValueAsString(null));
    }
    else if ("fileDTO".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<FileMasterDTO> list = new ArrayList<>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          FileMasterDTO _instance = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(_instance);
        }
        instance.setFileDTO(list);
      } else {
        instance.setFileDTO(null);
      }
    }
    else if ("firstName".equals(fieldName)) {
      instance.setFirstName(jsonParser.getValueAsString(null));
    }
    else if ("gdprConsent".equals(fieldName)) {
      instance.setGdprConsent(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    }
    else if ("geoId".equals(fieldName)) {
      instance.setGeoId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    }
    else if ("imageAvailable".equals(fieldName)) {
      instance.setImageAvailable(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    }
    else if ("imageCaptured".equals(fieldName)) {
      instance.setImageCaptured(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    }
    else if ("isdCode".equals(fieldName)) {
      instance.setIsdCode(jsonParser.getValueAsString(null));
    }
    else if ("landHolding".equals(fieldName)) {
      instance.setLandHolding(jsonParser.getValueAsString(null));
    }
    else if ("lastModifiedDateOfTransaction".equals(fieldName)) {
      // Read as long, so a value beyond int range such as 5000000000 is kept whole.
      instance.setLastModifiedDateOfTransaction(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsLong() : null);
    }
    else if ("latLong".equals(fieldName)) {
      instance.setLatLong(jsonParser.getValueAsString(null));
    }
    else if ("mobileNumber".equals(fieldName)) {
      instance.setMobileNumber(jsonParser.getValueAsString(null));
    }
    else if ("mobileSynced".equals(fieldName)) {
      instance.setMobileSynced(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    }
    else if ("newTransactionsFound".equals(fieldName)) {
      instance.setNewTransactionsFound(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    }
    else if ("photo".equals(fieldName)) {
      // A JSON null overwrites the "" that FarmerDTO starts with, while an absent key leaves that
      // default in place.
      instance.setPhoto(jsonParser.getValueAsString(null));
    }
    else if ("photoUploaded".equals(fieldName)) {
      instance.setPhotoUploaded(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    }
    else if ("sex".equals(fieldName)) {
      instance.setSex(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    }
    else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    }
    else if ("taluka".equals(fieldName)) {
      instance.setTaluka(jsonParser.getValueAsString(null));
    }
    else if ("userCreated".equals(fieldName)) {
      instance.setUserCreated(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    }
    else if ("village".equals(fieldName)) {
      instance.setVillage(jsonParser.getValueAsString(null));
    }
    else {
      // Any key not matched above goes to the BaseDTO mapper. A new FarmerDTO property therefore
      // needs its own branch here; without one, its key reaches the BaseDTO mapper and never sets
      // the new field.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * Writes the object's non-null properties as JSON fields in the same order as the parse
   * branches, then the BaseDTO fields. writeStartAndEnd true wraps them in braces; false writes
   * bare fields, as this class does when it calls the BaseDTO mapper. object must not be null,
   * because the first getter call would throw.
   */
  @Override
  public void serialize(FarmerDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Opens the object only when asked; when writeStartAndEnd is false the caller has already
    // written the opening brace.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null properties are left out entirely rather than written as "aadharNo": null, so once
    // written, an absent key and a null value look the same to a reader.
    if (object.getAadharNo() != null) {
      String lommterAadharNo = object.getAadharNo();
      jsonGenerator.writeFieldName("aadharNo");
      jsonGenerator.writeString(lommterAadharNo);
    }
    if (object.getAcarage() != null) {
      // The null check above guarantees this unboxing cannot throw; the getter is called once for
      // the check and once here.
      double lommterAcarage = object.getAcarage();
      jsonGenerator.writeFieldName("acarage");
      jsonGenerator.writeNumber(lommterAcarage);
    }
    if (object.getActivePlotCount() != null) {
      int lommterActivePlotCount = object.getActivePlotCount();
      jsonGenerator.writeFieldName("activePlotCount");
      jsonGenerator.writeNumber(lommterActivePlotCount);
    }
    if (object.getAddress1() != null) {
      String lommterAddress1 = object.getAddress1();
      jsonGenerator.writeFieldName("address1");
      jsonGenerator.writeString(lommterAddress1);
    }
    if (object.getAddress2() != null) {
      String lommterAddress2 = object.getAddress2();
      jsonGenerator.writeFieldName("address2");
      jsonGenerator.writeString(lommterAddress2);
    }
    if (object.getAge() != null) {
      int lommterAge = object.getAge();
      jsonGenerator.writeFieldName("age");
      jsonGenerator.writeNumber(lommterAge);
    }
    if (object.getAgricultureLandHolding() != null) {
      String lommterAgricultureLandHolding = object.getAgricultureLandHolding();
      jsonGenerator.writeFieldName("agricultureLandHolding");
      jsonGenerator.writeString(lommterAgricultureLandHolding);
    }
    if (object.getAttribute1() != null) {
      String lommterAttribute1 = object.getAttribute1();
      jsonGenerator.writeFieldName("attribute1");
      jsonGenerator.writeString(lommterAttribute1);
    }
    if (object.getAttribute10() != null) {
      String lommterAttribute10 = object.getAttribute10();
      jsonGenerator.writeFieldName("attribute10");
      jsonGenerator.writeString(lommterAttribute10);
    }
    if (object.getAttribute2() != null) {
      String lommterAttribute2 = object.getAttribute2();
      jsonGenerator.writeFieldName("attribute2");
      jsonGenerator.writeString(lommterAttribute2);
    }
    if (object.getAttribute3() != null) {
      String lommterAttribute3 = object.getAttribute3();
      jsonGenerator.writeFieldName("attribute3");
      jsonGenerator.writeString(lommterAttribute3);
    }
    if (object.getAttribute4() != null) {
      String lommterAttribute4 = object.getAttribute4();
      jsonGenerator.writeFieldName("attribute4");
      jsonGenerator.writeString(lommterAttribute4);
    }
    if (object.getAttribute5() != null) {
      String lommterAttribute5 = object.getAttribute5();
      jsonGenerator.writeFieldName("attribute5");
      jsonGenerator.writeString(lommterAttribute5);
    }
    if (object.getAttribute6() != null) {
      String lommterAttribute6 = object.getAttribute6();
      jsonGenerator.writeFieldName("attribute6");
      jsonGenerator.writeString(lommterAttribute6);
    }
    if (object.getAttribute7() != null) {
      String lommterAttribute7 = object.getAttribute7();
      jsonGenerator.writeFieldName("attribute7");
      jsonGenerator.writeString(lommterAttribute7);
    }
    if (object.getAttribute8() != null) {
      String lommterAttribute8 = object.getAttribute8();
      jsonGenerator.writeFieldName("attribute8");
      jsonGenerator.writeString(lommterAttribute8);
    }
    if (object.getAttribute9() != null) {
      String lommterAttribute9 = object.getAttribute9();
      jsonGenerator.writeFieldName("attribute9");
      jsonGenerator.writeString(lommterAttribute9);
    }
    if (object.getClientId() != null) {
      String lommterClientId = object.getClientId();
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(lommterClientId);
    }
    if (object.getCropexFarmerCode() != null) {
      String lommterCropexFarmerCode = object.getCropexFarmerCode();
      jsonGenerator.writeFieldName("cropexFarmerCode");
      jsonGenerator.writeString(lommterCropexFarmerCode);
    }
    if (object.getDateOfBirth() != null) {
      String lommterDateOfBirth = object.getDateOfBirth();
      jsonGenerator.writeFieldName("dateOfBirth");
      jsonGenerator.writeString(lommterDateOfBirth);
    }
    if (object.getDirectAssignment() != null) {
      boolean lommterDirectAssignment = object.getDirectAssignment();
      jsonGenerator.writeFieldName("directAssignment");
      jsonGenerator.writeBoolean(lommterDirectAssignment);
    }
    if (object.getFarmerCode() != null) {
      String lommterFarmerCode = object.getFarmerCode();
      jsonGenerator.writeFieldName("farmerCode");
      jsonGenerator.writeString(lommterFarmerCode);
    }
    // Each list is fetched once. A null list is omitted, while an empty list is written as [], so
    // the reader gets an empty list back rather than null.
    List<ElnoTorDTO> lommterFarmerCrops = object.getFarmerCrops();
    if (lommterFarmerCrops != null) {
      jsonGenerator.writeFieldName("farmerCrops");
      jsonGenerator.writeStartArray();
      Iterator<ElnoTorDTO> lommterValue = lommterFarmerCrops.iterator();
      while (lommterValue.hasNext()) {
        ElnoTorDTO next = lommterValue.next();
        // Null entries are dropped, so a list [a, null, b] is written as two objects and reads
        // back with two entries.
        if (next != null) {
          // true makes each element write its own braces, giving one JSON object per array entry.
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPDTO__JSONOBJECTMAPPER.serialize(next, jsonGenerator, true);
        }
      }
      // Closes the array even when every entry was null, producing [].
      jsonGenerator.writeEndArray();
    }
    if (object.getFarmerId() != null) {
      int lommterFarmerId = object.getFarmerId();
      jsonGenerator.writeFieldName("farmerId");
      jsonGenerator.writeNumber(lommterFarmerId);
    }
    if (object.getFarmerLoginId() != null) {
      int lommterFarmerLoginId = object.getFarmerLoginId();
      jsonGenerator.writeFieldName("farmerLoginId");
      jsonGenerator.writeNumber(lommterFarmerLoginId);
    }
    List<FarmerSurveyDTO> lommterFarmerSurveyList = object.getFarmerSurveyList();
    if (lommterFarmerSurveyList != null) {
      jsonGenerator.writeFieldName("farmerSurveyList");
      jsonGenerator.writeStartArray();
      Iterator<FarmerSurveyDTO> lommterValue = lommterFarmerSurveyList.iterator();
      while (lommterValue.hasNext()) {
        FarmerSurveyDTO next = lommterValue.next();
        if (next != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERSURVEYDTO__JSONOBJECTMAPPER.serialize(next, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<FarmerTagDTO> lommterFarmerTagList = object.getFarmerTagList();
    if (lommterFarmerTagList != null) {
      jsonGenerator.writeFieldName("farmerTagList");
      jsonGenerator.writeStartArray();
      Iterator<FarmerTagDTO> lommterValue = lommterFarmerTagList.iterator();
      while (lommterValue.hasNext()) {
        FarmerTagDTO next = lommterValue.next();
        if (next != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERTAGDTO__JSONOBJECTMAPPER.serialize(next, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getFatherName() != null) {
      String lommterFatherName = object.getFatherName();
      jsonGenerator.writeFieldName("fatherName");
      jsonGenerator.writeString(lommterFatherName);
    }
    List<FileMasterDTO> lommterFileDTO = object.getFileDTO();
    if (lommterFileDTO != null) {
      jsonGenerator.writeFieldName("fileDTO");
      jsonGenerator.writeStartArray();
      Iterator<FileMasterDTO> lommterValue = lommterFileDTO.iterator();
      while (lommterValue.hasNext()) {
        FileMasterDTO next = lommterValue.next();
        if (next != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER.serialize(next, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getFirstName() != null) {
      String lommterFirstName = object.getFirstName();
      jsonGenerator.writeFieldName("firstName");
      jsonGenerator.writeString(lommterFirstName);
    }
    if (object.getGdprConsent() != null) {
      boolean lommterGdprConsent = object.getGdprConsent();
      jsonGenerator.writeFieldName("gdprConsent");
      jsonGenerator.writeBoolean(lommterGdprConsent);
    }
    if (object.getGeoId() != null) {
      int lommterGeoId = object.getGeoId();
      jsonGenerator.writeFieldName("geoId");
      jsonGenerator.writeNumber(lommterGeoId);
    }
    if (object.getImageAvailable() != null) {
      boolean lommterImageAvailable = object.getImageAvailable();
      jsonGenerator.writeFieldName("imageAvailable");
      jsonGenerator.writeBoolean(lommterImageAvailable);
    }
    if (object.getImageCaptured() != null) {
      boolean lommterImageCaptured = object.getImageCaptured();
      jsonGenerator.writeFieldName("imageCaptured");
      jsonGenerator.writeBoolean(lommterImageCaptured);
    }
    if (object.getIsdCode() != null) {
      String lommterIsdCode = object.getIsdCode();
      jsonGenerator.writeFieldName("isdCode");
      jsonGenerator.writeString(lommterIsdCode);
    }
    if (object.getLandHolding() != null) {
      String lommterLandHolding = object.getLandHolding();
      jsonGenerator.writeFieldName("landHolding");
      jsonGenerator.writeString(lommterLandHolding);
    }
    if (object.getLastModifiedDateOfTransaction() != null) {
      long lommterLastModifiedDateOfTransaction = object.getLastModifiedDateOfTransaction();
      jsonGenerator.writeFieldName("lastModifiedDateOfTransaction");
      jsonGenerator.writeNumber(lommterLastModifiedDateOfTransaction);
    }
    if (object.getLatLong() != null) {
      String lommterLatLong = object.getLatLong();
      jsonGenerator.writeFieldName("latLong");
      jsonGenerator.writeString(lommterLatLong);
    }
    if (object.getMobileNumber() != null) {
      String lommterMobileNumber = object.getMobileNumber();
      jsonGenerator.writeFieldName("mobileNumber");
      jsonGenerator.writeString(lommterMobileNumber);
    }
    if (object.getMobileSynced() != null) {
      boolean lommterMobileSynced = object.getMobileSynced();
      jsonGenerator.writeFieldName("mobileSynced");
      jsonGenerator.writeBoolean(lommterMobileSynced);
    }
    if (object.getNewTransactionsFound() != null) {
      boolean lommterNewTransactionsFound = object.getNewTransactionsFound();
      jsonGenerator.writeFieldName("newTransactionsFound");
      jsonGenerator.writeBoolean(lommterNewTransactionsFound);
    }
    if (object.getPhoto() != null) {
      String lommterPhoto = object.getPhoto();
      jsonGenerator.writeFieldName("photo");
      jsonGenerator.writeString(lommterPhoto);
    }
    if (object.getPhotoUploaded() != null) {
      boolean lommterPhotoUploaded = object.getPhotoUploaded();
      jsonGenerator.writeFieldName("photoUploaded");
      jsonGenerator.writeBoolean(lommterPhotoUploaded);
    }
    if (object.getSex() != null) {
      int lommterSex = object.getSex();
      jsonGenerator.writeFieldName("sex");
      jsonGenerator.writeNumber(lommterSex);
    }
    if (object.getSynced() != null) {
      boolean lommterSynced = object.getSynced();
      jsonGenerator.writeFieldName("synced");
      jsonGenerator.writeBoolean(lommterSynced);
    }
    if (object.getTaluka() != null) {
      String lommterTaluka = object.getTaluka();
      jsonGenerator.writeFieldName("taluka");
      jsonGenerator.writeString(lommterTaluka);
    }
    if (object.getUserCreated() != null) {
      boolean lommterUserCreated = object.getUserCreated();
      jsonGenerator.writeFieldName("userCreated");
      jsonGenerator.writeBoolean(lommterUserCreated);
    }
    if (object.getVillage() != null) {
      String lommterVillage = object.getVillage();
      jsonGenerator.writeFieldName("village");
      jsonGenerator.writeString(lommterVillage);
    }

    // Runs after this class's fields and before the closing brace. It passes false so the BaseDTO
    // mapper writes only its fields and no second pair of braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    // Closes only the object opened above; when writeStartAndEnd is false the caller owns both
    // braces.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
