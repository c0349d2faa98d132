/*
 * Pairs a survey attribute value with an alert id; isShow defaults to false.
 */
package com.lanterel.smartfarm.core.entity.models

data class AlertSurveyData(
    var alert_id: Int,
    var attributeValue : String?,
    var dataTypeName: String?,
    var attributeName: String?,
    var isShow: Boolean = false,
    var formName: String?
)
