/*
 * A spinner that, when tapped or focused, opens a dialog with a searchable multi-select account
 * list instead of its own dropdown, then shows a count summary as its only spinner item. Each
 * opening builds a new AccountAdapter over the shared accounts list, so check marks live in the
 * LabeledItem objects and carry over between openings. Save copies the checked items into the
 * disbursement request screen reached through selectionCallback, and cancel restores check marks
 * from selectedAccounts. The pendingShow flag decides whether a built dialog is actually shown.
 */
package com.lanterel.smartfarm.modules.views;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.accounts.activities.NewDisbursementRequestActivity;

import app.accounts.listeners.DisbursementMultiSpinnerListener;
import app.ui.calc.LabeledItem;
import app.ui.calc.SelectableItem;
import app.util.ImageLoadTask;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.HashSet;
import java.util.List;

public class MultiSpinnerSearchAccounts extends AppCompatSpinner implements DialogInterface.OnCancelListener
{

    public interface SelectionCallback
    {
    }

    /**
     * Shared by reference with the adapter and its filter; each item's checked flag is the
     * selection state.
     */
    public List<LabeledItem> accounts;

    /**
     * Cancel reads this whenever accounts is non-empty and matches items by their count field.
     */
    public HashSet<LabeledItem> selectedAccounts;

    /**
     * Summary text shown after saving with nothing checked.
     */
    public String emptyLabel = "";

    /**
     * Save casts this to DisbursementMultiSpinnerListener, so any other implementation makes save
     * throw ClassCastException.
     */
    public  SelectionCallback selectionCallback;

    public MultiSpinnerSearchAccounts.AccountAdapter accountAdapter;
    public AdvancedTextView titleView;

    /**
     * Set true by every isAttachedToWindow call and cleared after a show, so performClick shows
     * the dialog only if isAttachedToWindow ran since the last show; the dialog is still built on
     * every call.
     */
    public boolean pendingShow = true;

    public MultiSpinnerSearchAccounts(Context arg0)
    {
        super(arg0);
    }

    /**
     * Besides answering the query, each call re-arms pendingShow.
     */
    @Override
    public boolean isAttachedToWindow() {
        pendingShow = true;
        return super.isAttachedToWindow();
    }
    public MultiSpinnerSearchAccounts(Context arg0, AttributeSet arg1)
    {
        super(arg0, arg1);
    }

    public MultiSpinnerSearchAccounts(Context arg0, AttributeSet arg1, int arg2)
    {
        super(arg0, arg1, arg2);
    }

    /**
     * Registered on each dialog, so it runs when save or cancel calls dialog.cancel or when the
     * dialog is dismissed by back or outside touch.
     */
    @Override
    public void onCancel(DialogInterface dialog)
    {
        dialog.cancel();

    }

