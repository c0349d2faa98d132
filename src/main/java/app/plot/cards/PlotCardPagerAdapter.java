/*
 * Builds one card fragment per CardData for a ViewPager, choosing the fragment class from the
 * card's title resource id. Each created fragment gets an arguments bundle with the card type, the
 * card's own bundle, the plot information and the two flags, all fixed at construction. The page
 * count is taken from the list size once in the constructor, so later changes to the list do not
 * change getCount.
 */
package app.plot.cards;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.PlotInformationDTO;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.card.model.CardData;
import app.card.ui.ActivityCardFragment;
import app.card.ui.ApplicationCardFragment;
import app.card.ui.AreaAuditCardFragment;
import app.card.ui.CustomFormCardFragment;
import app.card.ui.GeoTagFragment;
import app.card.ui.HarvestCardFragment;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to display the card in ViewPager.
 */
public class PlotCardPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * count of the total page.
     */
    public int pageCount = 0;

    /**
     * A List of CardData.
     */
    public List<CardData> cards = new ArrayList<>();

    /**
     * PlotInformationDTO object.
     */
    public PlotInformationDTO plotInfo;

    /**
     * Whether capturing is allowed.
     */
    public boolean captureAllowed;

    /**
     * Whether the sub variety is masked.
     */
    public boolean subVarietyMasked;

    /**
     * Constructor which will initialize cards and plotInfo
     */
    public PlotCardPagerAdapter(BaseActivity activity, List<CardData> cards, PlotInformationDTO plotInfo, boolean captureAllowed, boolean subVarietyMasked) {
        super(activity.getSupportFragmentManager());
        this.pageCount = cards.size();
        this.cards = cards;
        this.plotInfo = plotInfo;
        this.captureAllowed = captureAllowed;
        this.subVarietyMasked = subVarietyMasked;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    /**
     * Add card and plotInformationDTO to fragment
     * @param position Particular position of the card.
     * @return Fragments
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        CardData card = cards.get(position);
        // Scheduled and elapsed activity cards share one fragment class, as do both application
        // variants; the fragment can tell them apart by the cardType argument.
        switch (card.titleResId) {
            case R.string.card_scheduledActivity:
            case R.string.card_activityElapsed:
                fragment = new ActivityCardFragment();
                break;
            case R.string.card_scheduledApplication:
            case R.string.card_applicationElapsed:
                fragment = new ApplicationCardFragment();
                break;
            case R.string.card_scheduledHarvest:
                fragment = new HarvestCardFragment();
                break;
            case R.string.card_customForm:
                fragment = new CustomFormCardFragment();
                break;
            case R.string.card_areaAudit:
                fragment = new AreaAuditCardFragment();
                break;
            case R.string.card_geoTag:
                fragment = new GeoTagFragment();
                break;
            // Any other title id leaves fragment null, so getItem returns null for that position
            // and no arguments are built.
            default:
                break;
        }

        if (fragment != null) {
            Bundle args = new Bundle();
            // These keys are what the card fragments read back; renaming one here breaks the
            // matching fragment.
            args.putInt("cardType", card.titleResId);
            args.putBundle("data", card.args);
            // plotInfo goes in as a Serializable, so the same DTO reaches every card page.
            args.putSerializable("plotInformationDTO", plotInfo);
            args.putBoolean("isCapturingAllowed", captureAllowed);
            args.putBoolean("isSubVarietyMasked", subVarietyMasked);
            fragment.setArguments(args);
        }

        return fragment;
    }

}
