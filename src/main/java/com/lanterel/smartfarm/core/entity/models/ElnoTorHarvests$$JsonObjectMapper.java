/*
 * Converts ElnoTorHarvests objects to and from JSON as a LoganSquare mapper, using Jackson's
 * streaming parser and generator. parse walks one JSON object key by key and hands each value to
 * parseField. parseField sets the matching property, builds the three nested object lists through
 * the element mappers held in static fields, builds the attribute list through a SelectionItem
 * type converter, and passes every other key to the TransactionEntity mapper. serialize writes the
 * same keys in the same order and skips null boxed values and null lists. It then lets the
 * TransactionEntity mapper append its own fields inside the same object before the closing brace.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.ElnoTorHarvestQualityItem;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import app.farmer.form.FormTextUtils;
import app.elnotor.harvest.SelectionItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * LoganSquare mapper for ElnoTorHarvests. It reads and writes keys named after the Java fields
 * in camelCase, such as "harvestQuantity", not the column names. Every key it does not match,
 * along with the TransactionEntity fields, goes to parentObjectMapper.
 */
public final class ElnoTorHarvests$$JsonObjectMapper extends JsonMapper<ElnoTorHarvests> {
   /**
    * Mapper for the base-class fields. parseField hands it every key that falls through its own
    * chain. serialize calls it with writeStartAndEnd false, so the base fields land in the same
    * JSON object rather than a nested one.
    */
   public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);
   /**
    * Element mappers, looked up once when the class loads and shared by every call. Each one
    * parses or serializes a single element of the list with the same generic type. Pair them by
    * that type, not by the constant name.
    */
   public static final JsonMapper<ElnoTorHarvestQualityItem> COM_LANTEREL_SMARTFARM_MODULES_ELNOTOR_RECEIVEHARVEST_FARMERCROPHARVESTQUALITYITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorHarvestQualityItem.class);
   public static final JsonMapper<ElnoTorHarvestsQuality> COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_FARMERCROPHARVESTSQUALITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorHarvestsQuality.class);
   public static final JsonMapper<ElnoTorHarvestAdditionalCharge> COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_FARMERCROPHARVESTADDITIONALCHARGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorHarvestAdditionalCharge.class);
   /**
    * Cache for the SelectionItem converter. It stays null until the getter below is first called.
    */
   public static TypeConverter<SelectionItem> com_lanterel_smartfarm_modules_elnotor_harvest_HarvestAttributes_type_converter;

   /**
    * Fills the cache on the first call and returns the cached converter on every later call.
    */
   public static final TypeConverter<SelectionItem> getcom_lanterel_smartfarm_modules_elnotor_harvest_HarvestAttributes_type_converter() {
      if (com_lanterel_smartfarm_modules_elnotor_harvest_HarvestAttributes_type_converter == null) {
         com_lanterel_smartfarm_modules_elnotor_harvest_HarvestAttributes_type_converter = LoganSquare.typeConverterFor(SelectionItem.class);
      }

      return com_lanterel_smartfarm_modules_elnotor_harvest_HarvestAttributes_type_converter;
   }

   /**
    * Reads one JSON object into a new ElnoTorHarvests. It works both on a fresh parser and on one
    * already placed on the object's START_OBJECT, as happens when another mapper parses this type
    * as a nested value.
    */
   @Override
   public ElnoTorHarvests parse(JsonParser jsonParser) throws IOException {
      ElnoTorHarvests instance = new ElnoTorHarvests();
      // A null current token means nothing has been read yet, so advance once to reach the first
      // token of the input.
      if(jsonParser.getCurrentToken() == null) {
         jsonParser.nextToken();
      }

      // A value that is not an object, such as null or a number, is skipped whole and yields null
      // instead of an empty instance.
      if(jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
         jsonParser.skipChildren();
         return null;
      } else {
         // Each pass reads one key. The loop ends on the object's own END_OBJECT, because nested
         // values are always consumed or skipped inside the pass.
         while(jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the FIELD_NAME token to its value, because parseField expects the parser
            // to sit on the value.
            jsonParser.nextToken();
            this.parseField(instance, fieldName, jsonParser);
            // If parseField left the parser on the start of an object or array it did not read,
            // this skips to its matching end so the next nextToken reaches the next key. On
            // scalars, and after a list loop that stopped on END_ARRAY, it does nothing.
            jsonParser.skipChildren();
         }

         return instance;
      }
   }

   /**
    * Sets the property named by fieldName from the value token the parser is on. The keys are
    * compared as exact, case-sensitive strings, so "elnoTorId" and "elnoTor_id" reach different
    * setters. A key that matches nothing here is passed to parentObjectMapper.
    */
   @Override
   public void parseField(ElnoTorHarvests instance, String fieldName, JsonParser jsonParser) throws IOException {
      if("attribute1".equals(fieldName)) {
         // getValueAsString(null) returns null for JSON null and for objects or arrays. For other
         // scalars it returns their text, so 42 becomes "42" and true becomes "true".
         instance.setAttribute1(jsonParser.getValueAsString((String)null));
      } else if("attribute2".equals(fieldName)) {
         instance.setAttribute2(jsonParser.getValueAsString((String)null));
      } else if("attribute3".equals(fieldName)) {
         instance.setAttribute3(jsonParser.getValueAsString((String)null));
      } else if("batchCreationDate".equals(fieldName)) {
         instance.setBatchCreationDate(jsonParser.getValueAsString((String)null));
      } else if("batchNumber".equals(fieldName)) {
         instance.setBatchNumber(jsonParser.getValueAsString((String)null));
      } else if("clientId".equals(fieldName)) {
         instance.setClientId(jsonParser.getValueAsString((String)null));
      } else if("consignedBags".equals(fieldName)) {
         // The VALUE_NULL check keeps JSON null as null, because getValueAsDouble alone would give
         // 0.0. A numeric string such as "3.5" converts to 3.5, while a non-numeric string gives
         // Jackson's default of 0.0. An explicit null here replaces the field's 0.0 initializer
         // with null.
         instance.setConsignedBags(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL?Double.valueOf(jsonParser.getValueAsDouble()):null);
      } else if("consignedQuantity".equals(fieldName)) {
         instance.setConsignedQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL?Double.valueOf(jsonParser.getValueAsDouble()):null);
      } else if("cropName".equals(fieldName)) {
         instance.setCropName(jsonParser.getValueAsString((String)null));
      } else if("cropNameTrn".equals(fieldName)) {
         instance.setCropNameTrn(jsonParser.getValueAsString((String)null));
      } else if("cropTypeDesc".equals(fieldName)) {
         instance.setCropTypeDesc(jsonParser.getValueAsString((String)null));
      } else if("cropTypeDescTrn".equals(fieldName)) {
         instance.setCropTypeDescTrn(jsonParser.getValueAsString((String)null));
      } else if("cropTypeId".equals(fieldName)) {
         // The field is a primitive int, so JSON null becomes 0. A missing key leaves it at 0 as
         // well.
         instance.setCropTypeId(jsonParser.getValueAsInt());
      } else {
         // The list branches below share this local. Each branch assigns a fresh list before
         // filling it.
         ArrayList collection;
         // A JSON array becomes a new list, and [] gives an empty list rather than null. Any other
         // value, JSON null included, sets the list to null.
         if("elnoTorHarvestAdditionalCharge".equals(fieldName)) {
            if(jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
               collection = new ArrayList();

               // Each nextToken moves onto the start of the next element, and the element mapper
               // consumes that element. The loop stops when the token after an element is
               // END_ARRAY.
               while(jsonParser.nextToken() != JsonToken.END_ARRAY) {
                  collection.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_FARMERCROPHARVESTADDITIONALCHARGE__JSONOBJECTMAPPER.parse(jsonParser));
               }

               instance.setElnoTorHarvestAdditionalCharge(collection);
            } else {
               // Also reached for an object or a scalar in place of an array. The value is then
               // skipped by the skipChildren call in parse.
               instance.setElnoTorHarvestAdditionalCharge((List)null);
            }
         } else if("elnoTorHarvestBatchGroupId".equals(fieldName)) {
            // Boxed ints follow the same null rule as the doubles: JSON null gives null, and
            // anything else goes through getValueAsInt.
            instance.setElnoTorHarvestBatchGroupId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL?Integer.valueOf(jsonParser.getValueAsInt()):null);
         } else if("elnoTorHarvestId".equals(fieldName)) {
            instance.setElnoTorHarvestId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL?Integer.valueOf(jsonParser.getValueAsInt()):null);
         } else if("elnoTorHarvestQualityItems".equals(fieldName)) {
            if(jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
               collection = new ArrayList();

               while(jsonParser.nextToken() != JsonToken.END_ARRAY) {
                  collection.add(COM_LANTEREL_SMARTFARM_MODULES_ELNOTOR_RECEIVEHARVEST_FARMERCROPHARVESTQUALITYITEM__JSONOBJECTMAPPER.parse(jsonParser));
               }

               instance.setElnoTorHarvestQualityItems(collection);
            } else {
               instance.setElnoTorHarvestQualityItems((List)null);
            }
         } else if("elnoTorHarvestQualityList".equals(fieldName)) {
            if(jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
               collection = new ArrayList();

               while(jsonParser.nextToken() != JsonToken.END_ARRAY) {
                  collection.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_FARMERCROPHARVESTSQUALITY__JSONOBJECTMAPPER.parse(jsonParser));
               }

               instance.setElnoTorHarvestQualityList(collection);
            } else {
               instance.setElnoTorHarvestQualityList((List)null);
            }
         } else if("elnoTorHarvestScheduleId".equals(fieldName)) {
            instance.setElnoTorHarvestScheduleId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL?Integer.valueOf(jsonParser.getValueAsInt()):null);
         } else if("elnoTorId".equals(fieldName)) {
            instance.setElnoTorId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL?Integer.valueOf(jsonParser.getValueAsInt()):null);
         } else if("elnoTor_id".equals(fieldName)) {
            instance.setElnoTor_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL?Integer.valueOf(jsonParser.getValueAsInt()):null);
         } else if("farmerLocalId".equals(fieldName)) {
            instance.setFarmerLocalId(jsonParser.getValueAsString((String)null));
         } else if("finalQuantity".equals(fieldName)) {
            instance.setFinalQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL?Double.valueOf(jsonParser.getValueAsDouble()):null);
         } else if("harvestAttributesList".equals(fieldName)) {
            if(jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
               collection = new ArrayList();

               while(jsonParser.nextToken() != JsonToken.END_ARRAY) {
                  // Each element goes through the SelectionItem type converter, starting from the
                  // element's first token.
                  collection.add((SelectionItem)LoganSquare.typeConverterFor(SelectionItem.class).parse(jsonParser));
               }

               instance.setHarvestAttributesList(collection);
            } else {
               instance.setHarvestAttributesList((List)null);
            }
         } else if("harvestDate".equals(fieldName)) {
            instance.setHarvestDate(jsonParser.getValueAsString((String)null));
         } else if("harvestKey".equals(fieldName)) {
            instance.setHarvestKey(jsonParser.getValueAsString((String)null));
         } else if("harvestPrice".equals(fieldName)) {
            instance.setHarvestPrice(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL?Double.valueOf(jsonParser.getValueAsDouble()):null);
         } else if("harvestQuantity".equals(fieldName)) {
            instance.setHarvestQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL?Double.valueOf(jsonParser.getValueAsDouble()):null);
         } else if("harvestSettled".equals(fieldName)) {
            // harvestSettled is a boxed Boolean, so it can be true, false or null. Jackson's
            // getValueAsBoolean also turns a nonzero integer into true and 0 into false.
            instance.setHarvestSettled(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL?Boolean.valueOf(jsonParser.getValueAsBoolean()):null);
         } else if("inventoryId".equals(fieldName)) {
            instance.setInventoryId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL?Integer.valueOf(jsonParser.getValueAsInt()):null);
         } else if("inventory_id".equals(fieldName)) {
            instance.setInventory_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL?Integer.valueOf(jsonParser.getValueAsInt()):null);
         } else if("locationId".equals(fieldName)) {
            instance.setLocationId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL?Integer.valueOf(jsonParser.getValueAsInt()):null);
         } else if("location_id".equals(fieldName)) {
            instance.setLocation_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL?Integer.valueOf(jsonParser.getValueAsInt()):null);
         } else if("modified".equals(fieldName)) {
            // modified is a primitive, so JSON null gives false here.
            instance.setModified(jsonParser.getValueAsBoolean());
         } else if("noOfLabourers".equals(fieldName)) {
            instance.setNoOfLabourers(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL?Integer.valueOf(jsonParser.getValueAsInt()):null);
         } else if("noOfSacks".equals(fieldName)) {
            instance.setNoOfSacks(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL?Double.valueOf(jsonParser.getValueAsDouble()):null);
         } else if("received".equals(fieldName)) {
            instance.setReceived(jsonParser.getValueAsBoolean());
         } else if("receivedHarvestSync".equals(fieldName)) {
            // JSON null overrides the field's true initializer with null.
            instance.setReceivedHarvestSync(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL?Boolean.valueOf(jsonParser.getValueAsBoolean()):null);
         } else if("receivedQuantity".equals(fieldName)) {
            instance.setReceivedQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL?Double.valueOf(jsonParser.getValueAsDouble()):null);
         } else if("scanKey".equals(fieldName)) {
            instance.setScanKey(jsonParser.getValueAsString((String)null));
         } else if("scheduleDateTime".equals(fieldName)) {
            instance.setScheduleDateTime(jsonParser.getValueAsString((String)null));
         } else if("skuTypeId".equals(fieldName)) {
            instance.setSkuTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL?Integer.valueOf(jsonParser.getValueAsInt()):null);
         } else if("skuTypeName".equals(fieldName)) {
            instance.setSkuTypeName(jsonParser.getValueAsString((String)null));
         } else if("sta".equals(fieldName)) {
            instance.setSta(jsonParser.getValueAsString((String)null));
         } else if("staDate".equals(fieldName)) {
            instance.setStaDate(jsonParser.getValueAsString((String)null));
         } else if("standardDeductionPercentage".equals(fieldName)) {
            instance.setStandardDeductionPercentage(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL?Double.valueOf(jsonParser.getValueAsDouble()):null);
         } else if("surveyFormName".equals(fieldName)) {
            instance.setSurveyFormName(jsonParser.getValueAsString((String)null));
         } else if("synced".equals(fieldName)) {
            // The field starts as true, so a missing "synced" key keeps true, while an explicit
            // null or false sets false.
            instance.setSynced(jsonParser.getValueAsBoolean());
         } else if("totalHarvestPrice".equals(fieldName)) {
            instance.setTotalHarvestPrice(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL?Double.valueOf(jsonParser.getValueAsDouble()):null);
         } else if("totalPrice".equals(fieldName)) {
            instance.setTotalPrice(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL?Double.valueOf(jsonParser.getValueAsDouble()):null);
         } else if("transactionNumber".equals(fieldName)) {
            instance.setTransactionNumber(jsonParser.getValueAsString((String)null));
         } else if("unitName".equals(fieldName)) {
            instance.setUnitName(jsonParser.getValueAsString((String)null));
         } else if("unitNameTrn".equals(fieldName)) {
            instance.setUnitNameTrn(jsonParser.getValueAsString((String)null));
         } else if("usedQuantity".equals(fieldName)) {
            instance.setUsedQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL?Double.valueOf(jsonParser.getValueAsDouble()):null);
         } else if("usedSacks".equals(fieldName)) {
            instance.setUsedSacks(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL?Double.valueOf(jsonParser.getValueAsDouble()):null);
         } else if("vehicleId".equals(fieldName)) {
            instance.setVehicleId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL?Integer.valueOf(jsonParser.getValueAsInt()):null);
         } else {
            // Both TransactionEntity keys and keys this mapper does not know end up here.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
         }

      }
   }

   /**
    * Writes the harvest as JSON keys. When writeStartAndEnd is false the caller owns the
    * surrounding braces, which is how a mapper for a subclass would embed these fields in its own
    * object.
    */
   @Override
   public void serialize(ElnoTorHarvests object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
      if(writeStartAndEnd) {
         jsonGenerator.writeStartObject();
      }

      // Scratch locals reused by every field below. Each value is read into one of them just
      // before it is written.
      Iterator iterator;
      String text;
      double number;
      boolean flag;
      // Null values are omitted rather than written as null. On a round trip a missing key leaves
      // the entity's initializer in place, so a null consignedBags comes back as 0.0 and a null
      // receivedHarvestSync comes back as true.
      if(object.getAttribute1() != null) {
         text = object.getAttribute1();
         jsonGenerator.writeFieldName("attribute1");
         jsonGenerator.writeString(text);
      }

      if(object.getAttribute2() != null) {
         text = object.getAttribute2();
         jsonGenerator.writeFieldName("attribute2");
         jsonGenerator.writeString(text);
      }

      if(object.getAttribute3() != null) {
         text = object.getAttribute3();
         jsonGenerator.writeFieldName("attribute3");
         jsonGenerator.writeString(text);
      }

      if(object.getBatchCreationDate() != null) {
         text = object.getBatchCreationDate();
         jsonGenerator.writeFieldName("batchCreationDate");
         jsonGenerator.writeString(text);
      }

      if(object.getBatchNumber() != null) {
         text = object.getBatchNumber();
         jsonGenerator.writeFieldName("batchNumber");
         jsonGenerator.writeString(text);
      }

      if(object.getClientId() != null) {
         text = object.getClientId();
         jsonGenerator.writeFieldName("clientId");
         jsonGenerator.writeString(text);
      }

      // The Double is unboxed only after the null check, so a null value never reaches
      // doubleValue().
      if(object.getConsignedBags() != null) {
         number = object.getConsignedBags().doubleValue();
         jsonGenerator.writeFieldName("consignedBags");
         jsonGenerator.writeNumber(number);
      }

      if(object.getConsignedQuantity() != null) {
         number = object.getConsignedQuantity().doubleValue();
         jsonGenerator.writeFieldName("consignedQuantity");
         jsonGenerator.writeNumber(number);
      }

      if(object.getCropName() != null) {
         text = object.getCropName();
         jsonGenerator.writeFieldName("cropName");
         jsonGenerator.writeString(text);
      }

      // The getter falls back to cropName, so the output holds cropName when cropNameTrn is null
      // or empty. For example, {"cropName":"Maize","cropNameTrn":""} is written back with
      // "cropNameTrn":"Maize", and the key is omitted only when both fields are null.
      if(object.getCropNameTrn() != null) {
         text = object.getCropNameTrn();
         jsonGenerator.writeFieldName("cropNameTrn");
         jsonGenerator.writeString(text);
      }

      if(object.getCropTypeDesc() != null) {
         text = object.getCropTypeDesc();
         jsonGenerator.writeFieldName("cropTypeDesc");
         jsonGenerator.writeString(text);
      }

      if(object.getCropTypeDescTrn() != null) {
         text = object.getCropTypeDescTrn();
         jsonGenerator.writeFieldName("cropTypeDescTrn");
         jsonGenerator.writeString(text);
      }

      // A primitive, so it is written on every call, as 0 when unset.
      int i = object.getCropTypeId();
      jsonGenerator.writeFieldName("cropTypeId");
      jsonGenerator.writeNumber(i);
      // A null list writes no key at all. An empty list still reaches writeEndArray after a loop
      // that writes nothing.
      List<ElnoTorHarvestAdditionalCharge> additionalCharges = object.getElnoTorHarvestAdditionalCharge();
      if(additionalCharges != null) {
         // The iterator it returns drives the loop. The array is closed by the writeEndArray call
         // after the loop.
         iterator = FormTextUtils.sendAndIterate(jsonGenerator, "elnoTorHarvestAdditionalCharge", additionalCharges);

         while(iterator.hasNext()) {
            ElnoTorHarvestAdditionalCharge charge = (ElnoTorHarvestAdditionalCharge)iterator.next();
            // Null elements are skipped rather than written as JSON null, so a list [a, null, b]
            // parses back with two entries.
            if(charge != null) {
               COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_FARMERCROPHARVESTADDITIONALCHARGE__JSONOBJECTMAPPER.serialize(charge, jsonGenerator, true);
            }
         }

         // Must follow the loop so every element ends up inside the array.
         jsonGenerator.writeEndArray();
      }

      if(object.getElnoTorHarvestBatchGroupId() != null) {
         i = object.getElnoTorHarvestBatchGroupId().intValue();
         jsonGenerator.writeFieldName("elnoTorHarvestBatchGroupId");
         jsonGenerator.writeNumber(i);
      }

      if(object.getElnoTorHarvestId() != null) {
         i = object.getElnoTorHarvestId().intValue();
         jsonGenerator.writeFieldName("elnoTorHarvestId");
         jsonGenerator.writeNumber(i);
      }

      List<ElnoTorHarvestQualityItem> qualityItems = object.getElnoTorHarvestQualityItems();
      if(qualityItems != null) {
         iterator = FormTextUtils.sendAndIterate(jsonGenerator, "elnoTorHarvestQualityItems", qualityItems);

         while(iterator.hasNext()) {
            ElnoTorHarvestQualityItem qualityItem = (ElnoTorHarvestQualityItem)iterator.next();
            if(qualityItem != null) {
               COM_LANTEREL_SMARTFARM_MODULES_ELNOTOR_RECEIVEHARVEST_FARMERCROPHARVESTQUALITYITEM__JSONOBJECTMAPPER.serialize(qualityItem, jsonGenerator, true);
            }
         }

         jsonGenerator.writeEndArray();
      }

      List<ElnoTorHarvestsQuality> qualityList = object.getElnoTorHarvestQualityList();
      if(qualityList != null) {
         iterator = FormTextUtils.sendAndIterate(jsonGenerator, "elnoTorHarvestQualityList", qualityList);

         while(iterator.hasNext()) {
            ElnoTorHarvestsQuality quality = (ElnoTorHarvestsQuality)iterator.next();
            if(quality != null) {
               COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_FARMERCROPHARVESTSQUALITY__JSONOBJECTMAPPER.serialize(quality, jsonGenerator, true);
            }
         }

         jsonGenerator.writeEndArray();
      }

      if(object.getElnoTorHarvestScheduleId() != null) {
         i = object.getElnoTorHarvestScheduleId().intValue();
         jsonGenerator.writeFieldName("elnoTorHarvestScheduleId");
         jsonGenerator.writeNumber(i);
      }

      if(object.getElnoTorId() != null) {
         i = object.getElnoTorId().intValue();
         jsonGenerator.writeFieldName("elnoTorId");
         jsonGenerator.writeNumber(i);
      }

      if(object.getElnoTor_id() != null) {
         i = object.getElnoTor_id().intValue();
         jsonGenerator.writeFieldName("elnoTor_id");
         jsonGenerator.writeNumber(i);
      }

      if(object.getFarmerLocalId() != null) {
         text = object.getFarmerLocalId();
         jsonGenerator.writeFieldName("farmerLocalId");
         jsonGenerator.writeString(text);
      }

      if(object.getFinalQuantity() != null) {
         number = object.getFinalQuantity().doubleValue();
         jsonGenerator.writeFieldName("finalQuantity");
         jsonGenerator.writeNumber(number);
      }

      List<SelectionItem> harvestAttributes = object.getHarvestAttributesList();
      if(harvestAttributes != null) {
         iterator = FormTextUtils.sendAndIterate(jsonGenerator, "harvestAttributesList", harvestAttributes);

         while(iterator.hasNext()) {
            SelectionItem selectionItem = (SelectionItem)iterator.next();
            if(selectionItem != null) {
               // A null field name and false write the converter's bare value, which is what an
               // array element needs.
               LoganSquare.typeConverterFor(SelectionItem.class).serialize(selectionItem, (String)null, false, jsonGenerator);
            }
         }

         jsonGenerator.writeEndArray();
      }

      if(object.getHarvestDate() != null) {
         text = object.getHarvestDate();
         jsonGenerator.writeFieldName("harvestDate");
         jsonGenerator.writeString(text);
      }

      if(object.getHarvestKey() != null) {
         text = object.getHarvestKey();
         jsonGenerator.writeFieldName("harvestKey");
         jsonGenerator.writeString(text);
      }

      if(object.getHarvestPrice() != null) {
         number = object.getHarvestPrice().doubleValue();
         jsonGenerator.writeFieldName("harvestPrice");
         jsonGenerator.writeNumber(number);
      }

      if(object.getHarvestQuantity() != null) {
         number = object.getHarvestQuantity().doubleValue();
         jsonGenerator.writeFieldName("harvestQuantity");
         jsonGenerator.writeNumber(number);
      }

      if(object.getHarvestSettled() != null) {
         flag = object.getHarvestSettled().booleanValue();
         jsonGenerator.writeFieldName("harvestSettled");
         jsonGenerator.writeBoolean(flag);
      }

      if(object.getInventoryId() != null) {
         i = object.getInventoryId().intValue();
         jsonGenerator.writeFieldName("inventoryId");
         jsonGenerator.writeNumber(i);
      }

      if(object.getInventory_id() != null) {
         i = object.getInventory_id().intValue();
         jsonGenerator.writeFieldName("inventory_id");
         jsonGenerator.writeNumber(i);
      }

      if(object.getLocationId() != null) {
         i = object.getLocationId().intValue();
         jsonGenerator.writeFieldName("locationId");
         jsonGenerator.writeNumber(i);
      }

      if(object.getLocation_id() != null) {
         i = object.getLocation_id().intValue();
         jsonGenerator.writeFieldName("location_id");
         jsonGenerator.writeNumber(i);
      }

      // modified, received and synced are primitives and are written on every call.
      flag = object.isModified();
      jsonGenerator.writeFieldName("modified");
      jsonGenerator.writeBoolean(flag);
      if(object.getNoOfLabourers() != null) {
         i = object.getNoOfLabourers().intValue();
         jsonGenerator.writeFieldName("noOfLabourers");
         jsonGenerator.writeNumber(i);
      }

      if(object.getNoOfSacks() != null) {
         number = object.getNoOfSacks().doubleValue();
         jsonGenerator.writeFieldName("noOfSacks");
         jsonGenerator.writeNumber(number);
      }

      flag = object.isReceived();
      jsonGenerator.writeFieldName("received");
      jsonGenerator.writeBoolean(flag);
      // Written only when non-null. A null value therefore reads back as the field's initializer
      // of true.
      if(object.getReceivedHarvestSync() != null) {
         flag = object.getReceivedHarvestSync().booleanValue();
         jsonGenerator.writeFieldName("receivedHarvestSync");
         jsonGenerator.writeBoolean(flag);
      }

      if(object.getReceivedQuantity() != null) {
         number = object.getReceivedQuantity().doubleValue();
         jsonGenerator.writeFieldName("receivedQuantity");
         jsonGenerator.writeNumber(number);
      }

      if(object.getScanKey() != null) {
         text = object.getScanKey();
         jsonGenerator.writeFieldName("scanKey");
         jsonGenerator.writeString(text);
      }

      if(object.getScheduleDateTime() != null) {
         text = object.getScheduleDateTime();
         jsonGenerator.writeFieldName("scheduleDateTime");
         jsonGenerator.writeString(text);
      }

      if(object.getSkuTypeId() != null) {
         i = object.getSkuTypeId().intValue();
         jsonGenerator.writeFieldName("skuTypeId");
         jsonGenerator.writeNumber(i);
      }

      if(object.getSkuTypeName() != null) {
         text = object.getSkuTypeName();
         jsonGenerator.writeFieldName("skuTypeName");
         jsonGenerator.writeString(text);
      }

      if(object.getSta() != null) {
         text = object.getSta();
         jsonGenerator.writeFieldName("sta");
         jsonGenerator.writeString(text);
      }

      if(object.getStaDate() != null) {
         text = object.getStaDate();
         jsonGenerator.writeFieldName("staDate");
         jsonGenerator.writeString(text);
      }

      if(object.getStandardDeductionPercentage() != null) {
         number = object.getStandardDeductionPercentage().doubleValue();
         jsonGenerator.writeFieldName("standardDeductionPercentage");
         jsonGenerator.writeNumber(number);
      }

      if(object.getSurveyFormName() != null) {
         text = object.getSurveyFormName();
         jsonGenerator.writeFieldName("surveyFormName");
         jsonGenerator.writeString(text);
      }

      flag = object.isSynced();
      jsonGenerator.writeFieldName("synced");
      jsonGenerator.writeBoolean(flag);
      if(object.getTotalHarvestPrice() != null) {
         number = object.getTotalHarvestPrice().doubleValue();
         jsonGenerator.writeFieldName("totalHarvestPrice");
         jsonGenerator.writeNumber(number);
      }

      if(object.getTotalPrice() != null) {
         number = object.getTotalPrice().doubleValue();
         jsonGenerator.writeFieldName("totalPrice");
         jsonGenerator.writeNumber(number);
      }

      if(object.getTransactionNumber() != null) {
         text = object.getTransactionNumber();
         jsonGenerator.writeFieldName("transactionNumber");
         jsonGenerator.writeString(text);
      }

      if(object.getUnitName() != null) {
         text = object.getUnitName();
         jsonGenerator.writeFieldName("unitName");
         jsonGenerator.writeString(text);
      }

      if(object.getUnitNameTrn() != null) {
         text = object.getUnitNameTrn();
         jsonGenerator.writeFieldName("unitNameTrn");
         jsonGenerator.writeString(text);
      }

      if(object.getUsedQuantity() != null) {
         number = object.getUsedQuantity().doubleValue();
         jsonGenerator.writeFieldName("usedQuantity");
         jsonGenerator.writeNumber(number);
      }

      if(object.getUsedSacks() != null) {
         number = object.getUsedSacks().doubleValue();
         jsonGenerator.writeFieldName("usedSacks");
         jsonGenerator.writeNumber(number);
      }

      if(object.getVehicleId() != null) {
         i = object.getVehicleId().intValue();
         jsonGenerator.writeFieldName("vehicleId");
         jsonGenerator.writeNumber(i);
      }

      // The base-class fields come last and inside the same object. Passing false stops the parent
      // mapper from opening or closing its own object, so this call has to come before
      // writeEndObject.
      parentObjectMapper.serialize(object, jsonGenerator, false);
      if(writeStartAndEnd) {
         jsonGenerator.writeEndObject();
      }

   }
}
