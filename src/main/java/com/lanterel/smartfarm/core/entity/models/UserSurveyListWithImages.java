/*
 * Pairs one UserSurvey with its list of FileMaster records in a mutable holder; both fields are
 * public and start null, so callers can read them directly or through the getters.
 */
package com.lanterel.smartfarm.core.entity.models;

import java.util.List;

public class UserSurveyListWithImages {

    public static final String TAG = "UserSurveyListWithImages";

    public UserSurvey userSurvey;


    public List<FileMaster> fileMaster;

    public UserSurveyListWithImages() {
    }


    public List<FileMaster> getFileMaster() {
        return fileMaster;
    }

    public UserSurvey getUserSurvey() {
        return userSurvey;
    }

    public void setFileMaster(List<FileMaster> fileMaster) {
        this.fileMaster = fileMaster;
    }

    public void setUserSurvey(UserSurvey userSurvey) {
        this.userSurvey = userSurvey;
    }
}
