/*
 * Converts DisbursementRequestDTO objects to and from JSON with Jackson's streaming parser and
 * generator, for use through LoganSquare. parse walks one JSON object key by key and hands each
 * key to parseField. parseField fills the matching property and passes any key it does not
 * recognise to the BaseDTO mapper, while the nested processedUser and requestStatus objects go to
 * their own mappers. serialize writes this class's non-null properties, then has the BaseDTO
 * mapper append the inherited fields inside the same object. The three mappers are looked up once,
 * when the class loads, and shared by every call.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DisbursementRequestDTO$$JsonObjectMapper extends JsonMapper<DisbursementRequestDTO> {
    /**
     * Mapper for the superclass, used both for every key parseField does not match and to append
     * the inherited fields at the end of serialize.
     */
    public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
    /**
     * Mappers for the two nested object properties, processedUser and requestStatus; parse and
     * serialize hand the whole nested value to them.
     */
    public static final JsonMapper<UsersDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USERSDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(UsersDTO.class);
    public static final JsonMapper<DisbursementRequestStatusDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_DISBURSEMENTREQUESTSTATUSDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(DisbursementRequestStatusDTO.class);

    @Override
    public DisbursementRequestDTO parse(JsonParser jsonParser) throws IOException {
        DisbursementRequestDTO instance = new DisbursementRequestDTO();
        // A parser that has not been read yet has no current token, so stepping once puts it on
        // the first token; this lets callers pass either a fresh parser or one already positioned
        // on the value.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any non-object value, such as null, a number or an array, yields null instead of an
        // object. skipChildren moves past a whole array so the caller resumes after it, and does
        // nothing for a scalar.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads a key, steps onto its value and stores it. The loop stops at this
        // object's closing brace rather than a nested one, because nested values are consumed or
        // skipped within the pass.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Steps past an object or array value that parseField left unread, e.g. an unknown key
            // whose value is {...}, so the next nextToken lands on the following key; it does
            // nothing when the value was scalar.
            jsonParser.skipChildren();
        }
        return instance;
    }

    /**
     * Keys are matched exactly and case-sensitively, and anything unlisted falls to the parent
     * mapper. Number and boolean properties become null on JSON null instead of throwing or
     * defaulting.
     */
    @Override
    public void parseField(DisbursementRequestDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("actionedBy".equals(fieldName)) {
            // getIntValue needs a numeric token: 7 gives 7 and 7.9 is cut to 7, while a quoted "7"
            // throws JsonParseException. The same holds for every integer property below.
            instance.setActionedBy(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
        } else if ("approvedAmount".equals(fieldName)) {
            // Amounts are kept as text. A string is taken as is, a bare number like 150.50 becomes
            // "150.50" with its digits unchanged, and JSON null gives null.
            instance.setApprovedAmount(jsonParser.getValueAsString(null));
        } else if ("approvedQuantity".equals(fieldName)) {
            // getDoubleValue also accepts integer tokens, so 3 is stored as 3.0.
            instance.setApprovedQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getDoubleValue(): null);
        } else if ("approvedUnitId".equals(fieldName)) {
            instance.setApprovedUnitId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue(): null);
        } else if ("clientId".equals(fieldName)) {
            instance.setClientId(jsonParser.getValueAsString(null));
        } else if ("comments".equals(fieldName)) {
            instance.setComments(jsonParser.getValueAsString(null));
        } else if ("deleted".equals(fieldName)) {
            // getValueAsBoolean never throws here. true, a non-zero integer such as 1, or the
            // string "true" give true, and anything else, e.g. "yes" or 0, gives false.
            instance.setDeleted(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
        } else if ("deliveryStatusId".equals(fieldName)) {
            instance.setDeliveryStatusId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue(): null);
        } else if ("disbursementDetailsId".equals(fieldName)) {
            instance.setDisbursementDetailsId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue(): null);
        } else if ("disbursementRequestId".equals(fieldName)) {
            instance.setDisbursementRequestId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue(): null);
        } else if ("disbursementTypeId".equals(fieldName)) {
            instance.setDisbursementTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue(): null);
        } else if ("geoId".equals(fieldName)) {
            instance.setGeoId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue(): null);
        } else if ("itemTypeId".equals(fieldName)) {
            instance.setItemTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue(): null);
        } else if ("moneyTypeId".equals(fieldName)) {
            instance.setMoneyTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue(): null);
        } else if ("processedUser".equals(fieldName)) {
            // The parser sits on the nested value's first token, and whatever the UsersDTO mapper
            // returns is stored.
            instance.setProcessedUser(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USERSDTO__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("rejectedReason".equals(fieldName)) {
            instance.setRejectedReason(jsonParser.getValueAsString(null));
        } else if ("requestStatus".equals(fieldName)) {
            // With "requestStatus": null the status mapper's parse returns null, so the property
            // is set to null.
            instance.setRequestStatus(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_DISBURSEMENTREQUESTSTATUSDTO__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("requestedAmount".equals(fieldName)) {
            instance.setRequestedAmount(jsonParser.getValueAsString(null));
        } else if ("requestedQuantity".equals(fieldName)) {
            instance.setRequestedQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getDoubleValue(): null);
        } else if ("requestedUnitId".equals(fieldName)) {
            instance.setRequestedUnitId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
        } else if ("statusId".equals(fieldName)) {
            instance.setStatusId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
        } else if ("supplierId".equals(fieldName)) {
            instance.setSupplierId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
        } else if ("supplier_Id".equals(fieldName)) {
            instance.setSupplier_Id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
        } else if ("synced".equals(fieldName)) {
            instance.setSynced(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean(): null);
        } else if ("userId".equals(fieldName)) {
            instance.setUserId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue(): null);
        } else {
            // The parent mapper receives this same instance, so inherited fields land on the
            // object being built.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    /**
     * writeStartAndEnd is false when a caller embeds these fields in an object it opened itself;
     * true writes the surrounding braces here.
     */
    @Override
    public void serialize(DisbursementRequestDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Each property is written only when non-null, so a null property produces no key at all
        // and parsing the output leaves it null again. The unboxing casts are reached only after
        // the null check.
        if (object.getActionedBy() != null) {
            int actionedBy = (int) object.getActionedBy();
            jsonGenerator.writeFieldName("actionedBy");
            jsonGenerator.writeNumber(actionedBy);
        }

        // Amounts go out as JSON strings, the same form parseField stores them in.
        if (object.getApprovedAmount() != null) {
            String approvedAmount = object.getApprovedAmount();
            jsonGenerator.writeFieldName("approvedAmount");
            jsonGenerator.writeString(approvedAmount);
        }

        if (object.getApprovedQuantity() != null) {
            double approvedQuantity = (double) object.getApprovedQuantity();
            jsonGenerator.writeFieldName("approvedQuantity");
            jsonGenerator.writeNumber(approvedQuantity);
        }

        if (object.getApprovedUnitId() != null) {
            int approvedUnitId = (int) object.getApprovedUnitId();
            jsonGenerator.writeFieldName("approvedUnitId");
            jsonGenerator.writeNumber(approvedUnitId);
        }

        if (object.getClientId() != null) {
            String clientId = object.getClientId();
            jsonGenerator.writeFieldName("clientId");
            jsonGenerator.writeString(clientId);
        }

        if (object.getComments() != null) {
            String comments = object.getComments();
            jsonGenerator.writeFieldName("comments");
            jsonGenerator.writeString(comments);
        }

        if (object.getDeleted() != null) {
            boolean deleted = (boolean) object.getDeleted();
            jsonGenerator.writeFieldName("deleted");
            jsonGenerator.writeBoolean(deleted);
        }

        if (object.getDeliveryStatusId() != null) {
            int deliveryStatusId = (int) object.getDeliveryStatusId();
            jsonGenerator.writeFieldName("deliveryStatusId");
            jsonGenerator.writeNumber(deliveryStatusId);
        }

        if (object.getDisbursementDetailsId() != null) {
            int disbursementDetailsId = (int) object.getDisbursementDetailsId();
            jsonGenerator.writeFieldName("disbursementDetailsId");
            jsonGenerator.writeNumber(disbursementDetailsId);
        }

        if (object.getDisbursementRequestId() != null) {
            int disbursementRequestId = (int) object.getDisbursementRequestId();
            jsonGenerator.writeFieldName("disbursementRequestId");
            jsonGenerator.writeNumber(disbursementRequestId);
        }

        if (object.getDisbursementTypeId() != null) {
            int disbursementTypeId = (int) object.getDisbursementTypeId();
            jsonGenerator.writeFieldName("disbursementTypeId");
            jsonGenerator.writeNumber(disbursementTypeId);
        }

        if (object.getGeoId() != null) {
            int geoId = (int) object.getGeoId();
            jsonGenerator.writeFieldName("geoId");
            jsonGenerator.writeNumber(geoId);
        }

        if (object.getItemTypeId() != null) {
            int itemTypeId = (int) object.getItemTypeId();
            jsonGenerator.writeFieldName("itemTypeId");
            jsonGenerator.writeNumber(itemTypeId);
        }

        if (object.getMoneyTypeId() != null) {
            int moneyTypeId =(int) object.getMoneyTypeId();
            jsonGenerator.writeFieldName("moneyTypeId");
            jsonGenerator.writeNumber(moneyTypeId);
        }

        // Called with writeStartAndEnd true so the user becomes its own {...} value under the key
        // just written; requestStatus below is nested the same way.
        if (object.getProcessedUser() != null) {
            jsonGenerator.writeFieldName("processedUser");
            COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USERSDTO__JSONOBJECTMAPPER.serialize(object.getProcessedUser(), jsonGenerator, true);
        }

        if (object.getRejectedReason() != null) {
            String rejectedReason = object.getRejectedReason();
            jsonGenerator.writeFieldName("rejectedReason");
            jsonGenerator.writeString(rejectedReason);
        }

        if (object.getRequestStatus() != null) {
            jsonGenerator.writeFieldName("requestStatus");
            COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_DISBURSEMENTREQUESTSTATUSDTO__JSONOBJECTMAPPER.serialize(object.getRequestStatus(), jsonGenerator, true);
        }

        if (object.getRequestedAmount() != null) {
            String requestedAmount = object.getRequestedAmount();
            jsonGenerator.writeFieldName("requestedAmount");
            jsonGenerator.writeString(requestedAmount);
        }

        if (object.getRequestedQuantity() != null) {
            double requestedQuantity = (double) object.getRequestedQuantity();
            jsonGenerator.writeFieldName("requestedQuantity");
            jsonGenerator.writeNumber(requestedQuantity);
        }

        if (object.getRequestedUnitId() != null) {
            int requestedUnitId = (int) object.getRequestedUnitId();
            jsonGenerator.writeFieldName("requestedUnitId");
            jsonGenerator.writeNumber(requestedUnitId);
        }

        if (object.getStatusId() != null) {
            int statusId = (int) object.getStatusId();
            jsonGenerator.writeFieldName("statusId");
            jsonGenerator.writeNumber(statusId);
        }

        if (object.getSupplierId() != null) {
            int supplierId = (int) object.getSupplierId();
            jsonGenerator.writeFieldName("supplierId");
            jsonGenerator.writeNumber(supplierId);
        }

        if (object.getSupplier_Id() != null) {
            int supplier_Id = (int) object.getSupplier_Id();
            jsonGenerator.writeFieldName("supplier_Id");
            jsonGenerator.writeNumber(supplier_Id);
        }

        if (object.getSynced() != null) {
            boolean synced = (boolean) object.getSynced();
            jsonGenerator.writeFieldName("synced");
            jsonGenerator.writeBoolean(synced);
        }

        if (object.getUserId() != null) {
            int userId=(int) object.getUserId();
            jsonGenerator.writeFieldName("userId");
            jsonGenerator.writeNumber(userId);
        }
        // Called with false so BaseDTO's fields are added to this open object after this class's
        // keys. That is why it must run before writeEndObject.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
