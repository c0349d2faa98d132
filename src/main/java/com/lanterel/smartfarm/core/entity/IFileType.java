/*
 * Declares string labels whose values are the constant names without their Type prefix, and
 * requires implementers to return a HashMap from String keys to raw Class values.
 */
package com.lanterel.smartfarm.core.entity;

import java.util.HashMap;

public interface IFileType {
    public static final String TypeIssueMapper = "IssueMapper";
    public static final String TypeFarmerSurvey = "FarmerSurvey";
    public static final String TypeUserSurvey = "UserSurvey";
    public static final String TypeFarmerMaster = "FarmerMaster";
    public static final String TypeFarmerStage = "FarmerStage";
    public static final String TypeElnoTorActivity = "ElnoTorActivity";
    public static final String TypeElnoTorLabSample = "ElnoTorLabSample";
    public static final String TypeElnoTorApplicationSurvey = "ElnoTorApplicationSurvey";
    public static final String TypeSupplierLedger = "SupplierLedger";
    public static final String TypeEvent = "Event";
    public static final String TypeElnoTorHarvest = "ElnoTorHarvest";


    public HashMap<String, Class> getFileClassMap();

}
