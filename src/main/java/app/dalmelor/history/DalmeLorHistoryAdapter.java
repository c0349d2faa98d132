/*
 * Binds one card per history entry: schedule name, formatted date, method, whether products were
 * mixed, a nested list of product rows and a nested list of forms. Product rows are built at bind
 * time by splitting several comma-separated fields of the entry and pairing their pieces by index.
 * Each card's form list gets a new FormAdapter that is told the card's position, so a download
 * click can report both the card and the form. The holder sets up vertical layout managers with
 * nested scrolling off for the inner lists, and a horizontal gallery list.
 */
package app.dalmelor.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.model.DalmeLorHistoryData;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import app.farmer.model.ApplicationDetail;
import app.elnotor.listeners.StringListCallback;
import app.util.DateUtils;
import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * <h1>DalmeLorHistoryAdapter</h1>
 * <p>
 * This class extends the RecyclerView.Adapter class. This class is responsible for providing views to the Recycler View
 *
 */

public class DalmeLorHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; getItemCount needs it to be non-null.
     */
    public List<DalmeLorHistoryData> applicationPlans;

    /**
     * Each bind replaces these, so they hold the adapters of the most recently bound card only.
     */
    public ProductAdapter productAdapter;
    public FormAdapter formAdapter;

    public BaseActivity activity;


    /**
     * The activity must implement StringListCallback, or the cast below throws ClassCastException
     * when the adapter is built.
     */
    public DalmeLorHistoryAdapter(BaseActivity activity, List<DalmeLorHistoryData> applicationPlans) {

        this.activity = activity;
        this.applicationPlans = applicationPlans;

        //activityHost essentially refers to the Activity class using the instance of this class
        StringListCallback activityHost = (StringListCallback) activity;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_application_plan_history, parent, false);
        return new PlanViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PlanViewHolder planViewHolder = (PlanViewHolder) holder;

        if (applicationPlans != null && applicationPlans.size() > 0) {

            DalmeLorHistoryData dalmeLor = applicationPlans.get(position);

            if(!StringUtils.isEmpty(dalmeLor.getApplicationScheduleNameTrn())) {

                planViewHolder.applicationName.setText(dalmeLor.getApplicationScheduleNameTrn());

            } else {

                // An entry with no schedule name gets the unscheduled label instead of a blank.
                planViewHolder.applicationName.setText(activity.getString(R.string.unscheduledlabel));

            }

            if (!StringUtils.isEmpty(dalmeLor.applicationDate)) {

                // The stored date string is formatted by DateUtils with the activity as context.
                planViewHolder.applicationDate.setText(DateUtils.formatDateTimeForDisplay(activity, dalmeLor.applicationDate));

            } else {
                planViewHolder.applicationDate.setText("");
            }


            if (!StringUtils.isEmpty(dalmeLor.getApplicationMethodNameTrn())) {

                planViewHolder.methodOfInput.setText(dalmeLor.getApplicationMethodNameTrn());

            } else {
                planViewHolder.methodOfInput.setText("");
            }

            if (!StringUtils.isEmpty(dalmeLor.productMixed)) {

                // Only "0" (any case) reads as no; any other non-empty value reads as yes, and an
                // empty value clears the text.
                if (dalmeLor.productMixed.equalsIgnoreCase("0")) {

                    planViewHolder.productMixed.setText(activity.getString(R.string.no));

                } else {

                    planViewHolder.productMixed.setText(activity.getString(R.string.yes));

                }

            } else {
                planViewHolder.productMixed.setText("");
            }

            // Each list stays empty when its field is null, and the emptiness of these lists
            // decides below whether product rows are built.
            List<String> productNames = new ArrayList<>();
            List<String> doses = new ArrayList<>();
            List<String> unitAmounts = new ArrayList<>();
            List<String> unitMeasures = new ArrayList<>();
            List<String> productTypes = new ArrayList<>();

            ArrayList<ApplicationDetail> applicationDetails = new ArrayList<>();

            if (dalmeLor.productNames != null) {

                productNames = splitComma(dalmeLor.productNames);

            }
            if (dalmeLor.doses != null) {
                doses = splitComma(dalmeLor.doses);
            }
            if (dalmeLor.unitAmounts != null) {
                unitAmounts = splitComma(dalmeLor.unitAmounts);
            }

            if (dalmeLor.unitMeasures != null) {

                unitMeasures = splitComma(dalmeLor.unitMeasures);

            }

            if (dalmeLor.productTypes != null) {

                productTypes = splitComma(dalmeLor.productTypes);

            }

            // Rows are built only when names, doses and amounts each hold an entry; otherwise
            // productRecycler is left with no adapter.
            if (productNames.size() > 0 && doses.size() > 0 && unitAmounts.size() > 0) {

                // The name list sets the row count; a shorter amount, dose, type or measure list
                // gives an empty string at the missing positions. For names A, B, amounts 2,3,
                // measures kg,l and doses 5, the rows are A with quantity "2 kg" and type "5", and
                // B with quantity "3 l" and an empty type.
                for (int i = 0; i < productNames.size(); i++) {

                    ApplicationDetail applicationDetail = new ApplicationDetail();
                    applicationDetail.name = productNames.get(i);

                    if (!StringUtils.isEmpty(dalmeLor.productTypeInfo)) {

                        // When product type info is present, each amount is paired with the
                        // product type instead of the unit measure.
                        applicationDetail.quantity = (i < unitAmounts.size() ? unitAmounts.get(i) : "") + " " + (i < productTypes.size() ? productTypes.get(i) : "");

                    } else {

                        applicationDetail.quantity = (i < unitAmounts.size() ? unitAmounts.get(i) : "") + " " + (i < unitMeasures.size() ? unitMeasures.get(i) : "");

                    }

                    // The dose is stored in the type field, which ProductAdapter shows in its type
                    // view.
                    applicationDetail.type = (i < doses.size() ? doses.get(i) : "");

                    applicationDetails.add(applicationDetail);

                }

                productAdapter = new ProductAdapter(applicationDetails);
                planViewHolder.productRecycler.setAdapter(productAdapter);

            } else {
                // Clearing the adapter keeps a recycled card from showing the previous entry's
                // products.
                planViewHolder.productRecycler.setAdapter(null);
            }

            // A new FormAdapter is made for each bind, and planIndex carries this card's position
            // to that adapter's download clicks.
            formAdapter = new FormAdapter(this.activity, dalmeLor.historyItems);
            formAdapter.planIndex = position;
            planViewHolder.formRecycler.setAdapter(formAdapter);

        }

    }

    // Splits a comma separated string, dropping the whitespace around each comma
    public final List<String> splitComma(String data) {

        ArrayList<String> resultantList = new ArrayList<>();
        // String.split drops trailing empty pieces but keeps whitespace at the very start and end
        // of the whole string: " A , B " gives " A" and "B ". An empty string gives a single empty
        // piece, so an empty field still counts as one entry in the size checks above.
        for(String each : Arrays.asList(data.split("\\s*,\\s*"))) {

            resultantList.add(each);

        }
        return resultantList;

    }

    @Override
    public int getItemCount() {

        return applicationPlans.size();

    }

    /**
     * Holds one card's views and sets up its nested lists once, when the holder is created, so
     * binding only swaps adapters and text.
     */
    public class PlanViewHolder extends RecyclerView.ViewHolder {


        public TextView applicationName, applicationDate, methodOfInput, productMixed;
        public RecyclerView productRecycler, formRecycler, imageGallery;
        public LinearLayoutManager productLayoutManager, formLayoutManager;


        public PlanViewHolder(View view) {

            super(view);
            productLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
            formLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
            new ArrayList<>();
            applicationName = view.findViewById(R.id.applicationNameTV);
            applicationDate = view.findViewById(R.id.applicationDateTV);
            methodOfInput = view.findViewById(R.id.methodOfInputTV);
            TextView applicationSurveyLabel = view.findViewById(R.id.applicationSurveyFormLabelTV);
            TextView applicationSurveyValue = view.findViewById(R.id.applicationSurveyFormValueTV);
            productMixed = view.findViewById(R.id.productMixedTV);
            productRecycler = view.findViewById(R.id.productDataRV);
            formRecycler = view.findViewById(R.id.formDataRV);
            // With nested scrolling off, the inner lists do not scroll on their own inside the
            // outer list.
            productRecycler.setNestedScrollingEnabled(false);
            productRecycler.setLayoutManager(productLayoutManager);
            formRecycler.setNestedScrollingEnabled(false);
            formRecycler.setLayoutManager(formLayoutManager);

            /*Image download related views*/

            AdvancedTextView numberOfImage = view.findViewById(R.id.atvNumberOfImage);
            LinearLayout downloadImages = view.findViewById(R.id.downloadImages);

            imageGallery = (RecyclerView) view.findViewById(R.id.rvImageGallery);

            // The gallery scrolls sideways and uses the default item animator.
            imageGallery.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            imageGallery.setItemAnimator(new DefaultItemAnimator());

            LinearLayout imageGalleryWrapper = (LinearLayout) view.findViewById(R.id.image_gallery_wrapper);
            LinearLayout imageLayout = (LinearLayout) view.findViewById(R.id.imageLayout);

        }

    }
}
