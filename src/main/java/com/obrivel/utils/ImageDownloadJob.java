/*
 * Runnable that downloads one URL into the given directory under the given file name via
 * Utils.downloadFile, ready to hand to a thread or executor. Any exception is logged and
 * swallowed, so the caller gets no failure signal.
 */
package com.obrivel.utils;

import java.io.File;

public class ImageDownloadJob implements Runnable
{
    private String m_imageUrl;
    private File m_directory;
    private String m_filename;

    public ImageDownloadJob(String a_imageUrl, File a_directory, String a_filename)
    {
        this.m_imageUrl = a_imageUrl;
        this.m_directory = a_directory;
        this.m_filename = a_filename;
    }

    public void run()
    {
        try
        {
            Utils.downloadFile(this.m_imageUrl, this.m_directory, this.m_filename);
        }
        catch(Exception ex)
        {
            Logger.Instance().error("Error downloading image", ex);
        }
    }
}
