/*
 * Callback through which list rows report an action on an item at a position, or the selection of
 * one FormItem.
 */
package app.util;

import android.view.View;

import app.forms.FormItem;

import java.util.List;

public interface ListCallback {
    void onItemAction(View view, int position, List<FormItem> items, Object data, boolean returnView);

    void onItemSelected(FormItem item);
}