    /**
     * Gaining focus opens the dialog just as a tap does.
     */
    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect)
    {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        if (focused)
        {
            performClick();
        }

    }

    @Override
    public boolean performClick()
    {
        String str_titletext = getResources().getString(R.string.accounts_newRequest_labelSelectFarmer);

        // Initialize the class level adapter
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View titleview = inflater.inflate(R.layout.account_multi_search_dialog, null);
        builder.setCustomTitle(titleview);

        titleView = (AdvancedTextView) titleview.findViewById(R.id.al_title);
        titleView.setText(str_titletext);

        LayoutInflater dialogInflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        View xmlFile = dialogInflater.inflate(R.layout.alert_dialog_listview_search_accounts, null);
        builder.setView(xmlFile);

        ListView listview = (ListView) xmlFile.findViewById(R.id.ll_alertSearchListView);

        // Rows toggle their own items through their click listeners in getView.
        listview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        listview.setFastScrollEnabled(false);

        // A new adapter starts with allAccounts null, so the first search in this dialog copies
        // the current accounts list.
        accountAdapter = new MultiSpinnerSearchAccounts.AccountAdapter(getContext(), accounts);
        listview.setAdapter(accountAdapter);

        final TextView btnSave = (AdvancedTextView) xmlFile.findViewById(R.id.addFarmer_save);
        final TextView btnCancel = (AdvancedTextView) xmlFile.findViewById(R.id.addFarmer_cancel);

        AdvancedEditText inputSearch = (AdvancedEditText) xmlFile.findViewById(R.id.alertSearchEditText);

        final AlertDialog dialog = builder.create();

        inputSearch.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3)
            {
                // Each keystroke runs the filter; clearing the text brings back the full list.
                accountAdapter.getFilter()
                        .filter(cs.toString());

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
            {
            }

            @Override
            public void afterTextChanged(Editable arg0)
            {

            }
        });

        btnSave.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                // Counts checked items across all accounts, not just the filtered rows; for
                // example 3 checked of 10 gives the formatted farmers-selected string with 3, and
                // 0 checked gives emptyLabel.
                StringBuilder texttoDispaly = new StringBuilder();
                int count = 0;

                if (accounts != null && !accounts.isEmpty())
                    {
                    for (int i = 0; i < accounts.size(); i++) {

                        if (accounts.get(i).checked) {
                            texttoDispaly.append(accounts.get(i).label);
                            count++;
                        }
                    }
                }

                String selectedText = String.format(getContext().getString(R.string.accounts_newrequest_farmers_selected), count);
                if (count == 0)
                {
                    selectedText = emptyLabel;
                }

                // Setting a one-string adapter makes the summary the spinner's only item.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.multi_search_textview_spineer_material, new String[]{selectedText
                });

                setAdapter(adapter);

                if(accountAdapter != null)
                {
                    accountAdapter.notifyDataSetChanged();
                }

                // Apply the selection to the disbursement request screen
                DisbursementMultiSpinnerListener listener = (DisbursementMultiSpinnerListener) selectionCallback;
                // With the request checkbox ticked, each account in turn becomes farmerItem and is
                // added to or removed from selectedFarmers by its checked flag, then the submit
                // state is refreshed; otherwise the selection is emptied, farmers reload, the hint
                // is hidden and a toast appears.
                if (listener.activity.requestForCheckBox.isChecked())
                {
                    listener.activity.farmerHint.setVisibility(View.VISIBLE);
                    int total = accounts == null ? 0 : accounts.size();
                    for (int i = 0; i < total; i++)
                    {
                        listener.activity.farmerItem = accounts.get(i);
                        NewDisbursementRequestActivity requestActivity = listener.activity;
                        SelectableItem currentFarmer = requestActivity.farmerItem;
                        if (currentFarmer.checked)
                        {
                            ((HashSet) requestActivity.selectedFarmers).add(currentFarmer);
                            int currentId = listener.activity.farmerItem.count;
                            int itemId = accounts.get(i).count;
                            String itemLabel = accounts.get(i).label;
                            boolean itemChecked = accounts.get(i).checked;
                        }
                        else
                        {
                            requestActivity.selectedFarmers.remove(currentFarmer);
                        }
                    }
                    listener.activity.updateSubmitState();
                }
                else
                {
                    listener.activity.selectedFarmers.clear();
                    listener.activity.loadFarmers();
                    listener.activity.farmerHint.setVisibility(View.INVISIBLE);
                    listener.activity.showToast(R.string.farmer_or_nonFarmer_checkbox_toast);
                }
                // Both branches end by closing the dialog, which also triggers onCancel.
                dialog.cancel();

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // With saved selections, every item is unchecked and then rechecked if a selected
                // item has the same count; for example counts {4, 7} leave only those two items
                // checked. With no saved selections every item is unchecked.
                if (accounts != null && !accounts.isEmpty())
                {
                    if (selectedAccounts.size() > 0)
                    {

                        for (LabeledItem item : accounts)
                        {
                            item.checked = false;
                            for (LabeledItem selectedSup : selectedAccounts)
                            {
                                if (selectedSup.count == item.count)
                                {
                                    item.checked = true;
                                }
                            }
                        }
                    }
                    else
                    {
                        for (int i = 0; i < accounts.size(); i++)
                        {

                            if (accounts.get(i).checked)
                            {
                                accounts.get(i).checked =false;
                            }
                        }
                    }

                }
                if(accountAdapter != null)
                    {
                    accountAdapter.notifyDataSetChanged();
                }
                dialog.cancel();
            }
        });

        dialog.setOnCancelListener(this);

        // Reset only by isAttachedToWindow, so later taps build a dialog but show it only after
        // that method has run again.
        if(pendingShow) {
            dialog.show();
            pendingShow = false;
        }

        // Returning true without calling super consumes the click, so the spinner's own dropdown
        // is not opened.
        return true;

    }

    /**
     * An inner, non-static class so getView can call the spinner's getResources. displayedAccounts
     * is either the full list or a filtered one, and allAccounts is only filled by AccountFilter.
     */
    public class AccountAdapter extends BaseAdapter implements Filterable
    {
        public List<LabeledItem> allAccounts;
        public List<LabeledItem> displayedAccounts;
        public LayoutInflater inflater;

        public AccountAdapter(Context context, List<LabeledItem> results)
        {
            displayedAccounts = results;
            inflater = LayoutInflater.from(context);
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {

            final ViewHolder holder;

            // Recycled rows reuse the holder stored in the view tag instead of inflating and
            // looking up the children again.
            if (convertView == null)
            {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.alert_dialog_search_subview_accounts, null);
                holder.nameView = (AdvancedTextView) convertView.findViewById(R.id.farmerName);
                holder.codeView = (AdvancedTextView) convertView.findViewById(R.id.farmerCode);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.alertCheckbox);
                holder.photoView = (CircularImageView)convertView.findViewById(R.id.farmerPhoto);
                convertView.setTag(holder);

            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }

            final LabeledItem farmer = displayedAccounts.get(position);

            holder.nameView.setText(farmer.label);
            holder.codeView.setText(farmer.subtitle);
            holder.checkBox.setChecked(farmer.checked);

            // Photos are loaded from a folder under external storage with the item's description
            // as file name; items without a description get the gray placeholder.
            String imagePath = new StringBuilder().append(Environment.getExternalStorageDirectory().toString()).append(getResources().getString(R.string.photopath)).toString();
            if(farmer.description != null){
                new ImageLoadTask(new StringBuilder().append(imagePath).append(farmer.description).toString(), holder.photoView,R.drawable.ic_farmer_gray).execute();
            }else{
                holder.photoView.setImageResource(R.drawable.ic_farmer_gray);
            }

            // A row tap flips both the checkbox and the item's checked flag; the loop flips farmer
            // only when position is below the current list size, and the holder comes from the tag
            // set when the row was inflated.
            convertView.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(final View v)
                {

                    ViewHolder vHolder = (ViewHolder) v.getTag();
                    vHolder.checkBox.setChecked(!vHolder.checkBox.isChecked());

                    final int len = displayedAccounts.size();
                    for (int i = 0; i < len; i++)
                    {
                        if (i == position)
                        {
                            farmer.checked = !farmer.checked;
                            String label = farmer.label;
                            break;
                        }
                    }
                }
            });

            holder.checkBox.setTag(holder);

            return convertView;

        }

        @Override
        public int getCount()
        {
            // A null or empty list reports zero rows, so getView is never asked for a position.
            if (displayedAccounts == null || displayedAccounts.isEmpty())
            {
                return 0;
            }
            return displayedAccounts.size();
        }

        /**
         * Returns the position itself, not the LabeledItem; the item has to be read from
         * displayedAccounts.
         */
        @Override
        public Object getItem(int position)
        {
            return position;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        /**
         * A new filter each call, but the full copy lives on the adapter, so every filter searches
         * the same allAccounts.
         */
        @Override
        public Filter getFilter()
        {
            return new AccountFilter(this);
        }

        public class ViewHolder
        {
            public AdvancedTextView nameView;
            public AdvancedTextView codeView;
            public CheckBox checkBox;
            public CircularImageView photoView;
        }
    }

}
