package app.intro.listener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanterel.smartfarm.modules.base.BaseFragment;

/**
 * Sub-Class of {@link BaseFragment}.
 * Display the LayoutFragment.
 */
public class LayoutFragment extends BaseFragment {

    /**
     * Create a new instance of LayoutFragment, providing "layoutId"
     * as an argument.
     * @return object of a {@link LayoutFragment}
     */
    public static LayoutFragment newInstance(int layoutId) {
        LayoutFragment frag = new LayoutFragment();
        Bundle args = new Bundle();
        // The layout id travels in the arguments bundle, so it survives fragment recreation.
        args.putInt("layoutId", layoutId);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(
                getArguments().getInt("layoutId", -1), container, false);
        return root;
    }

}
