/*
 * Sorts satellite data records by their parsed dates with DateUtils.compareDates, which gets the
 * activity as its first argument.
 */
package app.farm.datefilter;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorSatelliteDataDTO;
import com.lanterel.smartfarm.modules.elnotor.salelliteImage.SatelliteImageActivity;

import java.util.Comparator;

import app.util.DateUtils;

/**
 * Orders satellite images newest first, so the first entry is the latest update.
 */
public class SatelliteDateComparator implements Comparator<ElnoTorSatelliteDataDTO> {

    public final SatelliteImageActivity activity;

    public SatelliteDateComparator(SatelliteImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(ElnoTorSatelliteDataDTO first, ElnoTorSatelliteDataDTO second) {
        // second is passed before first, the reverse of the order compare received them in, which
        // flips the order compareDates gives.
        return DateUtils.compareDates(activity, second.parseDate(), first.parseDate());
    }
}
