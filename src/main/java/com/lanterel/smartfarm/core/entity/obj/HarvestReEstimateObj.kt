/*
 * Holds one harvest re-estimate with its new dates, quantity and reason, plus a nullable list of
 * its survey attribute values.
 */
package com.lanterel.smartfarm.core.entity.obj

data class HarvestReEstimateObj(
    var _id: Int,
    var elnoTor_id: Int,
    var reestimateDate: String?,
    var newHarvestDate: String?,
    var reason: String?,
    var comments: String?,
    var newDeliveryDate: String?,
    var newHarvestQuantity: Double?,
    var stageName: String?,
    var surveyDataObj: List<HarvestReEstimateSurveyObj>?
)
