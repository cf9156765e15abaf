/*
 * Prepares the pieces of a support mail on a background task and delivers them to a Listener.
 * prepareMail creates a MailTask and starts it. doInBackground builds the subject and tries to
 * write a small device-info text file, and onPostExecute hands the resulting Message to the
 * listener. The file Uri inside the Message is null whenever the file could not be made or
 * written, so the subject and body still arrive without an attachment.
 */
package ru.pelrorex.common;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import ru.pelrorex.common.task.BaseAsyncTask;
import ru.pelrorex.utils.FilesUtils;

/**
 * Builds a support mail in the background: the subject is "email - name", and a small
 * device-info file is attached when external storage is writable.
 */
public class MailHelper {
    public static void prepareMail(Context context, String name, String email, String message, final Listener listener) {
        new MailTask(context, name, email, message, listener).start();
    }

    public interface Listener {
        void apply(Message message);
        void error();
    }

    /**
     * Holds the inputs until the background step runs; the context is used to find the app's
     * external files directory and its package name.
     */
    private static class MailTask extends BaseAsyncTask<Void, Void, Message> {
        private final Context mContext;
        private final String mName, mEmail, mMessage;
        private final Listener mListener;

        private MailTask(Context context, String name, String email, String message, Listener listener) {
            mContext = context;
            mName = name;
            mEmail = email;
            mMessage = message;
            mListener = listener;
        }

        /**
         * It always returns a non-null Message; only the attachment Uri can be null.
         */
        @Override protected Message doInBackground(Void... params) {
            final Uri fileUri = getFileUri();
            return new Message(getSubject(), mMessage, fileUri);
        }

        @Override protected void onPostExecute(Message message) {
            // A null listener makes the result go nowhere.
            if (mListener != null) if (message == null) mListener.error(); else mListener.apply(message);
        }

        private String getSubject() {
            // Example: email "a@b.example" with name "Andrey" gives "a@b.example - Andrey".
            return String.format("%1$s - %2$s", mEmail, mName);
        }

        private Uri getFileUri() {
            final File file = getMessageFile();
            return file == null ? null : Uri.fromFile(file);
        }

        /**
         * Returns null if the file cannot be created or written. The file name includes the
         * current time in milliseconds, so two calls normally produce two separate files.
         */
        private File getMessageFile() {
            File file = null;
            if (FilesUtils.isExternalStorageWritable()) {
                file = new File(mContext.getExternalFilesDir(null), String.format("log_%1$d.txt", System.currentTimeMillis()));
                try {
                    final boolean newFileCreated = file.createNewFile();
                    // A false result means a file with that name already existed, and that is
                    // treated as a failure rather than overwriting it.
                    if (!newFileCreated) return null;
                } catch (IOException e) {
                    // already exists
                    if (!file.exists()) return null;
                }
                String message = "";
                message += "App version: 3.8.9 (389)\n";
                message += "Package name: " + mContext.getPackageName() + "\n";
                message += "OS version: " + android.os.Build.VERSION.RELEASE + " (" + android.os.Build.VERSION.SDK_INT +")\n";
                message += "Device: " + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL + " (" + android.os.Build.HOST + ")\n";

                OutputStreamWriter writer = null;

                try {
                    // Uses the platform default charset. The flush makes a write error return null;
                    // the writer is closed in finally on every path.
                    writer = new OutputStreamWriter(new FileOutputStream(file));
                    writer.write(message);
                    writer.flush();
                } catch (IOException e) {
                    // The file created above stays on disk even when writing fails.
                    return null;
                } finally {
                    if (writer != null) try { writer.close(); } catch (IOException ignored) { }
                }
            }
            return file;
        }
    }

    /**
     * An immutable result object. Its constructor is private, so only MailTask creates instances.
     */
    public static class Message {
        private final String subject, message;
        private final Uri file;

        private Message(String subject, String message, Uri file) {
            this.subject = subject;
            this.message = message;
            this.file = file;
        }

        public String getSubject() {
            return subject;
        }

        public String getMessage() {
            return message;
        }

        public Uri getFile() {
            return file;
        }
    }
}
