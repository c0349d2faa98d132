/*
 * Turns the two harvest re-estimate layouts into their generated binding classes for the
 * data-binding framework. A layout resource id is first mapped to a small local key through
 * LAYOUT_IDS, and then the root view's tag, which names the layout and its variant, picks the
 * binding class. getLayoutId runs the same tag check in reverse. Ids this mapper does not know
 * give null or 0, and collectDependencies supplies a mapper for the rest.
 */
package app.ui.ids;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanterel.smartfarm.R;

import app.harvest.reestimate.ClosedHarvestReEstimateBinding;
import app.harvest.reestimate.HarvestReEstimateBinding;
import app.farmer.form.FormTextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * DataBinderMapper class to find various Layouts and to store in the binder
 * mapping list
 */
public class HarvestDataBinderMapper extends androidx.databinding.DataBinderMapper {

    /**
     * Maps layout resource ids to local keys 1 and 2. SparseIntArray.get returns 0 for an unknown
     * id, so these keys must stay above zero.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

    static {
        LAYOUT_IDS.put(R.layout.harvest_reestimate_card_view_history, 1);
        LAYOUT_IDS.put(R.layout.harvest_reestimate_history, 2);
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent,
                             View view, int layoutId) {
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // Zero means the layout is not one of these two, so the method falls through and returns
        // null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // The tag must match exactly. For example, R.layout.harvest_reestimate_history
                    // gives key 2 and needs the tag "layout/harvest_reestimate_history_0" to yield
                    // a ClosedHarvestReEstimateBinding; any other non-null tag throws.
                    if ("layout/harvest_reestimate_card_view_history_0"
                            .equals(tag)) {
                        return new HarvestReEstimateBinding(bindingComponent,
                                view);
                    }
                    throw new IllegalArgumentException(
                            FormTextUtils.concatStringObject("The tag for harvest_reestimate_card_view_history is invalid. Received: ", tag));
                }
                case 2: {
                    if ("layout/harvest_reestimate_history_0".equals(tag)) {
                        return new ClosedHarvestReEstimateBinding(bindingComponent,
                                view);
                    }
                    throw new IllegalArgumentException(
                            FormTextUtils.concatStringObject("The tag for harvest_reestimate_history is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent,
                             View[] views, int layoutId) {
        // A null or empty view array returns null before any lookup, so views[0] below is never
        // read out of range.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null or unrecognised tags give 0, the same answer the framework gets for an unmapped
        // layout.
        if (tag == null) {
            return 0;
        }
        if ("layout/harvest_reestimate_card_view_history_0".equals(tag)) {
            return R.layout.harvest_reestimate_card_view_history;
        }
        if ("layout/harvest_reestimate_history_0".equals(tag)) {
            return R.layout.harvest_reestimate_history;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No BR ids are declared by these layouts; dependent mappers resolve them.
        return null;
    }

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // The base adapters mapper is listed so that ids these layouts do not resolve can be
        // looked up there.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
