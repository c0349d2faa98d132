package app.drafts.list;

import app.forms.FormItem;

import java.util.Comparator;

/**
 * Comparator that sorts form items in descending order
 */
class TitleDescComparator implements Comparator<FormItem> {

    @Override
    public int compare(FormItem o1, FormItem o2) {
        // Same order as TitleComparator: descending date, newest first.
        return o2.captureDate.compareTo(o1.captureDate);
    }
}
