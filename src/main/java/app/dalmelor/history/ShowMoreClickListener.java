package app.dalmelor.history;

import android.view.View;

import com.lanterel.smartfarm.R;

/**
 * Switches a form row between showing and hiding its attributes and its image gallery.
 */
public class ShowMoreClickListener implements View.OnClickListener {

    public final FormAdapter formAdapter;
    public final FormAdapter.FormViewHolder holder;


    public ShowMoreClickListener(FormAdapter formAdapter, FormAdapter.FormViewHolder holder) {

        this.formAdapter = formAdapter;
        this.holder = holder;

    }

    @Override
    public void onClick(View view) {

        // The flag lives on FormAdapter, so all rows of one adapter share it; the branch follows
        // this holder's own gallery wrapper, which each bind hides, and only this holder's views
        // are changed.
        if(holder.imageGalleryWrapper.getVisibility() != View.VISIBLE) {
            formAdapter.expanded = true;
            holder.showMoreText.setText(formAdapter.activity.getText(R.string.lbl_hide));
            holder.attributeRecycler.setVisibility(View.VISIBLE);
            holder.showMoreText.setAllCaps(true);
            holder.showMoreText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expend_up, 0);

            holder.imageGalleryWrapper.setVisibility(View.VISIBLE);

        } else {

            formAdapter.expanded = false;
            holder.showMoreText.setText(formAdapter.activity.getText(R.string.forms_lbl_show));
            holder.showMoreText.setAllCaps(true);
            holder.attributeRecycler.setVisibility(View.GONE);
            holder.showMoreText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_collapse_icon_green, 0);

            holder.imageGalleryWrapper.setVisibility(View.GONE);

        }

    }

}
