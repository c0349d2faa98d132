/*
 * Loads farmer tags in the background and gives their root-path names to an AutoCompleteTextView
 * as suggestions.
 */
package app.alertimage;

import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.TagMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TagLoadTask extends AsyncTask<Void, Void, List<TagMaster>>{
	public AutoCompleteTextView autoCompleteView;
	public int tagType;
	public BaseActivity activity;

	public TagLoadTask(BaseActivity activity, AutoCompleteTextView autoCompleteView, int tagType) {

		this.autoCompleteView = autoCompleteView;
		this.tagType = tagType;
		this.activity = activity;
	}

	@Override
	public List<TagMaster> doInBackground(final Void[] params) {
		List<TagMaster> tagList = null;

		try {
			tagList = new ArrayList<TagMaster>();
			// Only tag types 1 and 2 are queried. Any other type gives an empty list.
			if (tagType == 1 || tagType == 2) {
				tagList = TagMaster.getFarmerTagListForFilter(activity, tagType);
			}
		} catch (Exception e) {
			// A failed load gives null, and onPostExecute then leaves the view's current adapter
			// in place.
			tagList = null;
		}
		return tagList;
	}

	@Override
	public void onPostExecute(final List<TagMaster> tagList) {
		super.onPostExecute(tagList);

		// An empty or null result also keeps the current adapter.
		if (tagList != null && !tagList.isEmpty()) {
			String[] suggestions = new String[tagList.size()];
			if (autoCompleteView != null) {
				for (int i = 0; i < tagList.size(); i++) {
					// Each suggestion is the tag's name-to-root text, in the order the list was
					// returned.
					suggestions[i] = tagList.get(i).getNameToRoot();
				}
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.sharedautotextdropdownlist, R.id.auto_name, suggestions);
				autoCompleteView.setAdapter(adapter);
			}
		}
	}
}
