/*
 * AppDownloadUtil calls these from its worker thread in order: begin, then percent updates, then
 * finish.
 */
package com.k7k7.update;

public interface ProgressHandler
{
    void progressBegin(String sTitle, boolean bHideProgress);

    void updateProgress(String sTitle, int nProgress);

    void progressFinish();
}
