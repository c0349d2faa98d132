/*
 * Checks the strip test form when Save is tapped and starts the fragment's SaveTorriVoTask only if
 * every check passes. The checks run in a set order: grade quantities, dimension, dehaulming
 * choice, a test date being set, the sowing-date check in AppUtils, not before sowing, not after
 * the expected or reestimated harvest date, and the server-time comparison. Each later check runs
 * only while fRet is still true, so only the first failure shows its message. The handler works
 * directly on the fragment's public fields.
 */
package app.torrivo.form;

import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestReestimate;
import com.lanterel.smartfarm.core.entity.obj.QualityMasterObj;

import app.util.AppUtils;
import app.util.DateUtils;

import java.util.Date;
import java.util.List;

public class SaveTorriVoClickListener implements View.OnClickListener {
    public final TorriVoFragment fragment;

    public SaveTorriVoClickListener(TorriVoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        // With no grade rows built, the tap does nothing at all and the button stays enabled.
        if (fragment.gradeLayout != null) {
            // The button is disabled before any check so a second tap cannot start a duplicate
            // save. Each failing path below enables it again.
            fragment.saveButton.setEnabled(false);

            Boolean fRet = false;
            int gradeQuantityErr = 0;// 1 - bags entered without grade quantity
                                     // 2 - grade without any quantity

            int gradeCnt = fragment.qualityObjs.size();
            // Any grade with a quantity sets fRet, but bags without a quantity stop the loop as a
            // failure even after a good grade: [5, 0 with 3 bags] ends with error 1. An empty
            // grade only records error 2, so [empty, 5] still passes.
            for (int indx = 0; indx < gradeCnt; indx++) {
                QualityMasterObj qualityObj = fragment.qualityObjs.get(indx);
                if (qualityObj.getQuantity() > 0.0) {

                    fRet = true;
                } else if (qualityObj.getNoofbags() > 0.0) {
                    // noofbags is greater that zero but grade quantity is zero
                    if (qualityObj.getQuantity() > 0.0) {
                        fRet = true;
                    }else {
                        gradeQuantityErr = 1;
                        fRet = false;
                        break;
                    }
                } else {
                    gradeQuantityErr = 2;                  }
            }
            if(!fRet && gradeQuantityErr ==1){

                fragment.activity.showToast(R.string.enterquantitytuber);
            }else
            if (!fRet && gradeQuantityErr ==2) {

                fragment.activity.showToast(R.string.quantitynotsetforqualitystriptest);

                // gradeQuantity is the first row's quantity input, so focus moves to the top
                // grade.
                if (gradeCnt > 0)
                    fragment.gradeQuantity.requestFocus();

                fRet = false;
            }
            else {
                fRet = true;
            }

            if (fRet) {
                // A dimension id of 0 counts as no choice, just like a null dimension.
                if (fragment.dimension == null || fragment.dimension.getDimensionId() == 0) {
                    fragment.activity.showToast(R.string.torriVo_toast_dimension);
                    // Scrolls back to the spinner so the user sees the field that failed.
                    fragment.scrollView.scrollTo(0, fragment.dimensionSpinner.getTop());
                    fragment.clearFocusedView();
                    fRet = false;
                }
            }
            if (fRet) {
                // The dehaulming spinner's selected item is compared with the select label text; a
                // match means no option was chosen.
                if (fragment.dehaulmingSpinner.getSelectedItem().equals(fragment.getString(R.string.selectLabel))) {
                    fragment.activity.showToast(R.string.torriVo_toast_dehaulmingPeriod);
                    fragment.clearFocusedView();
                    fRet = false;
                }
            }
            if (fRet) {
                long testDateAppZone;
                ElnoTorHarvestReestimate HarvestReestimate = null;
                List<ElnoTorHarvestReestimate> ReestimateList = fragment.activity.getHelper().getHarvestReestimates(fragment.elnoTor.get_id());

                // If more than one reestimate is active, the last active one in list order is
                // used.
                for(ElnoTorHarvestReestimate ElnoTorHarvestReestimateObj : ReestimateList){

                    if(ElnoTorHarvestReestimateObj.isActive()){

                        HarvestReestimate = ElnoTorHarvestReestimateObj;

                    }
                }

                String testDate = fragment.dateText.getText().toString();
                // The date view shows the select-date placeholder until a date is picked, so that
                // text or empty text means no date.
                if (testDate.equalsIgnoreCase(fragment.getString(R.string.select_date_lv)) || testDate.isEmpty()) {
                    fragment.activity.showToast(R.string.testdatenotset);
                    fragment.clearFocusedView();
                    fRet = false;
                } else {

                    String StripText = fragment.getString(R.string.striptestheader) + " " +
                            fragment.getString(R.string.applieddatebeforesowingtdate);
                    String StripText1 = fragment.getString(R.string.striptestheader);
                    String StripText2 = fragment.getString(R.string.applieddateafterharvestdate);
                    testDateAppZone = DateUtils.startOfDayAppZoneMillis(fragment.activity, testDate);

                    // A false result fails the check here without a message from this method.
                    if(AppUtils.validateSowingDate(fragment.activity, fragment.elnoTorId,
                            testDate, StripText)) {

                        // Both sides are start of day, so a test on the sowing day passes. Sowing
                        // on the 10th and testing on the 8th gives a positive result and is
                        // rejected.
                        int result = DateUtils.startOfDay(fragment.activity,
                                fragment.elnoTor.getSowingDate(),false).compareTo(DateUtils.toDate(testDateAppZone));
                        String sdate = DateUtils.formatDateTimeForDisplay(fragment.activity,
                                fragment.elnoTor.getSowingDate());
                        if (result > 0) {
                            fragment.activity.showToast(fragment.getString(R.string.datecannotbebeforesowingdate)+sdate);
                            fRet = false;
                        } else {

                            if (fRet) {
                                Date sDate = DateUtils.startOfDay(fragment.activity,
                                        fragment.elnoTor.getExpectedHarvestDate(),false);

                                // An active reestimate makes the reestimated harvest date
                                // the upper bound instead of the expected harvest date.
                                if(HarvestReestimate != null) {

                                    sDate = DateUtils.startOfDay(fragment.activity,
                                            HarvestReestimate.getNewHarvestDate(),false);
                                }

                                // The date text is read again and converted before it is compared
                                // with the harvest bound.
                                testDate = DateUtils.toUtcOffsetAdjusted(fragment.activity, fragment.dateText.getText().toString());

                                // A bound before the test day means the test comes after harvest.
                                // Harvest on the 20th rejects a test on the 21st but accepts one
                                // on the 20th.
                                if (sDate.compareTo(DateUtils.startOfDay(fragment.activity,
                                        testDate, true)) < 0) {

                                    // The message names whichever date served as the bound.
                                    if(HarvestReestimate != null) {

                                        fragment.activity.showToast(fragment.getString(R.string.testdatecannotbeafterresitmated)+" "+
                                                DateUtils.formatDateTimeForDisplay(fragment.activity,
                                                        HarvestReestimate.getNewHarvestDate()));

                                    }else {

                                        fragment.activity.showToast(fragment.getString(R.string.testdatecannotbeafter) + " "+
                                                DateUtils.formatDateTimeForDisplay(fragment.activity,
                                                        fragment.elnoTor.getExpectedHarvestDate()));
                                    }
                                    fRet = false;
                                } else {
                                    fRet = true;
                                }
                            }
                            if (fRet) {
                                String inputDate = fragment.dateText.getText().toString();
                                testDateAppZone = DateUtils.startOfDayAppZoneMillis(fragment.activity, inputDate);
                                // A negative result is treated as a future date and blocks the
                                // save; zero or positive passes.
                                int islargerdate = DateUtils.compareWithServerNow(fragment.activity.getApp(), testDateAppZone);

                                if (islargerdate >= 0) {
                                    fRet = true;
                                    if (fragment.dimension == null) {
                                        fragment.activity.showToast(R.string.dimensionnotselected);
                                    }
                                } else {
                                    fRet = false;
                                    fragment.activity.showFutureDateEntryNotification();
                                }
                            }
                        }
                    }else fRet = false;
                }
            }
            if (fRet) {
                // onPreExecute runs inside execute on this thread, so its failures also land in
                // this catch and the button is re-enabled. On success the task enables the button
                // again when it finishes.
                try {
                    fragment.new SaveTorriVoTask().execute();
                } catch (Exception ex){
                    fragment.saveButton.setEnabled(true);
                }
            } else
                fragment.saveButton.setEnabled(true);
        }
    }
}
