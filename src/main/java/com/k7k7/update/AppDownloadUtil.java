/*
 * Copies a URL to a file on a new thread and reports to the handler stored by init. It calls
 * progressBegin first, then sends each new whole percent while progressShown is true, then calls
 * progressFinish, even when the copy throws. inBack, hideProgress and showProgress only flip that
 * volatile flag, so hiding stops the updates but not the copy.
 */
package com.k7k7.update;

import android.app.Activity;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URL;

/**
 * Downloads a file for the game on a worker thread and reports its progress to the ProgressHandler.
 */
public class AppDownloadUtil
{
    private static ProgressHandler progressHandler = null;
    // While false, no progress updates are sent.
    private static volatile boolean progressShown = false;

    public static void init(Activity _activity, ProgressHandler _handler)
    {
        progressHandler = _handler;
    }

    public static void destroy()
    {
        progressHandler = null;
    }

    public static void inBack()
    {
        progressShown = false;
    }

    public static void hideProgress()
    {
        progressShown = false;
    }

    public static void showProgress()
    {
        progressShown = true;
    }

    public static void downloadFile(final String url, final String savePath, final String title, final boolean hideProgress)
    {
        // The handler is copied before the thread starts, so a destroy() during the download does
        // not take it from the worker. If init never ran, it is null and the worker throws at
        // progressBegin.
        final ProgressHandler handler = progressHandler;
        // Set at once, since the handler confirms it only later on the UI thread.
        progressShown = !hideProgress;
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                handler.progressBegin(title, hideProgress);
                try
                {
                    URLConnection connection = new URL(url).openConnection();
                    // This is -1 when the source reports no length; then every percent computes as
                    // 0 and no update is sent.
                    long total = connection.getContentLengthLong();
                    try ( InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(savePath) )
                    {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int percent = 0;
                        for ( int read; (read = in.read(buffer)) != -1; )
                        {
                            out.write(buffer, 0, read);
                            done += read;
                            // For example, 2500 of 5000 bytes gives 50. Multiplying in long before
                            // dividing keeps whole percents exact for large files.
                            int now = total > 0 ? (int)(done * 100 / total) : 0;
                            // Only a rise is reported, so each percent goes out at most once.
                            if ( now > percent )
                            {
                                percent = now;
                                if ( progressShown )
                                    handler.updateProgress(title, percent);
                            }
                        }
                    }
                }
                catch ( Exception e )
                {
                    e.printStackTrace();
                }
                handler.progressFinish();
            }
        }).start();
    }
}
