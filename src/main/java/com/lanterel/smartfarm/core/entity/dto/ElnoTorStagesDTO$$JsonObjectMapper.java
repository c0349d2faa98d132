/*
 * Converts one ElnoTorStagesDTO to and from a JSON object, token by token, with a Jackson parser
 * and generator. parse checks for an opening brace and then loops over the fields. Each value goes
 * to parseField, which sets one property per key and passes the elements of the fileDTO array to
 * the FileMasterDTO mapper. serialize writes the DTO's own non-null properties first, then the
 * BaseDTO properties into the same object, and then closes it.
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
 * Maps ElnoTorStagesDTO to and from JSON with fixed key strings, which must match the other
 * side exactly. Keys not listed here are handed to the BaseDTO mapper in both directions.
 */
public final class ElnoTorStagesDTO$$JsonObjectMapper extends JsonMapper<ElnoTorStagesDTO> {
   /**
    * Looked up once when the class loads and shared by every call. Each unmatched key goes to its
    * parseField. Its serialize is called with writeStartAndEnd false, so the BaseDTO properties
    * land inside this object rather than in a nested one.
    */
   public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
   public static final JsonMapper<FileMasterDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(FileMasterDTO.class);

   @Override
   public ElnoTorStagesDTO parse(JsonParser parser) throws IOException {
      ElnoTorStagesDTO dto = new ElnoTorStagesDTO();
      // A fresh parser sits before its first token, so it is advanced once. A parser that a caller
      // has already positioned is used where it stands.
      if(parser.getCurrentToken() == null) {
         parser.nextToken();
      }

      // Any other opening token returns null. For [1,2] the whole array is skipped, while for a
      // scalar such as 5 skipChildren does nothing.
      if(parser.getCurrentToken() != JsonToken.START_OBJECT) {
         parser.skipChildren();
         return null;
      } else {
         // Each pass starts on a FIELD_NAME. The following nextToken moves onto its value, so
         // parseField always sees the value token and not the name.
         while(parser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = parser.getCurrentName();
            parser.nextToken();
            this.parseField(dto, fieldName, parser);
            // If parseField left the parser on the START_OBJECT or START_ARRAY of a value it did
            // not read, this skips to the matching end so the next nextToken reaches a field name.
            // After a fully read array the parser sits on END_ARRAY, and this does nothing.
            parser.skipChildren();
         }

         return dto;
      }
   }

