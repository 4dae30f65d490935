/*
 * Streams an HTTP response body to a local file through one reusable buffer and reports the
 * outcome as a boolean. downloadFile owns the connection and both streams, and its finally block
 * releases them through closeQuietly whether the download succeeded or failed. If a failure
 * happens after the output file has been opened, that file is deleted, so a partly written file is
 * not left behind after a false result.
 */
package com.pelsavik.app.Class;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class Downloader {
    /**
     * Size of the copy buffer in bytes: 1024 * 1024 = 1,048,576.
     */
    private static final int MEGABYTE = 1024 * 1024;

    /**
     * Writes the response body into the given File itself, not into a file inside it. Errors are
     * printed and the method returns false, so the caller can tell a failed download from a
     * finished one (true).
     */
    public static boolean downloadFile(String fileUrl, File directory) {

        HttpURLConnection urlConnection = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        boolean finished = false;
        try {
            URL url = new URL(fileUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();

            inputStream = urlConnection.getInputStream();
            fileOutputStream = new FileOutputStream(directory);
            int totalSize = urlConnection.getContentLength();

            byte[] buffer = new byte[MEGABYTE];
            int bufferLength = 0;
            // A read may fill less than the whole buffer, so each pass writes only the first
            // bufferLength bytes. read returns -1 at end of stream, which ends the loop.
            while ((bufferLength = inputStream.read(buffer)) > 0 ) {
                fileOutputStream.write(buffer, 0, bufferLength);
            }
            // Closed here, before finished is set, so an error raised while closing still counts
            // as a failure. The second close in finally then has no effect on the already closed
            // stream.
            fileOutputStream.close();
            finished = true;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileOutputStream);
            closeQuietly(inputStream);
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            // Deletion depends on the output stream having been opened. A failure before that
            // point, such as a bad URL, a connect error or an error status that makes
            // getInputStream throw, never deletes an existing file at that path.
            if (!finished && fileOutputStream != null) {
                directory.delete();
            }
        }
        return finished;
    }

    /**
     * Closes a stream if one is present. Any IOException is printed instead of thrown, so the rest
     * of the cleanup in the finally block still runs.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
