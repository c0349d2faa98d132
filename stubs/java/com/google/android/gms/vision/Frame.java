// Stand-in for com.google.android.gms.vision.Frame (play-services-vision-common): one image, as a
// bitmap or as NV21/YV12 camera bytes.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class Frame {
    private Bitmap bitmap;
    private ByteBuffer data;
    private int width, height, format;
    private long timestampMillis;

    public Bitmap getBitmap() { return bitmap; }

    /**
     * Null for a bitmap frame, which Mobile Vision converts to grayscale bytes instead.
     */
    public ByteBuffer getGrayscaleImageData() { return data; }

    public Metadata getMetadata() { return new Metadata(this); }

    public static class Metadata {
        private final Frame frame;

        Metadata(Frame frame) { this.frame = frame; }

        public int getWidth() { return frame.bitmap != null ? frame.bitmap.getWidth() : frame.width; }

        public int getHeight() { return frame.bitmap != null ? frame.bitmap.getHeight() : frame.height; }

        public int getFormat() { return frame.format; }

        public long getTimestampMillis() { return frame.timestampMillis; }
    }

    public static class Builder {
        private final Frame frame = new Frame();

        public Builder setBitmap(Bitmap bitmap) { frame.bitmap = bitmap; return this; }

        public Builder setImageData(ByteBuffer data, int width, int height, int format) {
            frame.data = data; frame.width = width; frame.height = height; frame.format = format;
            return this;
        }

        public Builder setTimestampMillis(long millis) { frame.timestampMillis = millis; return this; }

        /**
         * Builds without an image; Mobile Vision throws IllegalStateException then.
         */
        public Frame build() { return frame; }
    }
}
