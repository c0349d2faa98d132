/*
 * Shows date-picker dialogs and writes the chosen date into the static targetView, so only one
 * target is active at a time. Two static flags coordinate this: date listeners write only while
 * dialogOpen is false, and dialogShowing keeps showDatePicker and showDatePickerWithLimits from
 * opening a second dialog. Each listener renders the date as dd/MM/yyyy, or through DateUtils when
 * the activity has a locale, with the hour and minute taken from the user's UTC offset. Most entry
 * points funnel into showDatePicker or showDatePickerWithLimits; bindDatePicker builds its own
 * dialog.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;

import app.farmer.form.FormTextUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Utilities to use in date picker
 */
public class DatePickers {

	/**
	 * Gate for the date listeners, which write only while this is false. Every show method sets it
	 * true before building a dialog, and the OK handler in showDatePicker clears it just before
	 * forwarding the date.
	 */
	public static boolean dialogOpen = false;
	/**
	 * Listeners read this when the date is set, not when they are created, so a later call that
	 * reassigns it redirects an earlier dialog's result.
	 */
	public static View targetView;
	/**
	 * While true, showDatePicker and showDatePickerWithLimits build their dialog but don't show
	 * it. bindDatePicker neither checks nor sets this flag.
	 */
	public static boolean dialogShowing = false;

