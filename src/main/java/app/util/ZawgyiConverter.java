package app.util;

import com.google.myanmartools.TransliterateZ2U;
import com.google.myanmartools.ZawgyiDetector;

/**
 * Turns Myanmar text typed in the Zawgyi encoding into Unicode (com.google.myanmartools); text that
 * is not Zawgyi is returned as it is.
 */
public final class ZawgyiConverter {

    private static final ZawgyiDetector DETECTOR = new ZawgyiDetector();
    private static final TransliterateZ2U CONVERTER = new TransliterateZ2U("Zawgyi to Unicode");

    private ZawgyiConverter() {
    }

    public static String convert(String text) {
        if (DETECTOR.getZawgyiProbability(text) > 0.95) {
            return CONVERTER.convert(text);
        }
        return text;
    }
}
