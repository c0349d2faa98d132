// Stand-in for com.google.android.gms.vision.Detector (play-services-vision-common): detects
// items in a frame and hands them to its processor.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
    private final Object lock = new Object();
    private Processor<T> processor;

    public abstract SparseArray<T> detect(Frame frame);

    public boolean isOperational() { return true; }

    public void setProcessor(Processor<T> processor) {
        synchronized (lock) {
            if (this.processor != null) this.processor.release();
            this.processor = processor;
        }
    }

    public void receiveFrame(Frame frame) {
        SparseArray<T> items = detect(frame);
        synchronized (lock) {
            if (processor == null) throw new IllegalStateException("Detector processor must first be set with setProcessor in order to receive detection results.");
            processor.receiveDetections(new Detections<>(items, frame.getMetadata(), isOperational()));
        }
    }

    public void release() {
        synchronized (lock) {
            if (processor != null) {
                processor.release();
                processor = null;
            }
        }
    }

    public interface Processor<T> {
        void receiveDetections(Detections<T> detections);
        void release();
    }

    public static class Detections<T> {
        private final SparseArray<T> items;
        private final Frame.Metadata metadata;
        private final boolean operational;

        public Detections(SparseArray<T> items, Frame.Metadata metadata, boolean operational) {
            this.items = items;
            this.metadata = metadata;
            this.operational = operational;
        }

        public SparseArray<T> getDetectedItems() { return items; }

        public Frame.Metadata getFrameMetadata() { return metadata; }

        public boolean detectorIsOperational() { return operational; }
    }
}
