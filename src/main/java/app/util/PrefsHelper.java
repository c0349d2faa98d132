/*
 * Gathers static helpers that keep no state of their own. They cover reads and writes of app
 * flags, ids, counts, a filter query and tokens in SharedPreferences (mostly the default file,
 * mostly through apply), cancelling an alarm, leaving foreground state, hash helpers and argument
 * checks. The auth token is AES-encrypted and Base64-encoded on save and reversed on read, using a
 * key from AesKeys. The checks throw IndexOutOfBounds, IllegalArgument, IllegalState or
 * NullPointer exceptions, with messages mostly built by three lenient %s formatters that turn a
 * throwing toString into text instead of failing. Paired setters and getters share key strings, so
 * a key changed on one side must change on the other.
 */
package app.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.models.FarmerSummaryData;

import app.farmer.form.FormTextUtils;


import java.io.IOException;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class PrefsHelper
{


    /**
     * These are the multipliers mixHash uses. Changing either one changes every hash it returns.
     */
    static final int C2_2_C1 = -862048943;   
    static final int C1_15_C2 = 461845907;

    /**
     * Null-safe equality: true when both are null or are the same object, false when only a is
     * null, otherwise a.equals(b).
     */
    public static boolean equal(@NullableDecl Object a, @NullableDecl Object b) 
    {
        return a == b || (a != null && a.equals(b));
    }
    /**
     * Same test as equal. equalValues(null, null) is true, and equalValues(null, x) is false for
     * any non-null x.
     */
    public static boolean equalValues(@NullableDecl Object a, @NullableDecl Object b)
    {
        return a == b || (a != null && a.equals(b));
    }



    /**
     * Replaces each %s in template, left to right, with the next argument's string form; a null
     * template becomes "null". Arguments left over are appended in brackets, and placeholders left
     * over stay as written. For example, ("a %s", 1, 2) gives "a 1 [2]", and ("%s and %s", 1)
     * gives "1 and %s".
     */
    public static String lenientFormat(@NullableDecl String template,@NullableDecl Object... args) 
    {
        template = String.valueOf(template);
        int i = 0;
        // Each argument is overwritten in the args array by its string, so an array the caller
        // passed directly is changed by this call.
        for (int i1 = 0, l = args.length; i1 < l; i1++) 
        {
            Object arg = args[i1];
            String argString;

            // String.valueOf calls the argument's toString, which may throw. The catch builds
            // fallback text so one bad argument doesn't lose the whole message.
            try 
            {
                argString = String.valueOf(arg);
            } 
            catch (Exception e) 
            {
                String argClass = arg.getClass().getName();
                String identityHashCode = Integer.toHexString(System.identityHashCode(arg));
                // The fallback has the class@hexIdentityHash shape of Object.toString, built
                // without calling any of the argument's own methods.
                argString = (new StringBuilder(1 + argClass.length() + identityHashCode.length())).append(argClass).append('@').append(identityHashCode).toString();
                Logger logger = Logger.getLogger("com.google.common.base.Strings");
                Level level = Level.WARNING;
                String argValue = String.valueOf(argString);
                // The warning carries the exception so the failing toString can still be traced
                // while formatting goes on.
                logger.logp(level, "com.google.common.base.Strings", "lenientToString", argValue.length() != 0 ? "Exception during lenientFormat for ".concat(argValue) : new String("Exception during lenientFormat for "), e);
                String exceptionClass = e.getClass().getName();
                // The text for such an argument reads like <Item@1f threw
                // java.lang.IllegalStateException>.
                argString = (new StringBuilder(9 + exceptionClass.length() + argString.length())).append("<").append(argString).append(" threw ").append(exceptionClass).append(">").toString();
            }

            args[i1] = argString;
        }

        // The capacity allows about 16 characters per argument. StringBuilder grows if that is
        // short.
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int templateStart = 0;

        int placeholderStart = template.indexOf("%s", templateStart);
        // Stops when either placeholders or arguments run out. templateStart moves past each %s
        // consumed.
        while (i < args.length && placeholderStart != -1) {
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
            // Once every argument is used, the search stops, leaving the rest of the template,
            // including any further %s, for the append below.
            if (i >= args.length) {
                break;
            }

            placeholderStart = template.indexOf("%s", templateStart);
        }

        // Copies the template's tail after the last placeholder used.
        builder.append(template, templateStart, template.length());
        // Leftover arguments are listed after the text, comma separated and inside brackets.
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);

            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }

            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Accepts 0 <= index < size and returns index for inline use. Otherwise the message comes from
     * indexErrorMessage: index 7 with size 5 gives "index (7) must not be greater than size (5)".
     * A negative size with a non-negative index throws IllegalArgumentException instead.
     */
    public static int checkElementIndex(int index, int size) 
    {
        if (index >= 0 && index < size) 
        {
            return index;
        } else {
            throw new IndexOutOfBoundsException(indexErrorMessage(index, size, "index"));
        }
    }
    /**
     * Writes to a named private preferences file rather than the default one. An interval of 0
     * removes the key instead of storing 0.
     */
    public static void saveBackupIntervalMins(Context context,int intervalInMins)
    {
        SharedPreferences pref=context.getSharedPreferences("LanteRelPrefrence", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=pref.edit();
        if (intervalInMins==0)
            editor.remove("dBBackupIntervalInMins");
        else
            editor.putInt("dBBackupIntervalInMins",intervalInMins);
        editor.apply();

    }

    /**
     * Reads a flag from default shared preferences. It is false until true is written under this
     * key.
     */
    public static boolean isFarmerReassigned(Context appCtx)
    {
        SharedPreferences myDefaultSharedPref = PreferenceManager.getDefaultSharedPreferences(appCtx);
        return myDefaultSharedPref.getBoolean("FarmerReAssigned",false);
    }
    public static boolean isGdprRequired(Context appCtx)
    {
        SharedPreferences myDefaultSharedPref = PreferenceManager.getDefaultSharedPreferences(appCtx);
        return myDefaultSharedPref.getBoolean("isGdprRequired",false);
    }

    /**
     * Reads the flag that setMasterDataPullCompleted writes.
     */
    public static boolean isMasterDataPullCompleted(Context appCtx)
    {
        SharedPreferences myDefaultSharedPref = PreferenceManager.getDefaultSharedPreferences(appCtx);
        return myDefaultSharedPref.getBoolean("isMasterDataPullCompleted",false);
    }

    // Scrambles the bits of a hash code (multiply, rotate, multiply)
    public static int mixHash(int h) 
    {
        h *= C2_2_C1;
        h = Integer.rotateLeft(h, 15);
        h *= C1_15_C2;
        return h;
    }
    /**
     * null hashes as 0, and mixHash(0) is 0, because each multiply and the rotate keep zero at
     * zero.
     */
    public static int hashNullable(@NullableDecl Object o) {
        return mixHash((o == null) ? 0 : o.hashCode());
    }


    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so
     * getLoggedInUserId sees the new id right away.
     */
    public static void saveLoggedInUserId(Context appCtx,int userId) {
        SharedPreferences myDefaultSharedPref = PreferenceManager.getDefaultSharedPreferences(appCtx);
        SharedPreferences.Editor myEditor = myDefaultSharedPref.edit();
        myEditor.putInt("LoggedInUserId", userId);
        myEditor.apply();
    }

    /**
     * Adds up the elements' hash codes with int wraparound, counting a null element as 0, so
     * iteration order doesn't matter. For example, {1, 2} of Integers gives 3, and an empty set
     * gives 0.
     */
    public static int computeSetHashAlt(Set<?> s)
    {
        int hashCode = 0;
        for (Iterator<?> it = s.iterator(); it.hasNext(); ) 
        {
            Object o = it.next();
            hashCode += o != null ? o.hashCode() : 0;
            // Two bitwise NOTs cancel each other out, so this line leaves hashCode unchanged.
            hashCode = ~~hashCode;
        }
        return hashCode;
    }

/**
 * Follows the same placeholder rules as lenientFormat, but a null args array counts as one
 * argument reading "(Object[])null". For example, ("x %s", (Object[]) null) gives "x
 * (Object[])null".
 */
public static String formatWithNullArray(
        @NullableDecl String template, @NullableDecl Object... args) 
{
    template = String.valueOf(template); 

    if (args == null) {
        args = new Object[] {"(Object[])null"};
    } else {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            String argString;
            try
            {
                argString = String.valueOf(arg);
            }
            catch (Exception e)
            {
                String objectToString =
                        arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                Logger logger = Logger.getLogger("com.google.common.base.Strings");
                Level level = Level.WARNING;
                String valueOf = String.valueOf(objectToString);

                logger.logp(level, "com.google.common.base.Strings", "lenientToString",
                                    valueOf.length() != 0 ?
                                        "Exception during lenientFormat for ".concat(valueOf) :
                                        new String("Exception during lenientFormat for "),
                        e);
                // Gives the same <class@hash threw ExceptionClass> text as lenientFormat.
                argString = "<" + objectToString + " threw " + e.getClass().getName() + ">";
            }
            args[i] = argString;
        }
    }

    StringBuilder builder = new StringBuilder(template.length() + (16 * args.length));
    int templateStart = 0;
    int i = 0;
    int placeholderStart;
    // The assignment inside the condition searches for the next %s only while arguments remain, so
    // no search runs after the last argument is used.
    while (i < args.length
            && (placeholderStart = template.indexOf("%s", templateStart)) != -1) {
        builder.append(template, templateStart, placeholderStart);
        builder.append(args[i++]);
        templateStart = placeholderStart + 2;
    }
    builder.append(template, templateStart, template.length());

    if (i < args.length) {
        builder.append(" [");
        builder.append(args[i++]);
        while (i < args.length) {
            builder.append(", ");
            builder.append(args[i++]);
        }
        builder.append(']');
    }

    return builder.toString();
}

    /**
     * Returns 0 when no id has been saved with saveLoggedInUserId.
     */
    public static int getLoggedInUserId(Context appCtx)
    {
        SharedPreferences myDefaultSharedPref = PreferenceManager.getDefaultSharedPreferences(appCtx);
        return myDefaultSharedPref.getInt("LoggedInUserId",0);
    }

    public static boolean isUserDeactivated(Context appCtx)
    {
        SharedPreferences myDefaultSharedPref = PreferenceManager.getDefaultSharedPreferences(appCtx);
        return myDefaultSharedPref.getBoolean("DeactivateUser",false);
    }

    /**
     * Returns the reference so the check can be used inline. A null reference throws a
     * NullPointerException with no message.
     */
    @NonNullDecl
    public static <T> T checkNotNull(@NonNullDecl T reference)
    {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * The message is turned into a string only when the check fails. A null message gives the text
     * "null".
     */
    public static void checkState(boolean expression, @NullableDecl Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }
    /**
     * Builds the message for an index already known to be out of range. A negative index is
     * reported first; after that, a negative size throws IllegalArgumentException; otherwise the
     * index is too large. For example, ("start index", -1, 5) gives "start index (-1) must not be
     * negative".
     */
    public static String indexErrorMessage(int index, int size,@NullableDecl String desc) {
        if (index < 0) {
            return lenientFormat("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            throw new IllegalArgumentException((new StringBuilder(26)).append("negative size: ").append(size).toString());
        } else {
            return lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }

    /**
     * Returns null when no query has been saved. Saving a null query removes the key, so this also
     * returns null afterwards.
     */
    public static String getFarmerFilterQuery(Context appCtx)
    {
        SharedPreferences myDefaultSharedPref = PreferenceManager.getDefaultSharedPreferences(appCtx);
        return myDefaultSharedPref.getString("ARG_FARMER_FILTER_QUERY",null);
    }

    /**
     * Accepts the same range as checkElementIndex (0 <= index < size), but the too-large message
     * says "must be less than size". For example, index 5 with size 5 gives "index (5) must be
     * less than size (5)". The messages come from format.
     */
    public static int checkIndexInRange(int index, int size)
        {
            if (index >= 0 && index < size) {
                return index;
            } else {
                String message;
                if (index < 0) {
                    message = format("%s (%s) must not be negative","index",index);
                } else if (size < 0) {
                    throw new IllegalArgumentException((new StringBuilder(26)).append("negative size: ").append(size).toString());
                } else {
                    message = format("%s (%s) must be less than size (%s)",new Object[]{"index", index, size});
                }

                throw new IndexOutOfBoundsException(message);
            }
        }

    public static void saveOtpToken(Context appCtx,String otpToken)
    {
        SharedPreferences myDefaultSharedPref = PreferenceManager.getDefaultSharedPreferences(appCtx);
        SharedPreferences.Editor myEditor = myDefaultSharedPref.edit();
        myEditor.putString("otpToken", otpToken);
        myEditor.apply();
    }

    /**
     * Behaves the same as lenientFormat, including rewriting the args array. describeBadPosition,
     * checkIndexInRange and checkRangeBounds build their messages with it.
     */
    public static String format(@NullableDecl String template,
                               @NullableDecl Object... args
    ) {
        template = String.valueOf(template); 


        int i = 0;

        for (int i1 = 0, l = args.length; i1 < l; i1++) {
            Object arg = args[i1];
            String argString;

            try {
                argString = String.valueOf(arg);
            } catch (Exception e) {
                String argClass = arg.getClass().getName();
                String identityHashCode = Integer.toHexString(System.identityHashCode(arg));
                argString = (new StringBuilder(1 + argClass.length() + identityHashCode.length())).append(argClass).append('@').append(identityHashCode).toString();
                Logger logger = Logger.getLogger("com.google.common.base.Strings");
                Level level = Level.WARNING;
                String argValue = String.valueOf(argString);
                logger.logp(level, "com.google.common.base.Strings", "lenientToString", argValue.length() != 0 ? "Exception during lenientFormat for ".concat(argValue) : new String("Exception during lenientFormat for "), e);
                String exceptionClass = e.getClass().getName();
                argString = (new StringBuilder(9 + exceptionClass.length() + argString.length())).append("<").append(argString).append(" threw ").append(exceptionClass).append(">").toString();
            }

            args[i1] = argString;
        }

        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int templateStart = 0;

        int placeholderStart = template.indexOf("%s", templateStart);
        while (i < args.length && placeholderStart != -1) {
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
            if (i >= args.length) {
                break;
            }

            placeholderStart = template.indexOf("%s", templateStart);
        }

        builder.append(template, templateStart, template.length());
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);

            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }

            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Stored under isSyncCompleted in the default preferences. apply writes to disk in the
     * background.
     */
    public static void setSyncCompleted(Context appCtx,boolean val)
    {
        SharedPreferences myDefaultSharedPref = PreferenceManager.getDefaultSharedPreferences(appCtx);
        SharedPreferences.Editor myEditor = myDefaultSharedPref.edit();
        myEditor.putBoolean("isSyncCompleted", val);
        myEditor.apply();
    }

    /**
     * Ends the sync's foreground state: the ongoing sync notification the service put up when it
     * started is removed.
     */
    public static void resetSyncState(Service service)
    {
        service.stopForeground(true);
    }

    public static void saveCompanyId(Context appCtx,int companyId) 
    {
        SharedPreferences myDefaultSharedPref = PreferenceManager.getDefaultSharedPreferences(appCtx);
        SharedPreferences.Editor myEditor = myDefaultSharedPref.edit();
        myEditor.putInt("COMPANY_ID", companyId);
        myEditor.apply();
    }

    /**
     * A position check, so index may equal size. Index 5 with size 5 passes, while 6 throws "index
     * (6) must not be greater than size (5)".
     */
    public static int checkIndex(int index, int size) 
    {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(describeBadPosition(index, size, "index"));
        }
        return index;
    }

    /**
     * Accepts the same range and gives the same messages as checkIndexInRange, built here with
     * lenientFormat. For a negative size with a non-negative index, the IllegalArgumentException
     * text comes from FormTextUtils.buildSizedIntString.
     */
    public static int checkIndexBounded(int index, int size) 
    {

            if (index >= 0 && index < size) {
                return index;
            } else {
                String message;
                if (index < 0) {
                    message = lenientFormat("%s (%s) must not be negative", "index", index);
                } else if (size < 0) {
                    throw new IllegalArgumentException(FormTextUtils.buildSizedIntString(26, "negative size: ", size));
                } else {
                    message = lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
                }

                throw new IndexOutOfBoundsException(message);
            }

    }
    /**
     * Writes the flag that isMasterDataPullCompleted reads.
     */
    public static void setMasterDataPullCompleted(Context appCtx,boolean val)
    {
        SharedPreferences myDefaultSharedPref = PreferenceManager.getDefaultSharedPreferences(appCtx);
        SharedPreferences.Editor myEditor = myDefaultSharedPref.edit();
        myEditor.putBoolean("isMasterDataPullCompleted", val);
        myEditor.apply();
    }


    /**
     * Computes the same order-independent sum as computeSetHashAlt, with null elements counting 0.
     */
    public static int computeSetHash(Set<?> s) 
    {
        int hashCode =0;
        for (Iterator<?> it = s.iterator(); it.hasNext(); )
        {
            Object o = it.next();
            hashCode += o != null ? o.hashCode() : 0;
            hashCode = ~~hashCode;
        }
        return hashCode;
    }

    /**
     * Throws unless 0 <= start <= end <= size. The message reports the first bad part it finds:
     * start outside [0, size], then end outside [0, size], then the order. With size 5, (2, 1)
     * gives "end index (1) must not be less than start index (2)", and (3, 8) gives "end index (8)
     * must not be greater than size (5)". Start 0 with size -1 throws IllegalArgumentException
     * instead.
     */
    public static void checkRange(int start, int end, int size)
    {
            if (start < 0 || end < start || end > size) {
                String badRange;
                if (start >= 0 && start <= size)
                    if (end >= 0 && end <= size)
                        badRange = lenientFormat("end index (%s) must not be less than start index (%s)", end, start);
                    else
                        badRange = indexErrorMessage(end, size, "end index");
                else
                    badRange = indexErrorMessage(start, size, "start index");

                throw new IndexOutOfBoundsException(badRange);
            }

    }

    /**
     * Accepts 0 <= index <= size, like checkIndex, with desc naming the value in the message. A
     * null desc prints as "null". The messages come from formatWithNullArray.
     */
    public static int checkPosition(int index, int size, @NullableDecl String desc)
    {
            if (index >= 0 && index <= size) {
                return index;
            } else {
                String message;
                if (index < 0) {
                    message = formatWithNullArray("%s (%s) must not be negative", new Object[]{desc, index});
                } else if (size < 0) {
                    throw new IllegalArgumentException(FormTextUtils.buildSizedIntString(26, "negative size: ", size));
                } else {
                    message = formatWithNullArray("%s (%s) must not be greater than size (%s)", desc, index, size);
                }

                throw new IndexOutOfBoundsException(message);
            }
    }

    /**
     * Reads the token that saveAuthToken stored. If the default file has none, it falls back to
     * the token key of a separate private preferences file.
     */
    public static String getDecryptedAuthToken(Context appCtx)
    {
        SharedPreferences myDefaultSharedPref = PreferenceManager.getDefaultSharedPreferences(appCtx);
        String result =  myDefaultSharedPref.getString("authToken",null);
        if(result==null)
        {
            SharedPreferences pref = appCtx.getSharedPreferences("lanteRelPreference", Context.MODE_PRIVATE);
            result=pref.getString("token", null);
        }
        // Base64-decodes the value, then AES-decrypts it with the key from AesKeys. If any step
        // throws, result keeps the string that was read, so a stored value that isn't valid
        // ciphertext comes back as is. result is replaced only when decryption completes.
        try {
            // The cast needs the application object to be an AppController. A failed cast lands in
            // the same catch.
            SecretKey secretKey = AesKeys.deriveAesKey((AppController)appCtx.getApplicationContext());
            byte[] encryptedTextBytes = Base64.decode(result,Base64.DEFAULT);
            Cipher aesCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

            aesCipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decryptedTextBytes = aesCipher.doFinal(encryptedTextBytes);

            // Uses UTF-8 because saveAuthToken turns the token into bytes with UTF-8 before
            // encrypting.
            result = new String(decryptedTextBytes, "UTF-8");
        }
        catch (Exception e) {
        }
        return result;
    }
    /**
     * Works like indexErrorMessage but builds the text with format. For example, ("end index", 6,
     * 5) gives "end index (6) must not be greater than size (5)".
     */
    public static String describeBadPosition(int index, int size, @NullableDecl String desc)
    {
        if (index < 0) {
            return format("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            throw new IllegalArgumentException(FormTextUtils.buildSizedIntString(26, "negative size: ", size));
        } else  {  
            return format("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }

    /**
     * Makes the same checks and message choice as checkRange, with messages from
     * describeBadPosition and format.
     */
    public static void checkRangeBounds(int start, int end, int size)
    {
            if (start < 0 || end < start || end > size) {
                String badRange;
                if (start >= 0 && start <= size)
                    if (end >= 0 && end <= size)
                        badRange = format("end index (%s) must not be less than start index (%s)", end, start);
                    else
                        badRange = describeBadPosition(end, size, "end index");
                else
                    badRange = describeBadPosition(start, size, "start index");

                throw new IndexOutOfBoundsException(badRange);
            }

    }

    /**
     * commit writes synchronously and blocks until the value is stored. Its success result is
     * dropped here.
     */
    public static void saveIsFarmerDataUpdated(Context appCtx,boolean val)
    {
        SharedPreferences myDefaultSharedPref = PreferenceManager.getDefaultSharedPreferences(appCtx);
        SharedPreferences.Editor myEditor =myDefaultSharedPref.edit();
        myEditor.putBoolean("IsFarmerDataUpadted", val);
        myEditor.commit();
    }


    /**
     * Encrypts with the AesKeys key, using the same AES/ECB/PKCS5Padding mode that
     * getDecryptedAuthToken decrypts with. The ciphertext is stored as Base64 text under
     * authToken. If any step throws, encryptedText keeps the plain authkey, and that is what gets
     * stored.
     */
    public static void saveAuthToken(Context appCtx,String authkey) {
        String encryptedText=authkey;
        try {
            SecretKey secretKey = AesKeys.deriveAesKey((AppController)appCtx.getApplicationContext());
            Cipher aesCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aesCipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] byteCipherText = aesCipher.doFinal(authkey.getBytes("UTF-8"));
            encryptedText=Base64.encodeToString(byteCipherText,Base64.DEFAULT);
        }
        catch (Exception e)
        {

        }
        SharedPreferences myDefaultSharedPref = PreferenceManager.getDefaultSharedPreferences(appCtx);
        SharedPreferences.Editor myEditor = myDefaultSharedPref.edit();
        myEditor.putString("authToken", encryptedText);
        myEditor.apply();
    }

    public static void saveFarmerFilterQuery(Context appCtx,String filterQuery)
    {
        SharedPreferences myDefaultSharedPref = PreferenceManager.getDefaultSharedPreferences(appCtx);
        SharedPreferences.Editor myEditor = myDefaultSharedPref.edit();
        myEditor.putString("ARG_FARMER_FILTER_QUERY", filterQuery);
        myEditor.apply();
    }
    /**
     * Each call overwrites the stored count, and resetOverview sets it to -1.
     */
    public static void saveOverviewLiveTaskCountAffectedArea(Context appCtx,int count)
    {
        SharedPreferences myDefaultSharedPref = PreferenceManager.getDefaultSharedPreferences(appCtx);
        SharedPreferences.Editor myEditor = myDefaultSharedPref.edit();
        myEditor.putInt("ARG_OVERVIEW_LIVE_TASK_COUNT_AFFECTED_AREA", count);
        myEditor.apply();
    }

    /**
     * Builds a PendingIntent that matches one used when scheduling: same receiver class, request
     * code 0, no action or data, and extras don't count for matching. AlarmManager.cancel can then
     * find it. An alarm set with a different request code or action is not matched.
     */
    public static void cancelAlarm(Context context,Class<?> receiver) 
    {
        Intent intent = new Intent(context, receiver);
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);
    }

    /**
     * Uses commit, so the value is on disk when this returns.
     */
    public static void saveGdprEnabled(Context context,boolean enable)
    {
        SharedPreferences defaultPref=PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor=defaultPref.edit();
        editor.putBoolean("isGdprEnebaled",enable);
        editor.commit();

    }

    public static void saveOverviewLiveTaskCount(Context appCtx,int count)
    {
        SharedPreferences myDefaultSharedPref = PreferenceManager.getDefaultSharedPreferences(appCtx);
        SharedPreferences.Editor myEditor = myDefaultSharedPref.edit();
        myEditor.putInt("ARG_OVERVIEW_LIVE_TASK_COUNT", count);
        myEditor.apply();
    }
    /** Records saved before a harvest save (-1 while the save is pending). */
    public static void setSavedCount(Context appCtx, int count) {
        PreferenceManager.getDefaultSharedPreferences(appCtx).edit().putInt("SAVED_COUNT", count).apply();
    }

    /** Records synced after a harvest save (-1 while the save is pending). */
    public static void setSyncedCount(Context appCtx, int count) {
        PreferenceManager.getDefaultSharedPreferences(appCtx).edit().putInt("SYNCED_COUNT", count).apply();
    }
    /**
     * A null summary, or one LoganSquare fails to serialize, stores null, and putString with null
     * removes the key.
     */
    public static void saveFarmerSummary(Context appCtx,FarmerSummaryData data)
    {
        String serializedData=null;
        try
        {
            if(data!=null)
                serializedData= LoganSquare.serialize(data);
        }
        catch (IOException e)
        {

        }
        SharedPreferences myDefaultSharedPref = PreferenceManager.getDefaultSharedPreferences(appCtx);
        SharedPreferences.Editor myEditor = myDefaultSharedPref.edit();
        myEditor.putString("ARG_OVERVIEW_SUMMARY_FARMER", serializedData);
        myEditor.apply();
    }
    /**
     * Removes the stored farmer summary and sets both live-task counts to -1. Each write is a
     * separate apply, so the three changes are not stored as one unit.
     */
    public static void resetOverview(Context appCtx)
    {
        saveFarmerSummary(appCtx,null);
        saveOverviewLiveTaskCountAffectedArea(appCtx,-1);
        saveOverviewLiveTaskCount(appCtx,-1);

    }
}
