/*
 * Declares the card binding for the harvest re-estimate history layout. It keeps ten of the
 * layout's views as public fields, along with the HarvestReEstimateObj the card shows. Subclasses
 * supply setObj, and getObj returns whatever mObj currently holds. The static inflate method
 * inflates the history card layout through DataBindingUtil with the default binding component and
 * casts the result to this type.
 */
package app.harvest.reestimate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.obj.HarvestReEstimateObj;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import androidx.databinding.DataBindingUtil;

public abstract class HarvestReEstimateCardBinding extends ViewDataBinding {

    public final AdvancedTextView areaText;
    public final AdvancedTextView countText;
    public final AdvancedTextView dateText;
    public final LinearLayout llFormsInfoBody;
    public final AdvancedTextView noteText;
    public final AdvancedTextView statusText;
    public final AdvancedTextView totalText;
    public final LinearLayout llFormsInfo;
    public final AdvancedTextView valueText;
    public final AdvancedTextView weightText;

    /**
     * Null until a subclass assigns it.
     */
    protected HarvestReEstimateObj mObj;

    public HarvestReEstimateObj getObj() {
        return mObj;
    }

    public abstract void setObj(HarvestReEstimateObj harvestReEstimateObj);

    /**
     * Takes every view of the layout in a fixed positional order but keeps only ten; the card
     * view, the guidelines, the plain TextViews, the extra View and the WebView are not stored.
     * Field names do not follow parameter order. dateText is the first AdvancedTextView, areaText
     * the second, countText the fifth, totalText the eleventh, weightText the twelfth, statusText
     * the thirteenth, noteText the fourteenth and valueText the fifteenth. llFormsInfo is the
     * first LinearLayout and llFormsInfoBody the second.
     */
    public HarvestReEstimateCardBinding(Object bindingComponent, View view, int localFieldCount, CardView cardView, Guideline guideline, Guideline guideline2, LinearLayout linearLayout, LinearLayout linearLayout2, Guideline guideline3, AdvancedTextView advancedTextView, AdvancedTextView advancedTextView2, TextView textView2, AdvancedTextView advancedTextView3, AdvancedTextView advancedTextView4, AdvancedTextView advancedTextView5, AdvancedTextView advancedTextView6, AdvancedTextView advancedTextView7, AdvancedTextView advancedTextView8, AdvancedTextView advancedTextView9, AdvancedTextView advancedTextView10, AdvancedTextView advancedTextView11, AdvancedTextView advancedTextView12, AdvancedTextView advancedTextView13, TextView textView5, AdvancedTextView advancedTextView14, AdvancedTextView advancedTextView15, View view2, WebView webView2) {
        super(bindingComponent, view, localFieldCount);
        this.areaText = advancedTextView2;
        this.countText = advancedTextView5;
        this.dateText = advancedTextView;
        this.llFormsInfoBody = linearLayout2;
        this.noteText = advancedTextView14;
        this.statusText = advancedTextView13;
        this.totalText = advancedTextView11;
        this.llFormsInfo = linearLayout;
        this.valueText = advancedTextView15;
        this.weightText = advancedTextView12;
    }

    /**
     * The boolean z is the attach-to-parent flag passed straight to DataBindingUtil.inflate; with
     * true the card is added to viewGroup at once. The cast holds only if the layout's generated
     * binding extends this class, otherwise it throws ClassCastException.
     */
    public static HarvestReEstimateCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (HarvestReEstimateCardBinding) DataBindingUtil.inflate(layoutInflater, R.layout.harvest_reestimate_card_view_history, viewGroup, z, ViewDataBinding.checkAndCastToBindingComponent(DataBindingUtil.getDefaultComponent()));
    }
}
