package app.ui.fallback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

/**
 * Sub-Class of {@link BaseFragment}
 */
public class NoDataFragment extends BaseFragment {
    public View view;

    /**
     * The User Message to display.
     */
    public String message;

    /**
     * Constructor the system uses to re-create the fragment; the message comes back from its
     * arguments.
     */
    public NoDataFragment() {
    }

    /**
     * Constructor which accepts the Message to display. The message is kept in the arguments too,
     * so it survives re-creation.
     *
     * @param message the Message to display.
     */
    public NoDataFragment(String message) {
        this.message = message;
        Bundle arguments = new Bundle();
        arguments.putString("message", message);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout params of the XML root are not applied.
        view = inflater.inflate(R.layout.no_data_fragment, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            message = getArguments().getString("message");
        }
        // The message is set only if the fragment is added and visible at this point; otherwise
        // the layout's own text stays.
        if (this.isAdded() && this.isVisible()) {
            ((AdvancedTextView) view.findViewById(R.id.atv_display_msg)).setText(message);
        }
    }
}
