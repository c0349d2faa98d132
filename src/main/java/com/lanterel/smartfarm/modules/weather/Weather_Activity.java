/*
 * Shows a weather forecast for the device's location: it reads coordinates, fetches a forecast on
 * a background task, and fills today's panel plus four following-day slots. onCreate finds the
 * views, reads the location and starts WeatherFetchTask only when a location provider exists and
 * the network is up. The task builds the request URL from a stored lookup template, and
 * onPostExecute parses the JSON into the views. A successful response is also saved to
 * SharedPreferences. When a fetch returns nothing, the saved copy is parsed the same way, so the
 * last good forecast can still be shown.
 */
package com.lanterel.smartfarm.modules.weather;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.network.ApiClient;
import app.util.LocationTracker;
import app.weather.dialogs.CancelClickListener;
import app.weather.dialogs.LocationSettingsClickListener;

import app.analytics.AnalyticsLogger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Besides the Activity lifecycle, the class uses helpers inherited from BaseActivity (setToolbar,
 * showToast, showCancelableProgress, closeProgress, getHelper, getApp) and shares its public
 * fields with the inner fetch task.
 */
public class Weather_Activity extends BaseActivity {
    /**
     * Created in onCreate and used twice: for the network check before the task starts, and for
     * the GET request inside doInBackground.
     */
    public ApiClient weatherService;
    /**
     * Filled only by onPostExecute; the dayTxtN views hold list entry N of the response (entries 1
     * to 4), while the unnumbered views describe entry 0.
     */
    public AdvancedTextView cityName, weatherCondition, todayMaxTemp, tempMax, tempMin, humidity, windSpeed, todayDate, dayTxt1, dayTxt2, dayTxt3, dayTxt4, dayTxt1MaxTemp, dayTxt2MaxTemp, dayTxt3MaxTemp, dayTxt4MaxTemp, dayTxt1weatherCondition, dayTxt2weatherCondition, dayTxt3weatherCondition, dayTxt4weatherCondition;
    public ImageView weatherConditionImage, dayImage1, dayImage2, dayImage3, dayImage4;
    /**
     * Set in onCreate before the task is executed and read later on the background thread, where
     * they are substituted into the request URL; they stay null if no provider was found, but then
     * the task never runs.
     */
    public String longitude, latitude;

    public static final String TAG = Weather_Activity.class.getSimpleName();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or every lookup would
        // return null.
        setContentView(R.layout.weather_activity);
        setToolbar(R.string.weather_title);
        AnalyticsLogger.logScreenView(getApp(), getString(R.string.module_weather), this);
        weatherService = new ApiClient(this);
        cityName = (AdvancedTextView) findViewById(R.id.cityName);
        weatherCondition = (AdvancedTextView) findViewById(R.id.weatherCondition);
        todayMaxTemp = (AdvancedTextView) findViewById(R.id.todayMaxTemp);
        tempMax = (AdvancedTextView) findViewById(R.id.tempMax);
        tempMin = (AdvancedTextView) findViewById(R.id.tempMin);
        humidity = (AdvancedTextView) findViewById(R.id.humidity);
        windSpeed = (AdvancedTextView) findViewById(R.id.windSpeed);
        todayDate = (AdvancedTextView) findViewById(R.id.todayDate);
        dayTxt1 = (AdvancedTextView) findViewById(R.id.dayTxt1);
        dayTxt2 = (AdvancedTextView) findViewById(R.id.dayTxt2);
        dayTxt3 = (AdvancedTextView) findViewById(R.id.dayTxt3);
        dayTxt4 = (AdvancedTextView) findViewById(R.id.dayTxt4);
        dayTxt1MaxTemp = (AdvancedTextView) findViewById(R.id.dayTxt1MaxTemp);
        dayTxt2MaxTemp = (AdvancedTextView) findViewById(R.id.dayTxt2MaxTemp);
        dayTxt3MaxTemp = (AdvancedTextView) findViewById(R.id.dayTxt3MaxTemp);
        dayTxt4MaxTemp = (AdvancedTextView) findViewById(R.id.dayTxt4MaxTemp);
        dayTxt1weatherCondition = (AdvancedTextView) findViewById(R.id.dayTxt1weatherCondition);
        dayTxt2weatherCondition = (AdvancedTextView) findViewById(R.id.dayTxt2weatherCondition);
        dayTxt3weatherCondition = (AdvancedTextView) findViewById(R.id.dayTxt3weatherCondition);
        dayTxt4weatherCondition = (AdvancedTextView) findViewById(R.id.dayTxt4weatherCondition);
        dayImage1 = (ImageView) findViewById(R.id.dayImage1);
        dayImage2 = (ImageView) findViewById(R.id.dayImage2);
        dayImage3 = (ImageView) findViewById(R.id.dayImage3);
        dayImage4 = (ImageView) findViewById(R.id.dayImage4);
        weatherConditionImage = (ImageView) findViewById(R.id.weatherConditionImage);

