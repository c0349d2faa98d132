/*
 * Sorts ElnoTorStages in descending order of the id that the card view fragment parses from each
 * stage's photos, so the stage with the highest id comes first.
 */
package app.form.actions;

import com.lanterel.smartfarm.core.entity.models.ElnoTorStages;
import com.lanterel.smartfarm.modules.addfarmer.fragments.FarmerPlotCardViewFragment;

import java.util.Comparator;

public class PhotoCountComparator implements Comparator  {
    public final FarmerPlotCardViewFragment fragment;

    public PhotoCountComparator(FarmerPlotCardViewFragment farmerPlotCardViewFragment) {
        this.fragment = farmerPlotCardViewFragment;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        ElnoTorStages am1 = (ElnoTorStages) lhs;
        ElnoTorStages am2 = (ElnoTorStages) rhs;

        // Each id is derived from the stage's photos by the fragment's parseFileId; stages with
        // equal ids compare as 0.
        long p1 = fragment.parseFileId(am1.getPhotos());
        long p2 = fragment.parseFileId(am2.getPhotos());
        // p1 = 5 and p2 = 9 gives a positive result, so the stage with id 9 comes first.
        return Long.compare(p2, p1);
    }
}
