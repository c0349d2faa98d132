package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import app.farmer.form.FormTextUtils;
import g.d.a.a.d;
import g.d.a.a.g_2;
import g.d.a.a.j_2;
import g.d.a.a.n.c;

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
   * These mappers are looked up once, when the class is initialised, and shared by every parse and
   * serialize call.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  public static final JsonMapper<FileMasterDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(FileMasterDTO.class);
  public static final JsonMapper<ElnoTorActivityAttributesDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPACTIVITYATTRIBUTESDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorActivityAttributesDTO.class);

  @Override
  public ElnoTorActivitiesDTO parse(g_2 jsonParser) throws IOException {
    ElnoTorActivitiesDTO instance = new ElnoTorActivitiesDTO();
    // p() is called first only when c_3 is still null. Otherwise the START_OBJECT check runs on
    // c_3 as found.
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Any value other than START_OBJECT gives null, not an empty instance, after q() is called.
    // Callers must handle a null DTO.
    if (((c) jsonParser).c_3 != j_2.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    // Each key goes through this order: the name from b(), then p(), parseField, q(). parseField
    // compares c_3 with VALUE_NULL and START_ARRAY, so c_3 must describe the value, not the key,
    // when it runs.
    while (jsonParser.p() != j_2.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorActivitiesDTO instance, String fieldName, g_2 jsonParser) throws IOException {
    // Keys match exactly and case-sensitively through String.equals. A key matches at most one
    // branch, and the first match wins.
    if ("activityId".equals(fieldName)) {
      // For numeric and boolean fields, VALUE_NULL sets null without calling m() or k(), so a JSON
      // null keeps the boxed field null. String fields call c(null) with no VALUE_NULL check of
      // their own.
      instance.setActivityId((((c) jsonParser).c_3 != j_2.VALUE_NULL) ? jsonParser.m() : null);
    } else if ("activityIntervalDays".equals(fieldName)) {
      instance.setActivityIntervalDays((((c) jsonParser).c_3 != j_2.VALUE_NULL) ? jsonParser.m() : null);
    } else if ("activityMapped".equals(fieldName)) {
      instance.setActivityMapped((((c) jsonParser).c_3 != j_2.VALUE_NULL) ? jsonParser.k() : null);
    } else if ("activityName".equals(fieldName)) {
      instance.setActivityName(jsonParser.c(null));
    } else if ("activityReading".equals(fieldName)) {
      instance.setActivityReading(jsonParser.c(null));
    } else if ("activityScheduleId".equals(fieldName)) {
      instance.setActivityScheduleId((((c) jsonParser).c_3 != j_2.VALUE_NULL) ? jsonParser.m() : null);
    } else if ("activity_id".equals(fieldName)) {
      instance.setActivity_id((((c) jsonParser).c_3 != j_2.VALUE_NULL) ? jsonParser.m() : null);
    } else if ("approvalStatusId".equals(fieldName)) {
      instance.setApprovalStatusId((((c) jsonParser).c_3 != j_2.VALUE_NULL) ? jsonParser.m() : null);
    } else if ("categoryName".equals(fieldName)) {
      instance.setCategoryName(jsonParser.c(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.c(null));
    } else if ("closed".equals(fieldName)) {
      instance.setClosed((((c) jsonParser).c_3 != j_2.VALUE_NULL) ? jsonParser.k() : null);
    } else if ("comment".equals(fieldName)) {
      instance.setComment(jsonParser.c(null));
    } else if ("comments".equals(fieldName)) {
      instance.setComments(jsonParser.c(null));
    } else if ("completionDate".equals(fieldName)) {
      instance.setCompletionDate(jsonParser.c(null));
    } else if ("days".equals(fieldName)) {
      instance.setDays((((c) jsonParser).c_3 != j_2.VALUE_NULL) ? jsonParser.m() : null);
    } else if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.c(null));
    } else if ("expectedClosureDate".equals(fieldName)) {
      instance.setExpectedClosureDate(jsonParser.c(null));
    } else if ("expectedStartDate".equals(fieldName)) {
      instance.setExpectedStartDate(jsonParser.c(null));
    } else if ("elnoTorActivityAttributesList".equals(fieldName)) {
      // Anything other than START_ARRAY sets the list to null, so a JSON null never becomes an
      // empty list. An empty array gives an empty ArrayList.
      if (((c) jsonParser).c_3 == j_2.START_ARRAY) {
        ArrayList<ElnoTorActivityAttributesDTO> collection1 = new ArrayList<ElnoTorActivityAttributesDTO>();
        while (jsonParser.p() != j_2.END_ARRAY) {
          ElnoTorActivityAttributesDTO mappedValue1;

          mappedValue1 = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPACTIVITYATTRIBUTESDTO__JSONOBJECTMAPPER.parse(jsonParser);
          // Whatever the child mapper's parse returns is added unfiltered, so the list can hold
          // null entries.
          collection1.add(mappedValue1);
        }
        instance.setElnoTorActivityAttributesList(collection1);
      } else {
        instance.setElnoTorActivityAttributesList(null);
      }
    } else if ("elnoTorActivityId".equals(fieldName)) {
      instance.setElnoTorActivityId((((c) jsonParser).c_3 != j_2.VALUE_NULL) ? jsonParser.m() : null);
    } else if ("elnoTorId".equals(fieldName)) {
      instance.setElnoTorId((((c) jsonParser).c_3 != j_2.VALUE_NULL) ? jsonParser.m() : null);
    } else if ("elnoTor_id".equals(fieldName)) {
      instance.setElnoTor_id((((c) jsonParser).c_3 != j_2.VALUE_NULL) ? jsonParser.m() : null);
    } else if ("fileDTO".equals(fieldName)) {
      // Same array rules as elnoTorActivityAttributesList: non-array means null, empty array
      // means empty list, and entries are not filtered.
      if (((c) jsonParser).c_3 == j_2.START_ARRAY) {
        ArrayList<FileMasterDTO> collection1 = new ArrayList<FileMasterDTO>();
        while (jsonParser.p() != j_2.END_ARRAY) {
          FileMasterDTO mappedValue1;

          mappedValue1 = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(mappedValue1);
        }
        instance.setFileDTO(collection1);
      } else {
        instance.setFileDTO(null);
      }
    } else if ("gdprConsent".equals(fieldName)) {
      instance.setGdprConsent((((c) jsonParser).c_3 != j_2.VALUE_NULL) ? jsonParser.k() : null);
    } else if ("gracePeriod".equals(fieldName)) {
      instance.setGracePeriod((((c) jsonParser).c_3 != j_2.VALUE_NULL) ? jsonParser.m() : null);
    } else if ("imageName".equals(fieldName)) {
      instance.setImageName(jsonParser.c(null));
    } else if ("latitude".equals(fieldName)) {
      instance.setLatitude((((c) jsonParser).c_3 != j_2.VALUE_NULL) ? jsonParser.l() : null);
    } else if ("longitude".equals(fieldName)) {
      instance.setLongitude((((c) jsonParser).c_3 != j_2.VALUE_NULL) ? jsonParser.l() : null);
    } else if ("mandatory".equals(fieldName)) {
      instance.setMandatory((((c) jsonParser).c_3 != j_2.VALUE_NULL) ? jsonParser.k() : null);
    } else if ("modified".equals(fieldName)) {
      instance.setModified((((c) jsonParser).c_3 != j_2.VALUE_NULL) ? jsonParser.k() : null);
    } else if ("partiallyClosed".equals(fieldName)) {
      instance.setPartiallyClosed((((c) jsonParser).c_3 != j_2.VALUE_NULL) ? jsonParser.k() : null);
    } else if ("signatureCaptured".equals(fieldName)) {
      instance.setSignatureCaptured((((c) jsonParser).c_3 != j_2.VALUE_NULL) ? jsonParser.k() : null);
    } else if ("sowingDate".equals(fieldName)) {
      instance.setSowingDate(jsonParser.c(null));
    } else if ("suggestions".equals(fieldName)) {
      instance.setSuggestions(jsonParser.c(null));
    } else if ("synced".equals(fieldName)) {
      instance.setSynced((((c) jsonParser).c_3 != j_2.VALUE_NULL) ? jsonParser.k() : null);
    } else if ("user_id".equals(fieldName)) {
      instance.setUser_id((((c) jsonParser).c_3 != j_2.VALUE_NULL) ? jsonParser.m() : null);
    } else {
      // Keys not matched above, including BaseDTO's own keys, go to the BaseDTO mapper. This
      // branch must stay last.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorActivitiesDTO object, d generator, boolean writeStartAndEnd) throws IOException {
    // h() here and b() at the end run only when writeStartAndEnd is true. The parent mapper is
    // called with false so its keys are written within this same call.
    if (writeStartAndEnd) {
      generator.h();
    }
    // A null field is left out rather than written as JSON null, so parsing the output leaves that
    // field null again. Keys are written in declaration order, with the BaseDTO fields after them.
    if (object.getActivityId() != null) {
      generator.b("activityId");
      generator.a(object.getActivityId().intValue());
    }
    if (object.getActivityIntervalDays() != null) {
      generator.b("activityIntervalDays");
      generator.a(object.getActivityIntervalDays().intValue());
    }
    if (object.getActivityMapped() != null) {
      generator.b("activityMapped");
      generator.a(object.getActivityMapped().booleanValue());
    }
    if (object.getActivityName() != null) {
      // The getter runs twice, once for the null check and once here. Only the second value is
      // written.
      String lme = object.getActivityName();
      generator.b("activityName");
      generator.d(lme);
    }
    if (object.getActivityReading() != null) {
      String lme = object.getActivityReading();
      generator.b("activityReading");
      generator.d(lme);
    }
    if (object.getActivityScheduleId() != null) {
      generator.b("activityScheduleId");
      generator.a(object.getActivityScheduleId().intValue());
    }
    if (object.getActivity_id() != null) {
      generator.b("activity_id");
      generator.a(object.getActivity_id().intValue());
    }
    if (object.getApprovalStatusId() != null) {
      generator.b("approvalStatusId");
      generator.a(object.getApprovalStatusId().intValue());
    }
    if (object.getCategoryName() != null) {
      String lme = object.getCategoryName();
      generator.b("categoryName");
      generator.d(lme);
    }
    if (object.getClientId() != null) {
      String lme = object.getClientId();
      generator.b("clientId");
      generator.d(lme);
    }
    if (object.getClosed() != null) {
      generator.b("closed");
      generator.a(object.getClosed().booleanValue());
    }
    if (object.getComment() != null) {
      String lme = object.getComment();
      generator.b("comment");
      generator.d(lme);
    }
    if (object.getComments() != null) {
      String lme = object.getComments();
      generator.b("comments");
      generator.d(lme);
    }
    if (object.getCompletionDate() != null) {
      String lme = object.getCompletionDate();
      generator.b("completionDate");
      generator.d(lme);
    }
    if (object.getDays() != null) {
      generator.b("days");
      generator.a(object.getDays().intValue());
    }
    if (object.getDescription() != null) {
      String lme = object.getDescription();
      generator.b("description");
      generator.d(lme);
    }
    if (object.getExpectedClosureDate() != null) {
      String lme = object.getExpectedClosureDate();
      generator.b("expectedClosureDate");
      generator.d(lme);
    }
    if (object.getExpectedStartDate() != null) {
      String lme = object.getExpectedStartDate();
      generator.b("expectedStartDate");
      generator.d(lme);
    }
    // The list is read once into a local, so the null check and the iteration see the same list.
    List<ElnoTorActivityAttributesDTO> lmefarmerCropActivityAttributesList = object.getElnoTorActivityAttributesList();
    if (lmefarmerCropActivityAttributesList != null) {
      Iterator<ElnoTorActivityAttributesDTO> lioerator1 = FormTextUtils.sendAndIterate(generator, "elnoTorActivityAttributesList", lmefarmerCropActivityAttributesList);
      while (lioerator1.hasNext()) {
        ElnoTorActivityAttributesDTO _item1;

        _item1 = lioerator1.next();
        // Null items are skipped, not written, so the written array can be shorter than the list.
        // A round trip of [a, null, b] gives [a, b].
        if (_item1 != null) {
          // true is passed so each item writes its own object boundaries inside the array.
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPACTIVITYATTRIBUTESDTO__JSONOBJECTMAPPER.serialize(_item1, generator, true);
        }
      }
      // This runs once per non-null list, after every item has been written. It is skipped
      // entirely when the list is null.
      generator.a();
    }
    if (object.getElnoTorActivityId() != null) {
      generator.b("elnoTorActivityId");
      generator.a(object.getElnoTorActivityId().intValue());
    }
    if (object.getElnoTorId() != null) {
      generator.b("elnoTorId");
      generator.a(object.getElnoTorId().intValue());
    }
    if (object.getElnoTor_id() != null) {
      generator.b("elnoTor_id");
      generator.a(object.getElnoTor_id().intValue());
    }
    List<FileMasterDTO> lmefileDTO = object.getFileDTO();
    if (lmefileDTO != null) {
      // Same handling as elnoTorActivityAttributesList: the list is read once, null items are
      // dropped, and generator.a() follows the loop.
      Iterator<FileMasterDTO> lioerator1 = FormTextUtils.sendAndIterate(generator, "fileDTO", lmefileDTO);
      while (lioerator1.hasNext()) {
        FileMasterDTO _item1;

        _item1 = lioerator1.next();
        if (_item1 != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER.serialize(_item1, generator, true);
        }
      }
      generator.a();
    }
    if (object.getGdprConsent() != null) {
      generator.b("gdprConsent");
      generator.a(object.getGdprConsent().booleanValue());
    }
    if (object.getGracePeriod() != null) {
      generator.b("gracePeriod");
      generator.a(object.getGracePeriod().intValue());
    }
    if (object.getImageName() != null) {
      String lme = object.getImageName();
      generator.b("imageName");
      generator.d(lme);
    }
    if (object.getLatitude() != null) {
      generator.b("latitude");
      generator.a(object.getLatitude().doubleValue());
    }
    if (object.getLongitude() != null) {
      generator.b("longitude");
      generator.a(object.getLongitude().doubleValue());
    }
    if (object.getMandatory() != null) {
      generator.b("mandatory");
      generator.a(object.getMandatory().booleanValue());
    }
    if (object.getModified() != null) {
      generator.b("modified");
      generator.a(object.getModified().booleanValue());
    }
    if (object.getPartiallyClosed() != null) {
      generator.b("partiallyClosed");
      generator.a(object.getPartiallyClosed().booleanValue());
    }
    if (object.getSignatureCaptured() != null) {
      generator.b("signatureCaptured");
      generator.a(object.getSignatureCaptured().booleanValue());
    }
    if (object.getSowingDate() != null) {
      String lme = object.getSowingDate();
      generator.b("sowingDate");
      generator.d(lme);
    }
    if (object.getSuggestions() != null) {
      String lme = object.getSuggestions();
      generator.b("suggestions");
      generator.d(lme);
    }
    if (object.getSynced() != null) {
      generator.b("synced");
      generator.a(object.getSynced().booleanValue());
    }
    if (object.getUser_id() != null) {
      generator.b("user_id");
      generator.a(object.getUser_id().intValue());
    }

    // The BaseDTO keys come after all own keys and before the closing b(). This call must stay
    // ahead of the writeStartAndEnd check below.
    parentObjectMapper.serialize(object, generator, false);

    if (writeStartAndEnd) {
      generator.b();
    }
  }
}
