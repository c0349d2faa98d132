/*
 * Loads the grade-wise batch rows of one harvest schedule. It runs a named query with the harvest
 * id as its only argument and maps the results to GradewiseBatchItem.
 */
package app.harvest.schedule;

import android.content.Context;

import com.lanterel.smartfarm.modules.base.QueryContainer;
import com.lanterel.smartfarm.modules.elnotor.harvestschedule.adapters.GradewiseBatchItem;

import app.farmer.form.FormTextUtils;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

public class HarvestScheduleRepository {
    public Context context;

    public HarvestScheduleRepository(FragmentActivity activity) {
        this.context = activity;
    }

    public List<GradewiseBatchItem> loadGradewiseBatches(int harvestId) {
        QueryContainer query = new QueryContainer();
        // The query takes its arguments as a String array, so the id is turned into a string
        // through concatIntAndString with an empty suffix.
        List<GradewiseBatchItem> list = query.runQuery(context, "GET_HARVEST_SCHEDULE_GRADEWISE_DATA", new String[] { FormTextUtils.concatIntAndString(harvestId,"") }, GradewiseBatchItem.class);
        return list;
    }
}
