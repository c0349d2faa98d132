/*
 * Converts ElnoTorHarvestDTO objects to and from JSON with Jackson's streaming parser and
 * generator, one field at a time. parse walks one JSON object and passes each key's value to
 * parseField. parseField fills the matching setter or hands the key to the BaseDTO mapper. The
 * four list keys are read element by element through the per-element mappers held in the static
 * fields. serialize does the reverse: it writes each non-null getter value under its key, then
 * lets the BaseDTO mapper write its own keys into the same object. The static mappers are looked
 * up once when the class is initialised and are shared by every call.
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
 * LoganSquare mapper for ElnoTorHarvestDTO. This class handles its own keys and delegates every
 * other key to the BaseDTO mapper, both when reading and when writing.
 */
public final class ElnoTorHarvestDTO$$JsonObjectMapper extends JsonMapper<ElnoTorHarvestDTO> {
    /**
     * Mapper for the inherited BaseDTO part. parseField sends it every key not matched here, and
     * serialize calls it with writeStartAndEnd false so its keys land inside the object this
     * mapper has already opened.
     */
    public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
    /**
     * Each element mapper serves one list key, in both directions: FileMasterDTO for fileDTO,
     * ElnoTorHarvestAdditionalChargeDTO for elnoTorHarvestAdditionalCharge,
     * ElnoTorHarvestsQualityDTO for elnoTorHarvestQualityList and ElnoTorHarvestSurveyDataDTO for
     * elnoTorHarvestSurveyData. The generic type, not the constant's name, decides which class
     * each one handles.
     */
    public static final JsonMapper<FileMasterDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(FileMasterDTO.class);
    public static final JsonMapper<ElnoTorHarvestAdditionalChargeDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPHARVESTADDITIONALCHARGEDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorHarvestAdditionalChargeDTO.class);
    public static final JsonMapper<ElnoTorHarvestsQualityDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPHARVESTSQUALITYDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorHarvestsQualityDTO.class);
    public static final JsonMapper<ElnoTorHarvestSurveyDataDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPHARVESTSURVEYDATADTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorHarvestSurveyDataDTO.class);

    /**
     * Reads one JSON object into a new ElnoTorHarvestDTO, or returns null if the value at the
     * parser is not an object. It works both on a fresh parser and on one already positioned at
     * the opening brace, as happens when an outer mapper reads this DTO as a nested value or a
     * list element.
     */
    @Override
    public ElnoTorHarvestDTO parse(JsonParser jsonParser) throws IOException {
        ElnoTorHarvestDTO instance = new ElnoTorHarvestDTO();
        // A fresh parser has no current token yet, so stepping once puts it on the first token of
        // the input. If a caller has already advanced it, the current token is left as it is.
        if (jsonParser.getCurrentToken() == null) {
           jsonParser.nextToken();
        }
        // Any non-object value yields null. For an array input, skipChildren jumps to its closing
        // bracket. For a scalar such as 42 or null it does nothing, so the parser stays on the
        // rejected value.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass starts by stepping onto the next key, and the loop stops at the object's
        // closing brace. An empty object {} therefore returns a DTO whose fields of this class are
        // all still null.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the key to its value, so parseField always sees the value's first token:
            // a scalar, START_ARRAY or START_OBJECT.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // If parseField left the parser on the start of an object or array it did not read,
            // this jumps to the matching close so the next nextToken lands on the following key.
            // An example is an object given for a string key. After a list has been read the
            // parser sits on END_ARRAY, and this call does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    /**
     * Sets the one property named by fieldName from the value token at the parser. It leaves the
     * parser on that value, or on the closing bracket for lists. Keys match exactly and
     * case-sensitively. A key repeated in the input is applied each time, so the last occurrence
     * wins.
     */
    @Override
    public void parseField(ElnoTorHarvestDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("attribute1".equals(fieldName)) {
            // String keys use getValueAsString with a null default. A JSON string is taken as is
            // and JSON null gives null. A number or boolean is turned into its text, so 12 is
            // stored as "12". An object or array gives null.
            instance.setAttribute1(jsonParser.getValueAsString(null));
        } else if ("attribute2".equals(fieldName)) {
            instance.setAttribute2(jsonParser.getValueAsString(null));
        } else if ("attribute3".equals(fieldName)) {
            instance.setAttribute3(jsonParser.getValueAsString(null));
        } else if ("batchCreationDate".equals(fieldName)) {
            instance.setBatchCreationDate(jsonParser.getValueAsString(null));
        } else if ("batchNumber".equals(fieldName)) {
            instance.setBatchNumber(jsonParser.getValueAsString(null));
        } else if ("clientId".equals(fieldName)) {
            instance.setClientId(jsonParser.getValueAsString(null));
        } else if ("elnoTorHarvestAdditionalCharge".equals(fieldName)) {
            // A list is built only from a JSON array. Each element is handed to the element mapper
            // with the parser on that element's first token, and whatever it returns is appended.
            // So [] gives an empty list, not null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList arrayList = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPHARVESTADDITIONALCHARGEDTO__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setElnoTorHarvestAdditionalCharge(arrayList);
                // Returning here skips the null assignment below, which is meant only for values
                // that are not arrays.
                return;
            }
            // JSON null, a scalar or an object under a list key all set the list to null. An
            // object is afterwards skipped by the skipChildren call in parse.
            instance.setElnoTorHarvestAdditionalCharge((List<ElnoTorHarvestAdditionalChargeDTO>) null);
        } else if ("elnoTorHarvestBatchGroupId".equals(fieldName)) {
            // Integer keys keep JSON null as null and coerce anything else with getValueAsInt. For
            // example, 7 stays 7, 3.9 becomes 3 and a non-numeric string gives 0.
            instance.setElnoTorHarvestBatchGroupId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("elnoTorHarvestId".equals(fieldName)) {
            instance.setElnoTorHarvestId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("elnoTorHarvestQualityList".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList arrayList2 = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList2.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPHARVESTSQUALITYDTO__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setElnoTorHarvestQualityList(arrayList2);
                return;
            }
            instance.setElnoTorHarvestQualityList((List<ElnoTorHarvestsQualityDTO>) null);
        } else if ("elnoTorHarvestScheduleId".equals(fieldName)) {
            instance.setElnoTorHarvestScheduleId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("elnoTorHarvestSurveyData".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList arrayList3 = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList3.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPHARVESTSURVEYDATADTO__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setElnoTorHarvestSurveyData(arrayList3);
                return;
            }
            instance.setElnoTorHarvestSurveyData((List<ElnoTorHarvestSurveyDataDTO>) null);
        } else if ("elnoTorId".equals(fieldName)) {
            // elnoTorId and elnoTor_id have separate branches, so input carrying both keys sets
            // both fields, each from its own value.
            instance.setElnoTorId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("elnoTor_id".equals(fieldName)) {
            instance.setElnoTor_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("fileDTO".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList arrayList4 = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList4.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setFileDTO(arrayList4);
                return;
            }
            instance.setFileDTO((List<FileMasterDTO>) null);
        } else if ("finalQuantity".equals(fieldName)) {
            // Decimal keys use getValueAsDouble after the same null check. An integer such as 5 is
            // stored as 5.0, and a non-numeric string gives 0.0.
            instance.setFinalQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
        } else if ("harvestDate".equals(fieldName)) {
            instance.setHarvestDate(jsonParser.getValueAsString(null));
        } else if ("harvestKey".equals(fieldName)) {
            instance.setHarvestKey(jsonParser.getValueAsString(null));
        } else if ("harvestPrice".equals(fieldName)) {
            instance.setHarvestPrice(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
        } else if ("harvestQuantity".equals(fieldName)) {
            instance.setHarvestQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
        } else if ("harvestSettled".equals(fieldName)) {
            // Boolean keys use getValueAsBoolean after the null check. true and false map
            // directly, and an integer counts as true when it is non-zero, so 0 stores false and 2
            // stores true.
            instance.setHarvestSettled(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
        } else if ("inventoryId".equals(fieldName)) {
            instance.setInventoryId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("locationId".equals(fieldName)) {
            instance.setLocationId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("location_id".equals(fieldName)) {
            instance.setLocation_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("noOfLabourers".equals(fieldName)) {
            // noOfLabourers is read as an integer while noOfSacks just below is read as a decimal.
            // So 2.5 under noOfSacks keeps its fraction, while 2.5 under noOfLabourers becomes 2.
            instance.setNoOfLabourers(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("noOfSacks".equals(fieldName)) {
            instance.setNoOfSacks(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
        } else if ("received".equals(fieldName)) {
            instance.setReceived(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
        } else if ("receivedHarvestSync".equals(fieldName)) {
            instance.setReceivedHarvestSync(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
        } else if ("receivedQuantity".equals(fieldName)) {
            instance.setReceivedQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
        } else if ("scanKey".equals(fieldName)) {
            instance.setScanKey(jsonParser.getValueAsString(null));
        } else if ("scheduleDateTime".equals(fieldName)) {
            instance.setScheduleDateTime(jsonParser.getValueAsString(null));
        } else if ("skuTypeId".equals(fieldName)) {
            instance.setSkuTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("sta".equals(fieldName)) {
            instance.setSta(jsonParser.getValueAsString(null));
        } else if ("staDate".equals(fieldName)) {
            instance.setStaDate(jsonParser.getValueAsString(null));
        } else if ("standardDeductionPercentage".equals(fieldName)) {
            // The percentage is stored as sent, with no scaling or range check, so 2.5 and 250 are
            // both kept exactly as given.
            instance.setStandardDeductionPercentage(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
        } else if ("synced".equals(fieldName)) {
            instance.setSynced(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
        } else if ("totalHarvestPrice".equals(fieldName)) {
            instance.setTotalHarvestPrice(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
        } else if ("totalPrice".equals(fieldName)) {
            instance.setTotalPrice(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
        } else if ("transactionNumber".equals(fieldName)) {
            instance.setTransactionNumber(jsonParser.getValueAsString(null));
        } else if ("usedQuantity".equals(fieldName)) {
            instance.setUsedQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
        } else if ("usedSacks".equals(fieldName)) {
            instance.setUsedSacks(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
        } else if ("vehicleId".equals(fieldName)) {
            instance.setVehicleId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else {
            // Keys this class does not know go to the BaseDTO mapper with the parser still on
            // their value. Anything that mapper leaves unread inside an object or array is skipped
            // afterwards by parse.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    /**
     * Writes the DTO's non-null values as JSON. With writeStartAndEnd true the braces are written
     * here. With false the caller owns the surrounding object and these keys are added to it, the
     * same way this method calls the BaseDTO mapper at its end.
     */
    @Override
    public void serialize(ElnoTorHarvestDTO instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // The opening brace must come before any key; when a caller passes false it has already
        // written one.
        if (writeStartAndEnd) {
           jsonGenerator.writeStartObject();
        }
        // A null value is left out entirely rather than written as JSON null. Reading the output
        // back leaves that field null, so null survives a round trip without any explicit null key
        // being produced.
        if (instance.getAttribute1() != null) {
            String attribute1 = instance.getAttribute1();
            // The local alias refers to the same generator object, so writing through it is the
            // same as writing through jsonGenerator.
            JsonGenerator jsonGeneratorImpl = jsonGenerator;
            jsonGeneratorImpl.writeFieldName("attribute1");
            jsonGeneratorImpl.writeString(attribute1);
        }
        if (instance.getAttribute2() != null) {
            String attribute2 = instance.getAttribute2();
            JsonGenerator jsonGeneratorImpl2 = jsonGenerator;
            jsonGeneratorImpl2.writeFieldName("attribute2");
            jsonGeneratorImpl2.writeString(attribute2);
        }
        if (instance.getAttribute3() != null) {
            String attribute3 = instance.getAttribute3();
            JsonGenerator jsonGeneratorImpl3 = jsonGenerator;
            jsonGeneratorImpl3.writeFieldName("attribute3");
            jsonGeneratorImpl3.writeString(attribute3);
        }
        if (instance.getBatchCreationDate() != null) {
            String batchCreationDate = instance.getBatchCreationDate();
            JsonGenerator jsonGeneratorImpl4 = jsonGenerator;
            jsonGeneratorImpl4.writeFieldName("batchCreationDate");
            jsonGeneratorImpl4.writeString(batchCreationDate);
        }
        if (instance.getBatchNumber() != null) {
            String batchNumber = instance.getBatchNumber();
            JsonGenerator jsonGeneratorImpl5 = jsonGenerator;
            jsonGeneratorImpl5.writeFieldName("batchNumber");
            jsonGeneratorImpl5.writeString(batchNumber);
        }
        if (instance.getClientId() != null) {
            String clientId = instance.getClientId();
            JsonGenerator jsonGeneratorImpl6 = jsonGenerator;
            jsonGeneratorImpl6.writeFieldName("clientId");
            jsonGeneratorImpl6.writeString(clientId);
        }
        // The list is read once into a local and used for both the null check and the write. A
        // null list omits the key; any non-null list, even an empty one, goes through
        // sendAndIterate and writeEndArray.
        List<ElnoTorHarvestAdditionalChargeDTO> elnoTorHarvestAdditionalCharge = instance.getElnoTorHarvestAdditionalCharge();
        if (elnoTorHarvestAdditionalCharge != null) {
            // sendAndIterate receives the generator, the key and the list, and the iterator it
            // returns drives the element loop below.
            Iterator it = FormTextUtils.sendAndIterate(jsonGenerator, "elnoTorHarvestAdditionalCharge", elnoTorHarvestAdditionalCharge);
            while (it.hasNext()) {
                ElnoTorHarvestAdditionalChargeDTO elnoTorHarvestAdditionalChargeDTO = (ElnoTorHarvestAdditionalChargeDTO) it.next();
                // Null elements are skipped rather than written. A list [a, null, b] is therefore
                // written with two entries and reads back as two.
                if (elnoTorHarvestAdditionalChargeDTO != null) {
                    // true makes the element mapper write its own braces, since every list element
                    // is a separate JSON object.
                    COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPHARVESTADDITIONALCHARGEDTO__JSONOBJECTMAPPER.serialize(elnoTorHarvestAdditionalChargeDTO, jsonGenerator, true);
                }
            }
            // Runs once per non-null list after its last element, including for an empty list, so
            // the array is closed before the next key.
            jsonGenerator.writeEndArray();
        }
        if (instance.getElnoTorHarvestBatchGroupId() != null) {
            // Boxed numbers are unboxed only after the null check, so a missing value never
            // reaches intValue().
            int intValue = instance.getElnoTorHarvestBatchGroupId().intValue();
            jsonGenerator.writeFieldName("elnoTorHarvestBatchGroupId");
            jsonGenerator.writeNumber(intValue);
        }
        if (instance.getElnoTorHarvestId() != null) {
            int intValue2 = instance.getElnoTorHarvestId().intValue();
            jsonGenerator.writeFieldName("elnoTorHarvestId");
            jsonGenerator.writeNumber(intValue2);
        }
        List<ElnoTorHarvestsQualityDTO> elnoTorHarvestQualityList = instance.getElnoTorHarvestQualityList();
        if (elnoTorHarvestQualityList != null) {
            Iterator it2 = FormTextUtils.sendAndIterate(jsonGenerator, "elnoTorHarvestQualityList", elnoTorHarvestQualityList);
            while (it2.hasNext()) {
                ElnoTorHarvestsQualityDTO elnoTorHarvestsQualityDTO = (ElnoTorHarvestsQualityDTO) it2.next();
                if (elnoTorHarvestsQualityDTO != null) {
                    COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPHARVESTSQUALITYDTO__JSONOBJECTMAPPER.serialize(elnoTorHarvestsQualityDTO, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (instance.getElnoTorHarvestScheduleId() != null) {
            int intValue3 = instance.getElnoTorHarvestScheduleId().intValue();
            jsonGenerator.writeFieldName("elnoTorHarvestScheduleId");
            jsonGenerator.writeNumber(intValue3);
        }
        List<ElnoTorHarvestSurveyDataDTO> elnoTorHarvestSurveyData = instance.getElnoTorHarvestSurveyData();
        if (elnoTorHarvestSurveyData != null) {
            Iterator it3 = FormTextUtils.sendAndIterate(jsonGenerator, "elnoTorHarvestSurveyData", elnoTorHarvestSurveyData);
            while (it3.hasNext()) {
                ElnoTorHarvestSurveyDataDTO elnoTorHarvestSurveyDataDTO = (ElnoTorHarvestSurveyDataDTO) it3.next();
                if (elnoTorHarvestSurveyDataDTO != null) {
                    COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPHARVESTSURVEYDATADTO__JSONOBJECTMAPPER.serialize(elnoTorHarvestSurveyDataDTO, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (instance.getElnoTorId() != null) {
            int intValue4 = instance.getElnoTorId().intValue();
            jsonGenerator.writeFieldName("elnoTorId");
            jsonGenerator.writeNumber(intValue4);
        }
        if (instance.getElnoTor_id() != null) {
            int intValue5 = instance.getElnoTor_id().intValue();
            jsonGenerator.writeFieldName("elnoTor_id");
            jsonGenerator.writeNumber(intValue5);
        }
        List<FileMasterDTO> fileDTO = instance.getFileDTO();
        if (fileDTO != null) {
            Iterator it4 = FormTextUtils.sendAndIterate(jsonGenerator, "fileDTO", fileDTO);
            while (it4.hasNext()) {
                FileMasterDTO fileMasterDTO = (FileMasterDTO) it4.next();
                if (fileMasterDTO != null) {
                    COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER.serialize(fileMasterDTO, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (instance.getFinalQuantity() != null) {
            // Decimals go through writeNumber(double), so a whole value such as 5.0 is written in
            // double form, not as the integer 5.
            double doubleValue = instance.getFinalQuantity().doubleValue();
            jsonGenerator.writeFieldName("finalQuantity");
            jsonGenerator.writeNumber(doubleValue);
        }
        if (instance.getHarvestDate() != null) {
            String harvestDate = instance.getHarvestDate();
            JsonGenerator jsonGeneratorImpl7 = jsonGenerator;
            jsonGeneratorImpl7.writeFieldName("harvestDate");
            jsonGeneratorImpl7.writeString(harvestDate);
        }
        if (instance.getHarvestKey() != null) {
            String harvestKey = instance.getHarvestKey();
            JsonGenerator jsonGeneratorImpl8 = jsonGenerator;
            jsonGeneratorImpl8.writeFieldName("harvestKey");
            jsonGeneratorImpl8.writeString(harvestKey);
        }
        if (instance.getHarvestPrice() != null) {
            double doubleValue2 = instance.getHarvestPrice().doubleValue();
            jsonGenerator.writeFieldName("harvestPrice");
            jsonGenerator.writeNumber(doubleValue2);
        }
        if (instance.getHarvestQuantity() != null) {
            double doubleValue3 = instance.getHarvestQuantity().doubleValue();
            jsonGenerator.writeFieldName("harvestQuantity");
            jsonGenerator.writeNumber(doubleValue3);
        }
        if (instance.getHarvestSettled() != null) {
            // Booleans are written as JSON true or false, which parseField reads back unchanged.
            boolean booleanValue = instance.getHarvestSettled().booleanValue();
            jsonGenerator.writeFieldName("harvestSettled");
            jsonGenerator.writeBoolean(booleanValue);
        }
        if (instance.getInventoryId() != null) {
            int intValue5 = instance.getInventoryId().intValue();
            jsonGenerator.writeFieldName("inventoryId");
            jsonGenerator.writeNumber(intValue5);
        }
        if (instance.getLocationId() != null) {
            int intValue6 = instance.getLocationId().intValue();
            jsonGenerator.writeFieldName("locationId");
            jsonGenerator.writeNumber(intValue6);
        }
        if (instance.getLocation_id() != null) {
            int intValue7 = instance.getLocation_id().intValue();
            jsonGenerator.writeFieldName("location_id");
            jsonGenerator.writeNumber(intValue7);
        }
        if (instance.getNoOfLabourers() != null) {
            int intValue8 = instance.getNoOfLabourers().intValue();
            jsonGenerator.writeFieldName("noOfLabourers");
            jsonGenerator.writeNumber(intValue8);
        }
        if (instance.getNoOfSacks() != null) {
            double doubleValue4 = instance.getNoOfSacks().doubleValue();
            jsonGenerator.writeFieldName("noOfSacks");
            jsonGenerator.writeNumber(doubleValue4);
        }
        if (instance.getReceived() != null) {
            boolean booleanValue2 = instance.getReceived().booleanValue();
            jsonGenerator.writeFieldName("received");
            jsonGenerator.writeBoolean(booleanValue2);
        }
        if (instance.getReceivedHarvestSync() != null) {
            boolean booleanValue3 = instance.getReceivedHarvestSync().booleanValue();
            jsonGenerator.writeFieldName("receivedHarvestSync");
            jsonGenerator.writeBoolean(booleanValue3);
        }
        if (instance.getReceivedQuantity() != null) {
            double doubleValue5 = instance.getReceivedQuantity().doubleValue();
            jsonGenerator.writeFieldName("receivedQuantity");
            jsonGenerator.writeNumber(doubleValue5);
        }
        if (instance.getScanKey() != null) {
            String scanKey = instance.getScanKey();
            JsonGenerator jsonGeneratorImpl9 = jsonGenerator;
            jsonGeneratorImpl9.writeFieldName("scanKey");
            jsonGeneratorImpl9.writeString(scanKey);
        }
        if (instance.getScheduleDateTime() != null) {
            String scheduleDateTime = instance.getScheduleDateTime();
            JsonGenerator jsonGeneratorImpl10 = jsonGenerator;
            jsonGeneratorImpl10.writeFieldName("scheduleDateTime");
            jsonGeneratorImpl10.writeString(scheduleDateTime);
        }
        if (instance.getSkuTypeId() != null) {
            int intValue9 = instance.getSkuTypeId().intValue();
            jsonGenerator.writeFieldName("skuTypeId");
            jsonGenerator.writeNumber(intValue9);
        }
        if (instance.getSta() != null) {
            String sta = instance.getSta();
            JsonGenerator jsonGeneratorImpl11 = jsonGenerator;
            jsonGeneratorImpl11.writeFieldName("sta");
            jsonGeneratorImpl11.writeString(sta);
        }
        if (instance.getStaDate() != null) {
            String staDate = instance.getStaDate();
            JsonGenerator jsonGeneratorImpl12 = jsonGenerator;
            jsonGeneratorImpl12.writeFieldName("staDate");
            jsonGeneratorImpl12.writeString(staDate);
        }
        if (instance.getStandardDeductionPercentage() != null) {
            double doubleValue6 = instance.getStandardDeductionPercentage().doubleValue();
            jsonGenerator.writeFieldName("standardDeductionPercentage");
            jsonGenerator.writeNumber(doubleValue6);
        }
        if (instance.getSynced() != null) {
            boolean booleanValue4 = instance.getSynced().booleanValue();
            jsonGenerator.writeFieldName("synced");
            jsonGenerator.writeBoolean(booleanValue4);
        }
        if (instance.getTotalHarvestPrice() != null) {
            double doubleValue7 = instance.getTotalHarvestPrice().doubleValue();
            jsonGenerator.writeFieldName("totalHarvestPrice");
            jsonGenerator.writeNumber(doubleValue7);
        }
        if (instance.getTotalPrice() != null) {
            double doubleValue8 = instance.getTotalPrice().doubleValue();
            jsonGenerator.writeFieldName("totalPrice");
            jsonGenerator.writeNumber(doubleValue8);
        }
        // Strings are written through writeString, which escapes quotes and control characters
        // inside the value.
        if (instance.getTransactionNumber() != null) {
            String transactionNumber = instance.getTransactionNumber();
            JsonGenerator jsonGeneratorImpl13 = jsonGenerator;
            jsonGeneratorImpl13.writeFieldName("transactionNumber");
            jsonGeneratorImpl13.writeString(transactionNumber);
        }
        if (instance.getUsedQuantity() != null) {
            double doubleValue9 = instance.getUsedQuantity().doubleValue();
            jsonGenerator.writeFieldName("usedQuantity");
            jsonGenerator.writeNumber(doubleValue9);
        }
        if (instance.getUsedSacks() != null) {
            double doubleValue10 = instance.getUsedSacks().doubleValue();
            jsonGenerator.writeFieldName("usedSacks");
            jsonGenerator.writeNumber(doubleValue10);
        }
        // vehicleId is the last key this class writes. Keys come out in the fixed order of these
        // checks on every call, and all of them precede the BaseDTO keys.
        if (instance.getVehicleId() != null) {
            int intValue10 = instance.getVehicleId().intValue();
            jsonGenerator.writeFieldName("vehicleId");
            jsonGenerator.writeNumber(intValue10);
        }
        // The BaseDTO keys are written last, inside the same object. false is passed because the
        // parent must not open or close braces of its own.
        parentObjectMapper.serialize(instance, jsonGenerator, false);
        // The closing brace comes only after the parent's keys. Writing it before the parent call
        // would leave the BaseDTO keys outside this object.
        if (writeStartAndEnd) {
           jsonGenerator.writeEndObject();
        }
    }
}
