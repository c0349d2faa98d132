/*
 * Supplies the rows for a spinner of SKU types. Each row inflates or reuses a dropdown text view
 * and shows the type's capacity label with its unit name, or its description when the type has no
 * name. BaseAdapter's default dropdown view calls getView, so the closed spinner and its open list
 * render alike.
 */
package app.elnotor.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.farmer.form.FormTextUtils;
import app.util.NumberFormatUtils;

import java.util.List;
import java.util.Locale;

public class SkuTypeSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
	
	public final List<SKUTypeMaster> skuTypes;
	public final BaseActivity activity;
	public Locale mLocale;
	
	public SkuTypeSpinnerAdapter(final BaseActivity activity, final List<SKUTypeMaster> skuTypes, Locale locale) {
		this.skuTypes = skuTypes;
		this.activity = activity;
		this.mLocale = locale;
	}
	
	@Override
	public int getCount() {
		return skuTypes.size();
	}
	
	@Override
	public Object getItem(final int position) {
		return skuTypes.get(position);
	}
	
	@Override
	public long getItemId(final int position) {
		// The row id is the SKU type's own id rather than its list index.
		return skuTypes.get(position).getSkuTypeId();
	}
	
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		// Recycled views are reused; only the text is reset below.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity)
					.inflate(R.layout.sharedautotextdropdownlist, parent, false);
		}
		AdvancedTextView uomTV = (AdvancedTextView) convertView.findViewById(R.id.auto_name);
		SKUTypeMaster skuType = skuTypes.get(position);
		if (skuType.getSkuTypeName() != null && !skuType.getSkuTypeName().isEmpty()) {
			// The unit is looked up per row from the type's unit id, and its translated name goes
			// in parentheses.
			UnitMaster unitMaster = activity.getHelper().getUnitMaster(skuType.getUnitId());
			StringBuilder skuTypeStringBuilder = new StringBuilder();
			// The builder is passed to FormTextUtils.appendSkuCapacity with "-". The string that
			// call returns is number-formatted for mLocale and appended to the same builder,
			// followed by the unit name.
			uomTV.setText(skuTypeStringBuilder
					.append(NumberFormatUtils.formatNumericString(
							FormTextUtils.appendSkuCapacity(skuType, skuTypeStringBuilder, "-"), mLocale))
					.append("(").append(unitMaster.getUnitNameTrn()).append(")").toString());
		} else {
			// Null or empty type names fall back to the description, with no unit lookup.
			uomTV.setText(skuType.getDescription());
		}
		return convertView;
	}
	
}
