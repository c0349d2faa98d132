package app.approvals.pendingforms;

import app.forms.FormItem;

import java.util.Comparator;

public class RecordDescComparator implements Comparator {
  public RecordDescComparator(PendingFormsFragment pendingFormsFragment) {

  }

  /**
   * Swapped operands give newest captureDate first; non-FormItem arguments fail the cast.
   */
  @Override public int compare(Object o1, Object o2) {
    FormItem formItem1 = (FormItem) o1;
    FormItem formItem2 = (FormItem) o2;
    return formItem2.captureDate.compareTo(formItem1.captureDate);
  }
}
