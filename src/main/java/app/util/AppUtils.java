/*
 * Static helpers used across screens: random ids, string and number formatting, SQL quote
 * escaping, encrypted zipping, file copying, media paths, numeric range checks, task sorting,
 * analytics events and a share chooser. The methods touch no static state. They call one another
 * only where the range checks go through compareDecimal and the id aliases return generateUuid.
 * Methods taking a BaseActivity read its repository, helper, app object or resources, and
 * validateSowingDate also shows a toast and vibrates.
 */
package app.util;

import app.analytics.AnalyticsLogger;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.models.ActivityAttributeDataType;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.SignedUser;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeMaster;
import com.lanterel.smartfarm.core.entity.obj.TasksObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.database.ContentEntityStore;
import app.database.EntityQueries;
import app.database.ExternalDataRepository;
import app.farmer.form.FormTextUtils;
import app.repository.FarmerRepositoryImpl;

import db.query.QueryBuilder;
import db.query.SelectQuery;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class AppUtils {
	public static boolean pickerBusy = false;
	public static boolean pickerShowing = false;

	public static String generateUuid() {
		return UUID.randomUUID().toString();
	}

	/**
	 * Upper-cases only the first character and leaves the rest as is, e.g. "rice field" becomes
	 * "Rice field". Null or empty input returns an empty string, not null.
	 */
	public static String capitalize(String string) {
		char[] chars;
		if (string == null || string.length() <= 0) {
			return "";
		}

		chars = string.toCharArray();
		chars[0] = Character.toUpperCase(chars[0]);
		return new String(chars);
	}

	/**
	 * Adds the file at filePath as an encrypted entry of the archive at zipFilePath through zip4j,
	 * applying the password only when it is non-null. A ZipException is rethrown unchecked as
	 * IllegalStateException, so callers need not declare it.
	 */
	public static void zipFileWithPassword(String filePath, String zipFilePath,
			String password) {
		ZipFile zipFile;
		File unzipfile;
		try {
			zipFile = new ZipFile(zipFilePath);
			unzipfile = new File(filePath);
			net.lingala.zip4j.model.ZipParameters parameters = new net.lingala.zip4j.model.ZipParameters();
			parameters.setCompressionMethod(8);
			parameters.setCompressionLevel(9);
			parameters.setEncryptFiles(true);
			parameters.setEncryptionMethod(0);
			if (password != null) {
				parameters.setPassword(password.toCharArray());
			}
			zipFile.addFile(unzipfile, parameters);
		} catch (ZipException e) {
			throw new IllegalStateException(e);
		}
	}
	
	/**
	 * Returns false with a warning when DateUtils.compareDates(selected date, sowing date of the
	 * record for cropId) is negative, and true otherwise. The warning is a long, vertically
	 * centred toast showing the attribute name and the display-formatted sowing date, plus a 200
	 * ms vibration. cropId must resolve to a record, since its sowing date is read without a
	 * check.
	 */
	public static boolean validateSowingDate(BaseActivity baseActivity,int cropId, String selectdeAttrDate,String attrName){
		FarmerRepositoryImpl farmerRepositoryImpl = new FarmerRepositoryImpl(baseActivity);
		FarmerCrops elnotor = farmerRepositoryImpl.getElnoTorById(cropId);
		int days = DateUtils.compareDates(baseActivity, selectdeAttrDate,
				elnotor.getSowingDate());
		if (days < 0) {
			 View inflater = View.inflate(baseActivity,
			 R.layout.toast, null);
			 ImageView imageView =(ImageView) inflater.findViewById(R.id.infoicon);
			 imageView.setImageResource(R.drawable.info_outline_new);
			 AdvancedTextView text =(AdvancedTextView)
			 inflater.findViewById(R.id.infotext);
			
			 Toast toast = new Toast(baseActivity);
			 toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			 toast.setView(inflater);
			
			 Vibrator v = (Vibrator)
			 baseActivity.getSystemService(Context.VIBRATOR_SERVICE);
			 String date =
			 FormTextUtils.newBuilderTwo(attrName," ").append(DateUtils.formatDateTimeForDisplay(baseActivity,elnotor.getSowingDate())).toString();
			 text.setText(date);
			 toast.setDuration(Toast.LENGTH_LONG);
			 toast.show();
			
			 // Before API 26 the duration-only vibrate call is used; from 26 on, an equivalent
			 // one-shot effect at default amplitude.
			 if (Build.VERSION.SDK_INT < 26) {
			 if (v != null) {
			 v.vibrate(200);
			 }
			 } else {
			 v.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
			 }
			 return false;
		}
		return true;
	}
	
	/**
	 * Offers only apps whose lower-cased label equals one of the names in myapps and whose package
	 * is not in exclude, which must be non-null. Each match gets a copy of sendIntent aimed at its
	 * exact activity, and the copies are ordered by label. With no match, a plain chooser over
	 * sendIntent is returned.
	 */
	public static Intent createShareChooser(Context context, String photoPath,
			Intent sendIntent, String[] exclude) {

		// Apps offered in the chooser, matched by label
		String[] myapps = new String[] { "whatsapp", "telegram", "email", "gmail", "facebook", "twitter" };
		List<Intent> targetShareIntents = new ArrayList<Intent>();
		List<HashMap<String, String>> intentMetaInfo = new ArrayList<HashMap<String, String>>();
		Intent chooserIntent;

		// Activities are queried by action and MIME type only, so the data and extras on
		// sendIntent don't narrow the results.
		Intent dummy = new Intent(sendIntent.getAction());
		dummy.setType(sendIntent.getType());

		List<ResolveInfo> resInfo = context.getPackageManager()
				.queryIntentActivities(dummy, 0);
		if (!resInfo.isEmpty()) {
			for (ResolveInfo resolveInfo : resInfo) {
				if (resolveInfo.activityInfo == null
						|| Arrays.asList(exclude).contains(
								resolveInfo.activityInfo.packageName))
					continue;
				HashMap<String, String> info = new HashMap<String, String>();
				info.put("packageName", resolveInfo.activityInfo.packageName);
				info.put("className", resolveInfo.activityInfo.name);
				String simpleName = String.valueOf(resolveInfo.activityInfo
						.loadLabel(context.getPackageManager()));
				info.put("simpleName", simpleName);
				

				if (!Arrays.asList(myapps).contains(simpleName.toLowerCase())) {
					continue;
				}
				intentMetaInfo.add(info);
			}

			if (!intentMetaInfo.isEmpty()) {
				// sort by app label
				Collections.sort(intentMetaInfo,
						new Comparator<HashMap<String, String>>() {
							@Override
							public int compare(HashMap<String, String> map,
									HashMap<String, String> map2) {
								return map.get("simpleName").compareTo(
										map2.get("simpleName"));
							}
						});

				// create the custom intent list
				for (HashMap<String, String> metaInfo : intentMetaInfo) {
					Intent targetedShareIntent = (Intent) sendIntent.clone();
					targetedShareIntent.setPackage(metaInfo.get("packageName"));
					targetedShareIntent.setClassName(metaInfo.get("packageName"),
							metaInfo.get("className"));

					// Targets matched here get the photos as EXTRA_STREAM: photoPath is a
					// comma-separated list of file names under the external photo folder, and each
					// becomes a FileProvider URI with authority "<package>.provider".
					if (metaInfo.get("packageName").toLowerCase()
							.contains("facebook")
							|| metaInfo.get("className").toLowerCase()
									.contains("facebook")) {
						ArrayList<Uri> something = new ArrayList<Uri>();
						// Create the URI from the media
						String path = Environment.getExternalStorageDirectory()
								+ context.getString(R.string.photopath);
						String[] photos = photoPath.split(",");
						for (String photo : photos) {
							something.add(FileProvider.getUriForFile(context, context.getPackageName() + ".provider",
									new File(FormTextUtils.concatTwoStrings(path, photo))));
						}
						targetedShareIntent.putParcelableArrayListExtra(
								Intent.EXTRA_STREAM, something);
					}
					targetShareIntents.add(targetedShareIntent);
				}
				// The last intent is removed so that it becomes the chooser's main target and
				// isn't listed twice; the rest go in EXTRA_INITIAL_INTENTS.
				chooserIntent = Intent.createChooser(
						targetShareIntents.remove(targetShareIntents.size() - 1),
						"Select app to share");
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
						targetShareIntents
								.toArray(new Parcelable[] {}));
				return chooserIntent;
			}
		}
		return Intent.createChooser(sendIntent, "select app to share images");
	}

	/**
	 * Trims the value and doubles every single quote, e.g. " it's " becomes "it''s", which is the
	 * form a single-quoted SQL literal needs. A null value throws NullPointerException.
	 */
	public static String escapeSql(String value) {
		String val = value.trim().replaceAll("'", "''");
		return val;
	}

	/**
	 * Formats with "#.##" and US symbols, then parses the text back. This keeps at most two
	 * decimals under DecimalFormat's default HALF_EVEN rounding, e.g. 3.14159f gives 3.14 and 2.5f
	 * stays 2.5. Any exception returns the input unchanged.
	 */
	public static float roundToTwoDecimals(float value) {

		DecimalFormat df = null;
		try {
			df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
			return Float.valueOf((df.format(value)));
		} catch (Exception e) {

		}
		return value;
	}

	/**
	 * Sorts in place by ascending getStartDaysDiff(). Ties keep their order because
	 * Collections.sort is stable, and a null value throws.
	 */
	public static void sortTasksByStartDay(List<TasksObj> tasks) {
		Collections.sort(tasks, new Comparator<TasksObj>() {
			@Override
			public int compare(TasksObj obj1, TasksObj obj2) {
				return obj1.getStartDaysDiff().intValue() > obj2.getStartDaysDiff().intValue() ? 1
						: obj1.getStartDaysDiff().intValue() < obj2.getStartDaysDiff().intValue() ? -1
								: 0;
			}
		});
	}

	public static void trackEvent(BaseActivity baseActivity, String category,
			String label) {
		Bundle params = new Bundle();
		params.putString("category", category);
		params.putString("label", label);
		params.putString("action", baseActivity
						.getString(R.string.action_click));
		AnalyticsLogger.logEvent(baseActivity.getApp(), params);
	}

	/**
	 * True only when the crop found for elnoTor has a management-type id whose "ManagementType"
	 * lookup value equals "Plantation-Plant", ignoring case. Any missing crop, id or lookup value
	 * gives false.
	 */
	public static Boolean isPlantationCrop(BaseActivity baseActivity,
			FarmerCrops elnoTor) {
		Boolean isPlantation = false;

		Crops crop = baseActivity.getHelper().findCrop(elnoTor);
		if (crop != null && crop.getManagementTypeId() != null) {
			LookupValues lookupValue = baseActivity.getHelper()
					.findLookupValue(String.valueOf(crop.getManagementTypeId()),
							"ManagementType");
			if (lookupValue != null
					&& lookupValue.getValues().equalsIgnoreCase(
							"Plantation-Plant")) {
				isPlantation = true;
			}
		}
		return isPlantation;
	}

	/**
	 * Picks the photo, audio or signature folder under external storage by comparing the file
	 * type, ignoring case, with string resources, then appends the file name. Any other type gives
	 * null, and the returned File is not checked for existence.
	 */
	public static File getMediaFile(Context context, FileMaster fileMaster) {
		File mediaFile = null;
		String path = Environment.getExternalStorageDirectory()
				+ context.getString(R.string.photopath);
		String Audiopath = Environment.getExternalStorageDirectory()
				+ context.getString(R.string.audiopath);
		String SigPath = Environment.getExternalStorageDirectory()
				+ context.getString(R.string.signaturepath);
		if (fileMaster.getFileType().equalsIgnoreCase(
				context.getString(R.string.image_file))) {
			mediaFile = new File(FormTextUtils.startBuilder(path)
					.append(fileMaster.getFileName()).toString());
		} else if (fileMaster.getFileType().equalsIgnoreCase(
				context.getString(R.string.audio_file))) {
			mediaFile = new File(FormTextUtils.startBuilder(Audiopath)
					.append(fileMaster.getFileName()).toString());
		} else if (fileMaster.getFileType().equalsIgnoreCase(
				context.getString(R.string.signature))) {
			mediaFile = new File(FormTextUtils.startBuilder(SigPath)
					.append(fileMaster.getFileName()).toString());
		}

		return mediaFile;

	}
	
	/**
	 * Splits on underscore, colon or comma and returns the piece at partIndex, e.g. (1,
	 * "12_ab:cd") gives "ab". Null or empty input gives null, and an index past the last piece
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static String getSplitPart(int partIndex,String actualString){
		if(actualString==null || actualString.isEmpty()){
			return null;
		}
		return actualString.split("[_:,]")[partIndex];
	}
	
	/**
	 * Copies the whole source with one FileChannel.transferTo call from offset 0 and truncates any
	 * existing destination. Every IOException, including those from close, is caught and not
	 * reported, so the method returns normally either way.
	 */
	public static void copyFile(String inputPath, String outputPath) {
		File source = new File(inputPath);
		File destination = new File(outputPath);
		try {
			destination.createNewFile();
			FileInputStream sstream = null;
			FileOutputStream dstream = null;
			try {
				sstream = new FileInputStream(source);
				dstream = new FileOutputStream(destination);
				FileChannel inChannel = sstream.getChannel();
				FileChannel outChannel = dstream.getChannel();
				inChannel.transferTo(0, inChannel.size(), outChannel);
			} catch (IOException e) {
			} finally {

				// Each stream is closed in its own try, so a failure closing the source still lets
				// the destination close.
				if (sstream != null) {
					try {
						sstream.close();
					} catch (IOException e) {
					}

				}
				if (dstream != null) {
					try {
						dstream.close();
					} catch (IOException e) {
					}
				}
			}
		} catch (IOException e1) {
		}
	}
	
	/**
	 * Returns the sign of comparing value, parsed as a BigDecimal, with minValue. Scale is
	 * ignored, so "1.50" equals 1.5, and non-numeric text throws NumberFormatException.
	 */
	public static int compareDecimal(String value,BigDecimal minValue ) {
		BigDecimal decimal = new BigDecimal(value);
		return decimal.compareTo(minValue);
	}

	/**
	 * True when at least one bound is non-null and above zero; a zero or negative bound counts as
	 * unset. For example, min 0 with max 100 gives true, and both 0 gives false.
	 */
	public static boolean hasValueRange(ActivityAttributeDataType attributeType){
		return (((attributeType.getMin()!=null)&&(attributeType.getMin().compareTo(BigDecimal.ZERO)>0))
				||((attributeType.getMax()!=null)&&(attributeType.getMax().compareTo(BigDecimal.ZERO)>0)));
	}

	public static boolean hasValueRange(SurveyFormAttributeMaster surveyType){
		return (((surveyType.getMinValue()!=null)&&(surveyType.getMinValue().compareTo(BigDecimal.ZERO)>0))
				||((surveyType.getMaxValue()!=null)&&(surveyType.getMaxValue().compareTo(BigDecimal.ZERO)>0)));
	}

	/**
	 * The check is inclusive: with min 1 and max 10, "1" and "10" pass and "10.01" fails. Both
	 * bounds must be non-null.
	 */
	public static boolean isWithinRange(String val, ActivityAttributeDataType attributeType){
		return (compareDecimal(val,attributeType.getMin())>=0 && compareDecimal(val,attributeType.getMax())<=0);
	}

	public static boolean isWithinRange(String val, SurveyFormAttributeMaster surveyAttributeType){
		return (compareDecimal(val, surveyAttributeType.getMinValue()) >= 0 &&
				compareDecimal(val, surveyAttributeType.getMaxValue()) <= 0);
	}

	/**
	 * Scales by the rule of three, known2 × unknown / known1, and rounds to two decimals through
	 * "##.00" in US symbols so that parseDouble can read the text. For example, inputs 4, 10, 6
	 * give "15.00", which is 15.0.
	 */
	public static Double proportionalValue(double known1, double known2, double unknown){
		DecimalFormat df = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US));
		String streatment = df.format(known2 * (unknown / known1));
		return Double.parseDouble(streatment);
	}

	/**
	 * Loads the first stored SignedUser whose UserId is not 0. Returns true only when that user
	 * and the app's current user both exist and their ids compare equal.
	 */
	public static boolean isSignedInUser(AppController app){
		boolean response = true;
		ExternalDataRepository logRepo = new ContentEntityStore<>(
				EntityQueries.appController);
		SelectQuery signedUser = FormTextUtils.createItemWithType(SignedUser.class, 1);
		QueryBuilder query = new QueryBuilder(signedUser);
		try {
			query.notEqual("UserId", 0);
		} catch (IllegalAccessException e) {
		}
		SignedUser user = (SignedUser) logRepo.findFirst(SignedUser.class, query);
		if(user != null && app.getCurrentUser() != null){
			return response = user.getUserId() == app.getCurrentUser().getUserId();
		} else {
			return false;
		}
	}

	/**
	 * Returns " - " below zero, " + " above zero, and "" for zero; NaN and -0.0 also give ""
	 * because both comparisons fail.
	 */
	public static String signSymbol(double value) {
		String sign = "";
		if (value < 0)
			sign = " - ";
		else if (value > 0)
			sign = " + ";
		else
			sign = "";
		return sign;
	}

	// Other names callers use for generateUuid().
	public static String generateClientId() {
		return generateUuid();
	}

	public static String getClientId() {
		return generateUuid();
	}
}
