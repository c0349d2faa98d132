/*
 * Reads and writes FarmerLedgerObj as JSON with Jackson's streaming parser and generator under
 * LoganSquare. parse walks one object field by field and hands each name to parseField, which
 * fills the ledger's own fields and passes any other name to the TransactionEntity mapper.
 * serialize writes the ledger fields first and then the parent's fields into the same object.
 */
package com.lanterel.smartfarm.core.entity.obj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FarmerLedgerObj$$JsonObjectMapper extends JsonMapper<FarmerLedgerObj> {
    /**
     * Looked up once when the class loads and shared by all instances, so inherited fields are
     * parsed and written the same way TransactionEntity itself is.
     */
    public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

    @Override
    public FarmerLedgerObj parse(JsonParser jsonParser) throws IOException {
        FarmerLedgerObj instance = new FarmerLedgerObj();
        // A fresh parser has no current token yet, so it is advanced once before checking for the
        // opening brace.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object, such as an array or a bare value, is skipped whole and
        // yields null instead of an empty ledger.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the field name onto its value, so parseField always reads the value
            // token.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // If parseField did not consume a nested array or object, this skips to its end so the
            // loop resumes at the next field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(FarmerLedgerObj instance, String fieldName, JsonParser jsonParser) throws IOException {
        // For numbers, Jackson coerces numeric strings and returns 0 for null or unconvertible
        // values, so a missing or bad amount becomes 0.0 rather than an error.
        if ("creditAmount".equals(fieldName)) {
            instance.setCreditAmount(jsonParser.getValueAsDouble());
        } else if ("debitAmount".equals(fieldName)) {
            instance.setDebitAmount(jsonParser.getValueAsDouble());
        } else if ("farmerCode".equals(fieldName)) {
            instance.setFarmerCode(jsonParser.getValueAsString((String) null));
        } else if ("farmerId".equals(fieldName)) {
            instance.setFarmerId(jsonParser.getValueAsInt());
        } else if ("farmerName".equals(fieldName)) {
            instance.setFarmerName(jsonParser.getValueAsString((String) null));
        } else if ("supplierId".equals(fieldName)) {
            instance.setSupplierId(jsonParser.getValueAsInt());
        } else if ("supplierLocalId".equals(fieldName)) {
            instance.setSupplierLocalId(jsonParser.getValueAsInt());
        } else {
            // Names not matched above, including unknown ones, go to the parent mapper.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(FarmerLedgerObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Numeric fields are primitives and are always written, so a ledger with no amounts still
        // emits creditAmount 0.0.
        jsonGenerator.writeFieldName("creditAmount");
        jsonGenerator.writeNumber(object.getCreditAmount());
        jsonGenerator.writeFieldName("debitAmount");
        jsonGenerator.writeNumber(object.getDebitAmount());
        // Strings are written only when non-null, so a null farmerCode is absent from the output
        // instead of appearing as a JSON null.
        if (object.getFarmerCode() != null) {
            jsonGenerator.writeFieldName("farmerCode");
            jsonGenerator.writeString(object.getFarmerCode());
        }
        jsonGenerator.writeFieldName("farmerId");
        jsonGenerator.writeNumber(object.getFarmerId());
        if (object.getFarmerName() != null) {
            jsonGenerator.writeFieldName("farmerName");
            jsonGenerator.writeString(object.getFarmerName());
        }
        jsonGenerator.writeFieldName("supplierId");
        jsonGenerator.writeNumber(object.getSupplierId());
        jsonGenerator.writeFieldName("supplierLocalId");
        jsonGenerator.writeNumber(object.getSupplierLocalId());
        // Passing false keeps the parent from opening its own object, so its fields land inside
        // this one.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
