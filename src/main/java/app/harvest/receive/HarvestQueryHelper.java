/*
 * Holds the base activity that the schedule list passes to QueryContainer when it runs its named
 * queries.
 */
package app.harvest.receive;

import com.lanterel.smartfarm.modules.base.BaseActivity;

public class HarvestQueryHelper {

    public BaseActivity activity;

    public HarvestQueryHelper(BaseActivity activity) {
        this.activity = activity;
    }
}
