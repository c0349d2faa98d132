/*
 * Turns a stored application record into a scheduled-application card. It returns null when the
 * record is null, has no positive schedule id, lacks a start or end date, or today falls outside
 * its dates. The activity field must be set before createScheduledCard is called, because every
 * date helper call receives it.
 */
package app.card.model;

import android.os.Bundle;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplications;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.util.DateUtils;

import java.util.Date;

public class ApplicationCardBuilder {

    public BaseActivity activity;

    public final CardData createScheduledCard(ElnoTorApplications dalmeLor) {
        if (dalmeLor == null ||
                dalmeLor.getApplicationScheduleId() == null ||
                dalmeLor.getApplicationScheduleId() <= 0 ||
                dalmeLor.getStartDate() == null ||
                dalmeLor.getEndDate() == null) {
            return null;
        }
        Date startDate = DateUtils.startOfDay(activity, dalmeLor.getStartDate(), false);
        Date endDate = DateUtils.startOfDay(activity, dalmeLor.getEndDate(), false);

        Date currentDate = DateUtils.getCurrentDate(activity);

        // a card is only shown while today lies within the application window
        if (currentDate.compareTo(startDate)>=0 && currentDate.compareTo(endDate)<= 0) {
            CardData cardData = new CardData();
            cardData.titleResId = R.string.card_scheduledApplication;
            Bundle fragmentArguments = new Bundle();
            // ApplicationCardFragment reads its record from the "data" entry of a nested "data"
            // bundle, and this bundle has that inner shape.
            fragmentArguments.putSerializable("data", dalmeLor);
            cardData.args = fragmentArguments;
            return cardData;
        }

        return null;
    }


}
