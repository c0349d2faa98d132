/*
 * Maps the checked radio button of the filter group to a filter-mode string stored on the
 * fragment. It only records the choice and starts no reload, so the list changes only after a
 * later reload.
 */
package app.accounts.disbursement;

import android.widget.RadioGroup;

import com.lanterel.smartfarm.R;

public class FilterModeListener
  implements RadioGroup.OnCheckedChangeListener
{
  public final UnassignedInventoryFragment fragment;
  
  public FilterModeListener(UnassignedInventoryFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId)
  {
    // Ids other than the three buttons leave filterMode as it was.
    switch (checkedId)
    {
    default: 
      return;
    case R.id.rbCash: 
      fragment.filterMode = "FILTERBY_CASH";
      return;
    case R.id.rbFilterByAll: 
      fragment.filterMode = "FILTERBY_ALL";
      return;
    case R.id.rbGoods: 
      fragment.filterMode = "FILTERBY_GOODS";
      return;
    }
  }
}
