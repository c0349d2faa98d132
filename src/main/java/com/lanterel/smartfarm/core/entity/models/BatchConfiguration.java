/*
 * Describes one row of the BatchConfiguration table, which is also exchanged as JSON, on top of
 * the audit columns inherited from BaseEntity. Each property is mapped to a column named by its
 * TC_ constant and uses the camel-case field name as its JSON key. The JSON mapper reads and
 * writes the properties through the plain getters and setters, none of which validate or convert
 * values.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "BatchConfiguration")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BatchConfiguration extends BaseEntity {
	public static final String TAG = BatchConfiguration.class.getSimpleName();

	/**
	 * Table column names; the JSON keys are the camel-case field names instead, such as
	 * batchConfigurationId.
	 */
	public final static String TC_BATCH_CONFIGURATION_ID = "BatchConfigurationId";
	public final static String TC_COMPANY_ID = "CompanyId";
	public final static String TC_MODULE_ID = "ModuleId";
	public final static String TC_PRODUCT_NAME = "ProductName";
	public final static String TC_CROP_VARIETY_PREFIX = "CropVarietyPrefix";
	public final static String TC_DATE_PREFIX = "DatePrefix";
	public final static String TC_HARVEST_GRADE_PREFIX = "HarvestGradePrefix";
	public final static String TC_BATCH_NUMBER_COUNTER = "BatchNumberCounter";
	public final static String TC_CONFIGURATION_TYPE = "ConfigurationType";
	public final static String TC_ADDITIONAL_BATCH = "AdditionalBatch";

	/**
	 * Primary key; being boxed, it stays null for an object parsed from JSON that lacks this key.
	 */
	@Column(name = TC_BATCH_CONFIGURATION_ID, dataType = "integer", primaryKey = true, unique = true)
	public Integer batchConfigurationId;

	@Column(name = TC_COMPANY_ID, dataType = "integer")
	public Integer companyId;

	@Column(name = TC_MODULE_ID, dataType = "integer")
	public Integer moduleId;

	@Column(name = TC_PRODUCT_NAME, dataType = "text")
	public String productName;

	/**
	 * A Boolean kept in an integer column. Because it is boxed, null means unset and is distinct
	 * from false; datePrefix and harvestGradePrefix work the same way.
	 */
	@Column(name = TC_CROP_VARIETY_PREFIX, dataType = "integer")
	public Boolean cropVarietyPrefix;

	@Column(name = TC_DATE_PREFIX, dataType = "integer")
	public Boolean datePrefix;

	@Column(name = TC_HARVEST_GRADE_PREFIX, dataType = "integer")
	public Boolean harvestGradePrefix;

	/**
	 * Nullable; the JSON mapper writes it only when set, as with the other boxed fields.
	 */
	@Column(name = TC_BATCH_NUMBER_COUNTER, dataType = "integer")
	public Integer batchNumberCounter;

	@Column(name = TC_CONFIGURATION_TYPE, dataType = "integer")
	public Integer configurationType;

	@Column(name = TC_ADDITIONAL_BATCH, dataType = "integer")
	public Integer additionalBatch;

	/**
	 * Getters and setters take and return boxed values, so null passes through unchanged in both
	 * directions.
	 */
	public Integer getAdditionalBatch() { return additionalBatch; }

	public Integer getBatchConfigurationId() {
		return batchConfigurationId;
	}

	public Integer getBatchNumberCounter() {
		return batchNumberCounter;
	}

	public Integer getCompanyId() {
		return companyId;
	}

	public Integer getConfigurationType() { return configurationType; }

	public Boolean getCropVarietyPrefix() { return cropVarietyPrefix; }

	public Boolean getDatePrefix() { return datePrefix; }

	public Boolean getHarvestGradePrefix() { return harvestGradePrefix; }

	public Integer getModuleId() {
		return moduleId;
	}

	public String getProductName() {
		return productName;
	}

	public void setAdditionalBatch(Integer additionalBatch) { this.additionalBatch = additionalBatch; }

	public void setBatchConfigurationId(Integer batchConfigurationId) {
		this.batchConfigurationId = batchConfigurationId;
	}

	public void setBatchNumberCounter(Integer batchNumberCounter) {
		this.batchNumberCounter = batchNumberCounter;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	public void setConfigurationType(Integer configurationType) { this.configurationType = configurationType; }

	public void setCropVarietyPrefix(Boolean cropVarietyPrefix) { this.cropVarietyPrefix = cropVarietyPrefix; }

	public void setDatePrefix(Boolean datePrefix) { this.datePrefix = datePrefix; }

	public void setHarvestGradePrefix(Boolean harvestGradePrefix) { this.harvestGradePrefix = harvestGradePrefix; }

	public void setModuleId(Integer moduleId) {
		this.moduleId = moduleId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

}
