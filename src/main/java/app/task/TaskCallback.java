package app.task;

/**
 * Holds the event handlers for use alongside the BackgroundTask class
 * 
 *
 */
public interface TaskCallback {
	/**
	 * onPreExecute and onPostExecute run on the UI thread, doInBackground off it.
	 */
	void onPreExecute(String args);
    Object doInBackground(String args);
    void onPostExecute(String args, Object result);
}
