/*
 * Feeds a spinner from a list of application method records, showing each record's translated
 * method name in the shared dropdown row layout and reporting the record's own method id as the
 * item id.
 */
package app.dalmelor.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ApplicationMethodMaster;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import java.util.List;

public class ApplicationMethodAdapter extends BaseAdapter implements SpinnerAdapter {

	public List<ApplicationMethodMaster> methods;
	public Context context;
	public ApplicationMethodAdapter(List<ApplicationMethodMaster> methods, Context context) {
		this.methods = methods;
		this.context = context;

	}

	@Override
	public int getCount() {
		return methods.size();
	}

	@Override
	public Object getItem(int i) {
		return methods.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The id is the record's method id, not the position, so the same method gets the same id
		// whatever order the list is in.
		return methods.get(i).getApplicationMethodId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		if(view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.sharedautotextdropdownlist, parent, false);
		}

		AdvancedTextView methodName =(AdvancedTextView) view.findViewById(R.id.auto_name);
		// A resource id of zero removes any background from the text view, on fresh and recycled
		// rows alike.
		methodName.setBackgroundResource(0);
		methodName.setText(methods.get(position).getApplicationMethodNameTrn());
		return view;

	}
}
