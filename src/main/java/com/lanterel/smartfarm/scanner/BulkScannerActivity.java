/*
 * Runs a camera-based bulk QR scanning screen that collects codes belonging to one harvest
 * schedule, either counting each code once or pairing each code with an entered weight. Startup
 * shows a mode dialog first; only when a mode is chosen does onMechanismSelected read the screen
 * size, check camera permission, build the camera source through startCamera and start the
 * preview. Each detector update lands in onBarcodeUpdated, which parses and validates the code and
 * then adds it directly (count mode) or opens a quantity dialog whose callbacks add, edit or
 * cancel the entry. Scanning pauses with stopCameraPreview while a dialog is open and resumes with
 * startCameraPreview from the dialog callbacks and lifecycle methods.
 */
package com.lanterel.smartfarm.scanner;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextSwitcher;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Company;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.scanner.camera.CameraSourcePreview;
import com.lanterel.smartfarm.scanner.camera.GraphicOverlay;

import app.scanner.ui.AddScannedItemQtyDialog;
import app.scanner.ui.BarcodeGraphic;
import app.scanner.ui.BarcodeProcessorFactory;
import app.scanner.ui.BarcodeUpdateListener;
import app.scanner.ui.BulkScanDoneClickListener;
import app.scanner.ui.EditQtyListener;
import app.scanner.ui.EditScannedItemQtyDialog;
import app.scanner.ui.MechanismSelectionListener;
import app.scanner.ui.MechanismSelectorDialog;
import app.scanner.ui.PermissionSnackBarListener;
import app.scanner.ui.ScannerTextViewFactory;
import app.scanner.ui.WeightInputListener;
import com.lanterel.smartfarm.scanner.camera.CameraSource;
import app.util.AppUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.IOException;
import java.util.ArrayList;

