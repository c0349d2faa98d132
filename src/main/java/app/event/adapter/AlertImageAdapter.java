/*
 * Shows bitmaps from a FileMaster-to-Bitmap map in a RecyclerView and routes taps on an image to
 * the hosting activity as a FileLoadListener. Each bound image gets an AlertImageClickListener
 * carrying its position, which that listener turns back into the list of files.
 */
package app.event.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.event.listeners.FileLoadListener;
import app.farmer.form.FormTextUtils;

import java.util.HashMap;

public class AlertImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public HashMap<FileMaster, Bitmap> images;
    public FileLoadListener listener;

    public AlertImageAdapter(BaseActivity activity, HashMap<FileMaster, Bitmap> images) {
        super();
        // The activity must implement FileLoadListener; otherwise this cast throws
        // ClassCastException when the adapter is built.
        listener = (FileLoadListener) activity;
        this.images = images;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder alertImageViewHolder, int position) {
        AlertImageViewHolder viewHolder = (AlertImageViewHolder) alertImageViewHolder;

        if (images != null && !images.isEmpty()) {
            // Position indexes the map's key iteration order; AlertImageClickListener builds its
            // file list from the same keySet, so the index names the same file as long as the map
            // is not changed between bind and click.
            Bitmap image = images.get(images.keySet().toArray()[position]);
            viewHolder.image.setImageBitmap(image);
            viewHolder.image.setOnClickListener(new AlertImageClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = FormTextUtils.inflateView(parent, R.layout.alert_image_row, parent, false);
        AlertImageViewHolder viewHolder = new AlertImageViewHolder(view);

        return viewHolder;
    }

    public class AlertImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public AlertImageViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.alert_image);
        }
    }
}
