/*
 * Runs a camera screen on the android.hardware.Camera API: it takes photos, rotates them (and for
 * the front camera mirrors them and crops them to a square), saves them as JPEG files and returns
 * their names to the caller. onCreate wires the buttons, requests permissions, opens the camera
 * and checks the intent extras. A capture click sets the flash, then takes the picture directly or
 * through autofocus and onAutoFocus. onPictureTaken passes the bytes to processPicture, saveBitmap
 * and showImages, which refresh the gallery strip. savedFileNames is the shared list of saved
 * names: saveBitmap appends to it, onImageRemoved strips from it, and save returns it.
 */
package com.library.supportcamera;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import camera.CameraPreview;
import camera.IdResources;
import camera.LayoutIds;
import camera.StringResources;
import camera.ToastHandler;
import app.camera2.ImageAdapter;
import app.camera.CameraLauncher;
import permission.PermissionChecker;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * A simple implementation of the Camera API.
 */
public class CameraActivity extends AppCompatActivity implements View.OnClickListener, ImageAdapter.ImageRemovalListener ,Camera.AutoFocusCallback, Camera.PictureCallback
{
	/**
	 * Null after onPause or onDestroy releases it, or when opening fails; onResume reopens it when
	 * null.
	 */
	public Camera camera;
	public CameraPreview cameraPreview;
	/**
	 * Set to true at the end of openCamera; while it is false the capture branch only shows a
	 * not-ready toast.
	 */
	public boolean cameraReady = false;
	/**
	 * Each name is followed by a comma, e.g. "IMG_a.jpg,IMG_b.jpg,"; an empty string means no
	 * captured image is pending.
	 */
	public String savedFileNames = "";

	public ProgressBar progressBar = null;
	public FrameLayout previewContainer;
	public ImageView switchCameraButton, captureButton, flashOnButton, flashOffButton;
	public Button saveButton, closeButton;
	/**
	 * Filled by openCamera and passed to CameraLauncher.decodeBitmap as the target size.
	 */
	public int screenHeight = 0, screenWidth = 0;
	// Flag to indicate if a photo should be taken when the camera focuses
	public boolean pendingCapture = false;

	/**
	 * Rebuilt by showImages from savedFileNames, newest first; its size is what the capture limit
	 * is checked against.
	 */
	public ArrayList<String> capturedPaths = new ArrayList<String>();

	public boolean flashOn;
	/**
	 * openCamera sets this to CAMERA_FACING_BACK, and the switch branch sets it to the chosen
	 * camera index. It is compared with CAMERA_FACING_FRONT and also passed to getCameraInfo as an
	 * index.
	 */
	public int cameraFacing;
	public RecyclerView galleryView;
	public ImageAdapter imageAdapter;
	public SharedPreferences prefs;
	public boolean usingFrontCamera = false;
	/**
	 * Names removed from the gallery; the files are deleted from disk only when save is pressed.
	 */
	public ArrayList<String> selectedFiles = new ArrayList<String>();
	/**
	 * Read from the "captureLimit" extra. It stays 0 if the extra is missing, and then every
	 * capture attempt shows the limit toast.
	 */
	public int captureLimit;
	public Bundle extras;
	public int userId;
	/**
	 * Becomes the external storage directory plus the "path" extra; saveBitmap writes into it and
	 * the adapter reads from it.
	 */
	public String path;
	/**
	 * The shared PermissionChecker instance, whose activity field is repointed to this activity.
	 */
	public PermissionChecker cameraSession;

