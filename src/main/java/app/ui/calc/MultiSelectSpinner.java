/*
 * Spinner that, when clicked or focused, opens a dialog with a search box and one checkbox row per
 * SelectableItem from setData, instead of its own dropdown. Rows toggle checked directly on those
 * shared objects, the search box narrows rows through MultiSelectAdapter's filter, and OK writes a
 * comma-joined summary of checked labels as the spinner's only entry and reports the list to
 * OnSelectionListener. setData must run before the first click, since performClick and the OK
 * handler use items and listener without checking listener for null.
 */
package app.ui.calc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;

public class MultiSelectSpinner extends androidx.appcompat.widget.AppCompatSpinner implements DialogInterface.OnCancelListener {

    /**
     * Shared with the dialog's adapter, so checks made in the dialog are stored on these same
     * objects and survive closing it.
     */
    public List<SelectableItem> items;
    public String emptyText = "";

    public MultiSelectAdapter adapter;
    /**
     * Last dialog shown; onFocusChanged dismisses it when focus leaves the spinner.
     */
    public AlertDialog dialog;
    public OnSelectionListener listener;

    public MultiSelectSpinner(Context context) {
        super(context);
    }

    /**
     * Shows placeholder as the spinner's single entry and, unless indexToCheck is -1, marks that
     * item checked; an index outside the list throws from List.get.
     */
    public void setData(final List<SelectableItem> items, final String placeholder, final int indexToCheck, final OnSelectionListener listener) {
        this.items = items;
        emptyText = placeholder;
        this.listener = listener;

        final ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.textview_for_spinner, new String[]{emptyText});
        setAdapter(adapter);
        if(indexToCheck != -1)
            items.get(indexToCheck).checked = true;
    }

    public List<SelectableItem> getItems() {
        return items;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        dialog.cancel();
    }

    public interface OnSelectionListener {
        void onSelectionChanged(final List<SelectableItem> items);

        void onOpened();
    }

    @Override
    public void onFocusChanged(final boolean focused, final int direction, final Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Gaining focus opens the dialog at once; losing focus closes it if it is still showing.
        if (focused) {
            performClick();
        } else {
            if(dialog != null && dialog.isShowing())
                dialog.dismiss();
        }
    }

    /**
     * Every call builds a fresh dialog and adapter over items and returns true without calling
     * super, so the spinner's own popup never opens.
     */
    @Override
    public boolean performClick() {
        final Context dialogContext = getContext();
        final AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);

        final LayoutInflater inflater = (LayoutInflater) dialogContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.alert_dialog_listview_search, null);

        builder.setView(view);

        final ListView listView = (ListView) view.findViewById(R.id.alertSearchListView);

        // Checked state is kept in SelectableItem.checked, which the OK handler reads, not in the
        // ListView.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setFastScrollEnabled(false);

        adapter = new MultiSelectAdapter(dialogContext, items);
        listView.setAdapter(adapter);

        final AdvancedEditText editText = (AdvancedEditText) view.findViewById(R.id.alertSearchEditText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i2, final int i3) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int i, final int i2, final int i3) {
                // Each keystroke refilters; Filter.filter runs performFiltering off the main
                // thread and publishes the results on it.
                adapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(final Editable editable) {
            }
        });

        builder.setPositiveButton(R.string.ok, new AlertDialog.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // Example: checked labels Cow and Goat build "Cow, Goat, ", and the last two
                // characters are cut to give "Cow, Goat".
                final StringBuilder spinnerBuffer = new StringBuilder();
                if (items != null && !items.isEmpty())
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).checked) {
                        spinnerBuffer.append(items.get(i).label);
                        spinnerBuffer.append(", ");
                    }
                }

                String text = spinnerBuffer.toString();
                // No checked item shows the selectLabel string; a buffer of just ", ", from one
                // checked item with an empty label, falls back to emptyText.
                if(text.isEmpty())
                    text = getContext().getString(R.string.selectLabel);
                else if(text.length() > 2)
                    text = text.substring(0, text.length() - 2);
                else
                    text = emptyText;
                final ArrayAdapter spinnerAdapter = new ArrayAdapter(getContext(), R.layout.textview_for_spinner, new String[]{text});
                setAdapter(spinnerAdapter);
                if(adapter != null)
                    adapter.notifyDataSetChanged();
                // The listener gets the full items list, whatever filter is active in the dialog.
                listener.onSelectionChanged(items);
            }
        });
        builder.setOnCancelListener(this);
        dialog = builder.show();

        // Runs after the dialog is shown, so listener must be non-null by now.
        listener.onOpened();
        return true;
    }

    /**
     * visibleItems are the rows on screen; filteredItems, once the filter first runs, holds the
     * full list it searches.
     */
    public class MultiSelectAdapter extends BaseAdapter implements Filterable {

        public List<SelectableItem> visibleItems;
        public List<SelectableItem> filteredItems;
        public LayoutInflater inflater;
        private Filter filter;

        public MultiSelectAdapter(final Context context, final List<SelectableItem> objects) {
            visibleItems = objects;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null or empty list shows no rows.
            return visibleItems != null && !visibleItems.isEmpty() ? visibleItems.size() : 0;
        }

        @Override
        public Object getItem(final int i) {
            // Returns the position boxed, not the SelectableItem.
            return i;
        }

        @Override
        public long getItemId(final int i) {
            return i;
        }

        @Override
        public View getView(final int position, final View view, final ViewGroup viewGroup) {
            final ViewHolder viewHolder;
            View viewToUse = view;
            // Rows are recycled: a row is inflated and its views cached in a ViewHolder tag only
            // when none is passed in.
            if (viewToUse == null) {
                viewHolder = new ViewHolder();
                viewToUse = inflater.inflate(R.layout.alert_dialog_listview_search_subview, null);
                viewHolder.label = (AdvancedTextView) viewToUse.findViewById(R.id.alertTextView);
                viewHolder.checkBox = (CheckBox) viewToUse.findViewById(R.id.alertCheckbox);
                viewToUse.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) viewToUse.getTag();
            }

            final SelectableItem item = visibleItems.get(position);
            viewHolder.label.setText(item.label);
            
            viewHolder.checkBox.setChecked(item.checked);

            // A new listener is attached on every bind, capturing this position and item, so a
            // recycled row toggles the item it currently shows.
            viewToUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        final ViewHolder tempHolder = (ViewHolder) view.getTag();
                        final CheckBox tempCheckBox = tempHolder.checkBox;
                        // Flips the checkbox on screen; the loop below flips item.checked once,
                        // when position is below the current row count.
                        tempCheckBox.setChecked(!tempCheckBox.isChecked());

                        final int size = visibleItems.size();
                        for (int i = 0; i < size; i++) {
                            if (i == position) {
                                item.checked = !item.checked;

                                final String tempCheckboxText = item.label;
                                break;
                            }
                        }
                    }
                }
            );

            viewHolder.checkBox.setTag(viewHolder);

            return viewToUse;
        }

        @Override
        public Filter getFilter() {
            // One filter is created and reused on every call. Its state lives in the adapter's
            // lists.
            if (filter == null)
                filter = new MultiSelectFilter(this);
            return filter;
        }

        public class ViewHolder {
            public AdvancedTextView label;
            public CheckBox checkBox;
        }
    }
}
