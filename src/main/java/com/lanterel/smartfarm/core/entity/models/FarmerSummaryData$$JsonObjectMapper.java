/*
 * Reads and writes FarmerSummaryData as a flat JSON object of optional numbers and one optional
 * flag. parse checks that it is at an object, then feeds each key and value to parseField, which
 * stores a boxed value or null. serialize writes back only the fields that are non-null. There is
 * no parent mapper, so keys not listed are dropped on read.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Declares no fields, so calls share nothing through the mapper itself.
 */
public final class FarmerSummaryData$$JsonObjectMapper extends JsonMapper<FarmerSummaryData> {

	@Override
	public FarmerSummaryData parse(JsonParser jsonParser) throws IOException {
		FarmerSummaryData instance = new FarmerSummaryData();
		// getCurrentToken() holds the parser's current token
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// A JSON array, string or number at the start gives null, not an empty summary, so any
		// caller of parse has to handle null.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		// For a key whose value is a nested object or array, parseField reads nothing, and
		// skipChildren steps over the whole value so the loop moves on to the next key.
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(FarmerSummaryData instance, String fieldName, JsonParser jsonParser) throws IOException {
		// Each branch checks getCurrentToken() for VALUE_NULL first, so an explicit JSON null and a missing key
		// both end as null.
		if ("customFormCount".equals(fieldName)) {
			// Twelve of the fourteen values are Doubles, even the counts. A JSON 3 is stored as
			// 3.0 and comes back out as 3.0 through writeNumber(double). Only VALUE_NULL is
			// checked, so a non-numeric string such as "n/a" becomes 0.0 rather than null.
			instance.setCustomFormCount(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
		} else if ("declaredAuditedArea".equals(fieldName)) {
			instance.setDeclaredAuditedArea(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
		} else if ("filledCustomFormCount".equals(fieldName)) {
			instance.setFilledCustomFormCount(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
		} else if ("loggedInFarmer".equals(fieldName)) {
			// The same null check guards the one Boolean. Without it, a JSON null would reach getValueAsBoolean()
			// instead of staying null.
			instance.setLoggedInFarmer(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
		} else if ("totalAlertCount".equals(fieldName)) {
			instance.setTotalAlertCount(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
		} else if ("totalAuditedAcres".equals(fieldName)) {
			instance.setTotalAuditedAcres(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
		} else if ("totalAvgDays".equals(fieldName)) {
			instance.setTotalAvgDays(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
		} else if ("totalCroppedArea".equals(fieldName)) {
			instance.setTotalCroppedArea(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
		} else if ("totalFarmersCount".equals(fieldName)) {
			// The only Integer: getValueAsInt turns a JSON 7 into 7 and non-numeric text into 0.
			instance.setTotalFarmersCount(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
		} else if ("totalOpenAlertCount".equals(fieldName)) {
			instance.setTotalOpenAlertCount(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
		} else if ("totalPlants".equals(fieldName)) {
			instance.setTotalPlants(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
		} else if ("totalPlotsAudited".equals(fieldName)) {
			instance.setTotalPlotsAudited(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
		} else if ("totalPlotsCounts".equals(fieldName)) {
			instance.setTotalPlotsCounts(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
		} else if ("totalPlotsGeoTagged".equals(fieldName)) {
			// After this last branch there is no fallback. An unknown key is ignored here, and
			// parse skips its value if it is nested.
			instance.setTotalPlotsGeoTagged(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
		}
	}

	@Override
	public void serialize(FarmerSummaryData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		// With false the braces are left out, so a caller that opened an object can put these keys
		// inside it.
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// Each key is written only when its value is non-null. A field left null on read is
		// therefore still absent on write, rather than appearing as a JSON null.
		if (object.getCustomFormCount() != null) {
			jsonGenerator.writeFieldName("customFormCount");
			jsonGenerator.writeNumber(object.getCustomFormCount().doubleValue());
		}
		if (object.getDeclaredAuditedArea() != null) {
			jsonGenerator.writeFieldName("declaredAuditedArea");
			jsonGenerator.writeNumber(object.getDeclaredAuditedArea().doubleValue());
		}
		if (object.getFilledCustomFormCount() != null) {
			jsonGenerator.writeFieldName("filledCustomFormCount");
			jsonGenerator.writeNumber(object.getFilledCustomFormCount().doubleValue());
		}
		if (object.getLoggedInFarmer() != null) {
			jsonGenerator.writeFieldName("loggedInFarmer");
			jsonGenerator.writeBoolean(object.getLoggedInFarmer().booleanValue());
		}
		if (object.getTotalAlertCount() != null) {
			jsonGenerator.writeFieldName("totalAlertCount");
			jsonGenerator.writeNumber(object.getTotalAlertCount().doubleValue());
		}
		if (object.getTotalAuditedAcres() != null) {
			jsonGenerator.writeFieldName("totalAuditedAcres");
			jsonGenerator.writeNumber(object.getTotalAuditedAcres().doubleValue());
		}
		if (object.getTotalAvgDays() != null) {
			jsonGenerator.writeFieldName("totalAvgDays");
			jsonGenerator.writeNumber(object.getTotalAvgDays().doubleValue());
		}
		if (object.getTotalCroppedArea() != null) {
			jsonGenerator.writeFieldName("totalCroppedArea");
			jsonGenerator.writeNumber(object.getTotalCroppedArea().doubleValue());
		}
		if (object.getTotalFarmersCount() != null) {
			jsonGenerator.writeFieldName("totalFarmersCount");
			// intValue() keeps this total an integer in the output, so 12 is written as 12, not
			// 12.0.
			jsonGenerator.writeNumber(object.getTotalFarmersCount().intValue());
		}
		if (object.getTotalOpenAlertCount() != null) {
			jsonGenerator.writeFieldName("totalOpenAlertCount");
			jsonGenerator.writeNumber(object.getTotalOpenAlertCount().doubleValue());
		}
		if (object.getTotalPlants() != null) {
			jsonGenerator.writeFieldName("totalPlants");
			jsonGenerator.writeNumber(object.getTotalPlants().doubleValue());
		}
		if (object.getTotalPlotsAudited() != null) {
			jsonGenerator.writeFieldName("totalPlotsAudited");
			jsonGenerator.writeNumber(object.getTotalPlotsAudited().doubleValue());
		}
		if (object.getTotalPlotsCounts() != null) {
			jsonGenerator.writeFieldName("totalPlotsCounts");
			jsonGenerator.writeNumber(object.getTotalPlotsCounts().doubleValue());
		}
		if (object.getTotalPlotsGeoTagged() != null) {
			jsonGenerator.writeFieldName("totalPlotsGeoTagged");
			jsonGenerator.writeNumber(object.getTotalPlotsGeoTagged().doubleValue());
		}
		// Closes the object only when this call opened it, so start and end stay paired.
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
