package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;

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
 * Maps ElnoTorStripTestsDTO to and from JSON with fixed key strings, which must match the other
 * side exactly. Unlisted keys go to the BaseDTO mapper in both directions.
 */
public final class ElnoTorStripTestsDTO$$JsonObjectMapper extends JsonMapper<ElnoTorStripTestsDTO> {
   public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
   public static final JsonMapper<UserTransactions> COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_USERTRANSACTIONS__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserTransactions.class);
   public static final JsonMapper<ElnoTorStripTestsDetailsDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPSTRIPTESTSDETAILSDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorStripTestsDetailsDTO.class);

   @Override
   public ElnoTorStripTestsDTO parse(JsonParser parser) throws IOException {
      ElnoTorStripTestsDTO dto = new ElnoTorStripTestsDTO();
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
   public void parseField(ElnoTorStripTestsDTO dto, String fieldName, JsonParser parser) throws IOException {
      if("clientId".equals(fieldName)) {
         dto.setClientId(parser.c((String)null));
      } else if("dehaulmingFlag".equals(fieldName)) {
         // A JSON null sets the field to null. A key that is absent leaves the field unchanged.
         dto.setDehaulmingFlag(((c)parser).c_3 != JsonToken.VALUE_NULL?Boolean.valueOf(parser.k()):null);
      } else if("dimensionId".equals(fieldName)) {
         dto.setDimensionId(((c)parser).c_3 != JsonToken.VALUE_NULL?Integer.valueOf(parser.m()):null);
      } else if("elnoTorId".equals(fieldName)) {
         dto.setElnoTorId(((c)parser).c_3 != JsonToken.VALUE_NULL?Integer.valueOf(parser.m()):null);
      } else if("elnoTor_id".equals(fieldName)) {
         dto.setElnoTor_id(((c)parser).c_3 != JsonToken.VALUE_NULL?Integer.valueOf(parser.m()):null);
      } else if("farmerTorriVoId".equals(fieldName)) {
         dto.setFarmerTorriVoId(((c)parser).c_3 != JsonToken.VALUE_NULL?Integer.valueOf(parser.m()):null);
      } else {
         ArrayList<ElnoTorStripTestsDetailsDTO> list;
         if("farmerTorriVoResultList".equals(fieldName)) {
            // Any token other than START_ARRAY, including a JSON null, sets the list to null. An
            // empty array gives an empty list.
            if(((c)parser).c_3 == JsonToken.START_ARRAY) {
               list = new ArrayList<>();

               while(parser.p() != JsonToken.END_ARRAY) {
                  list.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPSTRIPTESTSDETAILSDTO__JSONOBJECTMAPPER.parse(parser));
               }

               dto.setFarmerTorriVoResultList(list);
            } else {
               dto.setFarmerTorriVoResultList((List<ElnoTorStripTestsDetailsDTO>)null);
            }
         } else if("modifiedBy".equals(fieldName)) {
            dto.setModifiedBy(((c)parser).c_3 != JsonToken.VALUE_NULL?Integer.valueOf(parser.m()):null);
         } else if("noOfPlants".equals(fieldName)) {
            dto.setNoOfPlants(((c)parser).c_3 != JsonToken.VALUE_NULL?Integer.valueOf(parser.m()):null);
         } else if("noOfStems".equals(fieldName)) {
            dto.setNoOfStems(((c)parser).c_3 != JsonToken.VALUE_NULL?Integer.valueOf(parser.m()):null);
         } else if("testDate".equals(fieldName)) {
            dto.setTestDate(parser.c((String)null));
         } else if("userTransactions".equals(fieldName)) {
            // Unlike the scalar fields, this has no VALUE_NULL check, so what a JSON null produces
            // is left to the UserTransactions mapper.
            dto.setUserTransactions(COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_USERTRANSACTIONS__JSONOBJECTMAPPER.parse(parser));
         } else {
            // Unmatched keys fall through to the BaseDTO mapper, so a key renamed above no longer
            // sets this field.
            parentObjectMapper.parseField(dto, fieldName, parser);
         }
      }

   }

   @Override
   public void serialize(ElnoTorStripTestsDTO dto, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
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

      if(dto.getDehaulmingFlag() != null) {
         generator.b("dehaulmingFlag");
         generator.a(dto.getDehaulmingFlag().booleanValue());
      }

      if(dto.getDimensionId() != null) {
         generator.b("dimensionId");
         generator.a(dto.getDimensionId().intValue());
      }

      if(dto.getElnoTorId() != null) {
         generator.b("elnoTorId");
         generator.a(dto.getElnoTorId().intValue());
      }

      if(dto.getElnoTor_id() != null) {
         generator.b("elnoTor_id");
         generator.a(dto.getElnoTor_id().intValue());
      }

      if(dto.getFarmerTorriVoId() != null) {
         generator.b("farmerTorriVoId");
         generator.a(dto.getFarmerTorriVoId().intValue());
      }

      List<ElnoTorStripTestsDetailsDTO> farmerTorriVoResultList = dto.getFarmerTorriVoResultList();
      if(farmerTorriVoResultList != null) {
         // sendAndIterate and the generator.a() after the loop sit inside the same null check.
         // Null elements are skipped, so the written array can be shorter than the list.
         Iterator iterator = FormTextUtils.sendAndIterate(generator, "farmerTorriVoResultList", farmerTorriVoResultList);

         while(iterator.hasNext()) {
            ElnoTorStripTestsDetailsDTO detailsDTO = (ElnoTorStripTestsDetailsDTO)iterator.next();
            if(detailsDTO != null) {
               COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPSTRIPTESTSDETAILSDTO__JSONOBJECTMAPPER.serialize(detailsDTO, generator, true);
            }
         }

         generator.a();
      }

      if(dto.getModifiedBy() != null) {
         generator.b("modifiedBy");
         generator.a(dto.getModifiedBy().intValue());
      }

      if(dto.getNoOfPlants() != null) {
         generator.b("noOfPlants");
         generator.a(dto.getNoOfPlants().intValue());
      }

      if(dto.getNoOfStems() != null) {
         generator.b("noOfStems");
         generator.a(dto.getNoOfStems().intValue());
      }

      if(dto.getTestDate() != null) {
         // The same cast rule as clientId applies here, triggered only when testDate is non-null.
         g.d.a.a.q.c testDateGenerator = (g.d.a.a.q.c)generator;
         testDateGenerator.b("testDate");
         testDateGenerator.d(dto.getTestDate());
      }

      if(dto.getUserTransactions() != null) {
         generator.b("userTransactions");
         // writeStartAndEnd is true here so the nested value is written as its own object under
         // the key.
         COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_USERTRANSACTIONS__JSONOBJECTMAPPER.serialize(dto.getUserTransactions(), generator, true);
      }

      // Base fields are written with writeStartAndEnd false, so they go into this same object
      // instead of a nested one.
      parentObjectMapper.serialize(dto, generator, false);
      if(writeStartAndEnd) {
         generator.b();
      }

   }
}
