package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Maps FarmerSummaryData with no parent mapper, so only the fourteen keys listed in parseField are
 * read. Any other key is skipped without being stored.
 */
public final class FarmerSummaryData$$JsonObjectMapper extends JsonMapper<FarmerSummaryData> {

	@Override
	public FarmerSummaryData parse(JsonParser jsonParser) throws IOException {
		FarmerSummaryData instance = new FarmerSummaryData();
		// c_3 holds the parser's current token
		if (((c) jsonParser).c_3 == null) {
			jsonParser.p();
		}
		// A non-object value yields null rather than an empty summary.
		if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
			jsonParser.q();
			return null;
		}
		// Reads until END_OBJECT. A key that never appears leaves its field null.
		while (jsonParser.p() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.b();
			jsonParser.p();
			parseField(instance, fieldName, jsonParser);
			jsonParser.q();
		}
		return instance;
	}

	@Override
	public void parseField(FarmerSummaryData instance, String fieldName, JsonParser jsonParser) throws IOException {
		// Each branch checks c_3 for VALUE_NULL first, so an explicit JSON null and a missing key
		// both end as null.
		if ("customFormCount".equals(fieldName)) {
			instance.setCustomFormCount(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.l()) : null);
		} else if ("declaredAuditedArea".equals(fieldName)) {
			instance.setDeclaredAuditedArea(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.l()) : null);
		} else if ("filledCustomFormCount".equals(fieldName)) {
			instance.setFilledCustomFormCount(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.l()) : null);
		} else if ("loggedInFarmer".equals(fieldName)) {
			// The same null check guards the one Boolean. Without it, a JSON null would reach k()
			// instead of staying null.
			instance.setLoggedInFarmer(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.k()) : null);
		} else if ("totalAlertCount".equals(fieldName)) {
			instance.setTotalAlertCount(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.l()) : null);
		} else if ("totalAuditedAcres".equals(fieldName)) {
			instance.setTotalAuditedAcres(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.l()) : null);
		} else if ("totalAvgDays".equals(fieldName)) {
			instance.setTotalAvgDays(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.l()) : null);
		} else if ("totalCroppedArea".equals(fieldName)) {
			instance.setTotalCroppedArea(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.l()) : null);
		} else if ("totalFarmersCount".equals(fieldName)) {
			instance.setTotalFarmersCount(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
		} else if ("totalOpenAlertCount".equals(fieldName)) {
			instance.setTotalOpenAlertCount(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.l()) : null);
		} else if ("totalPlants".equals(fieldName)) {
			instance.setTotalPlants(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.l()) : null);
		} else if ("totalPlotsAudited".equals(fieldName)) {
			instance.setTotalPlotsAudited(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.l()) : null);
		} else if ("totalPlotsCounts".equals(fieldName)) {
			instance.setTotalPlotsCounts(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.l()) : null);
		} else if ("totalPlotsGeoTagged".equals(fieldName)) {
			instance.setTotalPlotsGeoTagged(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.l()) : null);
		}
	}

	@Override
	public void serialize(FarmerSummaryData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.h();
		}
		// Null fields are left out, so parsing this output rebuilds the same nulls. No field is
		// ever written as a JSON null.
		if (object.getCustomFormCount() != null) {
			jsonGenerator.b("customFormCount");
			jsonGenerator.writeNumber(object.getCustomFormCount().doubleValue());
		}
		if (object.getDeclaredAuditedArea() != null) {
			jsonGenerator.b("declaredAuditedArea");
			jsonGenerator.writeNumber(object.getDeclaredAuditedArea().doubleValue());
		}
		if (object.getFilledCustomFormCount() != null) {
			jsonGenerator.b("filledCustomFormCount");
			jsonGenerator.writeNumber(object.getFilledCustomFormCount().doubleValue());
		}
		if (object.getLoggedInFarmer() != null) {
			jsonGenerator.b("loggedInFarmer");
			jsonGenerator.writeBoolean(object.getLoggedInFarmer().booleanValue());
		}
		if (object.getTotalAlertCount() != null) {
			jsonGenerator.b("totalAlertCount");
			jsonGenerator.writeNumber(object.getTotalAlertCount().doubleValue());
		}
		if (object.getTotalAuditedAcres() != null) {
			jsonGenerator.b("totalAuditedAcres");
			jsonGenerator.writeNumber(object.getTotalAuditedAcres().doubleValue());
		}
		if (object.getTotalAvgDays() != null) {
			jsonGenerator.b("totalAvgDays");
			jsonGenerator.writeNumber(object.getTotalAvgDays().doubleValue());
		}
		if (object.getTotalCroppedArea() != null) {
			jsonGenerator.b("totalCroppedArea");
			jsonGenerator.writeNumber(object.getTotalCroppedArea().doubleValue());
		}
		if (object.getTotalFarmersCount() != null) {
			jsonGenerator.b("totalFarmersCount");
			// Written as an int via intValue(), unlike the other numbers, which go through
			// doubleValue().
			jsonGenerator.a(object.getTotalFarmersCount().intValue());
		}
		if (object.getTotalOpenAlertCount() != null) {
			jsonGenerator.b("totalOpenAlertCount");
			jsonGenerator.writeNumber(object.getTotalOpenAlertCount().doubleValue());
		}
		if (object.getTotalPlants() != null) {
			jsonGenerator.b("totalPlants");
			jsonGenerator.writeNumber(object.getTotalPlants().doubleValue());
		}
		if (object.getTotalPlotsAudited() != null) {
			jsonGenerator.b("totalPlotsAudited");
			jsonGenerator.writeNumber(object.getTotalPlotsAudited().doubleValue());
		}
		if (object.getTotalPlotsCounts() != null) {
			jsonGenerator.b("totalPlotsCounts");
			jsonGenerator.writeNumber(object.getTotalPlotsCounts().doubleValue());
		}
		if (object.getTotalPlotsGeoTagged() != null) {
			jsonGenerator.b("totalPlotsGeoTagged");
			jsonGenerator.writeNumber(object.getTotalPlotsGeoTagged().doubleValue());
		}
		// Unlike the FarmerSeeds mapper, there is no parent serialize call here, so only the
		// fields above are written before the object closes.
		if (writeStartAndEnd) {
			jsonGenerator.b();
		}
	}
}
