/*
 * Shows a user's processed disbursement requests in a RecyclerView whose single items list mixes
 * date header rows and request rows, each row's type coming from its ListItem's getType. Request
 * cards show the approved quantity or amount, falling back to the requested one when the approved
 * value is zero, and a status label chosen from the request's status string. Rejected and failed
 * disbursements turn orange and get a button that expands a panel with the rejection reason and
 * who rejected. Each card's call controls carry the bound request as a view tag, so taps call the
 * manager or the farmer, or ask the activity for the farmer's mobile number.
 */
package accounts.ledger.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.obj.ListItem;
import com.lanterel.smartfarm.modules.accounts.DisbursementRequestItemObj;
import com.lanterel.smartfarm.modules.accounts.activities.AccountMyRequestActivity;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.ledger.report.DisbursementListItem;
import app.farmer.data.FarmerRecord;
import app.forms.TextListItem;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.NumberFormatUtils;
import app.farmer.form.FormTextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.apache.commons.lang3.StringUtils.capitalize;

public class ProcessedRequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * The host screen; it supplies strings, resources, locale, currency unit and the call and
   * mobile-number actions.
   */
  public BaseActivity activity;
  /**
   * Mixed header and request rows; the caller fills or replaces it after construction, since the
   * constructor starts it empty and clear swaps in a new empty list.
   */
  public List<ListItem> items;
  public String currencyUnit;
  /**
   * Orange text colour for the rejected status; statusColor, green, serves approved and disbursed
   * labels.
   */
  public int rejectedColor;
  public String showDetailsLabel;
  public String approvedLabel;
  public String disbursedLabel;
  public int statusColor;
  public String rejectedLabel;
  public Drawable callActiveIcon;
  public Drawable callInactiveIcon;

  /**
   * These must match the values ListItem.getType returns, because getItemViewType passes that type
   * to RecyclerView unchanged.
   */
  private static final int SECTION_TYPE_HEADER = 0;
  private static final int SECTION_TYPE_DATA = 1;

  public ProcessedRequestAdapter(BaseActivity activity) {
    this.activity = activity;
    this.items = new ArrayList<>();
    // Colours, labels and call icons are resolved once here, so binding a row only reads fields.
    this.currencyUnit = activity.getHelper().getCurrencyUnit();
    this.rejectedColor = activity.getResources().getColor(R.color.trueOrange);
    this.showDetailsLabel = activity.getString(R.string.accounts_lbl_show_details);
    this.approvedLabel = activity.getString(R.string.forms_lbl_approved);
    this.disbursedLabel = activity.getString(R.string.accounts_status_disbursed_caps);
    this.statusColor = activity.getResources().getColor(R.color.frog_green);
    this.rejectedLabel = activity.getString(R.string.forms_lbl_rejected);
    this.callActiveIcon = activity.getResources().getDrawable(R.drawable.ic_call_green);
    this.callInactiveIcon = activity.getResources().getDrawable(R.drawable.ic_call_gray);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    RecyclerView.ViewHolder holder = null;

    if (viewType == SECTION_TYPE_HEADER) {
      View view = inflater.inflate(R.layout.approval_header, parent, false);
      holder = new ProcessedHeaderHolder(view);
    } else if (viewType == SECTION_TYPE_DATA) {
      View view = inflater.inflate(R.layout.item_processed_my_request, parent, false);
      holder = new ProcessedRequestHolder(view);
    }
    // A view type other than the two constants leaves this null.
    return holder;
  }

  @Override public int getItemViewType(int position) {
    return items.get(position).getType();
  }

  public void clear() {
    // Assigns a fresh list instead of emptying the old one, so a list the caller handed in earlier
    // is not modified.
    items = new ArrayList<>();
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // Reads the holder's current adapter position in place of the passed one, so the row looked up
    // is the one this holder is bound to now.
    position = viewHolder.getAdapterPosition();
    if (viewHolder.getItemViewType() == SECTION_TYPE_HEADER) {
      TextListItem item = (TextListItem) items.get(position);
      ProcessedHeaderHolder holder = (ProcessedHeaderHolder) viewHolder;

      String requestDate = item.text;
      Date selectedDate = DateUtils.parseDateWithZone(activity, item.text, false);
      // Two routes lead to the today label: text equal to the server's current date-time string,
      // or text parsing to a date zero days from today; otherwise the raw text is shown.
      if (item.text.compareTo(DateUtils.currentServerDateTime(activity)) == 0) {
        requestDate = activity.getString(R.string.forms_lblToday);
      }
      if (DateUtils.daysFromToday(activity, selectedDate) == 0) {
        requestDate = activity.getString(R.string.forms_lblToday);
      }
      holder.headerText.setText(requestDate);
    } else if (viewHolder.getItemViewType() == SECTION_TYPE_DATA) {
      DisbursementListItem obj = (DisbursementListItem) items.get(position);
      DisbursementRequestItemObj item = obj.disbursementRequest;
      ProcessedRequestHolder holder = (ProcessedRequestHolder) viewHolder;
      if (item != null) {
        holder.farmerName.setText(capitalize(item.farmerName));
        holder.itemName.setText(capitalize(item.itemName));

        if (item.itemId > 0) {
          // A zero approved quantity falls back to the requested one: quantity 10 with
          // approvedQuantity 0 shows 10, and with approvedQuantity 8 shows 8, followed by a space
          // and the unit.
          double amountValue = item.approvedQuantity == 0 ? item.quantity: item.approvedQuantity;
          String amount = NumberFormatUtils.formatDouble(amountValue, activity.getLocale());
          holder.itemType.setText(capitalize(item.itemType));
          FormTextUtils.appendAndSetText(
              FormTextUtils.newBuilderTwo(amount, " "), item.unit, holder.itemName);
        } else {
          // Cash requests apply the same fallback: amount 500 with approvedAmount 0 puts 500 into
          // the cash detail string after currencyUnit, and the description replaces the item name.
          double amountValue = item.approvedAmount == 0 ? item.amount : item.approvedAmount;
          String amount = NumberFormatUtils.formatDouble(amountValue, activity.getLocale());
          holder.itemType.setText(String.format(
              activity.getString(R.string.accounts_lbl_cashDetail), currencyUnit, amount));
          holder.itemName.setText(capitalize(item.description));
        }

        //Set Rejected detail and status
        if (item.status != null) {
          // Only the exact strings "rejected" and "Disburse Fail" count as rejected; the
          // rejecter's first and last names are joined with a space, and the reason panel always
          // starts collapsed with the show label, so a recycled card never opens expanded.
          if (item.status.equals("rejected") || item.status.equals("Disburse Fail")) {
            holder.showDetailsButton.setVisibility(View.VISIBLE);
            holder.rejectedReason.setText(capitalize(item.rejectReason));
            String rejectedBy = capitalize(item.rejectedByFirstName + " " + item.rejectedByLastName);
            holder.rejectedBy.setText(String.format(activity.getString(R.string.account_lbl_rejected_by), rejectedBy));
            holder.statusView.setText(rejectedLabel);
            holder.statusView.setTextColor(rejectedColor);
            holder.rejectedLayout.setVisibility(View.GONE);
            holder.showDetailsButton.setText(showDetailsLabel);
          } else {
            // "approved" shows the approved label; any other non-null status, like a null one
            // below, shows the disbursed label, and each hides the rejection controls.
            if (item.status.equals("approved")) {
              holder.statusView.setText(approvedLabel);
            } else {
              holder.statusView.setText(disbursedLabel);
            }
            holder.statusView.setTextColor(statusColor);
            holder.showDetailsButton.setVisibility(View.GONE);
            holder.rejectedLayout.setVisibility(View.GONE);
          }
        } else {
          holder.statusView.setText(disbursedLabel);
          holder.statusView.setTextColor(statusColor);
          holder.showDetailsButton.setVisibility(View.GONE);
          holder.rejectedLayout.setVisibility(View.GONE);
        }

        // The request is stored as both tags so onClick gets the tapped card's request; the farmer
        // icon is grey without a mobile number and green with one.
        holder.callManagerButton.setTag(item);
        holder.callFarmerIcon.setTag(item);
        if (item.farmerMobile == null || item.farmerMobile.isEmpty()) {
          holder.callFarmerIcon.setImageDrawable(callInactiveIcon);
        } else {
          holder.callFarmerIcon.setImageDrawable(callActiveIcon);
        }
      }
    }
  }

  @Override public int getItemCount() {
    return (items != null) ? items.size() : 0;
  }

  public class ProcessedHeaderHolder extends RecyclerView.ViewHolder {
    public AdvancedTextView headerText;

    public ProcessedHeaderHolder(View view) {
      super(view);
      headerText = (AdvancedTextView) view.findViewById(R.id.atvHeader);
    }
  }

  /**
   * Handles taps on the call-manager, show-details and call-farmer controls; each tap first logs
   * an analytics event.
   */
  public class ProcessedRequestHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public AdvancedTextView farmerName;
    public AdvancedTextView itemName;
    public AdvancedTextView itemType;
    public AdvancedTextView statusView;
    public AppCompatButton callManagerButton;
    public AppCompatButton showDetailsButton;
    public AdvancedTextView rejectedReason;
    public AdvancedTextView rejectedBy;
    public ImageView callFarmerIcon;
    public LinearLayout rejectedLayout;

    public ProcessedRequestHolder(View view) {
      super(view);
      farmerName = (AdvancedTextView) view.findViewById(R.id.atvFarmerName);
      itemType = (AdvancedTextView) view.findViewById(R.id.atvItemType);
      statusView = (AdvancedTextView) view.findViewById(R.id.aivStatus);
      itemName = (AdvancedTextView) view.findViewById(R.id.atvItem);
      showDetailsButton = (AppCompatButton) view.findViewById(R.id.ivShowDetails);
      rejectedLayout = (LinearLayout) view.findViewById(R.id.llRejected);
      AdvancedTextView tempRejectedBy = (AdvancedTextView) view.findViewById(R.id.atvRejectedBy);
      callManagerButton = (AppCompatButton) view.findViewById(R.id.ibCallManager);
      rejectedReason = (AdvancedTextView) view.findViewById(R.id.atvRejectedReason);
      callFarmerIcon = (ImageView) view.findViewById(R.id.aivCallFarmer);
      rejectedBy = (AdvancedTextView) view.findViewById(R.id.atvRejectedBy);

      callFarmerIcon.setOnClickListener(this);
      callManagerButton.setOnClickListener(this);
      showDetailsButton.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
      DisbursementRequestItemObj item;
      switch (v.getId()) {
        case R.id.ibCallManager:
          AppUtils.trackEvent(activity, activity.getString(R.string.module_account_processedRequest), activity
              .getString(R.string.feature_accounts_callManager));
          item = (DisbursementRequestItemObj) v.getTag();
          // A tap on a control whose tag was never set does nothing.
          if (item == null) return;
          // Dials the managerMobile stored on the request as it stands.
          activity.call(activity, item.managerMobile);
          break;
        case R.id.ivShowDetails:
          AppUtils.trackEvent(activity, activity.getString(R.string.module_account_processedRequest), activity
              .getString(R.string.feature_accounts_showDetail));
          // Toggles the reason panel for this card and swaps the button between the show and hide
          // labels; the next bind resets it to collapsed.
          if (rejectedLayout.getVisibility() == View.VISIBLE) {
            rejectedLayout.setVisibility(View.GONE);
            showDetailsButton.setText(showDetailsLabel);
          }else {
            rejectedLayout.setVisibility(View.VISIBLE);
            showDetailsButton.setText(activity.getString(R.string.accounts_lbl_hide_details));
          }
          break;
        case R.id.aivCallFarmer:
          AppUtils.trackEvent(activity, activity.getString(R.string.module_account_processedRequest), activity
              .getString(R.string.feature_accounts_callFarmer));
          item = (DisbursementRequestItemObj) v.getTag();
          if (item == null) return;
          // Without a mobile number, the update-mobile dialog opens for the request's farmerId
          // whatever its value, which needs the activity to be an AccountMyRequestActivity; with a
          // number, a FarmerRecord carrying only the id and number goes to callFarmer.
          if (item.farmerMobile == null || item.farmerMobile.isEmpty()) {
            AccountMyRequestActivity requestActivity = (AccountMyRequestActivity) activity;
            requestActivity.showUpdateMobileNumberDialog(item.farmerId);
          } else {
            FarmerRecord record = new FarmerRecord();
            record.farmerId = item.farmerId;
            record.mobileNumber = item.farmerMobile;
            activity.callFarmer(activity, record);
          }
          break;
      }
    }
  }
}
