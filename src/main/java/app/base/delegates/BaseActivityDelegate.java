package app.base.delegates;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.CustomerCare;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;
import com.lanterel.smartfarm.core.entity.models.UserOperation;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.IBaseActivity;
import com.lanterel.smartfarm.modules.livetask.fragment.IndexFastScrollRecyclerView;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.farmer.data.FarmerRecord;
import app.forms.FormItem;

import java.io.File;
import java.util.List;

/**
 * Holds the default implementations of the {@link IBaseActivity} methods.
 */

public final class BaseActivityDelegate {

    /**
     * Dials directly with ACTION_CALL. Without the call permission, startActivity throws
     * SecurityException, which is caught, so nothing happens and no toast is shown.
     */
    public static void call(IBaseActivity _this, BaseActivity activity, String number) {

        try {
            if (number == null || number.isEmpty()) {
                activity.showToast(R.string.msg_MobileNumberUnavailable);
                return;
            }

            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + number));
            activity.startActivity(intent);
        } catch (SecurityException e) {
        }
    }

    public static void callUser(IBaseActivity _this, BaseActivity activity, FormItem item) {

        // The ISD code is prefixed with no separator, for example "+91" and the number. A null
        // item or a null code falls back to an empty prefix.
        _this.call(activity, item != null ? dialNumber(item.isdCode, item.phone) : "");
    }

    /** The ISD code (none when null) followed by the number; an empty string when there is no number. */
    private static String dialNumber(String isdCode, String number) {
        return (number != null && !number.isEmpty()) ? (isdCode != null ? isdCode : "") + number : "";
    }

    public static void callFarmer(IBaseActivity _this, BaseActivity activity, FarmerRecord farmerRecord) {

        // A null record does nothing. The ISD code comes from the stored farmer looked up by id,
        // and the number comes from the record itself.
        if (farmerRecord != null) {

            Farmers farmer = null;

            farmer = activity.getHelper().getFarmer(farmerRecord.farmerId);
            String isdCode = (farmer != null) ? farmer.getIsdCode() : null;
            _this.call(activity, dialNumber(isdCode, farmerRecord.mobileNumber));
        }
    }

    public static void callCustomerCare(IBaseActivity _this, BaseActivity activity, CustomerCare customerCare) {

        if (customerCare != null) {

            GeoMaster geo = activity.getHelper().getGeoMaster((customerCare.getGeoId()));
            String isdCode = (geo != null) ? geo.getIsdCode() : null;
            _this.call(activity, dialNumber(isdCode, customerCare.getNumber()));
        }
    }


    /**
     * Calls a {@link Farmers farmer} using the default phone call intent.
     *
     * @param farmer {@link Farmers} whose phone number is to be dialed.
     */
    public static void callFarmer(IBaseActivity _this, BaseActivity activity, Farmers farmer) {

        if (farmer != null) {

            GeoMaster geo = activity.getHelper().getGeoMaster((farmer.getGeoId()));
            String isdCode = (geo != null) ? geo.getIsdCode() : null;

            // An empty number shows the toast here, before call() is reached.
            if (farmer.getMobileNumber() != null && farmer.getMobileNumber().length() > 0)
                _this.call(activity, (isdCode != null ? isdCode : "") + farmer.getMobileNumber());
            else
                activity.showToast(R.string.msg_MobileNumberUnavailable);


        }
    }

    public static void initialiseIndexUI(IBaseActivity _this, IndexFastScrollRecyclerView rvDataList) {

        // Customizing attrs from code-side
        rvDataList.setIndexTextSize(12); //set index text size
        rvDataList.setIndexBarColor(R.color.grey10); //set index bar color
        rvDataList.setIndexBarCornerRadius(0); //set Index Bar to Rect
        rvDataList.setIndexBarTransparentValue(0.4f); //set transparent value
        rvDataList.setIndexbarMargin(0); //set index bar margin
        rvDataList.setIndexbarWidth(40); //set index bar width
        rvDataList.setPreviewPadding(0); //set preview padding
        rvDataList.setIndexBarTextColor(R.color.grey); //set index text color
        rvDataList.setPreviewTextSize(60); //set preview text size
        rvDataList.setPreviewColor(R.color.trueGreen); //set preview color
        rvDataList.setPreviewTextColor(R.color.white); //set preview text color
        rvDataList.setPreviewTransparentValue(0.6f); //set preview transparent value
        rvDataList.setIndexBarVisibility(true); //set indicator visible
        rvDataList.setIndexbarHighLateTextColor(R.color.trueGreen); //set highlight text color
        rvDataList.setIndexBarHighLateTextVisibility(true); //enable highlighted text view
    }

    /**
     * The bounds are inclusive, so ±90 and ±180 are valid. NaN fails every comparison and returns
     * false.
     */
    public static boolean isValidLocation(IBaseActivity _this, double latitude, double longitude) {
        return (-90 <= latitude) && (90 >= latitude) && (-180 <= longitude) && (180 >= longitude);
    }

    /**
     * Order is ignored. Null or empty lists, even two empty lists, return false.
     */
    public static boolean listEquals(IBaseActivity _this, List<UserOperation> currentList, List<UserOperation> oldList) {

        if (currentList != null && !currentList.isEmpty() && oldList != null && !oldList.isEmpty()) {
            for (UserOperation operationFlow : oldList) {
                if (!currentList.contains(operationFlow)) {
                    return false;
                }
            }

            // Every old item is in the current list, so equal sizes are taken to mean the lists
            // match.
            return (currentList.size() == oldList.size());
        }

        return false;
    }

    public static Bitmap createThumbnail(IBaseActivity _this, @NonNull Resources res, File file) {

        // Set the desired width and height for the thumbnail
        float densityValue = res.getDisplayMetrics().density;
        // A 75 dp square. For example, density 2.0 gives 150 px per side.
        int thumbnailPx = (int) (75 * densityValue);

        // Decode the original bitmap from the file path
        Bitmap originalBitmap = BitmapFactory.decodeFile(file.getPath());

        // Create the thumbnail from the original bitmap
        Bitmap thumbnail = ThumbnailUtils.extractThumbnail(originalBitmap, thumbnailPx, thumbnailPx);

        return thumbnail;
    }

    public static void setGdprDataToPopUp(IBaseActivity _this, BaseActivity activity) {

        // The same lookup string is passed as both arguments. With no stored value, the text view
        // keeps its layout text.
        CompanyLookupValues gdprPopUp = activity.getHelper().getCompanyLookupValues(activity.getString(R.string.companyLookUpValues_gdpr_consent),
                activity.getString(R.string.companyLookUpValues_gdpr_consent));

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

        // create the custom dialog
        View view = activity.getLayoutInflater().inflate(R.layout.gdpr_custom_popup, null);

        dialogBuilder.setView(view);

        AdvancedTextView gdprCloseBtn = (AdvancedTextView) view.findViewById(R.id.atvgdprCloseBtn);
        AdvancedTextView gdprValue = (AdvancedTextView) view.findViewById(R.id.atvGdprValue);

        if (gdprPopUp != null)
            gdprValue.setText(gdprPopUp.getValues());

        final AlertDialog dialog = dialogBuilder.create();

        int width = activity.getScreenWidth(activity);
        int height = activity.getScreenHeight(activity);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The dialog takes 95% of the screen. For example, 1080 px wide gives 1026.
        layoutParams.height = (int) (height * 0.95D);
        layoutParams.width = (int) (width * 0.95D);

        gdprCloseBtn.setText(activity.getString(R.string.close).toUpperCase());
        // Show the dialog immediately
        dialog.show();
        // Applied after show(), once the dialog window exists.
        dialog.getWindow().setAttributes(layoutParams);

        gdprCloseBtn.setOnClickListener(v -> {

            dialog.dismiss();
        });
    }
}
