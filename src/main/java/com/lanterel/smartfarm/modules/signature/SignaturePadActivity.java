/*
 * Shows a drawing pad for a signature and, on "done", saves the drawing as a JPEG in an
 * external-storage folder, then returns the file name to the caller as the activity result. The
 * flags signatureTaken, hasSignature and menuIconAlpha are set together in onComplete and reset
 * together when the pad is cleared. Each change calls invalidateOptionsMenu, so
 * onCreateOptionsMenu re-reads the flags and enables or dims the done item. When the launching
 * intent carries a positive eventParticipantLocalId and the GDPR preference is on, onCreate adds a
 * consent checkbox and a statement dialog, and saving then needs the box checked. Back and home
 * ask for confirmation through exitDialog only while a signature is present.
 */
package com.lanterel.smartfarm.modules.signature;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.SignatureView;

import app.ui.calc.ActionCallback;
import app.signature.ui.SignaturePadDismissListener;
import app.util.AppUtils;
import app.util.PrefsHelper;

import app.analytics.AnalyticsLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad provides digital signature initialization
 */

public class SignaturePadActivity extends BaseActivity implements View.OnClickListener, ActionCallback {

    public static final String TAG = SignaturePadActivity.class.getName();

    /**
     * The clear handler wipes this view's canvas directly, and the save path reads its bitmap
     * through getmBitmap.
     */
    public SignatureView signaturePad;
    /**
     * To hide or show the done option
     * 50 -> hide, 255 -> show
     */
    public int menuIconAlpha = 50;
    /**
     * Exit dialog
     */
    public AlertDialog exitDialog;
    /**
     * Flag to check signature pad if empty or not.
     */
    public boolean signatureTaken;
    /**
     * Stays null until a save is attempted; it is then built from the company id, the user id and
     * the time.
     */
    public String signatureFileName;
    /**
     * Read from the launching intent, default false, and returned unchanged in the result.
     */
    public boolean isEditSignature;
    /**
     * Enables the done menu item; in the shown code it always changes together with
     * signatureTaken.
     */
    public boolean hasSignature = false;
    /**
     * True only after the GDPR branch in onCreate has run; while true, the done action needs
     * userConsentCheckBox to be checked.
     */
    public boolean gdprRequired;
    /**
     * Assigned only inside the GDPR branch of onCreate, so both stay null when that branch is
     * skipped.
     */
    public AdvancedTextView gdprValueView, gdprCloseButton;

    public CheckBox userConsentCheckBox;
    /**
     * Null unless the GDPR branch ran; onClick checks for null before showing it.
     */
    public androidx.appcompat.app.AlertDialog gdprDialog;
    /**
     * Holds a width and height of 95% of the screen, applied to the dialog window each time it is
     * shown.
     */
    public WindowManager.LayoutParams gdprDialogParams;
    /**
     * Defaults to 0; only values above 0 can turn on the GDPR consent flow, and the value is
     * echoed back in the result intent.
     */
    public int eventParticipantLocalId;
    /**
     * Falls back to R.string.title_signature when the intent has no "signature_title" extra.
     */
    public int titleResId;


