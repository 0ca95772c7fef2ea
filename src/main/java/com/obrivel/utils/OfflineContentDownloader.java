/*
 * Downloads a zip file on a background thread into a ".temp" file beside the application's offline
 * data path. When the download finishes, it renames the file to the final name, unpacks it into
 * the cache directory and records in the settings that offline content exists. Cancellation is
 * cooperative: the copy loop polls the application's downloading flag, so clearing that flag from
 * elsewhere stops the download. Progress is stored on the application and, while the settings
 * screen is current, forwarded to it. onPostExecute then sends that screen -1 on success, -2 on
 * cancel and -3 on failure.
 */
package com.obrivel.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.obrivel.MobApplication;
import com.obrivel.kafkas.R;
import com.obrivel.screens.misc.SettingsScreen;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class OfflineContentDownloader extends AsyncTask<String, Integer, String> {
    
    private String m_fileUrl;
    private Context m_context;
    private File m_tempFile;
    private String m_tempFilename;
    private String m_finalFilename;
    /**
     * Both flags are set in doInBackground and read in onPostExecute. AsyncTask runs onPostExecute
     * after doInBackground returns, so the values are final by then.
     */
    private boolean m_wasCanceled = false;
    private boolean m_failed = false;

    public OfflineContentDownloader (Context a_context, String a_fileUrl) {
        m_context = a_context;
        m_fileUrl = a_fileUrl;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            // The temp path is the final path plus ".temp". For example, ".../offline.zip" becomes
            // ".../offline.zip.temp".
            m_tempFilename = MobApplication.Instance().getOfflineContentDataFile(m_context) + ".temp";
            m_finalFilename = MobApplication.Instance().getOfflineContentDataFile(m_context);
            // Delete temp file if it already exists
            m_tempFile = new File(m_tempFilename);
            // Both old files are removed before connecting, so any earlier zip is gone even if
            // this download then fails.
            if (m_tempFile.exists()) {
                m_tempFile.delete();
            }
            // Delete final file if it already exists
            File l_finalFile = new File(m_finalFilename);
            if (l_finalFile.exists()) {
                l_finalFile.delete();
            }

            int count;
            URL url = new URL(m_fileUrl);
            // This connection is used only to read the content length. The body is read through a
            // second stream opened by url.openStream below.
            URLConnection connection = url.openConnection();
            connection.connect();
            // this will be useful so that you can show a typical 0-100% progress bar
            int fileLength = connection.getContentLength();

            // download the file; the streams are closed when the block ends, also on an error
            try (InputStream input = new BufferedInputStream(url.openStream());
                 OutputStream output = new FileOutputStream(m_tempFilename)) {

                byte data[] = new byte[1024];
                long total = 0;
                // The loop reads up to 1024 bytes per pass, and read returns -1 at the end of the
                // stream.
                while ((count = input.read(data)) != -1) {
                    // check if users has canceled
                    if (MobApplication.Instance().getIsDownloadingOfflineContent() == false) {
                        // Setting m_wasCanceled makes the unzip step below skip, and the partial
                        // temp file is deleted.
                        m_wasCanceled = true;
                        m_tempFile.delete();
                        break;
                    }
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called, if the server gave the length
                    if (fileLength > 0) {
                        // The percentage is computed in long arithmetic, so large files don't
                        // overflow int. For example, 512000 of 1024000 bytes gives
                        // 51200000/1024000 = 50. When the server sends no length, getContentLength
                        // returns -1, and no progress is published.
                        publishProgress((int)((total*100)/fileLength));
                    }

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();
            }
        }
        catch (Exception e) {
            // error: nothing is unpacked, and the download can be started again
            Logger.Instance().error("Error downloading zip file...", e);
            m_failed = true;
            // Both the stored setting and the in-memory flag are reset, so the settings screen
            // sees no download in progress.
            MobApplication.Instance().writeSetting(m_context, Constants.DOWNLOADING_OFFLINE_CONTENT, Constants.FALSE);
            MobApplication.Instance().setIsDownloadingOfflineContent(false);
        }

        // unzip file
        try {
            // Runs only after a complete download. After a cancel, the settings are left as the
            // code that cleared the flag set them.
            if (!m_wasCanceled && !m_failed) {
                File l_tempFile = new File(m_tempFilename);
                File l_finalFile = new File(m_finalFilename);
                if (l_tempFile.exists()) {
                    // The finished download is moved to the final name, and unpacking reads from
                    // that name.
                    l_tempFile.renameTo(l_finalFile);
                }

                File l_extractDir = new File(MobApplication.Instance().getCacheDir());
                if (!l_extractDir.exists()) {
                    l_extractDir.mkdirs();
                }
                // Settings are written only after unpacking returns. If unpacking throws, the
                // catch below just logs, so neither setting is written, the zip is kept and
                // m_failed stays false.
                Utils.unpackZip(null, l_extractDir.toString(), m_finalFilename, false);
                MobApplication.Instance().writeSetting(m_context, Constants.OFFLINE_CONTENT_EXISTS, Constants.TRUE);
                MobApplication.Instance().writeSetting(m_context, Constants.DOWNLOADING_OFFLINE_CONTENT, Constants.FALSE);
                MobApplication.Instance().setIsDownloadingOfflineContent(false);
                // delete the final zip file
                l_finalFile.delete();
            }
        }
        catch (Exception e) {
            // error
            Logger.Instance().error("Error Unzipping zip file...", e);
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground, so the stored progress starts at 0 for each
        // run.
        MobApplication.Instance().setDownloadOfflineContentProgress(0);
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // publishProgress is called with one value at a time, so progress[0] is the latest
        // percentage.
        MobApplication.Instance().setDownloadOfflineContentProgress(progress[0]);
        if (MobApplication.Instance().getCurrentScreen() instanceof SettingsScreen) {
            ((SettingsScreen)MobApplication.Instance().getCurrentScreen()).updateOfflineDataProgress(progress[0]);
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Failure is tested first, so a failed run reports -3 even though m_wasCanceled is false.
        if (MobApplication.Instance().getCurrentScreen() instanceof SettingsScreen && m_failed) {
            ((SettingsScreen)MobApplication.Instance().getCurrentScreen()).updateOfflineDataProgress(-3);
        }
        else if (MobApplication.Instance().getCurrentScreen() instanceof SettingsScreen && m_wasCanceled == false) {
            String l_message = MobApplication.Instance().getCurrentScreen().getResources().getString(R.string.str_zipFiledownloadedwithsuccess);
            ((SettingsScreen)MobApplication.Instance().getCurrentScreen()).updateOfflineDataProgress(-1);
            Toast.makeText(MobApplication.Instance().getCurrentScreen(), l_message, Toast.LENGTH_LONG).show();            
        }
        else if (MobApplication.Instance().getCurrentScreen() instanceof SettingsScreen && m_wasCanceled == true) {
            ((SettingsScreen)MobApplication.Instance().getCurrentScreen()).updateOfflineDataProgress(-2);
        }
    }
}
