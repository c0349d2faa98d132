/*
 * Receives a bitmap Picasso has loaded, writes it as a JPEG named fileName inside directory, and
 * hands it, optionally cut to a circle, to an IFileLoadStatus callback. Picasso drives the order:
 * onPrepareLoad reports the start, then onBitmapLoaded or onBitmapFailed reports the end. Any
 * exception while saving is reported as a failure too.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.lanterel.smartfarm.modules.base.IFileLoadStatus;
import com.lanterel.smartfarm.modules.views.CircularImageView;

import java.io.File;
import java.io.FileOutputStream;

public class FileImageTarget implements com.squareup.picasso.Target
{
    public final String directory;
    public final String fileName;
    /**
     * Must be set before Picasso calls back, since every callback here calls it without a null
     * check.
     */
    public IFileLoadStatus loadStatus;
    public boolean circular;
    public FileImageTarget(boolean circular,final String directory, final String fileName, IFileLoadStatus loadStatus)
    {
        this.directory = directory;
        this.fileName = fileName;
        this.loadStatus=loadStatus;
        this.circular=circular;
    }

    @Override
    public void onBitmapLoaded(final Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from)
    {
        File direct = new File(directory);
        // The try also covers the completion callback, so an exception thrown inside
        // onFileLoadCompleted leads to onFileLoadFailed being called as well.
        try
        {
            // The result of mkdirs is ignored. If the directory can't be made, the
            // FileOutputStream below throws and the failure path runs.
            direct.mkdirs();
            String uriSting= (directory + "/" + fileName);
            FileOutputStream out = new FileOutputStream(uriSting);
            // The file is written from the bitmap as loaded, before any circular crop, so the
            // saved JPEG stays rectangular.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            Bitmap finalBitmap=bitmap;
            // Only the copy handed to the callback is made circular.
            if(circular)
             finalBitmap=CircularImageView.toCircularBitmap(finalBitmap,100);

            loadStatus.onFileLoadCompleted(finalBitmap);

        } catch (Exception e)
        {
            loadStatus.onFileLoadFailed();
        }
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable)
    {
        loadStatus.onFileLoadFailed();
    }
    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable)
    {
        loadStatus.onFileLoadStarted();
    }
}