    /**
     * Marks the pad as signed, raises the done icon to full opacity and rebuilds the menu so the
     * item becomes enabled.
     */
    @Override
    public void onComplete() {
        signatureTaken = true;
        menuIconAlpha = 255;
        hasSignature = true;
        invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
        // Strokes that have not been saved would be lost, so a confirmation is shown instead of
        // closing at once.
        if (signatureTaken) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.svClearSignature:
                AppUtils.trackEvent(this, getString(R.string.module_signaturePad), getString(R.string.feature_clearSignature));
                signatureTaken = false;
                // Clearing with PorterDuff CLEAR erases every pixel of the pad's canvas to
                // transparent; invalidate then redraws the view empty.
                signaturePad.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                signaturePad.invalidate();
                // Resetting the alpha and hasSignature, then rebuilding the menu, disables and
                // dims the done item again.
                menuIconAlpha = 50;
                hasSignature = false;
                invalidateOptionsMenu();
                break;

            case R.id.atvSignatureStatementLink:
                if (gdprDialog != null) {
                    gdprDialog.show();
                    // The 95% width and height built in onCreate are set on the dialog window
                    // after each show.
                    gdprDialog.getWindow().setAttributes(gdprDialogParams);
                }
                break;

            default:
                break;
        }

    }

    /*
    List of intent values to be passed with this activity:
    name - Usually name of user for which we are collecting this signature
    isEditSignature - Should be true for editing an existing signature
     */

    /**
     * Application obtains previous intent values and initiate Signature pad
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below, or they would find no views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature_pad);
        AnalyticsLogger.logScreen(getApp(), getString(R.string.module_signaturePad), this);

        AdvancedTextView clearView = (AdvancedTextView) findViewById(R.id.svClearSignature);
        AdvancedTextView nameView = (AdvancedTextView) findViewById(R.id.atvUserName);
        signaturePad = (SignatureView) findViewById(R.id.svSignaturePad);
        userConsentCheckBox = findViewById(R.id.cbUserConsent);
        LinearLayout container = findViewById(R.id.llContainer);
        AdvancedTextView statementTextView = findViewById(R.id.atvSignatureStatement);
        AdvancedTextView gdprlinkView = findViewById(R.id.atvSignatureStatementLink);

        clearView.setOnClickListener(this);

        Intent intent = getIntent();
        // May be null when the caller passes no name; it is still handed to setText.
        String name = intent.getStringExtra("name");

        isEditSignature = intent.getBooleanExtra("isEditSignature", false);
        String statement = intent.getStringExtra("signatureStatement");

        eventParticipantLocalId = intent.getIntExtra("eventParticipantLocalId", 0);

        titleResId = intent.getIntExtra("signature_title", R.string.title_signature);
        nameView.setText(name);
        setToolbar(titleResId, getString(R.string.signature_subtitle), true);

        // The statement text from the layout is replaced only when the caller passes a non-empty
        // statement.
        if (statement != null && !statement.isEmpty()) {
            statementTextView.setText(statement);
        }

        // Both conditions must hold: a linked event participant (id above 0) and the GDPR
        // preference being on.
        if (eventParticipantLocalId > 0 && PrefsHelper.isGdprRequired(this)) {
            userConsentCheckBox.setVisibility(View.VISIBLE);
            gdprRequired = true;

            // Show sign statement link (the statement is set above)
            String linkText = getString(R.string.event_gdpr_rules_link);


            gdprlinkView.setVisibility(View.VISIBLE);

            gdprlinkView.setText(linkText);
            gdprlinkView.setOnClickListener(this);


            // The same string resource is passed as both lookup arguments; the result may be null,
            // and then the dialog keeps its layout text.
            CompanyLookupValues gdprLookup = getHelper().getCompanyLookupValues(getString(R.string.companyLookUpValues_gdpr_consent), getString(R.string.companyLookUpValues_gdpr_consent));

            final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View gdprView = inflater.inflate(R.layout.gdpr_custom_popup, null);


            gdprValueView = gdprView.findViewById(R.id.atvGdprValue);
            gdprCloseButton = gdprView.findViewById(R.id.atvgdprCloseBtn);


            // Without a lookup row, gdprValueView keeps whatever text the popup layout defines.
            if (gdprLookup != null) {
                String value = gdprLookup.getValues();
                gdprValueView.setText(value);
            }


            builder.setView(gdprView);

            gdprDialog = builder.create();

            int displayWidth = getScreenWidth(this), displayHeight = getScreenHeight(this);


            gdprDialogParams = new WindowManager.LayoutParams();

            // For example, a 1080 x 1920 screen gives a width of 1026 and a height of 1824,
            // because the int cast drops the fraction.
            gdprDialogParams.height = (int) (0.95 * displayHeight);
            gdprDialogParams.width = (int) (0.95 * displayWidth);

            gdprCloseButton.setText(getString(R.string.close).toUpperCase());
            // The close button's listener receives this activity.
            gdprCloseButton.setOnClickListener(new SignaturePadDismissListener(this));

        }

        // The dialog is created once here; showExitDialog sets its message and buttons again on
        // every call.
        exitDialog = new AlertDialog.Builder(this).create();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.signature_menu, menu);

        // The first item of the inflated signature_menu is enabled only while hasSignature is
        // true, and its icon uses alpha 50 (dim) or 255 (full).
        menu.getItem(0).setEnabled(hasSignature);
        menu.getItem(0).getIcon().setAlpha(menuIconAlpha);

        return super.onCreateOptionsMenu(menu);

    }

    /**
     * Application checks if signature is taken or not and does as required
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar home button behaves like onBackPressed: it confirms only while a
            // signature is present.
            case android.R.id.home:
                if (signatureTaken) {
                    showExitDialog();
                } else
                    finish();
                break;

            case R.id.signature_done:
                // Pressing done on an empty pad finishes without calling setResult, so the caller
                // gets no result data.
                if (signatureTaken) {
                    // While consent is required and unchecked, only a toast appears and the
                    // activity stays open.
                    if (gdprRequired && !userConsentCheckBox.isChecked()) {
                        showToast(getString(R.string.gdpr_checkbox_toast));
                    } else {
                        AppUtils.trackEvent(this, getString(R.string.module_signaturePad), getString(R.string.feature_saveSignature));
                        showProgress(getString(R.string.please_wait));
                        FileOutputStream mFileOutputStream = null;
                        String uniqueId = String.valueOf(getApp().getCompanyId());
                        String userId = String.valueOf(getApp().getCurrentUser().getUserId());
                        String timeStamp = String.valueOf(System.currentTimeMillis());
                        // The name is built from the company id, the user id and the current time
                        // in milliseconds. For example, ids 7 and 42 at time 123456 give
                        // "IMG_Signature_7_42_123456.jpg". The same name is returned to the caller
                        // in the result intent.
                        signatureFileName = "IMG_" + "Signature" + "_" + uniqueId + "_" + userId + "_" + timeStamp + ".jpg";
                        String signaturePath = getString(R.string.signaturepath);
                        File folder = new File(Environment.getExternalStorageDirectory(), signaturePath);

                        // mkdirs also returns false when the folder already exists, so this log
                        // can appear even when the write below succeeds; the write is attempted in
                        // either case.
                        if (!folder.mkdirs()) {
                            Log.e("LanteRel", "Directory not created");
                        }

                        File mFile = new File(folder, String.format(signatureFileName));

                        // save the signature to file; the result is returned only if saving succeeds
                        boolean saved = false;
                        try {
                            mFileOutputStream = new FileOutputStream(mFile);
                            Bitmap mFinalFile = signaturePad.getmBitmap();
                            // A new bitmap of the same size is filled white, and the signature is
                            // drawn over it, so transparent pad pixels come out white in the JPEG.
                            Bitmap bmp = Bitmap.createBitmap(mFinalFile.getWidth(), mFinalFile.getHeight(), Bitmap.Config.ARGB_8888);
                            Paint color = new Paint();
                            color.setColor(Color.WHITE);
                            Canvas canvas = new Canvas(bmp);
                            canvas.drawRect(new Rect(0, 0, mFinalFile.getWidth(), mFinalFile.getHeight()), color);
                            canvas.drawBitmap(mFinalFile, new Rect(0, 0, mFinalFile.getWidth(), mFinalFile.getHeight()),
                                    new Rect(0, 0, mFinalFile.getWidth(), mFinalFile.getHeight()), null);

                            if (bmp == null) {
                                Toast.makeText(this, getString(R.string.signature_save_error), Toast.LENGTH_SHORT).show();
                            } else
                                saved = bmp.compress(Bitmap.CompressFormat.JPEG, 100, mFileOutputStream);

                        } catch (NullPointerException e) {
                            // Any exception in the try block leaves saved false, and the failure
                            // toast follows below.
                            Log.e(TAG, "Signature not saved", e);
                        } catch (final IOException e) {
                            Log.e(TAG, "Signature not saved", e);
                        } finally {
                            try {
                                if (null != mFileOutputStream) {
                                    mFileOutputStream.close();
                                }
                            } catch (NullPointerException | IOException e) {
                                // An error while closing the stream counts as a failed save, even
                                // if compress had reported success.
                                saved = false;
                            }
                        }

                        // The progress indicator is closed whichever way the write above ended.
                        // The result is sent only when the file was written.
                        closeProgress();

                        // On failure the activity stays open so the user can try again; returning
                        // true marks the menu event as handled.
                        if (!saved) {
                            Toast.makeText(this, getString(R.string.signature_save_error), Toast.LENGTH_SHORT).show();
                            return true;
                        }

                        // The caller receives the file name only, not the folder; the folder comes
                        // from R.string.signaturepath under external storage.
                        Intent intent = new Intent();
                        intent.putExtra("filename", signatureFileName);
                        intent.putExtra("signatureTaken", signatureTaken);
                        intent.putExtra("isEditSignature", isEditSignature);
                        intent.putExtra("eventParticipantLocalId", eventParticipantLocalId);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                } else {
                    // Done with no signature finishes without a result.
                    finish();
                }
                break;

            default:
                // Items other than home and done go to the base class handler.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * "Yes" finishes the activity without setting a result, which throws the drawing away; "No"
     * only dismisses the dialog.
     */
    public final void showExitDialog() {
        exitDialog.setMessage(getString(R.string.exit));
        exitDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        exitDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                exitDialog.dismiss();
            }
        });
        exitDialog.show();
    }
}
