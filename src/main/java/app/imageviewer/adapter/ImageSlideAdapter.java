package app.imageviewer.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.util.ArrayList;

public class ImageSlideAdapter extends PagerAdapter {
    /**
     * Activity
     **/
    public BaseActivity activity;
    /**
     * LayoutInflater
     **/
    public LayoutInflater inflater;
    /**
     * A List of Images
     **/
    public ArrayList<FileMaster> files;
    /**
     * OnImageClickListener will react on image click action
     **/
    public OnImageClickListener listener;

    /**
     * Constructor which sets the Activity Context, OnImageClickListener and List of Images
     *
     * @param activity    The Activity Context
     * @param arrayImages Images List
     */
    public ImageSlideAdapter(BaseActivity activity, ArrayList<FileMaster> arrayImages) {
        this.activity = activity;
        // The activity must implement OnImageClickListener, or this cast throws ClassCastException
        // at construction.
        listener = (OnImageClickListener) activity;
        files = arrayImages;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Removes the page view from the container.
     *
     * @param container The ViewGroup which holds the pages
     * @param position  Position of the page
     * @param object    the Object which has to be removed
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Each page object is the inflated layout view itself, as returned by instantiateItem.
        container.removeView((View) object);
    }

    /**
     * @return Count of the Item
     */
    @Override
    public int getCount() {
        return files.size();
    }

    /**
     * Display the Image.
     *
     * @param container The ViewGroup which holds the pages
     * @param position  Position of the page
     * @return the added page view
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // attachToRoot is false because the view is added to the container explicitly below.
        View imageLayout = inflater.inflate(R.layout.image_slide, container, false);

        PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.image);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onImageTapped();
            }
        });
        // The photo directory string and file name are joined as they are, e.g. "/photos/" +
        // "a.jpg"; no separator is added.
        String path = activity.getPhotoPath() + files.get(position).getFileName();
        File file = new File(path);
        // When the file is absent, the page is still added but shows no image.
        if(file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            imageView.setImageBitmap(bitmap);
        }
        // The layout view is returned as the page key, matching the identity check in
        // isViewFromObject.
        container.addView(imageLayout, 0);
        return imageLayout;
    }

    /**
     * @param view   Current View
     * @param object View of the image
     * @return Current view is from object or not
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches only when the view is the very object returned by instantiateItem.
        return view.equals(object);
    }

    /**
     * Interface which will react on any click actions
     */
    public interface OnImageClickListener {
        public void onImageTapped();
    }
}
