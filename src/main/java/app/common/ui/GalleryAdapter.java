/*
 * Shows a list of bitmaps as image rows in a RecyclerView and reports taps back to the viewer
 * activity. Each bound row gets its own GalleryItemClickListener, which carries the row position
 * and passes it to the adapter's PhotoClickListener.
 */
package app.common.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.imageviewer.activity.ImageViewerActivity;

import app.farmer.form.FormTextUtils;

import alerts.ui.PhotoClickListener;

import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter {
    public ArrayList<Bitmap> bitmaps;
    public PhotoClickListener listener;

    /**
     * The activity is stored as a PhotoClickListener, so ImageViewerActivity must implement that
     * interface. The bitmaps list is kept by reference, not copied.
     */
    public GalleryAdapter(ImageViewerActivity listener, ArrayList<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = FormTextUtils.inflateView(parent, R.layout.image_viewer_gallery_row,
                parent, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GalleryViewHolder galleryViewHolder = (GalleryViewHolder) holder;
        final int currentPosition = position;
        galleryViewHolder.image.setImageBitmap(bitmaps.get(currentPosition));
        // A new listener is made on every bind because recycled holders move to other positions,
        // and the captured index must match the bitmap shown.
        galleryViewHolder.image.setOnClickListener(new GalleryItemClickListener(this,
                currentPosition));
    }


    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    public class GalleryViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.alert_image);
        }
    }
}
