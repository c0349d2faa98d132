/*
 * Narrows the accounts shown in a MultiSpinnerSearchAccounts dialog by a case-insensitive
 * substring match on each item's label or subtitle. On first use it copies the adapter's displayed
 * list into allAccounts, so every later query searches that full copy instead of the last filtered
 * result. publishResults then swaps the adapter's displayed list and redraws it.
 */
package com.lanterel.smartfarm.modules.views;

import android.widget.Filter;

import app.ui.calc.LabeledItem;

import java.util.ArrayList;
import java.util.List;

public class AccountFilter extends Filter
{

    private final MultiSpinnerSearchAccounts.AccountAdapter adapter;

    public AccountFilter(MultiSpinnerSearchAccounts.AccountAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint)
    {
        FilterResults filterResults = new FilterResults();
        List<LabeledItem> filteredAccountDetailsList = new ArrayList<>();

        // The copy is made once per adapter, while displayedAccounts still holds the unfiltered
        // list.
        if (adapter.allAccounts == null)
        {
            adapter.allAccounts = (new ArrayList<LabeledItem>(adapter.displayedAccounts));
        }

        // A null or empty query returns the full copy, which undoes any earlier narrowing.
        if (constraint == null || constraint.length() == 0)
        {
            // set allitems to filterResults
            filterResults.count = adapter.allAccounts.size();
            filterResults.values = adapter.allAccounts;
        }
        else
        {
            // The query is lowercased once and each label and subtitle is lowercased per item; for
            // example "ab" matches an item labeled "Abc" or one whose subtitle is "XAB1".
            constraint = constraint.toString()
                    .toLowerCase();
            for (int i = 0; i < adapter.allAccounts.size(); i++)
            {
                String label = adapter.allAccounts.get(i).label;
                boolean checked = adapter.allAccounts.get(i).checked;
                String values = adapter.allAccounts.get(i).label;
                String values1 = adapter.allAccounts.get(i).subtitle;
                if (values.toLowerCase()
                        .contains(constraint.toString()) || values1.toLowerCase()
                        .contains(constraint.toString()))
                {
                    filteredAccountDetailsList.add(adapter.allAccounts.get(i));
                }
            }
            // set filtered result to filterResults
            filterResults.count = filteredAccountDetailsList.size();
            filterResults.values = filteredAccountDetailsList;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results)
    {
        // The adapter now points at either the full copy or a new filtered list; the items
        // themselves are shared, so check marks set while filtered stay on the originals.
        adapter.displayedAccounts = (List<LabeledItem>) results.values;
        adapter.notifyDataSetChanged();
    }
}
