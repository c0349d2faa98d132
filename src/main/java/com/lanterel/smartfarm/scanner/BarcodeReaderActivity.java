/*
 * Opens the back camera, passes its frames to a barcode detector and returns the first decoded
 * value to the launching activity. onCreate reads options from the launching intent, sizes the
 * preview, and then either builds the camera source or asks for camera permission. onResume hands
 * that source to the preview to start it, onPause stops the preview, and onDestroy releases the
 * source. The processor factory is given this activity as its update listener, and
 * onBarcodeUpdated finishes with the raw value under the "data" extra. The static
 * isScanForCompanyFarm lets a caller check that returned value against the current company and a
 * farm id.
 */
package com.lanterel.smartfarm.scanner;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Company;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.scanner.camera.CameraSourcePreview;
import com.lanterel.smartfarm.scanner.camera.GraphicOverlay;
import com.google.android.material.snackbar.Snackbar;

import app.scanner.ui.BarcodeGraphic;
import app.scanner.ui.BarcodeProcessorFactory;
import app.scanner.ui.BarcodeUpdateListener;
import app.scanner.ui.PermissionRequestClickListener;
import com.lanterel.smartfarm.scanner.camera.CameraSource;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.MultiProcessor;

import java.io.IOException;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Implements BarcodeUpdateListener so the processor factory built in createCameraSource can report
 * detections back to this activity.
 */
public class BarcodeReaderActivity extends BaseActivity implements BarcodeUpdateListener {

    private static final String TAG = "Barcode-reader";
    public CameraSourcePreview cameraSourcePreview;
    public GraphicOverlay<BarcodeGraphic> graphicOverlay;
    /**
     * Both start from the "AutoFocus" (default true) and "UseFlash" (default false) intent extras;
     * useFlash is then flipped by the flash menu item.
     */
    public boolean autoFocus, useFlash;
    public CameraSource cameraSource;
    /**
     * Display size in pixels taken in onCreate; the preview receives it as width, height, while
     * the camera builder receives it as height, width.
     */
    public int screenHeight, screenWidth;
    public String title;

    /**
     * Checks whether the scanned QR code belongs to the current company and the given farm.
     */
    public static boolean isScanForCompanyFarm(Context context, Intent data, int farmId) {
        // A missing result intent counts as no match.
        if (data == null) {
            return false;
        }
        int farmIdFromQr = 0;
        int companyId = 0;

        String qrResult = data.getExtras().getString("data");
        boolean isAvailable = false;

        // Only values containing an underscore are parsed; any other non-null value returns false.
        if (qrResult != null)

            // Trying to split the QR Result by underscore
            if (qrResult.contains("_")) {
                String[] qrArray = qrResult.split("_");
                // split drops trailing empty strings, so "_" gives an empty array and "C5_" gives
                // one element; both return false here.
                if (qrArray.length <= 1)
                    return false;
                try {
                    // Now looping on the splitted array to get the farmId and companyId
                    for (String qrData : qrArray) {
                        // A token such as "C12" sets the company id and "F7" sets the farm id; a
                        // later token of the same kind overwrites an earlier one, and unprefixed
                        // tokens are ignored.
                        if (qrData.length() > 1 && qrData.startsWith("C") && NumberUtils.isCreatable(qrData.substring(1))) {
                            companyId = Integer.parseInt(qrData.substring(1));
                        }
                        if (qrData.length() > 1 && qrData.startsWith("F") && NumberUtils.isCreatable(qrData.substring(1))) {
                            farmIdFromQr = Integer.parseInt(qrData.substring(1));
                        }
                    }


                    // Getting the company id
                    int currentCompanyId = Company.getCompanyDetails(context).getCompanyId();
                    // If both the farm id and company id is matching then isAvailable will be true
                    isAvailable = currentCompanyId != 0 && currentCompanyId == companyId && farmId == farmIdFromQr;
                } catch (NumberFormatException ex) {
                    isAvailable = false;
                }
            }
        return isAvailable;
    }

