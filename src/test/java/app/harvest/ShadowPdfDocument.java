/*
 * Runs the native half of PdfDocument under Robolectric so that page drawing and PDF export work
 * in tests. startPage gives each page its own bitmap, kept in page order, and hands the real
 * object a Page whose Canvas draws into that bitmap. nativeWriteTo then turns the list into one
 * PDF: a catalog, a page tree, three objects per page, and a cross-reference table of byte
 * offsets.
 */
package app.harvest;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfDocument.Page;
import android.graphics.pdf.PdfDocument.PageInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

/**
 * Robolectric has no shadow of PdfDocument: its natives answer 0, so a new document counts as
 * closed and startPage throws "document is closed!". This one does the native part: each page is
 * drawn on a bitmap of the page's size, and writeTo writes a PDF file with one picture per page.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    @RealObject
    private PdfDocument real;
    /**
     * One bitmap per started page, in start order; index i becomes objects 3+3i to 5+3i in the
     * written file.
     */
    private final List<Bitmap> pages = new ArrayList<>();

    @Implementation
    protected long nativeCreateDocument() {
        return 1;
    }

    @Implementation
    protected Page startPage(PageInfo info) {
        ReflectionHelpers.callInstanceMethod(real, "throwIfClosed");
        Bitmap bitmap = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        // A new ARGB_8888 bitmap starts as transparent zeros, and the writer drops alpha, so
        // without this step blank areas would come out black.
        bitmap.eraseColor(Color.WHITE);
        pages.add(bitmap);
        Page page = ReflectionHelpers.callConstructor(Page.class, from(Canvas.class, new Canvas(bitmap)), from(PageInfo.class, info));
        // Stores the page where the real PdfDocument keeps its open page, so its own methods that
        // read mCurrentPage see this page.
        ReflectionHelpers.setField(real, "mCurrentPage", page);
        return page;
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        // Objects 1 and 2, plus three per page: with 2 pages that is 8, and the Kids array gets 3
        // 0 R and 6 0 R.
        int count = 2 + 3 * pages.size();
        write(pdf, "%PDF-1.4\n");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) kids.append(3 + 3 * i).append(" 0 R ");
        object(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>");
        object(pdf, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        for (int i = 0; i < pages.size(); i++) {
            Bitmap page = pages.get(i);
            int w = page.getWidth(), h = page.getHeight(), n = 3 + 3 * i;
            object(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Contents " + (n + 1)
                    + " 0 R /Resources << /XObject << /P " + (n + 2) + " 0 R >> >> >>");
            String draw = "q " + w + " 0 0 " + h + " 0 0 cm /P Do Q";
            object(pdf, offsets, "<< /Length " + draw.length() + " >>\nstream\n" + draw + "\nendstream");
            int[] argb = new int[w * h];
            page.getPixels(argb, 0, w, 0, 0, w, h);
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            try (DeflaterOutputStream rgb = new DeflaterOutputStream(packed)) {
                for (int c : argb) {
                    // DeflaterOutputStream.write keeps only the low 8 bits, so these three shifts
                    // give red, green and blue, and the alpha byte is left out.
                    rgb.write(c >> 16);
                    rgb.write(c >> 8);
                    rgb.write(c);
                }
            }
            // The image is written by hand rather than through object, because its stream is
            // binary; its offset is still added first so that it takes number n+2 in the xref.
            offsets.add(pdf.size());
            write(pdf, (n + 2) + " 0 obj\n<< /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length " + packed.size() + " >>\nstream\n");
            packed.writeTo(pdf);
            write(pdf, "\nendstream\nendobj\n");
        }
        int xref = pdf.size();
        // The xref has count+1 entries, with object 0 as the free entry; each entry line is
        // exactly 20 bytes.
        write(pdf, "xref\n0 " + (count + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) write(pdf, String.format("%010d 00000 n \n", offset));
        write(pdf, "trailer\n<< /Size " + (count + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        pdf.writeTo(out);
        out.flush();
    }

    private static void object(ByteArrayOutputStream pdf, List<Integer> offsets, String body) {
        // The object number is the offset count after this add, so objects must be written in
        // numbering order.
        offsets.add(pdf.size());
        write(pdf, (offsets.size()) + " 0 obj\n" + body + "\nendobj\n");
    }

    private static void write(ByteArrayOutputStream pdf, String text) {
        // ISO-8859-1 keeps every char at one byte, so pdf.size() stays a true byte offset for the
        // xref.
        pdf.writeBytes(text.getBytes(StandardCharsets.ISO_8859_1));
    }
}