	/**
	 * Runs after camera.autoFocus from the capture branch. It shoots whenever pendingCapture is
	 * set, whatever the success flag, and clears the flag so a second callback does not shoot
	 * again.
	 */
	@Override public void onAutoFocus(boolean success, Camera camera)
	{
		try
		{
			// Take a picture if pendingCapture is true
			if (pendingCapture)
			{
				camera.takePicture(null, null, this);
				pendingCapture = false;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/*
	 * Back only leaves the camera while no captured images are pending; otherwise a message is shown.
	 */
	@Override
	public void onBackPressed()
	{
		// onImageRemoved shrinks savedFileNames, so removing every image lets back finish the
		// activity again.
		if (savedFileNames.length() < 1)
			finish();
		else
			Toast.makeText(this, StringResources.msg_onBackPress, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Dispatches on the clicked view's id; each branch handles one button.
	 */
	@SuppressLint({ "NewApi" }) @Override
	public void onClick(View v)
	{
		if (v.getId() == IdResources.capture_image)
		{
			// With a limit of 3 and three images in the gallery, the toast is shown and no capture
			// starts.
			if (capturedPaths.size() >= captureLimit)
				Toast.makeText(this, getString(StringResources.supportcamera_toast_maximagelimit, captureLimit), Toast.LENGTH_LONG).show();
			else
			{
				try
				{
					// Blocks the preview container during a capture; onPictureTaken enables it
					// again.
					previewContainer.setEnabled(false);
					// Set before the flash setup so that onAutoFocus knows a picture is wanted.
					pendingCapture = true;
					if (flashOn)
					{
						// Flash parameters are changed only when cameraFacing differs from
						// CAMERA_FACING_FRONT; the front camera keeps its parameters.
						if (cameraFacing != Camera.CameraInfo.CAMERA_FACING_FRONT)
						{
							Camera.Parameters params = camera.getParameters();
							List<String> flashModes = params.getSupportedFlashModes();
							// FLASH_MODE_ON is requested only when the device lists on flash
							// among its supported modes.
							if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_ON))
								params.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
							// The new parameters are applied and the preview restarted before any
							// picture is taken.
							camera.setParameters(params);
							camera.startPreview();
						}
					}
					else
					{
						if (cameraFacing != Camera.CameraInfo.CAMERA_FACING_FRONT)
						{
							Camera.Parameters params = camera.getParameters();
							params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
							camera.setParameters(params);
							camera.startPreview();
						}
					}
					if (!cameraReady)
					{
						Toast.makeText(this, StringResources.supportcamera_msg_camera_not_ready, Toast.LENGTH_LONG).show();
					}
					else if (null == camera)
					{
						Toast.makeText(this, StringResources.supportcamera_msg_camera_is_in_use, Toast.LENGTH_LONG).show();
						finish();
					}
					else if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS))
					{
						camera.autoFocus(this);
					}
					else
					{
						// The progress bar is hidden again by showImages once the picture is
						// saved.
						setProgressVisibility(View.VISIBLE);
						camera.takePicture(null, null, this);
						pendingCapture = false;
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		else if (v.getId() == IdResources.save_image)
		{
			// Removed images are deleted only here; close and back finish without deleting them.
			// Each file path is path and fileName joined directly, with no separator added.
			for (String fileName : selectedFiles)
			{
				File temp = new File(path + fileName);
				temp.delete();
			}
			Intent returnIntent = new Intent();
			// The caller receives the comma-terminated savedFileNames under the "Files" key.
			returnIntent.putExtra("Files", savedFileNames);
			setResult(Activity.RESULT_OK, returnIntent);
			finish();
		}
		else if (v.getId() == IdResources.close_camera)
		{
			finish();
		}
		else if (v.getId() == IdResources.switch_camera)
		{
			// Stays -1 when no camera with the wanted facing exists, and that value is then stored
			// in cameraFacing.
			int selectedCameraId = -1;
			if (Camera.getNumberOfCameras() > 1)
			{
				// Releasing if camera is already opened
				if (null != camera)
				{
					camera.release();
					camera = null;
				}

				if (usingFrontCamera)
				{
					int numberofCameras = Camera.getNumberOfCameras();
					for (int i = 0; i < numberofCameras; i++)
					{
						CameraInfo info = new CameraInfo();
						Camera.getCameraInfo(i, info);
						if (info.facing == CameraInfo.CAMERA_FACING_BACK)
						{
							usingFrontCamera = false;
							selectedCameraId = i;
							break;
						}
					}

					if (selectedCameraId >= 0)
					{

						// Returning to the back camera brings back the flash button that matches
						// the saved flashOn state.
						if (flashOn)
						{
							flashOffButton.setVisibility(View.GONE);
							flashOnButton.setVisibility(View.VISIBLE);
						}
						else
						{
							flashOnButton.setVisibility(View.GONE);
							flashOffButton.setVisibility(View.VISIBLE);
						}

						camera = Camera.open(selectedCameraId);
						// The preview is swapped only once its surface exists; stopPreview may
						// throw if no preview is running, and that is ignored.
						if (cameraPreview.holder.getSurface() != null)
						{
							try
							{
								cameraPreview.camera.stopPreview();
							}
							catch (Exception e)
							{
								// The preview may not be running yet
							}
							cameraPreview.setCamera(camera);
							cameraPreview.configureAndStartPreview();
						}

					}
				}
				else
				{

					int numberofCameras = Camera.getNumberOfCameras();
					for (int i = 0; i < numberofCameras; i++)
					{
						CameraInfo info = new CameraInfo();
						Camera.getCameraInfo(i, info);
						if (info.facing == CameraInfo.CAMERA_FACING_FRONT)
						{
							usingFrontCamera = true;
							selectedCameraId = i;
							break;
						}
					}
					if (selectedCameraId >= 0)
					{
						// In front mode both flash buttons are hidden, so the flash cannot be
						// toggled.
						flashOnButton.setVisibility(View.GONE);
						//If front camera (selfie mode) is selected, Flash should turn off and should be in invisible mode
						flashOffButton.setVisibility(View.INVISIBLE);
						camera = Camera.open(selectedCameraId);
						if (cameraPreview.holder.getSurface() != null)
						{
							try
							{
								cameraPreview.camera.stopPreview();
							}
							catch (Exception e)
							{
								// The preview may not be running yet
							}
							cameraPreview.setCamera(camera);
							cameraPreview.configureAndStartPreview();
						}
					}
				}
				cameraFacing = selectedCameraId;
			}
			else
			{
				Toast.makeText(this, StringResources.supportcamera_msg_one_camera, Toast.LENGTH_LONG).show();
			}

		}
		else if (v.getId() == IdResources.flash_off) // Switch to flash ON mode
		{
			// The flash_off button is the one visible while flash is off, so tapping it turns the
			// flash on.
			flashOn = true;
			// The flash choice is persisted through CameraLauncher.saveFlashState so the next launch restores it.
			CameraLauncher.saveFlashState(this, flashOn);
			flashOffButton.setVisibility(View.GONE);
			flashOnButton.setVisibility(View.VISIBLE);
		}
		else if (v.getId() == IdResources.flash_on)  // Switch to flash OFF mode
		{
			flashOn = false;
			CameraLauncher.saveFlashState(this, flashOn);
			flashOnButton.setVisibility(View.GONE);
			flashOffButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Order matters here: the views and listeners must exist before openCamera touches the flash
	 * buttons. The extras checks that follow may finish the activity after the camera is already
	 * open.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.camera_preview);

		// Permission check
		if (PermissionChecker.instance == null)
			PermissionChecker.instance = new PermissionChecker(this);
		cameraSession = PermissionChecker.instance;
		cameraSession.activity = this;

		// This value is overwritten further down by the "isFlashOn" value from the default
		// SharedPreferences.
		prefs = getSharedPreferences("flashpref", Context.MODE_PRIVATE);
		flashOn = prefs.getBoolean("isFlashOn", false);

		progressBar = (ProgressBar) this.findViewById(IdResources.pb_loader);


		previewContainer = (FrameLayout) this.findViewById(IdResources.camera_preview);
		switchCameraButton = (ImageView) findViewById(IdResources.switch_camera);
		captureButton = (ImageView) findViewById(IdResources.capture_image);
		flashOnButton = (ImageView) findViewById(IdResources.flash_on);
		flashOffButton = (ImageView) findViewById(IdResources.flash_off);
		saveButton = (Button) findViewById(IdResources.save_image);
		closeButton = (Button) findViewById(IdResources.close_camera);

		flashOnButton.setOnClickListener(this);
		flashOffButton.setOnClickListener(this);
		captureButton.setOnClickListener(this);
		switchCameraButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);

		setProgressVisibility(View.GONE);
		galleryView = (RecyclerView) findViewById(IdResources.rvImageGallery);
		galleryView.setLayoutManager(new LinearLayoutManager(galleryView.getContext(), LinearLayoutManager.HORIZONTAL, true));

		String[] permissionList = new String[] { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.VIBRATE };
		// The camera opens here only when the returned flag is false; otherwise
		// onRequestPermissionsResult opens it.
		boolean permissionDenied = cameraSession.requestPermissions(123, permissionList);
		if (!permissionDenied)
			openCamera();

		// Receive Params from Intent
		extras = getIntent().getExtras();
		// The intent needs a nonzero userId, a path, a companyId (the -1 default marks it missing)
		// and an imageType. Any missing value shows its toast and finishes the activity. When
		// there are no extras at all, path stays null and captureLimit stays 0.
		if (extras != null)
		{
			captureLimit = extras.getInt("captureLimit");
			userId = extras.getInt("userId");
			path = extras.getString("path");
			int companyId = extras.getInt("companyId", -1);
			String imageType = extras.getString("imageType", null);
			if (userId != 0 && path != null)
			{

				if (companyId < 0)
				{
					Toast.makeText(this, StringResources.msg_getExtraValidation2, Toast.LENGTH_LONG).show();
					finish();
				}
				else if (imageType == null)
				{
					Toast.makeText(this, StringResources.msg_getExtraValidation3, Toast.LENGTH_LONG).show();
					finish();
				}
				else
					path = Environment.getExternalStorageDirectory() + path;
			}
			else
			{
				Toast.makeText(this, StringResources.msg_getExtraValidation1, Toast.LENGTH_LONG).show();
				finish();
			}
		}

		// The flash buttons are finally set from the default preferences, whatever the "flashpref"
		// file held.
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(CameraActivity.this);
		flashOn = sp.getBoolean("isFlashOn", false);
		if (flashOn)
		{
			flashOffButton.setVisibility(View.GONE);
			flashOnButton.setVisibility(View.VISIBLE);
		}
		else
		{
			flashOnButton.setVisibility(View.GONE);
			flashOffButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		// The camera is detached from the preview before it is released; any exception on the way
		// is printed and ignored.
		try
		{
			// Release the preview and the camera
			cameraPreview.setCamera(null);
			cameraPreview = null;
			if (null != camera)
			{
				camera.release();
				camera = null;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Releasing here frees the device while the activity is paused; onResume opens it again.
	 */
	@Override
	public void onPause()
	{
		super.onPause();
		// Release the camera while the activity is not visible.
		if (null != camera)
		{
			camera.release();
			camera = null;
		}
	}

	/**
	 * Callback when picture is available
	 */
	@Override public void onPictureTaken(byte[] imageData, Camera cam)
	{
		// The preview is restarted because the camera stops it once a picture is taken.
		previewContainer.setEnabled(true);
		// Start another preview
		camera.startPreview();
		pendingCapture = true;
		try
		{
			processPicture(imageData);
		}
		catch (Exception | OutOfMemoryError exp)
		{
			System.gc();
			exp.printStackTrace();
		}
	}

	/**
	 * Runs after any permission answer, granted or not; openCamera itself toasts and finishes if
	 * the device cannot be opened.
	 */
	@Override
	public void onRequestPermissionsResult(int permsRequestCode, final String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
		if (!isFinishing())
			openCamera();
	}

	@Override public void onResume()
	{
		super.onResume();
		// After onCreate the camera is already open and this is skipped; after onPause it is null
		// and is reopened.
		if (camera == null)
		{
			openCamera();
		}
	}

	/*
	 * A safe way to get an instance of the Camera Object when an application starts. There is no guarantee that this will succeed when a camera is set by another application.
	 */
	public final void openCamera()
	{
		// Records the screen size, opens the default camera and rebuilds the preview view. On
		// failure it toasts and calls finish, but still builds a preview around a null camera.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenHeight = displayMetrics.heightPixels;
		screenWidth = displayMetrics.widthPixels;

		try
		{
			camera = Camera.open();
		}
		catch (Exception e)
		{
			Toast.makeText(this, StringResources.supportcamera_msg_unable_to_open_camera, Toast.LENGTH_LONG).show();
			finish();
			e.printStackTrace();
			camera = null;
		}
		// The old preview is removed first so that preview views do not pile up in the container.
		if (cameraPreview != null)
		{
			cameraPreview.setCamera(null);
			previewContainer.removeView(cameraPreview);
		}
		// Camera.open() opens the default back camera, so the facing state is reset to match.
		usingFrontCamera = false;
		cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
		flashOnButton.setVisibility(flashOn ? View.VISIBLE : View.GONE);
		flashOffButton.setVisibility(flashOn ? View.GONE : View.VISIBLE);
		cameraPreview = new CameraPreview(CameraActivity.this, camera);
		previewContainer.addView(cameraPreview);
		cameraReady = true;
	}


	/**
	 * The parameter shadows the path field; the adapter is given the field (the directory) and
	 * this method is given the name list.
	 */
	public final void showImages(String path)
	{
		capturedPaths.clear();
		// split drops trailing empty strings, so "a.jpg,b.jpg," gives two entries, while an empty
		// string gives one empty entry.
		String[] pathArray = path.split(",");

		for (String p : pathArray)
		{
			capturedPaths.add(p);
		}
		if (path.length() > 0)
		{
			closeButton.setVisibility(View.GONE);
			saveButton.setVisibility(View.VISIBLE);
		}
		// Reversed so that the newest capture comes first.
		Collections.reverse(capturedPaths);
		imageAdapter = new ImageAdapter(this, this.path, capturedPaths);
		galleryView.setVisibility(View.VISIBLE);
		galleryView.setAdapter(imageAdapter);
		if (previewContainer != null)
			previewContainer.setEnabled(false);
		setProgressVisibility(View.GONE);
	}

	/**
	 * Maps the display rotation to a bitmap rotation: ROTATION_0 turns 90 degrees, ROTATION_90
	 * turns 0, ROTATION_180 turns none and ROTATION_270 turns 180. A phone held upright
	 * (ROTATION_0) therefore gets a 90-degree turn.
	 */
	public final void processPicture(byte[] imageData) throws Exception
	{

		Bitmap bitmap = CameraLauncher.decodeBitmap(imageData, 0, screenWidth, screenHeight);

		int rotation = getWindowManager().getDefaultDisplay().getRotation();
		Matrix matrix = new Matrix();
		switch (rotation)
		{
			case Surface.ROTATION_0:
				matrix.postRotate(90);
				break;

			case Surface.ROTATION_90:
				matrix.postRotate(0);
				break;

			case Surface.ROTATION_180:
				break;

			case Surface.ROTATION_270:
				matrix.postRotate(180);
				break;
		}

		Bitmap rotatedBitmap;
		try {
			// If rotating fails, ToastHandler is messaged on the main looper and the unrotated
			// bitmap is kept.
			rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true); // rotating bitmap
		} catch (Throwable throwable) {
			Handler handler=new ToastHandler(Looper.getMainLooper(),this);
			handler.sendEmptyMessage(0);
			rotatedBitmap = bitmap;
		}

		// For the front camera the earlier result is replaced. The full-size JPEG is decoded
		// again, flipped by negating x, turned 90 degrees and cropped to a centered square scaled
		// to 528x528. A 640x480 frame becomes 480x640, side is 480, and the crop starts at row
		// 320-240=80.
		if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT)
		{
			/*
			 * Front camera: mirror the frame when the camera faces the user, rotate it to portrait and crop it to a centered square.
			 */
			android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
			Matrix mat = new Matrix();
			// cameraFacing is used here as a camera index.
			android.hardware.Camera.getCameraInfo(cameraFacing, info);

			Bitmap bitMatrix = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
			int width = bitMatrix.getWidth();
			int height = bitMatrix.getHeight();

			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
			{
				Matrix matrixMirrorY = new Matrix();
				float[] mirrorY = { -1, 0, 0, 0, 1, 0, 0, 0, 1 };
				matrixMirrorY.setValues(mirrorY);

				mat.postConcat(matrixMirrorY);
			}

			mat.postRotate(90);
			Bitmap rotatedFrame = Bitmap.createBitmap(bitMatrix, 0, 0, width, height, mat, true);
			bitMatrix.recycle();
			int side = rotatedFrame.getWidth();
			rotatedBitmap = Bitmap.createScaledBitmap(Bitmap.createBitmap(rotatedFrame, 0,
					rotatedFrame.getHeight() / 2 - rotatedFrame.getWidth() / 2, side, side), 528, 528, true);
		}
		// To store image in sd card from bitmap
		String path = null;
		// Saves the bitmap, then refreshes the gallery from the returned list; an IOException
		// shows the no-space toast instead.
		try
		{
			path = saveBitmap(rotatedBitmap);
			showImages(path);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			Toast.makeText(this, StringResources.msg_NoSpaceLeft, Toast.LENGTH_SHORT).show();
		}


		// rotatedBitmap can be this same object (the fallback assigns it), and saveBitmap recycles
		// its argument, hence the check.
		if (!bitmap.isRecycled())
			bitmap.recycle();
	}


	public final void setProgressVisibility(int visibility)
	{
		if (null != progressBar)
		{
			progressBar.setVisibility(visibility);
		}
	}

	/**
	 * Writes the bitmap as JPEG at quality 80 to
	 * IMG_<imageType>_<companyId>_<userId>_<yyyyMMdd_HHmmss>.jpg inside path. It returns the whole
	 * savedFileNames list, not only the new name; if the file cannot be created it logs and
	 * returns the list unchanged.
	 */
	public final String saveBitmap(Bitmap bitmap) throws java.io.IOException
	{
		File pictureFile = null;
		try
		{
			File directory = new File(path);
			if (!directory.exists())
			{
				if (!directory.mkdirs())
				{
					Log.i("MyCameraApp", "failed to create directory");
					directory = null;
				}
			}
			if (directory != null)
			{
				@SuppressLint("SimpleDateFormat") String fileDate = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
				// Read again from extras; getInt gives 0 if companyId is missing.
				int companyId = extras.getInt("companyId");
				String imageType = extras.getString("imageType");
				pictureFile = new File(directory.getPath() + File.separator + "IMG_" + imageType + "_" + companyId + "_" + userId + "_" + fileDate + ".jpg");
				pictureFile.createNewFile();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		if (pictureFile == null)
		{
			Log.i("CameraActvity", "Error creating media file, check storage permissions: ");
		}
		else
		{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(CompressFormat.JPEG, 80, baos);
			// The argument is recycled right after compression, so callers must not use it
			// afterwards.
			bitmap.recycle();
			byte[] bytes = baos.toByteArray();
			FileOutputStream fos = new FileOutputStream(pictureFile);
			try
			{
				fos.write(bytes);
			}
			finally
			{
				fos.close();
			}

			// CameraLauncher is given the absolute path and the extras for each saved file.
			CameraLauncher.savePictureDetails(pictureFile.getAbsolutePath(), extras);
			savedFileNames += pictureFile.getName() + ",";

			baos.close();
		}

		return savedFileNames;
	}

	/**
	 * Queues the name for deletion on save and strips "name," from the list: removing a.jpg from
	 * "a.jpg,b.jpg," leaves "b.jpg,". When the list empties, close replaces save.
	 */
	@Override public void onImageRemoved(int position, String path)
	{
		selectedFiles.add(path);
		path += ",";
		if (savedFileNames.contains(path))
		{
			savedFileNames = savedFileNames.replace(path, "");
			if (savedFileNames.length() < 1)
			{
				saveButton.setVisibility(View.GONE);
				closeButton.setVisibility(View.VISIBLE);
			}
		}

	}

}
