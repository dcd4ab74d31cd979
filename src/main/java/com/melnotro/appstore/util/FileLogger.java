/*
 * Sends log messages to Android logcat under one tag and appends timestamped copies to a text file
 * on external storage. Two static flags control this: logEnabled switches off both outputs, and
 * fileLogEnabled switches off only the file. The storage paths are fixed when the class loads, and
 * the static block creates the download folder at the same time. prepareStorage deletes an
 * existing log and creates the app folder with its .nomedia marker, so it belongs before logging
 * starts.
 */
package com.melnotro.appstore.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileLogger {
    /**
     * logToFile also checks this flag, so a false value blocks appendToFile even for callers that
     * go directly to logExceptionTo.
     */
    private static boolean      logEnabled      = true;
    private static boolean      fileLogEnabled  = true;
    private static String       tag             = "NfcAppStore";
    public static String        appDir          = "/NfcAppStore/";
    public static String        downloadDir     = appDir + "DownloadApk/";
    public static String        logFileName     = "NfcAppStorelog.txt";

    /**
     * Joined once from the external storage root, so later changes to appDir or downloadDir do not
     * change this value.
     */
    public static String downloadPath = Environment.getExternalStorageDirectory()
            + downloadDir;

    public static String logFilePath = Environment
            .getExternalStorageDirectory() + appDir + logFileName;

    static {
        // mkdirs also creates the parent appDir, so this runs even if prepareStorage has never
        // been called.
        File downloadFolder = new File(downloadPath);
        if (!downloadFolder.exists())
            downloadFolder.mkdirs();

    }

    /**
     * The stack trace is first captured as text so that warn can send it to logcat as one message.
     */
    public static void logError(Exception e) {
        StringWriter errors = new StringWriter();
        e.printStackTrace(new PrintWriter(errors, true));
        warn(errors.toString());

        if (fileLogEnabled)
            logExceptionTo(e, logFilePath);
    }

    public static void logExceptionTo(Exception e, String logPath) {
        StringWriter errors = new StringWriter();
        e.printStackTrace(new PrintWriter(errors, true));

        logToFile(logPath, errors.toString());
    }

    public static void verbose(String message) {
        if (logEnabled) {
            Log.v(tag, message);

            if (fileLogEnabled)
                logToFile(logFilePath, message);
        }
    }

    public static void logToFile(String logPath, String message) {
        if (logEnabled)
            appendToFile(logPath, message);

    }

    public static void debug(String message) {
        if (logEnabled) {
            Log.d(tag, message);

            if (fileLogEnabled)
                logToFile(logFilePath, message);
        }
    }

    /**
     * When the file is missing it is created first, so that length() and the RandomAccessFile
     * below work on an existing file.
     */
    public static void appendToFile(String path, String message) {
        File f = null;
        if (path != null) {
            f = new File(path);
            if (f != null && !f.exists()) {
                try {
                    f.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        RandomAccessFile accessFile = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd-HH:mm:ss");
            Date curDate = new Date();
            String dateStr = dateFormat.format(curDate);

            // The length is read before the file is opened, so the seek places the new line after
            // the last byte already written.
            long fileLength = f.length();
            accessFile = new RandomAccessFile(f, "rwd");

            // append a timestamped line at the end of the file
            accessFile.seek(fileLength);
            // Each line holds the formatted timestamp, then "=>", the message and a newline,
            // encoded in the platform default charset.
            accessFile.write((dateStr + "=>" + message + "\n").getBytes());

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (accessFile != null)
                try {
                    accessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

    }

    public static void info(String message) {
        if (logEnabled) {
            Log.i(tag, message);

            if (fileLogEnabled)
                logToFile(logFilePath, message);
        }
    }

    public static void warn(String message) {
        if (logEnabled) {
            Log.w(tag, message);

            if (fileLogEnabled)
                logToFile(logFilePath, message);
        }
    }

    /**
     * Deletes the old file at logPath, so the next logs start from an empty file. It then creates
     * the app folder with mkdir, which makes a single level only. Last, it adds a .nomedia file so
     * the media scanner skips that folder.
     */
    public static void prepareStorage(String logPath) {
        if (logPath != null) {
            File f = new File(logPath);

            if (f != null && f.exists())
                try {
                    f.delete();

                } catch (Exception e) {
                    e.printStackTrace();
                }

        }

        File f = new File(Environment.getExternalStorageDirectory() + appDir);
        if (f != null && !f.exists())
            f.mkdir();

        f = new File(Environment.getExternalStorageDirectory() + appDir
                + ".nomedia");
        if (f != null && !f.exists())
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

    }
}
