/*
 * Shows the image map as a list of image rows and sends taps to the hosting activity. A row's
 * position picks a map key by its place in the key set's iteration order. AlertImageClickListener
 * copies the keys in that same order, so the position it reports points at the image that was
 * bound.
 */
package app.torrivo;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import alerts.ui.PhotoClickListener;

import app.farmer.form.FormTextUtils;

import java.util.HashMap;

public class AlertImageAdapter extends RecyclerView.Adapter {

    public HashMap<FileMaster, Bitmap> images;

    public PhotoClickListener activity;


    /**
     * The activity must implement PhotoClickListener, or this cast throws ClassCastException when
     * the adapter is built.
     */
    public AlertImageAdapter(BaseActivity activity, HashMap<FileMaster, Bitmap> images) {
        this.activity = (PhotoClickListener) activity;
        this.images = images;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

        if(images != null && !images.isEmpty()) {

            // A HashMap keeps no insertion order: with keys A, B, C iterated as B, A, C, row 0
            // shows B's bitmap. The array is rebuilt on every bind.
            Object[] arr = images.keySet().toArray();
            Object fileMaster = arr[imageViewHolder.getAdapterPosition()];
            Bitmap bitmap = this.images.get(fileMaster);
            imageViewHolder.image.setImageBitmap(bitmap);
            imageViewHolder.image.setOnClickListener(new AlertImageClickListener(this, position));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

      View itemView = FormTextUtils.inflateView(parent, R.layout.alert_image_row, parent, false);

      return new ImageViewHolder(itemView);

    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.alert_image);
        }
    }
}
