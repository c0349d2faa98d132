/*
 * Orders form items by capture date, latest first, by comparing the two arguments in reverse.
 */
package app.drafts.list;

import app.forms.FormItem;

import java.util.Comparator;

class TitleComparator implements Comparator<FormItem> {

    @Override
    public int compare(FormItem o1, FormItem o2) {
        return o2.captureDate.compareTo(o1.captureDate);
    }
}
