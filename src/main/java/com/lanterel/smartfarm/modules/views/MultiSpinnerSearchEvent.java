/*
 * A spinner that shows a one-line summary and, when tapped, opens a dialog with a searchable
 * multi-select checklist instead of the normal dropdown. setItems must run before the first tap:
 * it stores the list, dialog type, disabled flag, restore set and listener, and sets the summary
 * text. In the dialog, SearchAdapter rows flip each item's checked flag directly, and ItemFilter
 * narrows the rows as the user types. Save joins the checked labels into the spinner text and
 * passes the whole list to the listener. The Cancel button resets the checked flags from
 * selectedItems.
 */
package com.lanterel.smartfarm.modules.views;

import android.content.Context;
import android.content.DialogInterface;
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

import app.ui.calc.SelectableItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import java.util.HashSet;
import java.util.List;

public class MultiSpinnerSearchEvent extends AppCompatSpinner implements
        DialogInterface.OnCancelListener {

    /**
     * This is rebuilt on every performClick, so it belongs to the dialog currently open.
     */
    public SearchAdapter searchAdapter;
    /**
     * This list is shared with the caller. Dialog rows toggle checked on these same objects, so
     * changes are visible to the caller even before Save.
     */
    public List<SelectableItem> items;
    public int spinnerType;
    public String defaultText = "";
    public SelectionListener listener;
    public boolean disabled;
    public HashSet<SelectableItem> selectedItems;
    public AdvancedTextView titleView;

    public MultiSpinnerSearchEvent(Context context) {
        super(context);
    }

    public MultiSpinnerSearchEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiSpinnerSearchEvent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * position pre-checks one item, or -1 pre-checks none. allText becomes both the initial
     * spinner text and the defaultText that Save compares against.
     */
    public void setItems(List<SelectableItem> items, String allText, int position, int type, boolean disabled, HashSet<SelectableItem> selectedItems, SelectionListener listener) {
        this.items = items;
        this.defaultText = allText;
        this.listener = listener;

        // spinnerType:  1 - Crop, 2 - Products, 3 - Event SubType, 4 - Village
        this.spinnerType = type;

        this.disabled = disabled;

        // selectedItems - checked state restored when the dialog is cancelled
        this.selectedItems = selectedItems;

        // The spinner's own adapter only ever holds one string, the summary shown while closed.
        // The selectable items live in the dialog.
        if (disabled) {
            // writes empty string when the dropdown is disabled
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.textview_disable_spinner_material, new String[]{""});
            setAdapter(adapter);
        } else {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.textview_spinner_material, new String[]{defaultText});
            setAdapter(adapter);
        }

        // marks the item at the given position as checked
        if (position != -1) {
            items.get(position).checked = true;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.cancel();
    }

    @Override
    public boolean performClick() {
        // Returning true consumes the click without calling super, so no dialog or dropdown opens
        // while disabled.
        if (disabled) {
            return true;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View hederView = inflater.inflate(R.layout.alert_dialog_title, null);
        builder.setCustomTitle(hederView);
        titleView = (AdvancedTextView) hederView.findViewById(R.id.al_title);

        String title = null;
        // A spinnerType outside 1 to 4 leaves title null, so the title view shows no text.
        if (spinnerType == 3) {
            title = getResources().getString(R.string.event_addEvent_selectEventSubType);
        } else if (spinnerType == 2) {
            title = getResources().getString(R.string.event_addEvent_selectEventProducts);
        } else if (spinnerType == 1) {
            title = getResources().getString(R.string.event_addEvent_selectEventCrops);
        } else if (spinnerType == 4) {
            title = getResources().getString(R.string.event_addInvitees_selectVillage);
        }
        titleView.setText(title);
        View view = inflater.inflate(R.layout.alert_dialog_listview_search_event, null);
        builder.setView(view);

        ListView listView = (ListView) view.findViewById(R.id.alertSearchListView);

        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setFastScrollEnabled(false);

        // A fresh adapter wraps the same items list, so its allItems snapshot starts null each
        // time the dialog opens.
        searchAdapter = new SearchAdapter(getContext(), items);

        listView.setAdapter(searchAdapter);

        final TextView button_right = (AdvancedTextView) view.findViewById(R.id.addInvitee_save);
        final TextView button_left = (AdvancedTextView) view.findViewById(R.id.addInvitee_cancel);
        AdvancedEditText searchText = (AdvancedEditText) view.findViewById(R.id.alertSearchEditText);

        searchText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke starts an asynchronous filter pass over this dialog's adapter.
                searchAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        // The dialog is created before the button listeners are set, so both buttons can close it
        // through alertDialog.
        final AlertDialog alertDialog = builder.create();
        button_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder spinnerBuffer = new StringBuilder();
                if (items != null && !items.isEmpty()) {
                    // Save walks the full items list, not the filtered rows, so items that are
                    // checked but hidden by the current search still count.
                    for (int i = 0; i < items.size(); ++i) {
                        if (items.get(i).checked) {
                            spinnerBuffer.append(items.get(i).label);
                            spinnerBuffer.append(", ");
                        }
                    }
                }

                String spinnerText = spinnerBuffer.toString();
                String displayText;

                // If defaultText equals the event-subtype label or the select-village prompt, the
                // spinner keeps that prompt whatever is checked.
                if (defaultText.equalsIgnoreCase(getContext().getString(R.string.event_addEvent_eventSubType)) || defaultText.equalsIgnoreCase(getResources().getString(R.string.event_addInvitees_selectVillage))) {
                    displayText = defaultText;
                } else {
                    if (spinnerText.isEmpty()) {
                        displayText = getContext().getString(R.string.selectLabel);
                    } else {
                        // Checked labels "Maize" and "Rice" give "Maize, Rice, ", and cutting the
                        // last 2 characters leaves "Maize, Rice". Exactly two characters come from
                        // a single checked item with an empty label, which shows defaultText
                        // instead.
                        if (spinnerText.length() > 2) {
                            displayText = spinnerText.substring(0, spinnerText.length() - 2);
                        } else {
                            displayText = defaultText;
                        }
                    }
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.textview_spinner_material, new String[]{displayText});
                setAdapter(adapter);
                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }
                // The listener gets every item, checked or not, so callers read the checked flags
                // to find the selection.
                listener.onSelected(items);
                alertDialog.cancel();
            }
        });
        button_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (items != null && !items.isEmpty()) {
                    // With a non-empty restore set, each item is re-checked only when some saved
                    // item has the same count, so matching is by count, not by object. For
                    // example, saved counts {2, 5} leave only items with count 2 or 5 checked. An
                    // empty set unchecks everything.
                    if (selectedItems.size() > 0) {
                        for (SelectableItem selectableItem : items) {
                            selectableItem.checked = false;
                            for (SelectableItem selectedSelectableItem : selectedItems) {
                                if (selectedSelectableItem.count == selectableItem.count) {
                                    selectableItem.checked = true;
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < items.size(); ++i) {
                            if (items.get(i).checked) {
                                items.get(i).checked = false;
                            }
                        }
                    }
                }
                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }
                alertDialog.cancel();
            }
        });
        alertDialog.show();
        // Cancelling by back press or an outside tap goes to onCancel, which does not reset the
        // checked flags the way the Cancel button does.
        alertDialog.setOnCancelListener(this);
        return true;
    }

    public interface SelectionListener {
        void onSelected(List<SelectableItem> items);
    }

    /**
     * filteredItems starts as the spinner's own items list and is swapped for ItemFilter results
     * as the user searches.
     */
    public static class SearchAdapter extends BaseAdapter implements Filterable {

        public List<SelectableItem> allItems;
        public List<SelectableItem> filteredItems;
        public LayoutInflater inflater;

        public SearchAdapter(Context context, List<SelectableItem> filteredItems) {
            this.filteredItems = filteredItems;
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * A null or empty list counts as zero rows.
         */
        public int getCount() {
            if (filteredItems != null && !filteredItems.isEmpty()) {
                return filteredItems.size();
            }
            return 0;
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public Filter getFilter() {
            return new ItemFilter(this);
        }

        /**
         * Rows are recycled through ViewHolder tags. Each bind reads the item at position in the
         * current filteredItems and installs a new click listener that captures that item.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.alert_dialog_listview_search_subview, null);
                viewHolder.label = (AdvancedTextView) convertView.findViewById(R.id.alertTextView);
                viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.alertCheckbox);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final SelectableItem item = filteredItems.get(position);
            viewHolder.label.setText(item.label);
            viewHolder.checkBox.setChecked(item.checked);
            convertView.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // A tap anywhere on the row flips both the visible checkbox and the captured
                    // item's checked flag. The loop acts only when position is still below the
                    // filtered size.
                    CheckBox CheckBox = ((ViewHolder) v.getTag()).checkBox;
                    CheckBox.setChecked(!CheckBox.isChecked());
                    int filteredSize = filteredItems.size();
                    for (int j = 0; j < filteredSize; j++) {
                        if (j == position) {
                            String eventRemark = item.label;
                            item.checked = !item.checked;
                            break;
                        }
                    }
                }
            });

            viewHolder.checkBox.setTag(viewHolder);

            return convertView;
        }

        public class ViewHolder {
            public CheckBox checkBox;
            public AdvancedTextView label;
        }
    }
}
