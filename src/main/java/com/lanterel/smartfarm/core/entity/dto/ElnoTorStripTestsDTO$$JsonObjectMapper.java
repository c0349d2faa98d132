/*
 * Converts one ElnoTorStripTestsDTO to and from a JSON object with a Jackson parser and generator.
 * parse checks for an opening brace and then hands each field's value to parseField. parseField
 * sets one property per key and passes nested values to two child mappers: the details mapper for
 * each element of farmerTorriVoResultList, and the UserTransactions mapper for userTransactions.
 * serialize writes the non-null own properties, then the BaseDTO properties into the same object,
 * and then the closing brace.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;

import app.farmer.form.FormTextUtils;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Maps ElnoTorStripTestsDTO to and from JSON with fixed key strings, which must match the other
 * side exactly. Unlisted keys go to the BaseDTO mapper in both directions.
 */
public final class ElnoTorStripTestsDTO$$JsonObjectMapper extends JsonMapper<ElnoTorStripTestsDTO> {
   /**
    * Each unmatched key goes to its parseField. Its serialize runs with writeStartAndEnd false, so
    * the BaseDTO keys join this object instead of nesting.
    */
   public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
   /**
    * Reads and writes userTransactions as a nested object under its own key, unlike the BaseDTO
    * fields, which are merged into this object.
    */
   public static final JsonMapper<UserTransactions> COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_USERTRANSACTIONS__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserTransactions.class);
   /**
    * Despite its constant name, this is the mapper for ElnoTorStripTestsDetailsDTO. It handles
    * each element of farmerTorriVoResultList.
    */
   public static final JsonMapper<ElnoTorStripTestsDetailsDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPSTRIPTESTSDETAILSDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorStripTestsDetailsDTO.class);

   @Override
   public ElnoTorStripTestsDTO parse(JsonParser parser) throws IOException {
      ElnoTorStripTestsDTO dto = new ElnoTorStripTestsDTO();
      // Only a parser that has not started yet is advanced. A caller that is already on this
      // object's START_OBJECT keeps its position.
      if(parser.getCurrentToken() == null) {
         parser.nextToken();
      }

      // A value that is not an object returns null. An array such as [1,2] is skipped whole, while
      // for a scalar skipChildren does nothing.
      if(parser.getCurrentToken() != JsonToken.START_OBJECT) {
         parser.skipChildren();
         return null;
      } else {
         while(parser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = parser.getCurrentName();
            // Moves from the FIELD_NAME to its value, so each branch in parseField reads the value
            // token directly.
            parser.nextToken();
            this.parseField(dto, fieldName, parser);
            // Skips any object or array that parseField left unread, such as a nested value under
            // a key that nothing reads, so the loop resumes on the next field name.
            parser.skipChildren();
         }

         return dto;
      }
   }

   @Override
   public void parseField(ElnoTorStripTestsDTO dto, String fieldName, JsonParser parser) throws IOException {
      // A repeated key is parsed again, and the later value wins.
      if("clientId".equals(fieldName)) {
         dto.setClientId(parser.getValueAsString((String)null));
      } else if("dehaulmingFlag".equals(fieldName)) {
         // JSON null gives null. Otherwise getValueAsBoolean applies, so 1 or the string "true"
         // gives true and any other text gives false.
         dto.setDehaulmingFlag(parser.getCurrentToken() != JsonToken.VALUE_NULL?Boolean.valueOf(parser.getValueAsBoolean()):null);
      } else if("dimensionId".equals(fieldName)) {
         // JSON null gives null. Otherwise getValueAsInt applies, so "7" as a string gives 7 and
         // text that is not a number gives 0.
         dto.setDimensionId(parser.getCurrentToken() != JsonToken.VALUE_NULL?Integer.valueOf(parser.getValueAsInt()):null);
      } else if("elnoTorId".equals(fieldName)) {
         dto.setElnoTorId(parser.getCurrentToken() != JsonToken.VALUE_NULL?Integer.valueOf(parser.getValueAsInt()):null);
      } else if("elnoTor_id".equals(fieldName)) {
         dto.setElnoTor_id(parser.getCurrentToken() != JsonToken.VALUE_NULL?Integer.valueOf(parser.getValueAsInt()):null);
      } else if("farmerTorriVoId".equals(fieldName)) {
         dto.setFarmerTorriVoId(parser.getCurrentToken() != JsonToken.VALUE_NULL?Integer.valueOf(parser.getValueAsInt()):null);
      } else {
         ArrayList<ElnoTorStripTestsDetailsDTO> list;
         if("farmerTorriVoResultList".equals(fieldName)) {
            // An array gives a list, and [] gives an empty list. Any other value, JSON null
            // included, gives a null list.
            if(parser.getCurrentToken() == JsonToken.START_ARRAY) {
               list = new ArrayList<>();

               while(parser.nextToken() != JsonToken.END_ARRAY) {
                  // Whatever the element mapper returns for each array element is added, so the
                  // list holds one entry per element.
                  list.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPSTRIPTESTSDETAILSDTO__JSONOBJECTMAPPER.parse(parser));
               }

               dto.setFarmerTorriVoResultList(list);
            } else {
               dto.setFarmerTorriVoResultList((List<ElnoTorStripTestsDetailsDTO>)null);
            }
         } else if("modifiedBy".equals(fieldName)) {
            dto.setModifiedBy(parser.getCurrentToken() != JsonToken.VALUE_NULL?Integer.valueOf(parser.getValueAsInt()):null);
         } else if("noOfPlants".equals(fieldName)) {
            dto.setNoOfPlants(parser.getCurrentToken() != JsonToken.VALUE_NULL?Integer.valueOf(parser.getValueAsInt()):null);
         } else if("noOfStems".equals(fieldName)) {
            dto.setNoOfStems(parser.getCurrentToken() != JsonToken.VALUE_NULL?Integer.valueOf(parser.getValueAsInt()):null);
         } else if("testDate".equals(fieldName)) {
            // A numeric value is kept as its text, so 5 becomes "5", and JSON null gives null. The
            // value is stored without any date parsing.
            dto.setTestDate(parser.getValueAsString((String)null));
         } else if("userTransactions".equals(fieldName)) {
            // The value token is handed over whatever its kind, and parse's skipChildren
            // afterwards covers anything the child mapper leaves unread.
            dto.setUserTransactions(COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_USERTRANSACTIONS__JSONOBJECTMAPPER.parse(parser));
         } else {
            parentObjectMapper.parseField(dto, fieldName, parser);
         }
      }

   }

   @Override
   public void serialize(ElnoTorStripTestsDTO dto, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
      // Pass false when embedding these fields in an object the caller has already opened. The
      // BaseDTO call further down uses false in the same way.
      if(writeStartAndEnd) {
         generator.writeStartObject();
      }

      // Null fields are left out entirely, so a reader cannot tell null from absent.
      if(dto.getClientId() != null) {
         JsonGenerator clientIdGenerator = generator;
         clientIdGenerator.writeFieldName("clientId");
         clientIdGenerator.writeString(dto.getClientId());
      }

      if(dto.getDehaulmingFlag() != null) {
         generator.writeFieldName("dehaulmingFlag");
         generator.writeBoolean(dto.getDehaulmingFlag().booleanValue());
      }

      if(dto.getDimensionId() != null) {
         generator.writeFieldName("dimensionId");
         generator.writeNumber(dto.getDimensionId().intValue());
      }

      if(dto.getElnoTorId() != null) {
         generator.writeFieldName("elnoTorId");
         generator.writeNumber(dto.getElnoTorId().intValue());
      }

      if(dto.getElnoTor_id() != null) {
         generator.writeFieldName("elnoTor_id");
         generator.writeNumber(dto.getElnoTor_id().intValue());
      }

      if(dto.getFarmerTorriVoId() != null) {
         generator.writeFieldName("farmerTorriVoId");
         generator.writeNumber(dto.getFarmerTorriVoId().intValue());
      }

      List<ElnoTorStripTestsDetailsDTO> farmerTorriVoResultList = dto.getFarmerTorriVoResultList();
      if(farmerTorriVoResultList != null) {
         // sendAndIterate and the generator.writeEndArray() after the loop sit inside the same null check.
         // Null elements are skipped, so the written array can be shorter than the list.
         Iterator iterator = FormTextUtils.sendAndIterate(generator, "farmerTorriVoResultList", farmerTorriVoResultList);

         while(iterator.hasNext()) {
            ElnoTorStripTestsDetailsDTO detailsDTO = (ElnoTorStripTestsDetailsDTO)iterator.next();
            if(detailsDTO != null) {
               // Each element is written as a complete object, with its own braces.
               COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPSTRIPTESTSDETAILSDTO__JSONOBJECTMAPPER.serialize(detailsDTO, generator, true);
            }
         }

         generator.writeEndArray();
      }

      if(dto.getModifiedBy() != null) {
         generator.writeFieldName("modifiedBy");
         generator.writeNumber(dto.getModifiedBy().intValue());
      }

      if(dto.getNoOfPlants() != null) {
         generator.writeFieldName("noOfPlants");
         generator.writeNumber(dto.getNoOfPlants().intValue());
      }

      if(dto.getNoOfStems() != null) {
         generator.writeFieldName("noOfStems");
         generator.writeNumber(dto.getNoOfStems().intValue());
      }

      if(dto.getTestDate() != null) {
         JsonGenerator testDateGenerator = generator;
         testDateGenerator.writeFieldName("testDate");
         testDateGenerator.writeString(dto.getTestDate());
      }

      // Omitted when null. Otherwise the child mapper writes an object with its own braces under
      // this key.
      if(dto.getUserTransactions() != null) {
         generator.writeFieldName("userTransactions");
         COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_USERTRANSACTIONS__JSONOBJECTMAPPER.serialize(dto.getUserTransactions(), generator, true);
      }

      // Comes after every own key and before the closing brace, so the BaseDTO keys are written
      // last.
      parentObjectMapper.serialize(dto, generator, false);
      if(writeStartAndEnd) {
         generator.writeEndObject();
      }

   }
}
