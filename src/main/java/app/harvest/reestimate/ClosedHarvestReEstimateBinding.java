/*
 * Binds the closed harvest re-estimate list layout. A static table assigns the empty-screen text,
 * the loading bar and the list to slots 1 to 3 of a binding array. The public constructor fills
 * that array from the inflated view tree, then hands the views to ReEstimateListBinding. No
 * variables are bound, so dirtyFlags only records whether a rebind is pending: invalidateAll sets
 * it and requests a rebind, and executeBindings clears it. Every read and write of dirtyFlags
 * happens under the instance lock.
 */
package app.harvest.reestimate;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

public class ClosedHarvestReEstimateBinding extends ReEstimateListBinding {

    /**
     * Maps layout view ids to array slots; slot 0 is not in the table and is read back as the root
     * ConstraintLayout.
     */
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvEmptyScreen, 1);
        viewsWithIds.put(R.id.pbLoading, 2);
        viewsWithIds.put(R.id.rvClosedHarvestReEstimate, 3);
    }

    public ClosedHarvestReEstimateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapViews(bindingComponent, root));
    }

    private ClosedHarvestReEstimateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slots in viewsWithIds: 2 is the ProgressBar, 3 the RecyclerView and
        // 1 the AdvancedTextView. A local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0, (ProgressBar) bindings[2], (RecyclerView) bindings[3], (AdvancedTextView) bindings[1]);
        // Starts with every bit set; invalidateAll below then sets it to 2.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the root layout carried while its views were being mapped.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can find it
        // again.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    // Collects the layout's views into an array indexed by their binding slot
    private static Object[] mapViews(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        Object[] bindings = new Object[4];
        ViewDataBinding.mapBindings(bindingComponent, root, bindings, null, viewsWithIds, true);
        return bindings;
    }

    /**
     * Clears every pending flag, under the same lock that hasPendingBindings() and invalidateAll use.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Returns true while invalidateAll has set a flag that executeBindings has not yet cleared.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // requestRebind() runs after the lock is released, never while holding this.
        requestRebind();
    }
}
