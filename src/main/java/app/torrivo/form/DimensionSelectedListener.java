/*
 * Copies the spinner's choice into the fragment's dimension field, which the save checks read. The
 * placeholder first row still yields a non-null DimensionMaster; only onNothingSelected sets the
 * field to null.
 */
package app.torrivo.form;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.core.entity.obj.DimensionMasterObj;

public class DimensionSelectedListener implements AdapterView.OnItemSelectedListener {
    public final TorriVoFragment fragment;
    public DimensionSelectedListener(TorriVoFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        DimensionMasterObj MasterObj = (DimensionMasterObj) adapterView.getItemAtPosition(i);
        fragment.dimension = MasterObj.getDimensionMaster();
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
        fragment.dimension = null;
    }
}
