/*
 * Time units, each with its factor to seconds; for example, MINUTES is 60.
 */
package app.recorder;

public enum DurationUnit {

    MINUTES(60), SECONDS(1);

    public final int timeToSeconds;

    DurationUnit(int timeToSeconds) {
        this.timeToSeconds = timeToSeconds;
    }
}
