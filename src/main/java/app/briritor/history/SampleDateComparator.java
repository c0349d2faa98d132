package app.briritor.history;

import com.lanterel.smartfarm.core.entity.models.ElnoTorQualitySample;

import app.util.DateUtils;

import java.util.Comparator;

/**
 * Raw Comparator. Both arguments must be ElnoTorQualitySample, or the casts throw
 * ClassCastException.
 */
public class SampleDateComparator implements Comparator {
    public final QualityHistoryFragment.QualityHistoryTask owner;

    public SampleDateComparator(QualityHistoryFragment.QualityHistoryTask qualityHistoryTask) {
        this.owner = qualityHistoryTask;
    }

    // Sorts samples with the latest sampling date first
    public int compare(Object obj, Object obj2) {
        ElnoTorQualitySample sample = (ElnoTorQualitySample) obj;
        ElnoTorQualitySample otherSample = (ElnoTorQualitySample) obj2;
        // Both dates are cut to the start of the day, so two samples taken on the same day compare
        // as equal. The arguments are swapped to give the descending order.
        return DateUtils.startOfDay(this.owner.fragment.activity, otherSample.getSamplingDate(), Boolean.valueOf(false))
                .compareTo(DateUtils.startOfDay(this.owner.fragment.activity, sample.getSamplingDate(), Boolean.valueOf(false)));
    }
}