	/**
	 * Opens a non-cancellable dialog preset to date, or to now in the app time zone when date is
	 * null. Its own Cancel and OK buttons replace the defaults, and OK reads the picker's current
	 * values and calls dateListener directly.
	 */
	public static void showDatePicker(final BaseActivity baseActivity, final Date date, final
	DatePickerDialog.OnDateSetListener dateListener) {
		dialogOpen = true;
		Date selectedDate = date;
		if (selectedDate == null) {
			Calendar calendar = GregorianCalendar
					.getInstance(DateUtils.getAppTimeZone(baseActivity));
			selectedDate = calendar.getTime();
		}
		// DateFormat gives a 1-based month while DatePickerDialog expects a 0-based one, hence the
		// -1: March, "03", becomes 2.
		int month = Integer.valueOf((String) DateFormat.format("MM",
				selectedDate)) - 1;
		int year = Integer.valueOf((String) DateFormat.format("yyyy",
				selectedDate));
		int day = Integer.valueOf((String) DateFormat.format("dd",
				selectedDate));

		final DatePickerDialog dialog = new DatePickerDialog(baseActivity, dateListener,
				year, month, day);
		dialog.setButton(AlertDialog.BUTTON_NEGATIVE, baseActivity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Cancel leaves dialogOpen true, so the listeners write nothing, and frees
				// dialogShowing for the next dialog.
				dialogOpen = true;
				dialogShowing = false;
			}
		});


		dialog.setButton(AlertDialog.BUTTON_POSITIVE, baseActivity.getString(R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog2, int which) {
				// dialogOpen has to be cleared before the listener is called, because the
				// listeners ignore dates while it is true.
				dialogOpen = false;
				dialogShowing = false;
				DatePicker datePicker = dialog.getDatePicker();
				dateListener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
			}
		});

		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		if (!baseActivity.isFinishing() && !dialogShowing){
			dialog.setOwnerActivity(baseActivity);
		    dialog.show();
		    baseActivity.hideSoftKeyboard();
		    dialogShowing = true;
		}

	}

	/**
	 * Clearing targetView makes the listeners in this class, which check it with instanceof
	 * TextView, skip writing any text.
	 */
	public static void showDatePickerNoTarget(final BaseActivity baseActivity, final Date date, final
	DatePickerDialog.OnDateSetListener dateListener) {
		targetView = null;
	    showDatePicker(baseActivity, date, dateListener);
	}
	
	/**
	 * Like showDatePickerWithLimits but without range limits, and with a neutral Clear button
	 * handled by ClearTextListener. Because it ignores dialogShowing, it can open while another
	 * dialog is flagged as showing.
	 */
	public static void bindDatePicker(final BaseActivity baseActivity,
	        final AdvancedEditText targetView, final Date date) {
		DatePickers.targetView = targetView;
		final DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
			@Override
			@SuppressLint("ClickableViewAccessibility")
			public void onDateSet(DatePicker view, int year, int monthOfYear,
			        int dayOfMonth) {
				// isShown() skips calls while the picker is off screen, and the null checks guard
				// the user lookup that supplies the offset.
				if (view.isShown() && !dialogOpen) {
					 if(baseActivity == null || baseActivity.getApp() == null || baseActivity.getApp().getCurrentUser() == null){
						 return;
					 }
					String utcOffset = baseActivity.getApp().getCurrentUser().getUtcOffSet();
					// The offset is read as "hours.fraction", with the fraction a decimal fraction
					// of an hour. For example, "5.5" gives 5 h 30 min, and "-3.5" gives 3 h 30
					// min because both parts go through abs. An offset without a dot throws on
					// split[1].
					String[] split = utcOffset.split("\\.");
					int hrs = Math.abs(Integer.parseInt(split[0]));
					int offSetMin = Math.abs(Integer.parseInt(split[1]) * 60) / (int) Math.pow(10, split[1].length());
					String strDay = null;
					String strMonth = null;
					if (dayOfMonth < 10)
						strDay = FormTextUtils.concatStringIntPair("0", dayOfMonth);
					else
						strDay = Integer.toString(dayOfMonth);
					if (monthOfYear + 1 < 10)
						strMonth = FormTextUtils.concatStringIntPair("0", monthOfYear + 1);
					else
						strMonth = Integer.toString(monthOfYear + 1);
					Calendar mydate = Calendar.getInstance();
					// The hour and minute come from the absolute offset and are set in the
					// device's default time zone; the month stays 0-based, as Calendar expects.
					mydate.set(year, monthOfYear, dayOfMonth, hrs, offSetMin, 0);
					View target = DatePickers.targetView;

					if (target instanceof TextView) {
						TextView targetTxt = (TextView) target;

						// Without an activity locale the text is zero-padded day/month/year, e.g.
						// day 7 and monthOfYear 2 give "07/03/" followed by the year.
						if (baseActivity.getLocale() == null)
							targetTxt.setText(strDay + "/" + strMonth + "/" + year);
						else {
							String selectedDate = DateUtils.formatDateTimeLocal(baseActivity,
									mydate.getTime());
							selectedDate = DateUtils.formatDateTimeForDisplay(baseActivity, selectedDate);
							targetTxt.setText(selectedDate);
						}
					}
				}
			}
		};

		// onDateSet calls are ignored from here until some handler sets this flag back to false.
		dialogOpen = true;

		Date selectedDate = date;
		if (selectedDate == null) {
			Calendar calendar = GregorianCalendar
					.getInstance(DateUtils.getAppTimeZone(baseActivity));
			selectedDate = calendar.getTime();
		}
		int month = Integer.valueOf((String) DateFormat.format("MM",
				selectedDate)) - 1;
		int year = Integer.valueOf((String) DateFormat.format("yyyy",
				selectedDate));
		int day = Integer.valueOf((String) DateFormat.format("dd",
				selectedDate));

		final DatePickerDialog dialog = new DatePickerDialog(baseActivity, dateListener,
				year, month, day);

		dialog.setButton(AlertDialog.BUTTON_NEGATIVE, baseActivity.getString(R.string.cancel),
				new DateCancelListener());

		dialog.setButton(AlertDialog.BUTTON_POSITIVE, baseActivity.getString(R.string.ok),
				new DatePickerOkListener(dialog, dateListener));

		dialog.setButton(AlertDialog.BUTTON_NEUTRAL, baseActivity.getString(R.string.farmerfilter_button_clear),
				new ClearTextListener(targetView));

		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);

		if (!baseActivity.isFinishing()) {
			dialog.setOwnerActivity(baseActivity);
			dialog.show();
			baseActivity.hideSoftKeyboard();
		}
	}

	/**
	 * After writing the date, sets the shape drawable at the right end and installs a touch
	 * listener that replaces any existing one. Releasing a touch over that drawable empties the
	 * text and restores the calendar icon.
	 */
	public static void bindDatePickerToView(final BaseActivity baseActivity,
	        final View targetView, final Date date) {
		DatePickers.targetView = targetView;

		DatePickers.showDatePicker(baseActivity, date, new DatePickerDialog.OnDateSetListener() {
			@Override
			@SuppressLint("ClickableViewAccessibility")
			public void onDateSet(DatePicker view, int year, int monthOfYear,
			        int dayOfMonth) {
				if (view.isShown() && !dialogOpen) {
					 if(baseActivity == null || baseActivity.getApp() == null || baseActivity.getApp().getCurrentUser() == null){
						 return;
					 }
					String utcOffset = baseActivity.getApp().getCurrentUser().getUtcOffSet();
					String[] split = utcOffset.split("\\.");
					int hrs = Math.abs(Integer.parseInt(split[0]));
					int offSetMin = Math.abs(Integer.parseInt(split[1]) * 60) / (int) Math.pow(10, split[1].length());
					String strDay = null;
					String strMonth = null;
					if (dayOfMonth < 10)
						strDay = FormTextUtils.concatStringIntPair("0", dayOfMonth);
					else
						strDay = Integer.toString(dayOfMonth);
					if (monthOfYear + 1 < 10)
						strMonth = FormTextUtils.concatStringIntPair("0", monthOfYear + 1);
					else
						strMonth = Integer.toString(monthOfYear + 1);
					Calendar mydate = Calendar.getInstance();
					mydate.set(year, monthOfYear, dayOfMonth, hrs, offSetMin, 0);
					View target = DatePickers.targetView;

					if (target instanceof TextView) {
						final TextView targetTxt = (TextView)target ;

						if (baseActivity.getLocale() == null)
							targetTxt.setText(strDay + "/" + strMonth + "/" + year);
						else {
							String selectedDate = DateUtils.formatDateTimeLocal(baseActivity,
									mydate.getTime());
							selectedDate = DateUtils.formatDateTimeForDisplay(baseActivity, selectedDate);
							targetTxt.setText(selectedDate);
						}

						targetTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shape, 0);
						targetTxt.setOnTouchListener(new View.OnTouchListener() {

							@Override
							public boolean onTouch(View v, MotionEvent event) {

								if (event.getAction() == MotionEvent.ACTION_UP) {
									// A touch counts when its x falls within the drawable's width
									// from the right edge, e.g. view width 300 and drawable width
									// 40 means x of 260 or more; index 2 is the right drawable set
									// above.
									if (event.getX() >= (targetTxt.getWidth() - targetTxt.getCompoundDrawables()[2].getBounds().width())) {
											targetTxt.setText("");
											targetTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.calendar_icon, 0);
										return true;
									}
								}

								return false;
							}
						});
					}
				}
			}
		});
	}
	/**
	 * Gives an EditText the same right-edge clear behaviour without opening a dialog; other view
	 * types are left unchanged.
	 */
	public static void attachDatePickerTouch(final View view){
		if (view instanceof EditText) {
			final EditText editText = (EditText) view;
			editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shape, 0);

			editText.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					if (event.getAction() == MotionEvent.ACTION_UP) {
						if (event.getX() >= (editText.getWidth() - editText.getCompoundDrawables()[2].getBounds().width())) {
							editText.setText("");
							editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.calendar_icon, 0);
							return true;
						}
					}

					return false;
				}
			});
		}

	}
	/**
	 * Presets the dialog to today, with today as the latest selectable date, no minimum, and theme
	 * 0 for the default theme.
	 */
	public static void showDatePickerForView(BaseActivity baseActivity,
	                                         final View targetView) {
		showDatePickerWithLimits(baseActivity, targetView, null,
				System.currentTimeMillis(),
				null,
				0);

	}
	/**
	 * Presets the dialog to the date parsed by DateUtils.parseDateWithZone, caps it at now, and
	 * applies theme when it is non-zero.
	 */
	public static void showDatePickerForDateString(BaseActivity baseActivity,
	                                               final View targetView, String date, int theme) {
		showDatePickerWithLimits(baseActivity, targetView,
				DateUtils.parseDateWithZone(baseActivity, date, false),
				System.currentTimeMillis(),
				null,
				theme);
	}
	/**
	 * Builds the dialog with an optional theme and range, and OK and Cancel handled by
	 * DatePickerSetListener and CancelClickListener. Unlike showDatePicker, it doesn't set the
	 * owner activity, and it shows the dialog only when the activity isn't finishing and
	 * dialogShowing is false.
	 */
	public static void showDatePickerWithLimits(final BaseActivity baseActivity,
	                                            final View targetView,
	                                            final Date date,
	                                            final Long maxDate,
	                                            final Long minDate,
	                                            final int theme) {
		DatePickers.targetView = targetView;

		final DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
			@Override
			@SuppressLint("ClickableViewAccessibility")
			public void onDateSet(DatePicker view, int year, int monthOfYear,
			                      int dayOfMonth) {
				if (view.isShown() && !dialogOpen) {
					 if(baseActivity == null || baseActivity.getApp() == null || baseActivity.getApp().getCurrentUser() == null){
						 return;
					 }

					String utcOffset = baseActivity.getApp().getCurrentUser().getUtcOffSet();
					String[] split = utcOffset.split("\\.");
					int hrs = Math.abs(Integer.parseInt(split[0]));
					int offSetMin = Math.abs(Integer.parseInt(split[1]) * 60) / (int) Math.pow(10, split[1].length());
					String strDay = null;
					String strMonth = null;
					if (dayOfMonth < 10)
						strDay = FormTextUtils.concatStringIntPair("0", dayOfMonth);
					else
						strDay = Integer.toString(dayOfMonth);
					if (monthOfYear + 1 < 10)
						strMonth = FormTextUtils.concatStringIntPair("0", monthOfYear + 1);
					else
						strMonth = Integer.toString(monthOfYear + 1);
					Calendar mydate = Calendar.getInstance();
					mydate.set(year, monthOfYear, dayOfMonth, hrs, offSetMin, 0);
					// dd/MM/yyyy is the default text, which is replaced by the DateUtils display
					// format when the activity has a locale.
					String formattedDate = strDay + "/" + strMonth + "/" + year;
					if (baseActivity.getLocale() != null) {
						String selectedDate = DateUtils.formatDateTimeLocal(baseActivity,
								mydate.getTime());
						formattedDate = DateUtils.formatDateTimeForDisplay(baseActivity, selectedDate);
					}
					View target = DatePickers.targetView;
					if (target instanceof TextView) {
						final TextView targetTxt = (TextView)target ;
						targetTxt.setText(formattedDate);
						targetTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shape, 0);
						targetTxt.setOnTouchListener(new View.OnTouchListener() {

							@Override
							public boolean onTouch(View v, MotionEvent event) {

								if (event.getAction() == MotionEvent.ACTION_UP) {
									if (event.getX() >= (targetTxt.getWidth() - targetTxt.getCompoundDrawables()[2].getBounds().width())) {
										targetTxt.setText("");
										targetTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.calendar_icon, 0);
										return true;
									}
								}
								return false;
							}
						});
					}
				}
			}
		};


		dialogOpen = true;

		Date selectedDate = date;
		if (selectedDate == null) {
			Calendar calendar = GregorianCalendar
					.getInstance(DateUtils.getAppTimeZone(baseActivity));
			selectedDate = calendar.getTime();
		}
		int month = Integer.valueOf((String) DateFormat.format("MM",
				selectedDate)) - 1;
		int year = Integer.valueOf((String) DateFormat.format("yyyy",
				selectedDate));
		int day = Integer.valueOf((String) DateFormat.format("dd",
				selectedDate));

		DatePickerDialog dialog = null;
		// Theme 0 selects the constructor without a theme resource, so the dialog uses the
		// context's default theme.
		if (theme != 0) {
			dialog = new DatePickerDialog(baseActivity, theme, dateListener,
					year, month, day);
		} else {
			dialog = new DatePickerDialog(baseActivity, dateListener,
					year, month, day);
		}
		// Bounds are epoch milliseconds, and null or a non-positive value leaves that side open.
		if(maxDate != null && maxDate > 0){
			dialog.getDatePicker().setMaxDate(maxDate);
		}
		if(minDate != null && minDate > 0){
			dialog.getDatePicker().setMinDate(minDate);

		}

		dialog.setButton(AlertDialog.BUTTON_NEGATIVE, baseActivity.getString(R.string.cancel),
				new CancelClickListener());

		dialog.setButton(AlertDialog.BUTTON_POSITIVE, baseActivity.getString(R.string.ok),
				new DatePickerSetListener(dialog, dateListener));

		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);

		if (!baseActivity.isFinishing() && !dialogShowing) {
			dialog.show();
			baseActivity.hideSoftKeyboard();
			dialogShowing = true;
		}
	}

	/**
	 * Presets the dialog to now and passes the bounds through, either of which may be null.
	 */
	public static void showDatePickerWithRange(BaseActivity baseActivity,
	                                            final View targetView,
	                                            final Long maxDate,
	                                            final Long minDate){
		showDatePickerWithLimits(baseActivity, targetView, null, maxDate, minDate, 0);
	}


}
