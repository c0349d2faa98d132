/*
 * Shows the signed-in user's profile with login name, email and a round photo. When the user has
 * an image name, ProfileImageLoader first pulls lookup values on a background thread. Then, on the
 * main thread, it builds the remote image URL from two lookup entries and tries a local file under
 * external storage. If that file cannot be decoded, Picasso downloads the image into a
 * FileImageTarget that reports back through the IFileLoadStatus callbacks, of which only
 * onFileLoadCompleted changes the view.
 */
package com.lanterel.smartfarm.modules.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.IFileLoadStatus;
import com.lanterel.smartfarm.modules.views.CircularImageView;

import app.sync.MasterDataSyncer;
import app.util.FileImageTarget;
import com.squareup.picasso.Picasso;

public class ProfileActivity extends BaseActivity implements IFileLoadStatus {

    public TextView mobileNoView, emailView;
    public CircularImageView photoView;
    /**
     * Kept in a field because Picasso holds targets only weakly, so a local variable could be
     * collected before the download finishes.
     */
    private FileImageTarget imageTarget;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_summary_rewards);

        mobileNoView = (TextView) findViewById(R.id.tvMobileNo);
        emailView = (TextView) findViewById(R.id.tvEmail);
        TextView memberSince = (TextView) findViewById(R.id.tvMemberSince);
        TextView profileName = (TextView) findViewById(R.id.tvProfileName);
        TextView nextLevel = (TextView) findViewById(R.id.tvNextLevel);
        TextView points = (TextView) findViewById(R.id.tvPoints);
        photoView = (CircularImageView) findViewById(R.id.ivPhoto);

        // With no current user, every view keeps its layout default and no loading starts.
        if (getCurrentUser() != null) {
            mobileNoView.setText(getCurrentUser().getLoginName());
            emailView.setText(getCurrentUser().getEmail());
            if (getCurrentUser().getUserImage() != null && !getCurrentUser().getUserImage().isEmpty()) {
                // load the profile image in the background.
                ProfileImageLoader loader = new ProfileImageLoader();
                loader.execute();
            } else {
                // Without an image name, a bundled drawable is shown and no sync runs.
                photoView.setImageResource(R.drawable.add_farmer);
            }
        }
    }

    @Override
    public void onFileLoadCompleted(Bitmap imgBitmap) {
        photoView.setImageBitmap(imgBitmap);
    }

    @Override
    public void onFileLoadFailed() {
    }

    @Override
    public void onFileLoadStarted() {
    }

    public class ProfileImageLoader extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... arg) {
            MasterDataSyncer syncer = new MasterDataSyncer(ProfileActivity.this);
            try {
                // A failed pull is ignored, so onPostExecute still runs with whatever lookup
                // values are already stored.
                syncer.pullLookupValues();
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        public void onPostExecute(Void v) {
            super.onPostExecute(v);

            String photoPath = Environment.getExternalStorageDirectory()
                    + getString(R.string.photopath);
            LookupValues blobBase = getHelper().getBlobBaseLookup();
            // The container lookup is skipped when the base is missing, and either one missing
            // stops loading, leaving the photo as it was.
            LookupValues container = blobBase == null ? null : getHelper().getLookupValue(
                    getString(R.string.lookUpValues_smartFarmUserFilePath),
                    getString(R.string.lookUpValues_s3tableName));
            if (container == null) {
                return;
            }
            String blobDir = blobBase.getValues();
            String containerName = container.getValues();
            // Example: base B/ and container C give the remote prefix B/C/, to which the image
            // name is appended.
            String filePath = blobDir + containerName + "/";

            if (filePath != null && !filePath.isEmpty()) {
                // The user is reloaded so the image name reflects any data the sync may have
                // changed.
                getApp().loadCurrentUser();
                setUser(getApp().getCurrentUser());

                String uri = filePath + getCurrentUser().getUserImage();
                String fileName = photoPath + "/" + getCurrentUser().getUserImage();

                String imagePath = fileName;
                // decodeFile returns null when the file is absent or cannot be decoded, which
                // triggers the download.
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);

                if (bitmap == null) {
                    // This activity is passed as the status receiver, so a finished download
                    // arrives in onFileLoadCompleted.
                    imageTarget = new FileImageTarget(Boolean.TRUE.booleanValue(),
                            photoPath, getCurrentUser().getUserImage(), ProfileActivity.this);
                    com.squareup.picasso.Picasso.get().load(uri).into(imageTarget);
                } else {
                    onFileLoadCompleted(bitmap);
                }
            }
        }
    }
}