   @Override
   public void parseField(ElnoTorStagesDTO dto, String fieldName, JsonParser parser) throws IOException {
      // Only one branch runs per call, so a key repeated in the input overwrites its earlier
      // value.
      if("clientId".equals(fieldName)) {
         dto.setClientId(parser.getValueAsString((String)null));
      } else if("elnoTorId".equals(fieldName)) {
         // JSON null becomes a null Integer. Any other token goes through getValueAsInt, so the
         // string "12" gives 12 and text that is not a number gives 0.
         dto.setElnoTorId(parser.getCurrentToken() != JsonToken.VALUE_NULL?Integer.valueOf(parser.getValueAsInt()):null);
      } else if("elnoTorStageId".equals(fieldName)) {
         dto.setElnoTorStageId(parser.getCurrentToken() != JsonToken.VALUE_NULL?Integer.valueOf(parser.getValueAsInt()):null);
      } else if("farmerCrops_id".equals(fieldName)) {
         dto.setFarmerCrops_id(parser.getCurrentToken() != JsonToken.VALUE_NULL?Integer.valueOf(parser.getValueAsInt()):null);
      } else {
         ArrayList<FileMasterDTO> list;
         if("fileDTO".equals(fieldName)) {
            // Only a JSON array fills the list, and [] gives an empty list. JSON null, an object
            // or a scalar gives a null list, and parse then skips an object value.
            if(parser.getCurrentToken() == JsonToken.START_ARRAY) {
               list = new ArrayList<>();

               while(parser.nextToken() != JsonToken.END_ARRAY) {
                  list.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER.parse(parser));
               }

               dto.setFileDTO(list);
            } else {
               dto.setFileDTO((List<FileMasterDTO>)null);
            }
         } else if("imageAvailable".equals(fieldName)) {
            // JSON null becomes null. true and the string "true" give true, and a number gives
            // true only when it is non-zero.
            dto.setImageAvailable(parser.getCurrentToken() != JsonToken.VALUE_NULL?Boolean.valueOf(parser.getValueAsBoolean()):null);
         } else if("photoUploaded".equals(fieldName)) {
            dto.setPhotoUploaded(parser.getCurrentToken() != JsonToken.VALUE_NULL?Boolean.valueOf(parser.getValueAsBoolean()):null);
         } else if("photos".equals(fieldName)) {
            dto.setPhotos(parser.getValueAsString((String)null));
         } else if("stageId".equals(fieldName)) {
            dto.setStageId(parser.getCurrentToken() != JsonToken.VALUE_NULL?Integer.valueOf(parser.getValueAsInt()):null);
         } else if("synced".equals(fieldName)) {
            dto.setSynced(parser.getCurrentToken() != JsonToken.VALUE_NULL?Boolean.valueOf(parser.getValueAsBoolean()):null);
         } else {
            parentObjectMapper.parseField(dto, fieldName, parser);
         }
      }

   }

   @Override
   public void serialize(ElnoTorStagesDTO dto, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
      if(writeStartAndEnd) {
         generator.writeStartObject();
      }

      // Null fields are left out entirely, so a reader cannot tell null from absent.
      if(dto.getClientId() != null) {
         JsonGenerator clientIdGenerator = generator;
         clientIdGenerator.writeFieldName("clientId");
         clientIdGenerator.writeString(dto.getClientId());
      }

      if(dto.getElnoTorId() != null) {
         generator.writeFieldName("elnoTorId");
         generator.writeNumber(dto.getElnoTorId().intValue());
      }

      if(dto.getElnoTorStageId() != null) {
         generator.writeFieldName("elnoTorStageId");
         generator.writeNumber(dto.getElnoTorStageId().intValue());
      }

      if(dto.getFarmerCrops_id() != null) {
         generator.writeFieldName("farmerCrops_id");
         generator.writeNumber(dto.getFarmerCrops_id().intValue());
      }

      List<FileMasterDTO> fileDTO = dto.getFileDTO();
      if(fileDTO != null) {
         // sendAndIterate and the generator.writeEndArray() after the loop sit inside the same null check.
         // Null elements are skipped, so the written array can be shorter than the list.
         Iterator iterator = FormTextUtils.sendAndIterate(generator, "fileDTO", fileDTO);

         while(iterator.hasNext()) {
            FileMasterDTO fileMasterDTO = (FileMasterDTO)iterator.next();
            if(fileMasterDTO != null) {
               // Written with writeStartAndEnd true, so each element is a complete object inside
               // the array.
               COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER.serialize(fileMasterDTO, generator, true);
            }
         }

         generator.writeEndArray();
      }

      if(dto.getImageAvailable() != null) {
         generator.writeFieldName("imageAvailable");
         generator.writeBoolean(dto.getImageAvailable().booleanValue());
      }

      if(dto.getPhotoUploaded() != null) {
         generator.writeFieldName("photoUploaded");
         generator.writeBoolean(dto.getPhotoUploaded().booleanValue());
      }

      if(dto.getPhotos() != null) {
         JsonGenerator photosGenerator = generator;
         photosGenerator.writeFieldName("photos");
         photosGenerator.writeString(dto.getPhotos());
      }

      if(dto.getStageId() != null) {
         generator.writeFieldName("stageId");
         generator.writeNumber(dto.getStageId().intValue());
      }

      if(dto.getSynced() != null) {
         generator.writeFieldName("synced");
         generator.writeBoolean(dto.getSynced().booleanValue());
      }

      // Comes after the DTO's own keys and before the closing brace, so the BaseDTO keys come last
      // within the same object.
      parentObjectMapper.serialize(dto, generator, false);
      if(writeStartAndEnd) {
         generator.writeEndObject();
      }

   }
}
