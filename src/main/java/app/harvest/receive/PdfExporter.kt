/*
 * Renders the receipt's scroll view onto a single PDF page, saves it to a fixed file on external
 * storage and opens a share chooser for it. ReceiptActivity posts it as a delayed Runnable from
 * its menu handler, so it runs on the main thread.
 */
package app.harvest.receive

import android.content.Intent
import android.graphics.pdf.PdfDocument
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import com.lanterel.smartfarm.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PdfExporter(private val activity: ReceiptActivity) : Runnable {

    override fun run() {
        val sv_kg_entry = activity.findViewById<View>(R.id.nsvAddHarvest) as NestedScrollView

        // The folder path is the external storage root plus a string resource; mkdir creates only
        // the last level, not any missing parents.
        val path = Environment.getExternalStorageDirectory().absolutePath + activity.getString(R.string.pdfPath)
        val folder = File(path)
        if (!folder.exists())
            folder.mkdir()

        // The file name is fixed, so each export replaces the previous receipt, which is why any
        // existing file is deleted first.
        val fpath = folder.absolutePath + "/" + "receipt" + "_" + ".pdf"

        val filePath = File(fpath)

        if (filePath.exists())
            filePath.delete()

        // PdfDocument exists only from API 19, the first level above JELLY_BEAN_MR2; older devices
        // just get a toast.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            val height = sv_kg_entry.getChildAt(0).height
            val width = sv_kg_entry.getChildAt(0).width

            val myPdfDocument = PdfDocument()
            // The page takes the scroll view's inner child size, so the whole content fits on one
            // page: a 1080 by 3200 pixel child gives a 1080 by 3200 page.
            val pageInfo = PdfDocument.PageInfo.Builder(width, height, 1).create()
            val myPage = myPdfDocument.startPage(pageInfo)
            sv_kg_entry.draw(myPage.canvas)
            myPdfDocument.finishPage(myPage)
            val myFilePath = File(fpath)

            try {
                FileOutputStream(myFilePath).use { myPdfDocument.writeTo(it) }
                val message = activity.getString(R.string.pdf_lbl_success)
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                // The authority must match a FileProvider declared as the package name plus
                // ".provider", and the read grant lets the receiving app open the URI.
                val photoURI = FileProvider.getUriForFile(activity, activity.packageName + ".provider", myFilePath)
                val share = Intent(Intent.ACTION_SEND)
                share.type = "application/pdf"
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                share.putExtra(Intent.EXTRA_STREAM, photoURI)
                activity.startActivity(share)
            } catch (e: IOException) {
                val message = activity.getString(R.string.server_down_error)
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }

            // The document is closed after both the success and the IOException path.
            myPdfDocument.close()
        } else {
            val message = activity.getString(R.string.pdf_print_error)
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        }
    }
}
