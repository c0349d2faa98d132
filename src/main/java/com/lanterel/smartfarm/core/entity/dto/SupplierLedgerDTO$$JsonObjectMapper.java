/*
 * Converts SupplierLedgerDTO objects to and from JSON for the LoganSquare library, using a Jackson
 * streaming parser and generator. parse walks one JSON object key by key and hands each value to
 * parseField. parseField fills the matching property, or passes a key it does not know to the
 * BaseDTO mapper. serialize writes the non-null properties and then the BaseDTO fields inside the
 * same object. The fileDTO array is read and written one element at a time through the
 * FileMasterDTO mapper. Both static mappers are looked up once, when the class is initialised, and
 * every call shares them.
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

public final class SupplierLedgerDTO$$JsonObjectMapper extends JsonMapper<SupplierLedgerDTO> {
    /**
     * Mapper for the superclass. It is the fallback for any key parseField does not match.
     * serialize calls it with writeStartAndEnd set to false, so the inherited fields land in the
     * same JSON object instead of a nested one.
     */
    public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
    /**
     * Element mapper for the fileDTO list, used both to read and to write each entry.
     */
    public static final JsonMapper<FileMasterDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(FileMasterDTO.class);

    @Override
    public SupplierLedgerDTO parse(JsonParser jsonParser) throws IOException {
        SupplierLedgerDTO object = new SupplierLedgerDTO();
        // A parser that has not been advanced yet has no current token, so it is moved onto the
        // first token. A parser a caller has already positioned, for example on an element inside
        // an array, is left where it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any input that is not an object yields null. skipChildren consumes a whole array, so the
        // caller's parser ends up past it. It does nothing for a scalar or a null token.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass starts on a field name. The name is read, the parser moves onto the value, and
        // parseField consumes that value. The loop ends when the parser reaches the object's
        // closing brace.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(object, fieldName, jsonParser);
            // After parseField the parser is either on a scalar or on the closing token of a
            // container it consumed. skipChildren only moves when the parser is still on the start
            // of an object or array that nothing read. For example, with "clientId": {"a":1}
            // clientId stays null and the object is skipped, so the next nextToken lands on a
            // field name or on END_OBJECT.
            jsonParser.skipChildren();
        }
        return object;
    }

    /**
     * Keys are matched exactly and case-sensitively. A JSON null makes a numeric or boolean
     * property null. Any other value goes through Jackson's lenient conversion: "12" gives 12 for
     * an Integer, and a value that cannot be converted gives 0, 0.0 or false instead of an error.
     * String properties use getValueAsString(null), so a null, object or array value leaves them
     * null, and a number becomes its text.
     */
    @Override
    public void parseField(SupplierLedgerDTO object, String fieldName, JsonParser jsonParser) throws IOException {
        if ("clientId".equals(fieldName)) {
            object.setClientId(jsonParser.getValueAsString(null));
        } else if ("creditAmount".equals(fieldName)) {
            // The VALUE_NULL check keeps null apart from zero. Without it, getValueAsDouble would
            // store 0.0 for a JSON null. Every boxed property below follows the same pattern.
            object.setCreditAmount(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
        } else if ("debitAmount".equals(fieldName)) {
            object.setDebitAmount(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
        } else if ("disbursementDetailsId".equals(fieldName)) {
            object.setDisbursementDetailsId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("elnoTorHarvestId".equals(fieldName)) {
            object.setElnoTorHarvestId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("elnoTorHarvest_Id".equals(fieldName)) {
            object.setElnoTorHarvest_Id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("fchTransactionNumber".equals(fieldName)) {
            object.setFchTransactionNumber(jsonParser.getValueAsString(null));
        } else if ("fileDTO".equals(fieldName)) {
            // Anything other than an array clears the list, including null or an object.
            // "fileDTO": null sets null; an object value also sets null and is then skipped by
            // parse.
            if (jsonParser.getCurrentToken() != JsonToken.START_ARRAY) {
                object.setFileDTO(null);
                return;
            }
            List<FileMasterDTO> lolist = new ArrayList<FileMasterDTO>();
            // Each nextToken moves onto the first token of the next element, and the element
            // mapper consumes that element. The loop stops at the closing bracket and leaves the
            // parser on END_ARRAY. Whatever the element mapper returns is added unchecked, so the
            // list keeps the JSON element count.
            while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                FileMasterDTO loitem;
                loitem = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER.parse(jsonParser);
                lolist.add(loitem);
            }
            object.setFileDTO(lolist);
        } else if ("itemId".equals(fieldName)) {
            object.setItemId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("ledgerHeadId".equals(fieldName)) {
            object.setLedgerHeadId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("moneyTypeId".equals(fieldName)) {
            object.setMoneyTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("paymentModeId".equals(fieldName)) {
            object.setPaymentModeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("quantity".equals(fieldName)) {
            object.setQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
        } else if ("signatureCaptured".equals(fieldName)) {
            object.setSignatureCaptured(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
        } else if ("supplierId".equals(fieldName)) {
            object.setSupplierId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("supplierLedgerId".equals(fieldName)) {
            object.setSupplierLedgerId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("supplierLedgerLocal_Id".equals(fieldName)) {
            object.setSupplierLedgerLocal_Id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("supplier_Id".equals(fieldName)) {
            object.setSupplier_Id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("synced".equals(fieldName)) {
            object.setSynced(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
        } else if ("userLedger_id".equals(fieldName)) {
            object.setUserLedger_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else {
            // Any other key goes to the BaseDTO mapper, with the parser still positioned on the
            // value.
            parentObjectMapper.parseField(object, fieldName, jsonParser);
        }
    }

    /**
     * writeStartAndEnd decides whether this call opens and closes its own object; false lets a
     * caller embed these keys in an object it has already opened. Null properties are left out
     * rather than written as JSON null. Reading the output back gives null again only because
     * parse starts from a new object whose fields have never been set.
     */
    @Override
    public void serialize(SupplierLedgerDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getClientId() != null) {
            String valueString = object.getClientId();
            jsonGenerator.writeFieldName("clientId");
            jsonGenerator.writeString(valueString);
        }
        if (object.getCreditAmount() != null) {
            // The getter is called twice, once for the check and once here. The check protects the
            // unboxing only because the getter returns the plain field.
            double valueDouble = object.getCreditAmount();
            jsonGenerator.writeFieldName("creditAmount");
            jsonGenerator.writeNumber(valueDouble);
        }
        if (object.getDebitAmount() != null) {
            double valueDouble = object.getDebitAmount();
            jsonGenerator.writeFieldName("debitAmount");
            jsonGenerator.writeNumber(valueDouble);
        }
        if (object.getDisbursementDetailsId() != null) {
            int valueInt = object.getDisbursementDetailsId();
            jsonGenerator.writeFieldName("disbursementDetailsId");
            jsonGenerator.writeNumber(valueInt);
        }
        if (object.getElnoTorHarvestId() != null) {
            int valueInt1 = object.getElnoTorHarvestId();
            jsonGenerator.writeFieldName("elnoTorHarvestId");
            jsonGenerator.writeNumber(valueInt1);
        }
        if (object.getElnoTorHarvest_Id() != null) {
            int valueInt2 = object.getElnoTorHarvest_Id();
            jsonGenerator.writeFieldName("elnoTorHarvest_Id");
            jsonGenerator.writeNumber(valueInt2);
        }
        if (object.getFchTransactionNumber() != null) {
            String valueString = object.getFchTransactionNumber();
            jsonGenerator.writeFieldName("fchTransactionNumber");
            jsonGenerator.writeString(valueString);
        }
        // The list is written through FormTextUtils.sendAndIterate, which receives the key and the
        // list. This method opens no array itself but closes one with writeEndArray, so that
        // helper and the closing call must stay paired.
        List<FileMasterDTO> fileDTO = object.getFileDTO();
        if (fileDTO != null) {
            Iterator<FileMasterDTO> iter = FormTextUtils.sendAndIterate(jsonGenerator, "fileDTO", fileDTO);
            while (iter.hasNext()){
                FileMasterDTO objectCurr = (FileMasterDTO) iter.next();
                // Null entries are skipped. A list of three with one null is written as a
                // two-element array and reads back with two entries.
                if (objectCurr != null) {
                    // true makes each element a complete JSON object of its own.
                    COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER.serialize(objectCurr, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.getItemId() != null) {
            int valueInt3 = object.getItemId();
            jsonGenerator.writeFieldName("itemId");
            jsonGenerator.writeNumber(valueInt3);
        }
        if (object.getLedgerHeadId() != null) {
            int valueInt4 = object.getLedgerHeadId();
            jsonGenerator.writeFieldName("ledgerHeadId");
            jsonGenerator.writeNumber(valueInt4);
        }
        if (object.getMoneyTypeId() != null) {
            int valueInt5 = object.getMoneyTypeId();
            jsonGenerator.writeFieldName("moneyTypeId");
            jsonGenerator.writeNumber(valueInt5);
        }
        if (object.getPaymentModeId() != null) {
            int valueInt6 = object.getPaymentModeId();
            jsonGenerator.writeFieldName("paymentModeId");
            jsonGenerator.writeNumber(valueInt6);
        }
        if (object.getQuantity() != null) {
            double valueDouble1 = object.getQuantity();
            jsonGenerator.writeFieldName("quantity");
            jsonGenerator.writeNumber(valueDouble1);
        }
        if (object.getSignatureCaptured() != null) {
            boolean valueBoolean = object.getSignatureCaptured();
            jsonGenerator.writeFieldName("signatureCaptured");
            jsonGenerator.writeBoolean(valueBoolean);
        }
        if (object.getSupplierId() != null) {
            int valueInt7 = object.getSupplierId();
            jsonGenerator.writeFieldName("supplierId");
            jsonGenerator.writeNumber(valueInt7);
        }
        if (object.getSupplierLedgerId() != null) {
            int valueInt8 = object.getSupplierLedgerId();
            jsonGenerator.writeFieldName("supplierLedgerId");
            jsonGenerator.writeNumber(valueInt8);
        }
        if (object.getSupplierLedgerLocal_Id() != null) {
            int valueInt9 = object.getSupplierLedgerLocal_Id();
            jsonGenerator.writeFieldName("supplierLedgerLocal_Id");
            jsonGenerator.writeNumber(valueInt9);
        }
        if (object.getSupplier_Id() != null) {
            int valueInt10 = object.getSupplier_Id();
            jsonGenerator.writeFieldName("supplier_Id");
            jsonGenerator.writeNumber(valueInt10);
        }
        if (object.getSynced() != null) {
            boolean valueBoolean1 = object.getSynced();
            jsonGenerator.writeFieldName("synced");
            jsonGenerator.writeBoolean(valueBoolean1);
        }
        if (object.getUserLedger_id() != null) {
            int valueInt11 = object.getUserLedger_id();
            jsonGenerator.writeFieldName("userLedger_id");
            jsonGenerator.writeNumber(valueInt11);
        }
        // The inherited fields follow this class's keys in the same object, before that object is
        // closed.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
