package app.task;

import android.os.AsyncTask;

/**
 * A convenience class to perform a background task.
 * Used in conjunction with TaskCallback to whatever it requires
 *
 */
public class BackgroundTask extends AsyncTask<Void, Void, Object> {

    public String      argument;
    public TaskCallback callback;
     
    /**
     * callback must not be null, since every hook calls it without a check.
     */
    public BackgroundTask(String args, TaskCallback newCallback) {
        this.argument = args;
        this.callback = newCallback;
    }
 
    @Override
    public Object doInBackground(Void... params) {
        // Runs on a worker thread; its return value becomes data in onPostExecute.
        return callback.doInBackground(argument);
    }

    @Override
    public void onPostExecute(Object data) {
        super.onPostExecute(data);
        // Runs on the UI thread and gets the same argument as the other hooks.
        callback.onPostExecute(argument, data);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        callback.onPreExecute(argument);
    }
}
