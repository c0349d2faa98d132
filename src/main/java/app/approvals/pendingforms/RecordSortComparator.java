package app.approvals.pendingforms;

import app.forms.FormItem;

import java.util.Comparator;

public class RecordSortComparator implements Comparator {

  public RecordSortComparator(ProcessedApprovalFragment processedApprovalFragment) {

  }

  /**
   * Same newest-first order by captureDate; the fragment argument is not kept.
   */
  @Override public int compare(Object o1, Object o2) {
    FormItem formItem1 = (FormItem) o1;
    FormItem formItem2 = (FormItem) o2;

    return formItem2.captureDate.compareTo(formItem1.captureDate);
  }
}