    @Override
    public void onBarcodeUpdated() {
        // Reads the overlay and finishes the activity on the UI thread, whichever thread calls
        // this listener.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BarcodeGraphic barcodeGraphic = graphicOverlay.getFirstGraphic();

                if (barcodeGraphic != null) {
                    com.google.android.gms.vision.barcode.Barcode barcode = barcodeGraphic.barcode;

                    if (barcode != null) {
                        Intent data = new Intent();
                        // Stored under "data", the same key isScanForCompanyFarm reads, so a
                        // caller can pass this result intent straight to it.
                        data.putExtra("data", barcode.rawValue.trim());
                        Log.d("TAG", "data" + barcode.rawValue.trim());
                        setResult(RESULT_OK, data);
                        // Finishing after the first valid barcode stops further detections from
                        // being delivered to the caller.
                        finish();
                    } else {
                        Log.d(TAG, "barcode data is null");
                    }
                } else {
                    Log.d(TAG, "no barcode detected");
                }

            }

        });
    }


    /**
     * Initializes the UI and creates the detector pipeline.
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_barcode_reader);
        autoFocus = getIntent().getBooleanExtra("AutoFocus", true);
        useFlash = getIntent().getBooleanExtra("UseFlash", false);

        title = getIntent().getStringExtra("title");

        // Falls back to the default scanner title when the caller sends none.
        if (title == null) {
            title = getString(R.string.qrCodeScanner);
        }


        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;


        cameraSourcePreview = findViewById(R.id.preview);

        if (cameraSourcePreview != null) {
            cameraSourcePreview.setPreviewSize(screenWidth, screenHeight);
        }

        graphicOverlay = findViewById(R.id.graphicOverlay);

        // Check for the camera permission before accessing the camera.  If the
        // permission is not granted yet, request permission.
        int rc = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // With permission already granted the source is built now; otherwise
        // onRequestPermissionsResult builds it once the user grants access.
        if (rc == PackageManager.PERMISSION_GRANTED) {
            createCameraSource(autoFocus, useFlash);
        } else {
            requestCameraPermission();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.scanner_menu, menu);
        return true;
    }

    /**
     * Creates the barcode detector and the camera source that feeds it.
     */
    @SuppressLint("InlinedApi")
    public final void createCameraSource(boolean autoFocus, boolean useFlash) {
        Context context = getApplicationContext();

        com.google.android.gms.vision.barcode.BarcodeDetector barcodeDetector = new com.google.android.gms.vision.barcode.BarcodeDetector.Builder(context).build();

        BarcodeProcessorFactory barcodeProcessorFactory =
                new BarcodeProcessorFactory(this, graphicOverlay);
        // MultiProcessor hands each detected barcode to an item processor made by the factory,
        // which holds this activity and the overlay.
        MultiProcessor<com.google.android.gms.vision.barcode.Barcode> holder = new MultiProcessor.Builder<>(barcodeProcessorFactory).build();
        barcodeDetector.setProcessor(holder);

        // A detector that is not operational cannot decode yet; the source is still built below.
        if (!barcodeDetector.isOperational()) {
            Log.w(TAG, "Detector dependencies are not yet available.");

            // Check for low storage.
            IntentFilter lowstorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            // Registering a null receiver returns the sticky low-storage broadcast if there is
            // one, so a non-null result means storage is low.
            boolean hasLowStorage = registerReceiver(null, lowstorageFilter) != null;

            if (hasLowStorage) {
                Toast.makeText(this, R.string.low_storage_error, Toast.LENGTH_LONG).show();
                Log.w(TAG, getString(R.string.low_storage_error));
            }
        }

        CameraSource.Builder builder = new CameraSource.Builder(getApplicationContext(), barcodeDetector);
        builder.setFacing(CameraSource.CAMERA_FACING_BACK);
        builder.setRequestedPreviewSize(screenHeight, screenWidth);
        builder.setRequestedFps(30.0f);

        // Flash uses torch mode when requested; null leaves the flash mode unset.
        builder.cameraSource.flashMode = useFlash ? Camera.Parameters.FLASH_MODE_TORCH : null;
        CameraSource source = builder.cameraSource;
        // Continuous-picture focus is used only when autofocus is requested.
        source.focusMode = autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : null;
        source.frameProcessor = source.new FrameProcessor(builder.detector);

        // The source is only built here; startCameraPreview is what starts it.
        cameraSource = builder.cameraSource;
    }

    /**
     * Requests the camera permission.
     */
    private void requestCameraPermission() {
        Log.w(TAG, "Camera permission is not granted. Requesting permission");

        final String[] permissions = new String[]{Manifest.permission.CAMERA};

        // When no rationale is needed the system dialog is shown at once; request code 2 is the
        // one onRequestPermissionsResult checks for.
        if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA)) {
            androidx.core.app.ActivityCompat.requestPermissions(this, permissions, 2);
            return;
        }

        View.OnClickListener listener = new PermissionRequestClickListener(this,
                this, permissions);

        // Otherwise an indefinite snackbar explains the need, and its OK action runs
        // PermissionRequestClickListener.
        Snackbar snackbar = Snackbar.make(graphicOverlay, R.string.permission_camera_rationale,
                Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(snackbar.getContext().getText(R.string.ok), listener);
        snackbar.show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id != R.id.menuFlash) {
            return super.onOptionsItemSelected(item);
        } else {
            // There is no source to change when the camera was never created, for example while
            // permission is still missing.
            if (cameraSource == null) {
                return false;
            }

            useFlash = !useFlash;
            item.setIcon(useFlash ? R.drawable.ic_flash_on : R.drawable.ic_flash_off);

            cameraSource.setFlashMode(useFlash ? Camera.Parameters.FLASH_MODE_ON
                    : Camera.Parameters.FLASH_MODE_OFF);

            // The preview is stopped and the source released, then rebuilt with the new flag, so
            // the rebuilt source takes torch mode or no flash as createCameraSource sets it.
            if (cameraSourcePreview != null) {
                cameraSourcePreview.stop();
            }
            cameraSource.release();

            createCameraSource(autoFocus, useFlash);
            startCameraPreview();

            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Results for any other request code go to the superclass unchanged.
        if (requestCode != 2) {
            Log.d(TAG, "Got unexpected permission result: " + requestCode);
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // An empty result array, as from a cancelled request, is handled as a denial.
        if (grantResults.length != 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "Camera permission granted - initialize the camera source");
            // we have permission, so create the camerasource
            boolean autoFocus = getIntent().getBooleanExtra("AutoFocus", true);
            boolean useFlash = getIntent().getBooleanExtra("UseFlash", false);
            createCameraSource(autoFocus, useFlash);
            return;
        }

        Log.e(TAG, "Permission not granted: results len = " + grantResults.length +
                " Result code = " + (grantResults.length > 0 ? grantResults[0] : "(empty)"));

        // Without camera permission the scanner cannot work, so confirming the dialog closes the
        // activity.
        DialogInterface.OnClickListener listener = (dialog, id) -> finish();

        new AlertDialog.Builder(this)
                .setTitle("Multitracker sample")
                .setMessage(R.string.no_camera_permission)
                .setPositiveButton(R.string.ok, listener)
                .show();
    }


    @Override
    public void onResume() {
        super.onResume();
        startCameraPreview();
    }

    /**
     * Starts or restarts the camera source, if it exists.
     */
    @SuppressLint("MissingPermission")
    public final void startCameraPreview() throws SecurityException {

        int code = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(getApplicationContext());

        // A Play services problem only shows the error dialog with request code 9001; starting the
        // camera is still attempted below.
        if (code != ConnectionResult.SUCCESS) {
            Dialog dlg =
                    GoogleApiAvailability.getInstance()
                            .getErrorDialog(this, code, 9001);
            dlg.show();
        }

        // cameraSource is null before permission is granted and after a failed start, so nothing
        // is started in those cases.
        if (cameraSource != null) {
            try {
                // The preview is given the overlay and source, and marked as requested to start,
                // before startIfReady is called.
                cameraSourcePreview.overlay = graphicOverlay;
                cameraSourcePreview.cameraSource = cameraSource;
                cameraSourcePreview.startRequested = true;
                cameraSourcePreview.startIfReady();
            } catch (IOException e) {
                // A failed start releases the source and clears the field, so later calls skip it
                // until createCameraSource runs again.
                Log.e(TAG, "Unable to start camera source.", e);
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    /**
     * Stops the camera.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Only the preview is stopped; the source is kept so onResume can start it again.
        if (cameraSourcePreview != null) {
            cameraSourcePreview.stop();
        }
    }

    /**
     * Releases the camera source held by the preview.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cameraSourcePreview != null) {
            // Releases the source the preview currently holds and clears that reference so it is
            // not used again.
            CameraSource previewSource = cameraSourcePreview.cameraSource;
            if (previewSource != null) {
                previewSource.release();
                cameraSourcePreview.cameraSource = null;
            }
        }
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        AdvancedTextView tvFarmerInfo = findViewById(R.id.tvFarmerInfo);
        Bundle extras = getIntent().getExtras();


        // Farmer details are shown only when a "farmer_name" extra exists; an absent "farmer_code"
        // or "plot_name" is appended by StringBuilder as the text "null".
        if (extras != null && extras.getString("farmer_name") != null) {
            tvFarmerInfo.setText(new StringBuilder("Farmer Name: ").append(extras.getString("farmer_name")).append("\nFarmer Code: ").
                    append(extras.getString("farmer_code")).append("\nPlot: ").
                    append(extras.getString("plot_name")).toString());
        } else {
            // Without farmer details the info view is removed from the layout.
            tvFarmerInfo.setVisibility(View.GONE);
        }


    }

}
