/*
 * Orders lab samples by sampling date through DateUtils.compareDates, using the activity of the
 * fragment that owns the given SampleResultsTask. Samples whose dates compare equal are ordered by
 * local _id.
 */
package app.elnotor.labanalysis;

import com.lanterel.smartfarm.core.entity.models.ElnoTorLabSample;

import app.util.DateUtils;

import java.util.Comparator;

public class SampleDateComparator
        implements Comparator {
    
    public final LabAnalysisHistoryFragment.SampleResultsTask holder;
    
    public SampleDateComparator(LabAnalysisHistoryFragment.SampleResultsTask holder) {
        this.holder = holder;
    }
    
    @Override
    public int compare(Object arg0, Object arg1) {
        ElnoTorLabSample sample = (ElnoTorLabSample) arg0;
        ElnoTorLabSample otherSample = (ElnoTorLabSample) arg1;
        
        int compareValue = DateUtils.compareDates(holder.owner.activity, sample.getSamplingDate(), otherSample.getSamplingDate());
        // On equal dates the higher _id comes first; for example, ids 7 and 3 give -1, so sample 7
        // sorts before sample 3.
        if (compareValue == 0) {
            if (sample.get_id() > otherSample.get_id()) compareValue = -1;
            else if (sample.get_id() < otherSample.get_id()) compareValue = 1;
            else compareValue = 0;
        }
        return compareValue;
    }
}