        // The tracker's hasProvider, location, latitude and longitude members are read directly
        // below.
        LocationTracker loc = new LocationTracker(this);
        if (loc.hasProvider) {
            // refresh the stored coordinates from the last known location, if any
            if (loc.location != null) {
                // When no last known location exists, loc.latitude keeps whatever value the
                // tracker already held, and that value is still sent.
                loc.latitude = loc.location.getLatitude();
            }
            // The double is turned into text for URL substitution, e.g. 12.5 becomes "12.5".
            latitude = String.valueOf(loc.latitude);
            if (loc.location != null) {
                loc.longitude = loc.location.getLongitude();
            }
            longitude = String.valueOf(loc.longitude);
            // When offline, only a toast is shown and the task never runs, so the saved forecast
            // is not loaded on this path and the views keep their layout defaults.
            if (weatherService.isNetworkAvailable()) {
                // Executed with no arguments; doInBackground ignores its varargs and reads
                // latitude and longitude from the activity fields instead.
                new WeatherFetchTask().execute();
            } else {
                showToast(R.string.weatherunavailablemessage);
            }
        } else {
            // Without a location provider no fetch happens at all; the dialog offers the location
            // settings or cancel, and each listener gets this activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.gpsnotenabled);
            builder.setPositiveButton(R.string.settings, new LocationSettingsClickListener(this));
            builder.setNegativeButton(R.string.cancel, new CancelClickListener(this));

            // A dialog needs a live window, so it is skipped if the activity is already closing.
            if (!isFinishing()) {
                builder.show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up/home button simply closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                // Any other menu item falls through to the base class.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * An inner (non-static) class, so it can read the activity's fields and helpers. The String
     * returned by doInBackground is handed to onPostExecute on the UI thread, with null meaning no
     * fresh data.
     */
    public class WeatherFetchTask extends AsyncTask<String, Void, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The progress shown here is closed as the first step of onPostExecute, so it is
            // dismissed on every outcome.
            showCancelableProgress(getString(R.string.updatingmessage));
        }

        @Override
        public String doInBackground(String... args) {
            // Stays null unless every step below succeeds, which sends onPostExecute to the
            // saved-response branch.
            String result = null;
            try {
                // The same string resource is passed as both lookup arguments; the returned
                // value's long code is used as a URL template.
                LookupValues value = getHelper().getLookupValue(getString(R.string.lookUpValues_weather_api), getString(R.string.lookUpValues_weather_api));
                if (value != null) {
                    // String.replace swaps every occurrence of the placeholders, e.g. a template
                    // holding "lat=LATITUDE&lon=LONGITUDE" becomes "lat=12.5&lon=77.6" for those
                    // coordinates.
                    HashMap<String, Object> map = weatherService.get(value.getLongCode().replace("LATITUDE", latitude).replace("LONGITUDE", longitude));
                    // The response is read only when the client reports success, and it is cast to
                    // String, so the body must come back as text.
                    if (weatherService.isSuccess(map))
                        result = (String) weatherService.getResponse(map);
                }
            } catch (Exception e) {
                // result stays null; the stored response is shown instead
            }
            // Returns null when the lookup value is missing, the request fails, or any exception
            // is thrown.
            return result;
        }

            @Override
            public void onPostExecute (String data){
                // Runs before any branch, so the progress is gone even when the activity finishes
                // below.
                closeProgress();
                JSONObject jsonObject = null;
                JSONArray jsonArray = null;
                // A null or empty result takes the saved-copy path further down.
                if (data != null && !data.isEmpty()) {
                    try {
                        //storing the JSON Response in Shared Pref
                        SharedPreferences sp = getSharedPreferences("lanteRelPreferenceWeather", MODE_PRIVATE);
                        // Storing happens before parsing, so the saved copy is the last non-empty
                        // response received, whether or not it parses.
                        SharedPreferences.Editor spEditor = sp.edit();
                        spEditor.putString("weatherJSON", data);
                        // apply() writes asynchronously and does not block the UI thread.
                        spEditor.apply();
                        // The code expects city.name and city.country, and a "list" array of at
                        // least five entries. Each entry needs dt, temp.max, temp.min and
                        // weather[0].main and description, and entry 0 also needs speed and
                        // humidity.
                        jsonObject = new JSONObject(data);
                        JSONObject city = jsonObject.getJSONObject("city");
                        String name = city.getString("name");
                        String country = city.getString("country");

                        jsonArray = jsonObject.getJSONArray("list");
                        // Entry 0 drives the large today panel.
                        JSONObject todayArray = jsonArray.getJSONObject(0);
                        String unixTimeToday = todayArray.getString("dt");
                        JSONObject temperature = todayArray.getJSONObject("temp");
                        String speed = todayArray.getString("speed");
                        // Multiplying by 18/5 (3.6) converts metres per second to km/h, e.g. speed
                        // "5" gives 18.0 and shows "18 kmph".
                        float windSpeedinKmph = (float) ((Float.parseFloat(speed) * 18) / 5);
                        windSpeed.setText(Math.round(windSpeedinKmph) + " kmph");
                        JSONArray weather = todayArray.getJSONArray("weather");
                        JSONObject weatherobject = weather.getJSONObject(0);
                        String main0 = weatherobject.getString("main");
                        String description0 = weatherobject.getString("description");
                        Calendar today = Calendar.getInstance();
                        // dt is read as seconds and multiplied by 1000 for milliseconds; Calendar
                        // then reads the day in the device's default time zone.
                        today.setTimeInMillis(Long.parseLong(unixTimeToday) * 1000);
                        int day = today.get(Calendar.DAY_OF_MONTH);
                        // Locale.US keeps the month name in English whatever the device language.
                        SimpleDateFormat month_date = new SimpleDateFormat("MMMM", Locale.US);
                        String month_name = month_date.format(today.getTime());
                        // The day is zero-padded to two digits, so the fifth of a month shows as
                        // the month name followed by "05".
                        String todayDates = month_name + " " + String.format(Locale.US, "%02d", day);
                        todayDate.setText(getString(R.string.todayweather) + ", " + todayDates);
                        // Temperatures arrive as strings and are parsed with Double.parseDouble; a
                        // non-numeric value throws and is caught below.
                        String max = temperature.getString("max");
                        String min = temperature.getString("min");
                        String humiditytext = todayArray.getString("humidity");
                        double maxcelsius;
                        double mincelsius;
                        String maxCelsius1;
                        String minCelsius1;
                        maxcelsius = Double.parseDouble(max);
                        mincelsius = Double.parseDouble(min);
                        // Subtracting 273.15 converts Kelvin to Celsius, e.g. 300.15 becomes 27.0.
                        maxcelsius -= 273.15;
                        mincelsius -= 273.15;
                        // Two-decimal text for the max/min rows, e.g. "27.00"; the big reading
                        // below rounds the same value to "27°".
                        maxCelsius1 = String.format(Locale.US, "%.2f", maxcelsius);
                        minCelsius1 = String.format(Locale.US, "%.2f", mincelsius);
                        todayMaxTemp.setText(Math.round(maxcelsius) + "°");
                        cityName.setText(name + ", " + country);
                        // Shows main and description together, e.g. "Rain" and "light rain" give
                        // "Rain(light rain)".
                        weatherCondition.setText(main0 + "(" + description0 + ")");
                        tempMax.setText(maxCelsius1 + " \u2103");
                        tempMin.setText(minCelsius1 + " \u2103");
                        humidity.setText(humiditytext + "%");
                        // Entries 1 to 4 fill slots 1 to 4 in order; a list with fewer than five
                        // entries throws here or later, and parsing stops at that point.
                        todayArray = jsonArray.getJSONObject(1);
                        String dateday2 = todayArray.getString("dt");
                        JSONObject temperatureday2 = todayArray.getJSONObject("temp");
                        JSONArray weatherday2 = todayArray.getJSONArray("weather");
                        JSONObject weatherobjectday2 = weatherday2.getJSONObject(0);
                        String main1 = weatherobjectday2.getString("main");
                        String description1 = weatherobjectday2.getString("description");
                        Calendar tomorrow = Calendar.getInstance();
                        tomorrow.setTimeInMillis(Long.parseLong(dateday2) * 1000);
                        // Calendar numbers the week days 1 (Sunday) to 7 (Saturday), which is the
                        // scheme setDayName expects.
                        int daynumber = tomorrow.get(Calendar.DAY_OF_WEEK);
                        setDayName(daynumber, dayTxt1);
                        String maxday2 = temperatureday2.getString("max");
                        String minday2 = temperatureday2.getString("min");
                        double maxcelsiusday2 = Double.parseDouble(maxday2);
                        double mincelsiusday2 = Double.parseDouble(minday2);
                        // Forecast slots round to whole degrees, e.g. max 296.15 and min 286.15
                        // give 23 and 13, shown as "23°/13°".
                        long max1 = Math.round(maxcelsiusday2 - 273.15);
                        long min1 = Math.round(mincelsiusday2 - 273.15);
                        String totemp = max1 + "°/" + min1 + "°";
                        dayTxt1MaxTemp.setText(totemp);
                        // A slot shows only the description; its main value is kept for the icon,
                        // which is chosen at the end.
                        dayTxt1weatherCondition.setText(description1);
                        todayArray = jsonArray.getJSONObject(2);
                        String dateday3 = todayArray.getString("dt");
                        JSONObject temperatureday3 = todayArray.getJSONObject("temp");
                        JSONArray weatherday3 = todayArray.getJSONArray("weather");
                        JSONObject weatherobjectday3 = weatherday3.getJSONObject(0);
                        String main2 = weatherobjectday3.getString("main");
                        String description2 = weatherobjectday3.getString("description");
                        Calendar tomorrow2 = Calendar.getInstance();
                        tomorrow2.setTimeInMillis(Long.parseLong(dateday3) * 1000);
                        int daynumber2 = tomorrow2.get(Calendar.DAY_OF_WEEK);
                        setDayName(daynumber2, dayTxt2);
                        String maxday3 = temperatureday3.getString("max");
                        String minday3 = temperatureday3.getString("min");
                        double maxcelsiusday3 = Double.parseDouble(maxday3);
                        double mincelsiusday3 = Double.parseDouble(minday3);
                        long max2 = Math.round(maxcelsiusday3 - 273.15);
                        long min2 = Math.round(mincelsiusday3 - 273.15);
                        String totemp1 = max2 + "°/" + min2 + "°";
                        dayTxt2MaxTemp.setText(totemp1);
                        dayTxt2weatherCondition.setText(description2);
                        todayArray = jsonArray.getJSONObject(3);
                        String dateday4 = todayArray.getString("dt");
                        JSONObject temperatureday4 = todayArray.getJSONObject("temp");
                        JSONArray weatherday4 = todayArray.getJSONArray("weather");
                        JSONObject weatherobjectday4 = weatherday4.getJSONObject(0);
                        String main3 = weatherobjectday4.getString("main");
                        String description3 = weatherobjectday4.getString("description");
                        Calendar tomorrow3 = Calendar.getInstance();
                        tomorrow3.setTimeInMillis(Long.parseLong(dateday4) * 1000);
                        int daynumber3 = tomorrow3.get(Calendar.DAY_OF_WEEK);
                        setDayName(daynumber3, dayTxt3);
                        String maxday4 = temperatureday4.getString("max");
                        String minday4 = temperatureday4.getString("min");
                        double maxcelsiusday4 = Double.parseDouble(maxday4);
                        double mincelsiusday4 = Double.parseDouble(minday4);
                        long max3 = Math.round(maxcelsiusday4 - 273.15);
                        long min3 = Math.round(mincelsiusday4 - 273.15);
                        String totemp2 = max3 + "°/" + min3 + "°";
                        dayTxt3MaxTemp.setText(totemp2);
                        dayTxt3weatherCondition.setText(description3);
                        todayArray = jsonArray.getJSONObject(4);
                        String dateday5 = todayArray.getString("dt");
                        JSONObject temperatureday5 = todayArray.getJSONObject("temp");
                        JSONArray weatherday5 = todayArray.getJSONArray("weather");
                        JSONObject weatherobjectday5 = weatherday5.getJSONObject(0);
                        String main4 = weatherobjectday5.getString("main");
                        String description4 = weatherobjectday5.getString("description");
                        Calendar tomorrow4 = Calendar.getInstance();
                        tomorrow4.setTimeInMillis(Long.parseLong(dateday5) * 1000);
                        int daynumber4 = tomorrow4.get(Calendar.DAY_OF_WEEK);
                        setDayName(daynumber4, dayTxt4);
                        String maxday5 = temperatureday5.getString("max");
                        String minday5 = temperatureday5.getString("min");
                        double maxcelsiusday5 = Double.parseDouble(maxday5);
                        double mincelsiusday5 = Double.parseDouble(minday5);
                        long max4 = Math.round(maxcelsiusday5 - 273.15);
                        long min4 = Math.round(mincelsiusday5 - 273.15);
                        String totemp3 = max4 + "°/" + min4 + "°";
                        dayTxt4MaxTemp.setText(totemp3);
                        dayTxt4weatherCondition.setText(description4);
                        // Icons are set only after all five entries parse, so a failure anywhere
                        // leaves every icon unchanged, while text views set before the failure
                        // keep their new values.
                        setWeatherIcon(main0, weatherConditionImage);
                        setWeatherIcon(main1, dayImage1);
                        setWeatherIcon(main2, dayImage2);
                        setWeatherIcon(main3, dayImage3);
                        setWeatherIcon(main4, dayImage4);
                    } catch (Exception e) {
                        // malformed response: the views keep what they already show
                    }
                } else {//if the Response data is empty we are retrieving the stored JSON response from Shared Preferences
                    // Reads the same preferences file and key that the success branch writes to.
                    SharedPreferences sp = getSharedPreferences("lanteRelPreferenceWeather", MODE_PRIVATE);
                    String jsonData = sp.getString("weatherJSON", "");
                    // The "" default means nothing was ever saved; the user gets a toast and the
                    // screen closes.
                    if (jsonData.isEmpty()) {
                        showToast(R.string.weatherunavailablemessage);
                        finish();
                    } else {
                        try {
                            // Repeats the success branch's parsing step for step, so any change to
                            // the expected JSON or to the display must be made in both branches.
                            jsonObject = new JSONObject(jsonData);
                            JSONObject city = jsonObject.getJSONObject("city");
                            String name = city.getString("name");
                            String country = city.getString("country");

                            jsonArray = jsonObject.getJSONArray("list");
                            JSONObject todayArray = jsonArray.getJSONObject(0);
                            String unixTimeToday = todayArray.getString("dt");
                            JSONObject temperature = todayArray.getJSONObject("temp");
                            String speed = todayArray.getString("speed");
                            float windSpeedinKmph = (float) ((Float.parseFloat(speed) * 18) / 5);
                            windSpeed.setText(Math.round(windSpeedinKmph) + " kmph");
                            JSONArray weather = todayArray.getJSONArray("weather");
                            JSONObject weatherobject = weather.getJSONObject(0);
                            String main0 = weatherobject.getString("main");
                            String description0 = weatherobject.getString("description");
                            Calendar today = Calendar.getInstance();
                            today.setTimeInMillis(Long.parseLong(unixTimeToday) * 1000);
                            int day = today.get(Calendar.DAY_OF_MONTH);
                            SimpleDateFormat month_date = new SimpleDateFormat("MMMM", Locale.US);
                            String month_name = month_date.format(today.getTime());
                            String todayDates = month_name + " " + String.format(Locale.US, "%02d", day);
                            todayDate.setText(getString(R.string.todayweather) + ", " + todayDates);
                            String max = temperature.getString("max");
                            String min = temperature.getString("min");
                            String humiditytext = todayArray.getString("humidity");
                            double maxcelsius;
                            double mincelsius;
                            String maxCelsius1;
                            String minCelsius1;
                            maxcelsius = Double.parseDouble(max);
                            mincelsius = Double.parseDouble(min);
                            maxcelsius -= 273.15;
                            mincelsius -= 273.15;
                            maxCelsius1 = String.format(Locale.US, "%.2f", maxcelsius);
                            minCelsius1 = String.format(Locale.US, "%.2f", mincelsius);
                            todayMaxTemp.setText(Math.round(maxcelsius) + "°");
                            cityName.setText(name + ", " + country);
                            weatherCondition.setText(main0 + "(" + description0 + ")");
                            tempMax.setText(maxCelsius1 + " \u2103");
                            tempMin.setText(minCelsius1 + " \u2103");
                            humidity.setText(humiditytext + "%");
                            // The same index-to-slot mapping applies: entry 1 fills slot 1, and so
                            // on up to entry 4.
                            todayArray = jsonArray.getJSONObject(1);
                            String dateday2 = todayArray.getString("dt");
                            JSONObject temperatureday2 = todayArray.getJSONObject("temp");
                            JSONArray weatherday2 = todayArray.getJSONArray("weather");
                            JSONObject weatherobjectday2 = weatherday2.getJSONObject(0);
                            String main1 = weatherobjectday2.getString("main");
                            String description1 = weatherobjectday2.getString("description");
                            Calendar tomorrow = Calendar.getInstance();
                            tomorrow.setTimeInMillis(Long.parseLong(dateday2) * 1000);
                            int daynumber = tomorrow.get(Calendar.DAY_OF_WEEK);
                            setDayName(daynumber, dayTxt1);
                            String maxday2 = temperatureday2.getString("max");
                            String minday2 = temperatureday2.getString("min");
                            double maxcelsiusday2 = Double.parseDouble(maxday2);
                            double mincelsiusday2 = Double.parseDouble(minday2);
                            long max1 = Math.round(maxcelsiusday2 - 273.15);
                            long min1 = Math.round(mincelsiusday2 - 273.15);
                            String totemp = max1 + "°/" + min1 + "°";
                            dayTxt1MaxTemp.setText(totemp);
                            dayTxt1weatherCondition.setText(description1);
                            todayArray = jsonArray.getJSONObject(2);
                            String dateday3 = todayArray.getString("dt");
                            JSONObject temperatureday3 = todayArray.getJSONObject("temp");
                            JSONArray weatherday3 = todayArray.getJSONArray("weather");
                            JSONObject weatherobjectday3 = weatherday3.getJSONObject(0);
                            String main2 = weatherobjectday3.getString("main");
                            String description2 = weatherobjectday3.getString("description");
                            Calendar tomorrow2 = Calendar.getInstance();
                            tomorrow2.setTimeInMillis(Long.parseLong(dateday3) * 1000);
                            int daynumber2 = tomorrow2.get(Calendar.DAY_OF_WEEK);
                            setDayName(daynumber2, dayTxt2);
                            String maxday3 = temperatureday3.getString("max");
                            String minday3 = temperatureday3.getString("min");
                            double maxcelsiusday3 = Double.parseDouble(maxday3);
                            double mincelsiusday3 = Double.parseDouble(minday3);
                            long max2 = Math.round(maxcelsiusday3 - 273.15);
                            long min2 = Math.round(mincelsiusday3 - 273.15);
                            String totemp1 = max2 + "°/" + min2 + "°";
                            dayTxt2MaxTemp.setText(totemp1);
                            dayTxt2weatherCondition.setText(description2);
                            todayArray = jsonArray.getJSONObject(3);
                            String dateday4 = todayArray.getString("dt");
                            JSONObject temperatureday4 = todayArray.getJSONObject("temp");
                            JSONArray weatherday4 = todayArray.getJSONArray("weather");
                            JSONObject weatherobjectday4 = weatherday4.getJSONObject(0);
                            String main3 = weatherobjectday4.getString("main");
                            String description3 = weatherobjectday4.getString("description");
                            Calendar tomorrow3 = Calendar.getInstance();
                            tomorrow3.setTimeInMillis(Long.parseLong(dateday4) * 1000);
                            int daynumber3 = tomorrow3.get(Calendar.DAY_OF_WEEK);
                            setDayName(daynumber3, dayTxt3);
                            String maxday4 = temperatureday4.getString("max");
                            String minday4 = temperatureday4.getString("min");
                            double maxcelsiusday4 = Double.parseDouble(maxday4);
                            double mincelsiusday4 = Double.parseDouble(minday4);
                            long max3 = Math.round(maxcelsiusday4 - 273.15);
                            long min3 = Math.round(mincelsiusday4 - 273.15);
                            String totemp2 = max3 + "°/" + min3 + "°";
                            dayTxt3MaxTemp.setText(totemp2);
                            dayTxt3weatherCondition.setText(description3);
                            todayArray = jsonArray.getJSONObject(4);
                            String dateday5 = todayArray.getString("dt");
                            JSONObject temperatureday5 = todayArray.getJSONObject("temp");
                            JSONArray weatherday5 = todayArray.getJSONArray("weather");
                            JSONObject weatherobjectday5 = weatherday5.getJSONObject(0);
                            String main4 = weatherobjectday5.getString("main");
                            String description4 = weatherobjectday5.getString("description");
                            Calendar tomorrow4 = Calendar.getInstance();
                            tomorrow4.setTimeInMillis(Long.parseLong(dateday5) * 1000);
                            int daynumber4 = tomorrow4.get(Calendar.DAY_OF_WEEK);
                            setDayName(daynumber4, dayTxt4);
                            String maxday5 = temperatureday5.getString("max");
                            String minday5 = temperatureday5.getString("min");
                            double maxcelsiusday5 = Double.parseDouble(maxday5);
                            double mincelsiusday5 = Double.parseDouble(minday5);
                            long max4 = Math.round(maxcelsiusday5 - 273.15);
                            long min4 = Math.round(mincelsiusday5 - 273.15);
                            String totemp3 = max4 + "°/" + min4 + "°";
                            dayTxt4MaxTemp.setText(totemp3);
                            dayTxt4weatherCondition.setText(description4);
                            // As in the success branch, icons come last, so a malformed saved copy
                            // leaves every icon unchanged.
                            setWeatherIcon(main0, weatherConditionImage);
                            setWeatherIcon(main1, dayImage1);
                            setWeatherIcon(main2, dayImage2);
                            setWeatherIcon(main3, dayImage3);
                            setWeatherIcon(main4, dayImage4);
                        } catch (Exception e) {
                            // malformed stored response: the views keep what they already show
                        }
                    }
                }
            }
        }

