/*
 * Orders Alerts by descending _id; the adapter argument is ignored.
 */
package alerts.ui;

import com.lanterel.smartfarm.core.entity.models.Alerts;

import java.util.Comparator;

public class AlertIdComparator implements Comparator {
    public AlertIdComparator(AlertListAdapter adapter){
    }
    @Override
    public int compare(Object o1, Object o2) {
        // Example: o1 id 3 and o2 id 7 give 4, so id 7 sorts first.
        return (((Alerts) o2).get_id() -
                ((Alerts) o1).get_id());
    }
}
