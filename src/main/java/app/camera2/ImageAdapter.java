/*
 * Shows one row of square thumbnails, one per file name in a shared list, decoding each picture
 * from the folder as its cell is bound. Each cell's remove button takes the name out of that list,
 * updates the row, and then passes the position and name to the activity when the activity
 * implements ImageRemovalListener.
 */
package app.camera2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import app.camera.CameraLauncher;

/**
 * Thumbnails of the pictures taken on the camera screen (file names under one folder); each has a
 * remove button that drops it from the row and tells the screen which one went.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {

    /** The camera screens name the removal callback differently; the adapter calls onImageRemoved. */
    public interface ImageRemovalListener {
        /**
         * Forwards to onItemDismissed by default, so an activity can override either method;
         * overriding this one bypasses the forward.
         */
        default void onImageRemoved(int position, String fileName) {
            onItemDismissed(position, fileName);
        }

        /**
         * Does nothing by default.
         */
        default void onItemDismissed(int position, String fileName) {
        }
    }

    public final Activity activity;
    public final String folder;
    /**
     * Removals edit this list in place, so the caller's list shrinks too.
     */
    public final List<String> fileNames;
    public final ImageRemovalListener listener;

    public ImageAdapter(Activity activity, String folder, List<String> fileNames) {
        this.activity = activity;
        this.folder = folder;
        this.fileNames = fileNames;
        // The listener stays null unless the activity implements the interface.
        this.listener = activity instanceof ImageRemovalListener ? (ImageRemovalListener) activity : null;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Converts 72 dp to pixels; at density 2 the cell is 144 px square and the remove button
        // 48 px.
        int size = (int) (72 * activity.getResources().getDisplayMetrics().density);
        FrameLayout frame = new FrameLayout(activity);
        frame.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frame.addView(image, new FrameLayout.LayoutParams(size, size));
        ImageButton remove = new ImageButton(activity);
        remove.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        frame.addView(remove, new FrameLayout.LayoutParams(size / 3, size / 3, Gravity.TOP | Gravity.END));
        return new ImageHolder(frame, image, remove);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        File file = new File(folder, fileNames.get(position));
        // For a 1280×960 picture the halves are 640 and 480; since 480 is less than 500 the sample
        // size stays 1, so the whole image is decoded.
        Bitmap bitmap = file.exists() ? CameraLauncher.decodeBitmap(file) : null;
        // A null bitmap clears whatever picture a recycled cell showed before.
        holder.image.setImageBitmap(bitmap);
    }

    @Override
    public int getItemCount() {
        return fileNames.size();
    }

    public class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView image;

        public ImageHolder(View view, ImageView image, ImageButton remove) {
            super(view);
            this.image = image;
            remove.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION comes back while the holder is being removed, for example when the
            // button is tapped twice, and the tap is ignored.
            if (position == RecyclerView.NO_POSITION) return;
            // The name is taken out before the row is notified, so the count and the list agree.
            String name = fileNames.remove(position);
            notifyItemRemoved(position);
            if (listener != null) listener.onImageRemoved(position, name);
        }
    }
}