        /**
         * Maps Calendar's 1 (Sunday) to 7 (Saturday) onto localized day-name strings. The
         * parameter is named dayTxt1, but every slot view is passed through it. Any number outside
         * 1 to 7 leaves the view's text as it was.
         */
        public static void setDayName ( int daynumber, AdvancedTextView dayTxt1){
            if (daynumber == 1) {
                dayTxt1.setText(R.string.sunday);
            } else if (daynumber == 2) {
                dayTxt1.setText(R.string.monday);
            } else if (daynumber == 3) {
                dayTxt1.setText(R.string.tuesday);
            } else if (daynumber == 4) {
                dayTxt1.setText(R.string.wednesday);
            } else if (daynumber == 5) {
                dayTxt1.setText(R.string.thursday);
            } else if (daynumber == 6) {
                dayTxt1.setText(R.string.friday);
            } else if (daynumber == 7) {
                dayTxt1.setText(R.string.saturday);
            }
        }

        public static void setWeatherIcon (String type, ImageView image){
            // The match ignores case, so "Rain" and "RAIN" both pick heavy_rain. Any value not
            // listed, e.g. "Snow" or "Mist", falls to scattered_clouds.
            if (type.equalsIgnoreCase("rain")) {
                image.setImageResource(R.drawable.heavy_rain);
            } else if (type.equalsIgnoreCase("clouds")) {
                image.setImageResource(R.drawable.cloudy);
            } else if (type.equalsIgnoreCase("clear")) {
                image.setImageResource(R.drawable.sunny);
            } else {
                image.setImageResource(R.drawable.scattered_clouds);
            }
        }


}
