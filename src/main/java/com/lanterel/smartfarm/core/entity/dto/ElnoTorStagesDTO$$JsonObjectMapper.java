package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import app.farmer.form.FormTextUtils;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Maps ElnoTorStagesDTO to and from JSON with fixed key strings, which must match the other
 * side exactly. Keys not listed here are handed to the BaseDTO mapper in both directions.
 */
public final class ElnoTorStagesDTO$$JsonObjectMapper extends JsonMapper<ElnoTorStagesDTO> {
   public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
   public static final JsonMapper<FileMasterDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(FileMasterDTO.class);

   @Override
   public ElnoTorStagesDTO parse(JsonParser parser) throws IOException {
      ElnoTorStagesDTO dto = new ElnoTorStagesDTO();
      // The cast throws ClassCastException for any parser that is not a c.
      if(((c)parser).c_3 == null) {
         parser.p();
      }

      // A value that is not an object yields null rather than an empty DTO, so callers must
      // null-check the result.
      if(((c)parser).c_3 != JsonToken.START_OBJECT) {
         parser.q();
         return null;
      } else {
         while(parser.p() != JsonToken.END_OBJECT) {
            String fieldName = parser.b();
            parser.p();
            this.parseField(dto, fieldName, parser);
            parser.q();
         }

         return dto;
      }
   }

   @Override
   public void parseField(ElnoTorStagesDTO dto, String fieldName, JsonParser parser) throws IOException {
      if("clientId".equals(fieldName)) {
         dto.setClientId(parser.c((String)null));
      } else if("elnoTorId".equals(fieldName)) {
         // A JSON null sets the field to null. A key that is absent leaves the field unchanged.
         dto.setElnoTorId(((c)parser).c_3 != JsonToken.VALUE_NULL?Integer.valueOf(parser.m()):null);
      } else if("elnoTorStageId".equals(fieldName)) {
         dto.setElnoTorStageId(((c)parser).c_3 != JsonToken.VALUE_NULL?Integer.valueOf(parser.m()):null);
      } else if("farmerCrops_id".equals(fieldName)) {
         dto.setFarmerCrops_id(((c)parser).c_3 != JsonToken.VALUE_NULL?Integer.valueOf(parser.m()):null);
      } else {
         ArrayList<FileMasterDTO> list;
         if("fileDTO".equals(fieldName)) {
            // Any token other than START_ARRAY, including a JSON null, sets fileDTO to null. An
            // empty array gives an empty list, not null.
            if(((c)parser).c_3 == JsonToken.START_ARRAY) {
               list = new ArrayList<>();

               while(parser.p() != JsonToken.END_ARRAY) {
                  list.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER.parse(parser));
               }

               dto.setFileDTO(list);
            } else {
               dto.setFileDTO((List<FileMasterDTO>)null);
            }
         } else if("imageAvailable".equals(fieldName)) {
            dto.setImageAvailable(((c)parser).c_3 != JsonToken.VALUE_NULL?Boolean.valueOf(parser.k()):null);
         } else if("photoUploaded".equals(fieldName)) {
            dto.setPhotoUploaded(((c)parser).c_3 != JsonToken.VALUE_NULL?Boolean.valueOf(parser.k()):null);
         } else if("photos".equals(fieldName)) {
            dto.setPhotos(parser.c((String)null));
         } else if("stageId".equals(fieldName)) {
            dto.setStageId(((c)parser).c_3 != JsonToken.VALUE_NULL?Integer.valueOf(parser.m()):null);
         } else if("synced".equals(fieldName)) {
            dto.setSynced(((c)parser).c_3 != JsonToken.VALUE_NULL?Boolean.valueOf(parser.k()):null);
         } else {
            // Unmatched keys fall through to the BaseDTO mapper, so a key renamed above no longer
            // sets this field.
            parentObjectMapper.parseField(dto, fieldName, parser);
         }
      }

   }

   @Override
   public void serialize(ElnoTorStagesDTO dto, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
      if(writeStartAndEnd) {
         generator.h();
      }

      // Null fields are left out entirely, so a reader cannot tell null from absent. The cast
      // needs a g.d.a.a.q.c generator and throws ClassCastException otherwise, but only when
      // clientId is non-null.
      if(dto.getClientId() != null) {
         g.d.a.a.q.c clientIdGenerator = (g.d.a.a.q.c)generator;
         clientIdGenerator.b("clientId");
         clientIdGenerator.d(dto.getClientId());
      }

      if(dto.getElnoTorId() != null) {
         generator.b("elnoTorId");
         generator.a(dto.getElnoTorId().intValue());
      }

      if(dto.getElnoTorStageId() != null) {
         generator.b("elnoTorStageId");
         generator.a(dto.getElnoTorStageId().intValue());
      }

      if(dto.getFarmerCrops_id() != null) {
         generator.b("farmerCrops_id");
         generator.a(dto.getFarmerCrops_id().intValue());
      }

      List<FileMasterDTO> fileDTO = dto.getFileDTO();
      if(fileDTO != null) {
         // sendAndIterate and the generator.a() after the loop sit inside the same null check.
         // Null elements are skipped, so the written array can be shorter than the list.
         Iterator iterator = FormTextUtils.sendAndIterate(generator, "fileDTO", fileDTO);

         while(iterator.hasNext()) {
            FileMasterDTO fileMasterDTO = (FileMasterDTO)iterator.next();
            if(fileMasterDTO != null) {
               COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER.serialize(fileMasterDTO, generator, true);
            }
         }

         generator.a();
      }

      if(dto.getImageAvailable() != null) {
         generator.b("imageAvailable");
         generator.a(dto.getImageAvailable().booleanValue());
      }

      if(dto.getPhotoUploaded() != null) {
         generator.b("photoUploaded");
         generator.a(dto.getPhotoUploaded().booleanValue());
      }

      if(dto.getPhotos() != null) {
         g.d.a.a.q.c photosGenerator = (g.d.a.a.q.c)generator;
         photosGenerator.b("photos");
         photosGenerator.d(dto.getPhotos());
      }

      if(dto.getStageId() != null) {
         generator.b("stageId");
         generator.a(dto.getStageId().intValue());
      }

      if(dto.getSynced() != null) {
         generator.b("synced");
         generator.a(dto.getSynced().booleanValue());
      }

      // Base fields are written with writeStartAndEnd false, so they go into this same object
      // instead of a nested one.
      parentObjectMapper.serialize(dto, generator, false);
      if(writeStartAndEnd) {
         generator.b();
      }

   }
}
