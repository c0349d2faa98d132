/*
 * Shows a user's pending disbursement requests as a RecyclerView list in which date header rows
 * and request rows share one items list, each row's type coming from its ListItem's getType.
 * Header rows hold a TextListItem whose date text is shown, or the today label when it falls on
 * the current day; request rows hold a DisbursementListItem whose request fills a card for either
 * an item or a cash request. Each card's delete and call icons carry the bound request as their
 * view tag, so click handling reads it back: delete passes through a confirmation dialog to the
 * listener's fragment, while call dials the farmer or asks the activity for a mobile number.
 */
package accounts.ledger.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.obj.ListItem;
import com.lanterel.smartfarm.modules.accounts.DisbursementRequestItemObj;
import com.lanterel.smartfarm.modules.accounts.activities.AccountMyRequestActivity;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.ledger.report.DisbursementListItem;
import app.accounts.disbursement.PendingRequestsFragment;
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

public class PendingRequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * The host screen; it supplies strings, resources, locale, currency unit and the call and
   * mobile-number actions.
   */
  public BaseActivity activity;
  /**
   * Only confirmDelete uses it, casting it to PendingRequestsFragment, so the listener passed in
   * must be that fragment.
   */
  public PendingRequestListener listener;
  public String currencyUnit;
  /**
   * Mixed header and request rows; the caller fills or replaces it after construction, since the
   * constructor starts it empty and clear swaps in a new empty list.
   */
  public List<ListItem> items;
  public String todayLabel;
  public Drawable callActiveIcon;
  public Drawable callInactiveIcon;

  /**
   * These must match the values ListItem.getType returns, because getItemViewType passes that type
   * to RecyclerView unchanged.
   */
  private static final int SECTION_TYPE_HEADER = 0;
  private static final int SECTION_TYPE_DATA = 1;

  public PendingRequestAdapter(BaseActivity activity, PendingRequestListener listener) {
    this.activity = activity;
    this.listener = listener;
    this.items = new ArrayList<>();

    // Labels and call icons are loaded once here rather than on every bind. currencyUnit is shown in the
    // cash detail line.
    this.currencyUnit = activity.getHelper().getCurrencyUnit();
    this.todayLabel = activity.getString(R.string.forms_lblToday);
    this.callActiveIcon = activity.getResources().getDrawable(R.drawable.ic_call_green);
    this.callInactiveIcon = activity.getResources().getDrawable(R.drawable.ic_call_gray);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // A view type other than the two constants leaves this null.
    RecyclerView.ViewHolder holder = null;

    if (viewType == SECTION_TYPE_HEADER) {
      View view = inflater.inflate(R.layout.approval_header, parent, false);
      holder = new PendingHeaderHolder(view);
    } else if (viewType == SECTION_TYPE_DATA) {
      View view = inflater.inflate(R.layout.item_pending_my_request, parent, false);
      holder = new PendingRequestHolder(view);
    }
    return holder;
  }

  /**
   * Assigns a fresh list instead of emptying the old one, so a list the caller handed in earlier
   * is not modified.
   */
  public void clear() {
    items = new ArrayList<>();
    notifyDataSetChanged();
  }

  /**
   * Removes one row and tells RecyclerView to animate its removal and rebind the rows after it,
   * whose positions have each moved down by one; position must be a valid index or List.remove
   * throws.
   */
  public void removeItem(int position) {
    items.remove(position);
    notifyItemRangeRemoved(position, 1);
    notifyItemRangeChanged(position, items.size());
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position).getType();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // Reads the holder's current adapter position in place of the passed one, so the row looked up
    // is the one this holder is bound to now.
    position = viewHolder.getAdapterPosition();
    if (viewHolder.getItemViewType() == SECTION_TYPE_HEADER) {
      TextListItem item = (TextListItem) items.get(position);
      PendingHeaderHolder holder = (PendingHeaderHolder) viewHolder;
      // Header text that is null or empty leaves whatever text the recycled view showed before.
      if (item.text != null && !item.text.isEmpty()) {
        Date selectedDate = DateUtils.parseDateWithZone(activity, item.text, false);
        String dateText = item.text;
        // Two routes lead to the today label: text equal to the server's current date-time string,
        // or text parsing to a date zero days from today; otherwise the raw text is shown as
        // received.
        if (item.text.compareTo(DateUtils.currentServerDateTime(activity)) == 0) {
          dateText = todayLabel;
        }
        if (DateUtils.daysFromToday(activity, selectedDate) == 0) {
          dateText = todayLabel;
        }
        holder.headerText.setText(dateText);
      }

    } else if (viewHolder.getItemViewType() == SECTION_TYPE_DATA) {
      DisbursementListItem obj = (DisbursementListItem) items.get(position);
      DisbursementRequestItemObj item = obj.disbursementRequest;
      PendingRequestHolder holder = (PendingRequestHolder) viewHolder;
      if (item != null) {
        // A request with no farmer shows "UnAssigned", and the call icon further down is hidden
        // for it.
        if (item.farmerName != null) {
          holder.farmerName.setText(capitalize(item.farmerName));
        } else {
          holder.farmerName.setText(capitalize("UnAssigned"));
        }
        holder.itemName.setText(capitalize(item.itemName));

        // The comment box is set to GONE when there is no comment, so a recycled card does not
        // keep an earlier row's comment.
        if (item.comment != null && !item.comment.isEmpty()) {
          holder.commentLayout.setVisibility(View.VISIBLE);
          holder.comment.setText(capitalize(item.comment));
        } else {
          holder.commentLayout.setVisibility(View.GONE);
        }

        // An itemId above 0 marks an item request: the quantity is formatted for the activity
        // locale, followed by a space and the unit. Otherwise it is a cash request: currencyUnit and the
        // amount fill the cash detail string, and the description replaces the item name.
        if (item.itemId > 0) {

          String amount = NumberFormatUtils.formatDouble(item.quantity, activity.getLocale());
          holder.itemType.setText(capitalize(item.itemType));
          FormTextUtils.appendAndSetText(
              FormTextUtils.newBuilderTwo(amount, " "), item.unit, holder.itemName);
        } else {
          String amount = NumberFormatUtils.formatDouble(item.amount, activity.getLocale());
          holder.itemType.setText(String.format(
              activity.getString(R.string.accounts_lbl_cashDetail), currencyUnit, amount));
          holder.itemName.setText(item.description);
        }
        // The request is stored as the tag so onClick gets the tapped row's request without
        // looking it up by position.
        holder.deleteIcon.setTag(item);
        holder.callIcon.setTag(item);
        // The phone icon is hidden for unassigned requests, grey when the farmer has no mobile
        // number and green when one is set; taps on grey and green icons both reach onClick.
        if (item.farmerName == null || item.farmerName.equals("UnAssigned")) {
          holder.callIcon.setVisibility(View.GONE);
        }else {
          holder.callIcon.setVisibility(View.VISIBLE);
          if (item.farmerMobile == null || item.farmerMobile.isEmpty()) {
            holder.callIcon.setImageDrawable(callInactiveIcon);
          } else {
            holder.callIcon.setImageDrawable(callActiveIcon);
          }
        }
      }
    }
  }

  @Override public int getItemCount() {
    // Returns zero if items has been set to null from outside, which the public field allows.
    return (items != null) ? items.size() : 0;
  }

  public class PendingHeaderHolder extends RecyclerView.ViewHolder {
    public AdvancedTextView headerText;

    public PendingHeaderHolder(View view) {
      super(view);
      headerText = (AdvancedTextView) view.findViewById(R.id.atvHeader);
    }
  }

  /**
   * Holds one request card and handles taps on its delete and call icons; each tap first logs an
   * analytics event.
   */
  public class PendingRequestHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public AdvancedTextView farmerName;
    public AdvancedTextView itemName;
    public AdvancedTextView itemType;
    public AppCompatImageView deleteIcon;
    public AppCompatImageView callIcon;
    public AdvancedTextView comment;
    public LinearLayout commentLayout;

    public PendingRequestHolder(View view) {
      super(view);
      farmerName = (AdvancedTextView) view.findViewById(R.id.atvFarmerName);
      itemType = (AdvancedTextView) view.findViewById(R.id.atvItemType);
      itemName = (AdvancedTextView) view.findViewById(R.id.atvItem);
      deleteIcon = (AppCompatImageView) view.findViewById(R.id.aivDelete);
      callIcon = (AppCompatImageView) view.findViewById(R.id.aivCall);
      comment = (AdvancedTextView) view.findViewById(R.id.atvComment);
      commentLayout = (LinearLayout) view.findViewById(R.id.layoutComment);
      deleteIcon.setOnClickListener(this);
      callIcon.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
      DisbursementRequestItemObj item;
      switch (v.getId()) {
        case R.id.aivDelete:
          AppUtils.trackEvent(activity, activity.getString(R.string.module_account_pendingRequest), activity
              .getString(R.string.feature_accounts_deleteMyRequest));
          item = (DisbursementRequestItemObj) v.getTag();
          // The adapter position is read at tap time, so the dialog carries the row's current
          // index rather than the one it had when bound.
          showDeleteAlertDialog(item, getAdapterPosition());
          break;
        case R.id.aivCall:
          AppUtils.trackEvent(activity, activity.getString(R.string.module_account_pendingRequest), activity
              .getString(R.string.feature_accounts_callFarmer));
          item = (DisbursementRequestItemObj) v.getTag();
          // A tap on an icon whose tag was never set does nothing.
          if (item == null) return;
          // Without a mobile number, a farmer with an id above 0 gets the update-mobile dialog,
          // which needs the activity to be an AccountMyRequestActivity, and any other id gets
          // nothing; with a number, a FarmerRecord carrying only the id and number goes to
          // callFarmer.
          if (item.farmerMobile == null || item.farmerMobile.isEmpty()) {
            if(item.farmerId > 0) {
              AccountMyRequestActivity requestActivity = (AccountMyRequestActivity) activity;
              requestActivity.showUpdateMobileNumberDialog(item.farmerId);
            }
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

  private void showDeleteAlertDialog(final DisbursementRequestItemObj item, final int position) {
    AlertDialog.Builder alertBox;
    // The Material light dialog theme exists only from Lollipop; older devices get the default
    // dialog theme.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      alertBox = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog);
    } else {
      alertBox = new AlertDialog.Builder(activity);
    }

    AlertDialog alertDialog = alertBox.setMessage(activity.getString(R.string.accounts_lbl_delete_request_message))
        .setPositiveButton(activity.getString(R.string.btn_delete),
            (dialog, which) -> confirmDelete(item, position, dialog, which))
        .setNegativeButton(activity.getString(R.string.label_cancel), (dialog, which) -> dialog.dismiss()).create();
    // Button colours and all-caps are applied after the first show, because AlertDialog builds its
    // buttons only when shown; delete turns orange and cancel grey.
    if (alertDialog != null) {
      alertDialog.show();
      int colorRed = activity.getResources().getColor(R.color.orange);
      alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(colorRed);
      alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(true);
      alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(true);
      alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.grey11));
      alertDialog.show();
    }
  }

  /**
   * Runs when the user confirms; the dialog is dismissed first, then the item and its row position
   * go to the fragment's DeleteRequestTask, including a null item or one whose serverId is zero or
   * below, which skip the network check.
   */
  private void confirmDelete(DisbursementRequestItemObj item, int position, DialogInterface dialog, int which) {
    dialog.dismiss();
    PendingRequestsFragment fragment = (PendingRequestsFragment) this.listener;
    // A request that already has a server id can only be deleted with a working connection
    if (item != null && item.serverId > 0 && !fragment.networkHelper.isNetworkAvailable()) {
      fragment.showToast(fragment.getContext().getResources().getString(R.string.internetNotWorking));
    } else {
      fragment.new DeleteRequestTask(item, position).execute();
    }
  }

  /**
   * Declares no methods; it only types the listener given to the constructor.
   */
  public interface PendingRequestListener {
  }

}
