/*
 * Template activity that drives the ITransactionEvents hooks across the lifecycle and across
 * threads. Setup hooks run on the UI thread during creation. A save goes through SaveTask, an
 * AsyncTask: onPreSave runs on the UI thread; analytics, the local save, building the transaction
 * record and the remote save run on a background thread; and onPostSave runs back on the UI
 * thread. Overriding finish also runs onFinish.
 */
package com.lanterel.smartfarm.modules.base;

import android.os.AsyncTask;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.alertimage.TransactionBuilder;

import com.lanterel.smartfarm.core.entity.models.UserTransactions;

import app.analytics.AnalyticsLogger;


public abstract class TransactionActivity extends BaseActivity implements ITransactionEvents{



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent data is extracted before the onPostCreate hooks, so views can be built and
        // rendered from it.
        extractIntentData();
    }


    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        // onPostCreate runs after the subclass's onCreate has set the content view, so the view
        // hooks can look views up.
        super.onPostCreate(savedInstanceState);

        initializeViews();
        initializeListeners();
        renderViews();
    }

    private void captureEventAnalytics() {
        Bundle b = new Bundle();

        b.putString("category", getEventCategory());
        b.putString("label", getEventLabel());
        b.putString("action", getEventAction());

        // The crop takes priority over the farmer as the custom key; if both are null, the bundle
        // carries only category, label and action.
        if (getElnoTor() != null) {
            b.putString( "customType", "elnoTorId" );
            b.putString( "customValue", String.valueOf(getElnoTor().getElnoTorId()));
        } else if (getFarmer() != null) {
            b.putString( "customType", "farmerId" );
            b.putString( "customValue", String.valueOf(getFarmer().getFarmerId()));
        }

        AnalyticsLogger.logEvent( getApp(), b );
    }

    @Override
    public void onSaveClick(final String trnxName, final String entities) throws ValidationFailedException {
        // A validation failure is raised here, to the caller; otherwise this returns at once and
        // starts a new task for each call.
        if (!validate()) {
            throw new ValidationFailedException( "Validation failed" );
        }
        new SaveTask().execute( trnxName, entities );
    }

    /**
     * As an inner class it calls the activity's hooks directly; the private constructor means only
     * this activity creates it.
     */
    public class SaveTask extends AsyncTask<String, Void, Void> {

        private SaveTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            onPreSave();
        }

        @Override
        public Void doInBackground(String... params) {

            // This and the three save steps run off the UI thread, so onLocalSave, onRemoteSave
            // and the getters must not touch views.
            captureEventAnalytics();

            // The id returned by the local save becomes the transaction's referenceId, which links
            // the record to the saved data; for example, a local save returning 42 produces a
            // transaction with referenceId 42.
            int referenceId = onLocalSave();
            final UserTransactions trnx = onUserTransactionSave(params[0], params[1], referenceId);
            onRemoteSave(trnx);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute( aVoid );
            // Back on the UI thread, so post-save view updates are allowed here.
            onPostSave();

        }
    }


    @Override
    public void finish() {
        // onFinish runs after the activity is already marked as finishing.
        super.finish();
        onFinish();
    }

    private UserTransactions onUserTransactionSave(String trnxName, String entities, int referenceId) {

        // The transaction is built from the same crop and farmer used for analytics, plus the
        // name, entity type, reference id and current location.
        TransactionBuilder trnxBuilder = new TransactionBuilder( this );
        trnxBuilder.elnoTor = getElnoTor();
        trnxBuilder.farmer = getFarmer();
        trnxBuilder.transactionName = trnxName;
        trnxBuilder.entityType = entities;
        trnxBuilder.referenceId = referenceId;
        trnxBuilder.location = getCurrentLocation();
        return trnxBuilder.buildTransaction();

    }
}
