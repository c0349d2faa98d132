/*
 * Base binding for the re-estimate list layout that keeps only the RecyclerView as a field. The
 * progress bar and text view passed to the constructor are not stored here.
 */
package app.harvest.reestimate;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.modules.views.AdvancedTextView;

public abstract class ReEstimateListBinding extends ViewDataBinding {

    public final RecyclerView rvClosedHarvestReEstimate;

    public ReEstimateListBinding(Object bindingComponent, View view, int localFieldCount, ProgressBar progressBar, RecyclerView recyclerView2, AdvancedTextView advancedTextView) {
        super(bindingComponent, view, localFieldCount);
        this.rvClosedHarvestReEstimate = recyclerView2;
    }
}
