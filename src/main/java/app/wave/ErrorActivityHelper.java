/*
 * Replaces the process's default uncaught-exception handler with one that logs the error and packs
 * its stack trace and the launcher activity class into an intent. It then starts an error screen
 * in a fresh task and kills the process. An error thrown from either error screen goes instead to
 * the handler installed before, if any. The error screen reads the intent through isErrorIntent
 * and handleErrorIntent, and leaves through restartApp or closeApp, both of which kill the
 * process.
 */
package app.wave;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lanterel.smartfarm.crashhandler.ErrorActivity;
import com.lanterel.smartfarm.crashhandler.OutOfMemoryErrorActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Crash handler installed by AppController: an uncaught error starts ErrorActivity (or
 * OutOfMemoryErrorActivity for an OutOfMemoryError) in a new task and ends the process. The error
 * screen can restart the app at its launcher activity or close it.
 */
public final class ErrorActivityHelper {

    public static final String TAG = "ErrorActivityHelper";
    /**
     * A shared prefix keeps these extras' keys apart from other extras in the same intent.
     */
    private static final String EXTRA_PREFIX = "com.lanterel.smartfarm.crashhandler.customactivityoncrash.";
    public static final String EXTRA_RESTART_ACTIVITY_CLASS = EXTRA_PREFIX + "EXTRA_RESTART_ACTIVITY_CLASS";
    public static final String EXTRA_STACK_TRACE = EXTRA_PREFIX + "EXTRA_STACK_TRACE";

    private ErrorActivityHelper() {
    }

    public static void install(final Application application) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Installing again binds the handler to this application; the handler before ours stays next.
        if (previous instanceof CrashHandler) {
            previous = ((CrashHandler) previous).previous;
        }
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(application, previous));
    }

    /**
     * Only intents built by the crash handler carry the stack trace, so its presence marks an
     * error-screen launch.
     */
    public static boolean isErrorIntent(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA_STACK_TRACE);
    }

    public static void handleErrorIntent(Activity activity, Intent intent) {
        Log.e(TAG, "The app stopped on an uncaught error:\n" + intent.getStringExtra(EXTRA_STACK_TRACE));
    }

    public static void restartApp(Activity activity, Intent intent) {
        // NEW_TASK with CLEAR_TASK starts the activity in a fresh task with the old task's
        // activities removed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.finish();
        activity.startActivity(intent);
        // The start request is issued before the process is killed.
        killCurrentProcess();
    }

    public static void closeApp(Activity activity) {
        activity.finish();
        killCurrentProcess();
    }

    private static void killCurrentProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private static boolean isOutOfMemory(Throwable throwable) {
        // Walks the whole cause chain, so an OutOfMemoryError wrapped in another exception still
        // counts.
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            if (t instanceof OutOfMemoryError) {
                return true;
            }
        }
        return false;
    }

    private static boolean raisedBy(Throwable throwable, Class<?> activity) {
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            for (StackTraceElement frame : t.getStackTrace()) {
                String name = frame.getClassName();
                // The $ match also covers the activity's inner and anonymous classes, such as a
                // listener class nested in ErrorActivity.
                if (name.equals(activity.getName()) || name.startsWith(activity.getName() + "$")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Class<?> launcherActivity(Context context) {
        // Gives null when there is no launch intent, the intent has no component, or the class
        // cannot be loaded. The error screen then gets no restart class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch != null ? launch.getComponent() : null;
        if (component == null) {
            return null;
        }
        try {
            return Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    static final class CrashHandler implements Thread.UncaughtExceptionHandler {
        private final Application application;
        private final Thread.UncaughtExceptionHandler previous;

        CrashHandler(Application application, Thread.UncaughtExceptionHandler previous) {
            this.application = application;
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            Log.e(TAG, "Uncaught error on " + thread.getName(), throwable);
            StringWriter trace = new StringWriter();
            // The full trace, causes included, is rendered to text before any other step.
            throwable.printStackTrace(new PrintWriter(trace));
            // An error raised while showing the error screen goes to the previous handler, so a
            // broken error screen cannot loop.
            if (raisedBy(throwable, ErrorActivity.class) || raisedBy(throwable, OutOfMemoryErrorActivity.class)) {
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
                return;
            }
            // An OutOfMemoryError anywhere in the cause chain picks the out-of-memory screen.
            Class<?> errorActivity = isOutOfMemory(throwable) ? OutOfMemoryErrorActivity.class : ErrorActivity.class;
            Intent intent = new Intent(application, errorActivity);
            intent.putExtra(EXTRA_STACK_TRACE, trace.toString());
            Class<?> restartActivity = launcherActivity(application);
            if (restartActivity != null) {
                // The Class object travels in the intent as a Serializable extra.
                intent.putExtra(EXTRA_RESTART_ACTIVITY_CLASS, restartActivity);
            }
            // Starting an activity from the application rather than from an activity needs
            // NEW_TASK. CLEAR_TASK drops the crashed task's activities.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            application.startActivity(intent);
            // The previous handler is not called on this path; the process ends right after the
            // start request.
            killCurrentProcess();
        }
    }
}
