/*
 * One survey attribute value of a harvest re-estimate, linked through harvestReEstimate_Id.
 */
package com.lanterel.smartfarm.core.entity.obj

data class HarvestReEstimateSurveyObj(
    var harvestReEstimate_Id: Int,
    var formName: String?,
    var attributeValue: String?,
    var attributeDataTypeId: Int,
    var attributeName: String?,
    var dataTypeName: String?
)
