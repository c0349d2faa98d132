package app.imageviewer.listener;

import androidx.viewpager.widget.ViewPager;

import com.lanterel.smartfarm.modules.imageviewer.activity.ImageViewerActivity;

/**
 * This is a callback class.
 * Updates the image viewer to the current page while scrolling and on selection.
 */
public class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    public final ImageViewerActivity activity;

    public ImagePageChangeListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called repeatedly during a drag with the left-most visible page, so the info can change
        // before a page settles.
        ImageViewerActivity.showInfoAt(activity, position);
    }

    @Override
    public void onPageSelected(int position) {
        ImageViewerActivity.showInfoAt(activity, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
