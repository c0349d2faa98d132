/*
 * Shows a company's logo, or the company name when no logo can be had. onCreate reads the company
 * details and starts LogoLoadTask, which drives the three IFileLoadStatus callbacks:
 * onFileLoadStarted hides the content and shows progress, then onPostExecute calls either
 * onFileLoadCompleted or onFileLoadFailed. The task first tries a cached file under external
 * storage, then downloads from a URL built from two lookup values and the company's logo name. A
 * downloaded bitmap is written back into that folder so later launches decode it from disk.
 */
package com.lanterel.smartfarm.modules.companyLogo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Company;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.IFileLoadStatus;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.logo.LogoSkipListener;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompanyLogoActivity extends BaseActivity implements IFileLoadStatus
{
    private static final String TAG = CompanyLogoActivity.class.getSimpleName();
    public Button nextButton;
    private ImageView logoView;
    private ProgressBar progressBar;
    private AdvancedTextView welcomeText;
    private AdvancedTextView companyNameView;
    /**
     * Read on the UI thread in onCreate and read again on the task's background thread; stays null
     * if getCompanyDetails returns null, which sends the task down the failure path.
     */
    private Company company = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.company_logo);

        nextButton = (Button) findViewById(R.id.btnNext);
        logoView = (ImageView) findViewById(R.id.ivCompanyLogo);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        welcomeText = (AdvancedTextView) findViewById(R.id.tvWelcome);
        companyNameView = (AdvancedTextView) findViewById(R.id.tvCompanyName);

        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.rlMainLogo);

        nextButton.setOnClickListener(new LogoSkipListener(this));
        // Must be loaded before the task starts on the next line, since doInBackground reads it
        // without waiting.
        company = Company.getCompanyDetails(this);

        new LogoLoadTask().execute();
    }

    @Override
    public void onFileLoadCompleted(Bitmap bitmap)
    {
        logoView.setImageBitmap(bitmap);
        logoView.invalidate();

        showContentViews();
    }

    @Override
    public void onFileLoadFailed()
    {
        // Name text stands in for the logo; if company is null the view is shown without a text
        // set here.
        companyNameView.setVisibility(View.VISIBLE);
        if (company != null)
        {
            companyNameView.setText(company.getCompanyNameTrn());
        }

        showContentViews();
    }

    @Override
    public void onFileLoadStarted()
    {
        progressBar.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.GONE);
        welcomeText.setVisibility(View.GONE);
        logoView.setVisibility(View.GONE);
        companyNameView.setVisibility(View.GONE);
    }

    /**
     * Shared by both outcomes; companyNameView is left alone, so it stays hidden after success and
     * visible only after onFileLoadFailed.
     */
    private void showContentViews()
    {
        progressBar.setVisibility(View.GONE);
        nextButton.setVisibility(View.VISIBLE);
        welcomeText.setVisibility(View.VISIBLE);
        logoView.setVisibility(View.VISIBLE);
    }

    class LogoLoadTask extends AsyncTask<Void, Void, Bitmap>
    {
        private String storagePath;
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask runs these in order, so
         * the value is set by the time it is read.
         */
        private boolean loadedFromDisk = false;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();

            // The string resource is appended with no separator, so any leading slash must come
            // from the resource itself.
            storagePath = Environment.getExternalStorageDirectory() + getString(R.string.photopath);

            // Runs on the UI thread before any background work, so the progress bar shows for the
            // whole load.
            onFileLoadStarted();
        }

        @Override
        protected Bitmap doInBackground(Void... params)
        {
            Bitmap fileBitmap = null;
            String companyLogoFileName = null;

            // An IOException from the download is swallowed and the result stays null, which leads
            // to onFileLoadFailed.
            try
            {
                LookupValues lookupValues = getHelper().getBaseUrlLookup();
                LookupValues lookUpS3LogoPath = getHelper().getLookupValue(getString(R.string.lookUpValues_SmartFarmCompanyLogoFilePath), getString(R.string.lookUpValues_s3tableName));
                if (lookupValues != null && lookUpS3LogoPath != null)
                {
                    String baseUrl = lookupValues.getValues();
                    // With base value "B" and path value "P", this gives "BP/", and the logo name
                    // "x.png" then gives "BP/x.png".
                    String logoUrl = baseUrl + lookUpS3LogoPath.getValues() + "/";

                    if ((!logoUrl.isEmpty()) && company != null)
                    {
                        companyLogoFileName = logoUrl + company.getCompanyLogo();
                        // decodeFile returns null when the file is absent or cannot be decoded,
                        // and either case falls through to the network.
                        fileBitmap = BitmapFactory.decodeFile(storagePath + "/" + company.getCompanyLogo());
                        if (fileBitmap == null)
                        {
                            // Picasso's get() fetches synchronously, which is allowed here only
                            // because this runs off the UI thread.
                            fileBitmap = Picasso.get().load(companyLogoFileName).get();

                        } else
                        {
                            loadedFromDisk = true;
                        }

                    }
                }

            } catch (IOException ignored)
            {
            }

            return fileBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap)
        {
            super.onPostExecute(bitmap);

            // If the activity is closing, the cache write and all view updates are skipped.
            if (isFinishing())
            {
                return;
            }

            // Only a network result is saved, so a bitmap decoded from disk is never written back
            // over its own file.
            if (!loadedFromDisk)
            {
                /** Saves the file to local disk if we didn't load it from the disk */
                if (company != null && bitmap != null)
                {
                    String logoDirectory = storagePath;
                    String companyLogo = company.getCompanyLogo();
                    File directory = new File(logoDirectory);
                    try
                    {
                        // The return value of mkdirs is ignored; if the folder is missing,
                        // FileOutputStream throws and the catch discards the error.
                        directory.mkdirs();
                        String logoFilePath = logoDirectory + "/" + companyLogo;
                        FileOutputStream stream = new FileOutputStream(logoFilePath);
                        // The bitmap is stored as JPEG at full quality under the logo's own name,
                        // so the next decodeFile call finds it whatever the name's extension.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        stream.close();
                    } catch (Exception ignored)
                    {
                    }
                }
            }

            // Non-null whether it came from disk or the network.
            if (bitmap != null)
            {
                onFileLoadCompleted(bitmap);
            } else
            {
                onFileLoadFailed();
            }
        }
    }
}