public class BulkScannerActivity extends BaseActivity implements BarcodeUpdateListener, MechanismSelectionListener,
        WeightInputListener, EditQtyListener {
    private static final String TAG = "BulkScannerActivity";
    /**
     * Request code for the camera permission prompt; onRequestPermissionsResult passes any other
     * code to the superclass.
     */
    private static final int RC_HANDLE_CAMERA_PERM = 2;
    /**
     * Request code handed to the Play Services error dialog in startCameraPreview.
     */
    private static final int CROP_QRCODE = 9001;

    /**
     * In count mode each entry is the raw scanned value; in weight mode it is the value plus a
     * comma and the quantity, for example "FC_1_2_3_4_SC_crop,2.5", which onBarcodeUpdated and
     * onQtyEdited split at the first comma.
     */
    public ArrayList<String> scannedItems = new ArrayList<>();
    /**
     * -1 until the first code passes full validation; after that it holds that code's schedule id
     * and later scans must match it.
     */
    public int harvestScheduleId = -1;
    /**
     * Seeded from the mode dialog and may be null, which is why onWeightEntered resets it to 0.0
     * before adding.
     */
    public Double totalQuantity = 0.0;
    /**
     * Shown in itemCountSwitcher; it rises only in addScannedItem, so editing a quantity leaves it
     * unchanged.
     */
    public int scannedCount = 0;

    public CameraSource cameraSource;
    public CameraSourcePreview cameraPreview;
    public GraphicOverlay<BarcodeGraphic> graphicOverlay;

    public TextSwitcher itemCountSwitcher;
    public Button doneButton;
    /**
     * The validated code awaiting a weight from the add-quantity dialog; onCancelled clears it.
     */
    public String lastScannedCode;
    public boolean isCountMode;

    /**
     * Non-null while its dialog is open, so repeated detector updates for the same code do not
     * open a second dialog.
     */
    public AddScannedItemQtyDialog addQuantityDialog;
    public EditScannedItemQtyDialog editQuantityDialog;

    /**
     * Read from the AutoFocus and UseFlash intent extras, defaulting to true and false.
     */
    public boolean autoFocus;
    public boolean useFlash;
    /**
     * Filled in onMechanismSelected and used as the requested camera preview size.
     */
    public int screenHeight;
    public int screenWidth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate, so the flag is already set when the base activity's
        // onCreate runs.
        setLocationRequired(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_scanner);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.qrCodeScanner);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        autoFocus = getIntent().getBooleanExtra("AutoFocus", true);
        useFlash = getIntent().getBooleanExtra("UseFlash", false);

        itemCountSwitcher = (TextSwitcher) findViewById(R.id.tsItemScannedCount);
        doneButton = (Button) findViewById(R.id.btnDone);
        graphicOverlay = (GraphicOverlay<BarcodeGraphic>) findViewById(R.id.graphicOverlay);

        itemCountSwitcher.setFactory(new ScannerTextViewFactory(this));
        Animation in = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        Animation out = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
        itemCountSwitcher.setInAnimation(in);
        itemCountSwitcher.setOutAnimation(out);
        itemCountSwitcher.setCurrentText(String.valueOf(scannedCount));

        doneButton.setOnClickListener(new BulkScanDoneClickListener(this));

        // cameraPreview is first assigned in onMechanismSelected, so on a fresh start this finds
        // it null and does nothing; no camera work happens until a mode is chosen.
        stopCameraPreview();
        MechanismSelectorDialog weightTypeSelectionDialog = new MechanismSelectorDialog();
        weightTypeSelectionDialog.listener = this;
        // Choosing a mode calls onMechanismSelected; cancelling calls onMechanismCancelled, which
        // closes the screen.
        weightTypeSelectionDialog.show(getFragmentManager(), "WeightTypeSelectionDialog");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.scanner_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menuFlash:
                // The icon and flag always toggle; the camera is touched only when a source
                // already exists, otherwise the new flag applies the next time startCamera runs.
                useFlash = !useFlash;
                item.setIcon(useFlash ? R.drawable.ic_flash_on : R.drawable.ic_flash_off);
                if (cameraSource != null) {
                    cameraSource.setFlashMode(useFlash ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF);

                    // Flash is changed by stopping the preview, releasing the old source and
                    // building a new one with the updated flag, then restarting the preview.
                    stopCameraPreview();
                    cameraSource.release();
                    startCamera(autoFocus, useFlash);
                    startCameraPreview();
                }
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds but does not start the camera source: a barcode detector feeds a MultiProcessor whose
     * factory receives this activity as listener and draws into graphicOverlay. Starting the
     * preview is left to a later startCameraPreview call.
     */
    @SuppressLint("InlinedApi")
    public final void startCamera(boolean autoFocus, boolean useFlash) {

        Context context = getApplicationContext();

        com.google.android.gms.vision.barcode.BarcodeDetector barcodeDetector = new com.google.android.gms.vision.barcode.BarcodeDetector.Builder(context).build();

        BarcodeProcessorFactory barcodeProcessorFactory = new BarcodeProcessorFactory(this, graphicOverlay);

        com.google.android.gms.vision.MultiProcessor barcodeProcessor = new com.google.android.gms.vision.MultiProcessor.Builder<>(barcodeProcessorFactory).build();

        barcodeDetector.setProcessor(barcodeProcessor);
        // A detector that is not yet operational is only logged and checked against low storage;
        // the source is still built so it can work once the dependencies arrive.
        if (!barcodeDetector.isOperational()) {
            Log.w(TAG, "Detector dependencies are not yet available.");

            // Check for low storage.
            IntentFilter lowstorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            // Registering a null receiver returns the current sticky low-storage broadcast, so a
            // non-null result means the device reports low storage.
            boolean hasLowStorage = registerReceiver(null, lowstorageFilter) != null;

            if (hasLowStorage) {
                Toast.makeText(this, R.string.low_storage_error, Toast.LENGTH_LONG).show();
                Log.w(TAG, getString(R.string.low_storage_error));
            }
        }

        // Creates the camera source with a preview sized to the screen.
        CameraSource.Builder builder = new CameraSource.Builder(getApplicationContext(), barcodeDetector);
        builder.setFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
        // Height is passed first and width second, using the values stored by onMechanismSelected.
        builder.setRequestedPreviewSize(screenHeight, screenWidth);
        builder.setRequestedFps(30.0f);

        // The source's fields are set directly on the builder's instance: torch when flash is on,
        // continuous-picture focus when autofocus is on, null otherwise.
        builder.cameraSource.flashMode = useFlash ? Camera.Parameters.FLASH_MODE_TORCH : null;

        CameraSource builtSource = builder.cameraSource;
        builtSource.focusMode = autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : null;
        // The frame processor wraps the builder's detector, which is how camera frames reach the
        // barcode detector and through it onBarcodeUpdated.
        builtSource.frameProcessor = builtSource.new FrameProcessor(builder.detector);

        cameraSource = builder.cameraSource;

    }


    public final void startCameraPreview() throws SecurityException {
        // show an error dialog when the availability check fails
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext());
        // A failed availability check only shows the error dialog; the method still goes on to
        // start the preview.
        if (code != ConnectionResult.SUCCESS) {
            GoogleApiAvailability.getInstance().getErrorDialog(this, code, CROP_QRCODE).show();
        }

        if (cameraSource != null) {
            try {
                // The overlay and source are wired into the preview and a start is requested
                // before startIfReady, which may start the camera now or later.
                cameraPreview.overlay = graphicOverlay;
                cameraPreview.cameraSource = cameraSource;
                cameraPreview.startRequested = true;

                cameraPreview.startIfReady();

            } catch (IOException e) {
                // On failure the source is released and nulled, so later calls skip the preview
                // until startCamera builds a new source.
                Log.e(TAG, "Unable to start camera source.", e);
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    public final void stopCameraPreview() {
        if (cameraPreview != null) {
            cameraPreview.stop();
        }
    }

    /**
     * Stores one entry, updates the on-screen count and resumes scanning, which dialog-driven
     * paths need after stopping the preview.
     */
    public final void addScannedItem(String qrCode) {
        scannedItems.add(qrCode);
        scannedCount++;
        itemCountSwitcher.setCurrentText(String.valueOf(scannedCount));
        startCameraPreview();
    }

    @Override
    public void onWeightEntered(Double qty) {
        // Stores the entry as "code,qty" before updating the total; for example a code with
        // quantity 2.5 becomes "code,2.5" and a total of 10.0 becomes 12.5.
        addScannedItem(lastScannedCode + "," + qty);

        if (totalQuantity == null) {
            totalQuantity = 0.0;
        }

        totalQuantity = qty + totalQuantity;
        addQuantityDialog = null;
    }

    @Override
    public void onQtyEdited(String origQrCode, String editQrCode) {

        // Only an exact match of the old entry is replaced; otherwise the list and total stay as
        // they are and the dialog is still cleared.
        if (scannedItems.contains(origQrCode)) {
            scannedItems.remove(origQrCode);
            scannedItems.add(editQrCode);

            // The quantity is the text after the first comma; for example "code,2.5" edited to
            // "code,4" with a total of 10.0 gives 10.0 - 2.5 + 4 = 11.5.
            double origQty = Double.valueOf(origQrCode.substring(origQrCode.indexOf(",") + 1));
            double editQty = Double.valueOf(editQrCode.substring(editQrCode.indexOf(",") + 1));

            totalQuantity = totalQuantity - origQty + editQty;

        }

        editQuantityDialog = null;
        startCameraPreview();
    }

    @Override
    public void onCancelled() {
        // Dropping the pending code means the same QR can be scanned again and reopen the add
        // dialog.
        lastScannedCode = null;
        addQuantityDialog = null;
        startCameraPreview();
    }


    @Override
    public void onEditCancelled() {
        editQuantityDialog = null;
        startCameraPreview();
    }

    @Override
    public void onMechanismCancelled() {
        // Without a mode there is no way to scan, so the screen closes.
        finish();
    }

    @Override
    public void onMechanismSelected(boolean isCountMode, Double qty) {
        this.isCountMode = isCountMode;
        this.totalQuantity = qty;

        //get device screen dimensions to set preview window size
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;

        cameraPreview = (CameraSourcePreview) findViewById(R.id.preview);
        if (cameraPreview != null) {
            cameraPreview.setPreviewSize(screenWidth, screenHeight);
        }

        int rc = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // With permission already granted the source is built at once; otherwise the system prompt
        // or a rationale snackbar is shown and startCamera runs later from
        // onRequestPermissionsResult.
        if (rc == PackageManager.PERMISSION_GRANTED) {
            startCamera(autoFocus, useFlash);
        } else {
            Log.w(TAG, "Camera permission is not granted. Requesting permission");

            final String[] permissions = new String[]{Manifest.permission.CAMERA};

            if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                androidx.core.app.ActivityCompat.requestPermissions(this, permissions, RC_HANDLE_CAMERA_PERM);
            } else {
                PermissionSnackBarListener snackbarListener = new PermissionSnackBarListener(this, permissions);
                String msg = getString(R.string.permission_camera_rationale);
                showSnackBar(msg, getString(R.string.ok), snackbarListener, R.color.trueGreen);
            }
        }

        // Runs in every case; when permission is still pending cameraSource is null, so only the
        // Play Services check takes place.
        startCameraPreview();

    }

    @Override
    public void onBarcodeUpdated() {

        // The update can arrive from the detector's worker thread, while the dialogs, toasts and
        // views touched here need the main thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                // Only the first graphic on the overlay is examined per update.
                BarcodeGraphic graphic = graphicOverlay.getFirstGraphic();
                if (graphic != null) {
                    com.google.android.gms.vision.barcode.Barcode barcode = graphic.barcode;
                    if (barcode != null) {
                        String value = barcode.rawValue.trim();
                        boolean isValid = false;
                        if (!TextUtils.isEmpty(value)) {

                            try {

                                // Splitting on underscores or colons must give at least seven
                                // parts, for example "FC:12:34:56:78:SC:crop" gives company 12,
                                // transaction 34, crop record 56, schedule 78 and crop "crop"; too
                                // few parts or non-numeric ids throw and end in
                                // showScanQrCodeError.
                                String[] qrData = value.split("[_:]");
                                int companyId = Integer.parseInt(qrData[1]);
                                int transactionId = Integer.parseInt(qrData[2]);
                                int elnoTorId = Integer.parseInt(qrData[3]);
                                int harvestScheduleId = Integer.parseInt(qrData[4]);
                                String crop = qrData[6].trim();

                                // Parts 0 and 5 must equal FC and SC ignoring case, checked before
                                // the received-harvest check.
                                if (!qrData[0].equalsIgnoreCase("FC") || !qrData[5].equalsIgnoreCase("SC")) {
                                    showScanQrCodeError();
                                } else if (getHelper().isHarvestReceived(crop)) {
                                    showDialog(getString(R.string.msg_alreadyreceivedharvest), null,
                                            getString(R.string.ok));
                                } else if (BulkScannerActivity.this.harvestScheduleId == -1) {
                                    // First qrcode scanning

                                    if (companyId == Company.getCompanyDetails(BulkScannerActivity.this).getCompanyId()) {
                                        TransactionEntity txn = getHelper().getTransaction(transactionId);
                                        if (txn != null && txn.get_id() > 0) {
                                            FarmerCrops crp = getHelper().getElnoTor(elnoTorId);
                                            if (crp != null && crp.isActive()) {
                                                if (crp.getElnoTorId() == elnoTorId) {
                                                    if (harvestScheduleId > 0 && !TextUtils.isEmpty(crop)) {
                                                        BulkScannerActivity.this.harvestScheduleId = harvestScheduleId;
                                                        isValid = true;

                                                    }

                                                }

                                            }
                                        }
                                    }

                                    if (!isValid) {
                                        showScanQrCodeError();
                                    }
                                } else if (BulkScannerActivity.this.harvestScheduleId == harvestScheduleId) {
                                    // scan should be from same harvestscheduleid
                                    isValid = true;
                                } else {
                                    showDialog(getString(R.string.msg_scanFromSameHarvestScheduleError), null,
                                            getString(R.string.ok));
                                }


                            } catch (Exception e) {
                                showScanQrCodeError();
                            }
                        }


                        if (isValid) {
                            // The preview stops before the dialog or entry step; each path below
                            // either restarts it itself or relies on a dialog callback to do so.
                            stopCameraPreview();

                            // This id is taken from split part 3 via AppUtils.getSplitPart and
                            // looked up again with getElnoTor, outside the earlier try block.
                            int transLineId = Integer.parseInt(AppUtils.getSplitPart(3, value));
                            FarmerCrops scannedCrop = getHelper().getElnoTor(transLineId);
                            if (scannedCrop == null) {
                                showScanQrCodeError();
                                return;
                            }
                            // A crop whose harvest status id is 4 is refused with a toast and
                            // scanning resumes straight away.
                            boolean isCancelledHarvestScanError = scannedCrop.getHarvestStatusId() == 4;

                            if (isCancelledHarvestScanError) {
                                showToast(R.string.lbl_harvest_cannotAddHarvest);
                                startCameraPreview();
                            } else {

                                boolean isAlreadyScanned = false;
                                // The duplicate check runs only in count mode and compares whole
                                // entries; weight-mode repeats are handled below by offering an
                                // edit instead.
                                if (isCountMode) {
                                    for (String s : scannedItems) {
                                        if ((isCountMode && s.equals(value)) ||
                                                !isCountMode && s.substring(0, s.indexOf(",")).equals(value)) {
                                            isAlreadyScanned = true;
                                            break;
                                        }
                                    }
                                }

                                if (isAlreadyScanned) {
                                    showDialog(getString(R.string.msg_itemAlreadyScanned), null,
                                            getString(R.string.ok));
                                } else {

                                    Double alreadyEnteredQty = 0d;

                                    // In weight mode an existing entry for the same code with a
                                    // quantity above zero opens the edit dialog holding the code
                                    // and that quantity, then returns without adding anything.
                                    if (!isCountMode) {
                                        for (String s : scannedItems) {
                                            if (s.substring(0, s.indexOf(",")).equals(value)) {
                                                alreadyEnteredQty = Double.valueOf(s.substring(s.indexOf(",") + 1));
                                                break;
                                            }
                                        }

                                        if (alreadyEnteredQty > 0) {
                                            Bundle arguments = new Bundle();
                                            arguments.putString("qrcode", value);
                                            arguments.putDouble("qty", alreadyEnteredQty);

                                            // The null check keeps one edit dialog open while the
                                            // detector keeps reporting the same code.
                                            if (editQuantityDialog == null) {
                                                editQuantityDialog = new EditScannedItemQtyDialog();
                                                editQuantityDialog.listener = BulkScannerActivity.this;
                                                editQuantityDialog.setArguments(arguments);
                                                editQuantityDialog.show(getFragmentManager(), "EditQuantityDialog");
                                            }

                                            return;
                                        }

                                    }

                                    lastScannedCode = value;
                                    // Count mode adds the code at once; weight mode waits for
                                    // onWeightEntered or onCancelled from the add dialog.
                                    if (isCountMode) {
                                        addScannedItem(value);
                                    } else {
                                        stopCameraPreview();
                                        if (addQuantityDialog == null) {
                                            addQuantityDialog = new AddScannedItemQtyDialog();
                                            addQuantityDialog.listener = BulkScannerActivity.this;
                                            addQuantityDialog.show(getFragmentManager(), "AddQuantityDialog");
                                        }
                                    }

                                }
                            }
                        }
                    } else {
                        Log.d(TAG, "barcode data is null");
                    }
                } else {
                    Log.d(TAG, "no barcode detected");
                }


            }


        });

    }

    @Override
    public void onBackPressed() {
        // With unsaved entries the preview stops and a confirmation dialog is shown instead of
        // leaving.
        if (!scannedItems.isEmpty()) {
            stopCameraPreview();
            showDialog(getString(R.string.msg_unsavedScannedItems), getString(R.string.msg_exit), getString(R.string.msg_continue));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDialogCancelButtonClick(DialogInterface dlgInterface) {
        // Every cancel-button click reported by the base activity restarts the preview, so
        // dismissing a dialog this way resumes scanning.
        super.onDialogCancelButtonClick(dlgInterface);
        startCameraPreview();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the source held by the preview is released and detached here.
        if (cameraPreview != null) {
            CameraSource previewSource = cameraPreview.cameraSource;
            if (previewSource != null) {
                previewSource.release();
                cameraPreview.cameraSource = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first after onCreate, when cameraSource is still
        // null and only the availability check runs.
        startCameraPreview();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping on pause frees the camera for other apps; onResume starts it again.
        stopCameraPreview();
    }


    public final void showScanQrCodeError() {
        showDialog(getString(R.string.msg_scanQrCodeError), null, getString(R.string.ok));
    }

    /**
     * Callback for the result from requesting permissions.
     * <p>
     * <strong>Note:</strong> It is possible that the permissions request interaction
     * with the user is interrupted. In this case you will receive empty permissions
     * and results arrays which should be treated as a cancellation.
     * </p>
     *
     * @param requestCode  The request code passed in requestPermissions
     * @param permissions  The requested permissions.
     * @param grantResults The grant results for the corresponding permissions
     * @see #RC_HANDLE_CAMERA_PERM
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != RC_HANDLE_CAMERA_PERM) {
            Log.d(TAG, "Got unexpected permission result: " + requestCode);
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // An empty result array, as from an interrupted prompt, counts as a denial; on a grant
        // only the source is built, and starting the preview is left to a later startCameraPreview
        // call such as the one in onResume.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "Camera permission granted - initialize the camera source");

            startCamera(autoFocus, useFlash);
            return;
        }

        Log.e(TAG, new StringBuilder("Permission not granted: results len = ").append(grantResults.length).
                append(" Result code = ").append(grantResults.length > 0 ? (Object) grantResults[0] : "(empty)").toString());

        // Without camera permission the screen cannot scan, so confirming the dialog closes it.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Multitracker sample")
                .setMessage(R.string.no_camera_permission)
                .setPositiveButton(R.string.ok, listener)
                .show();
    }
}
