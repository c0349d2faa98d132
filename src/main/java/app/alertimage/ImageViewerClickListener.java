/*
 * Opens the full-screen image viewer when a thumbnail in AlertImageWidget is tapped. It passes the
 * widget's whole file list and this thumbnail's starting position, so the viewer can page through
 * every image.
 */
package app.alertimage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanterel.smartfarm.modules.imageviewer.activity.ImageViewerActivity;

public class ImageViewerClickListener implements View.OnClickListener {

    /**
     * Index into widget.files at which the viewer opens. It is fixed when the listener is created.
     */
    public final int			position;
    /** The modules alert image widget. */
    public final AlertImageWidget	widget;

    /**
     * Instantiates a new image viewer click listener.
     *
     * @param alertImageWidget
     *            the alert image widget
     * @param pos
     *            the pos
     */
    public ImageViewerClickListener(final AlertImageWidget alertImageWidget, final int pos) {
        widget = alertImageWidget;
        position = pos;
    }

    @Override
    public void onClick(final View view) {
        // view the image in image viewer
        String farmerName = "";
        String plotName = "";
        // Farmer and plot names are only looked up when the widget has a crop row. Otherwise both
        // captions are sent as empty strings. Both lookups must find a row, because getters are
        // called on the results directly.
        if (widget.elnoTor != null) {
            farmerName = widget.activity.getHelper().getFarmerByRowId(widget.elnoTor.getFarmer_id()).getFirstName();
            plotName = widget.activity.getHelper().getLandByRowId(widget.elnoTor.getLand_id()).getLandName();

        }
        final Intent intent = new Intent(widget.activity, ImageViewerActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putSerializable("data", widget.files);
        bundle.putInt("position", position);
        bundle.putString("farmerName", farmerName);
        bundle.putString("plotName", plotName);
        intent.putExtras(bundle);
        widget.activity.startActivity(intent);
    }
}
