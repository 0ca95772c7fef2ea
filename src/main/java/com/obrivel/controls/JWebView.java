package com.obrivel.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.obrivel.MobApplication;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class JWebView extends WebView
{

	/**
	 * Lint's NewApi check is switched off for this constructor, which passes the privateBrowsing
	 * flag through to WebView.
	 */
	@SuppressLint("NewApi")
	public JWebView(Context context, AttributeSet attrs, int defStyle,
			boolean privateBrowsing)
	{
		super(context, attrs, defStyle, privateBrowsing);
		
	}

	public JWebView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

	}

	public JWebView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

	}

	public JWebView(Context context)
	{
		super(context);

	}
	
	public void loadHtmlFromString (String a_html)
	{
		webViewLoadData (a_html);
	}
	
	private void webViewLoadData (String a_html) {

        // The file name is the value from Utils.getGUID() followed by .html, placed in the cache
        // directory of the application singleton.
        File l_newFile = new File(MobApplication.Instance().getCacheDir(), Utils.getGUID() + ".html");

        // A file already at that path is removed first, so that createNewFile below can succeed.
        if (l_newFile.exists())
        {

            Logger.Instance().warning("Deleting existing dummy file : " + l_newFile.toString());
            l_newFile.delete();

        }     
        
        try
        {

            // If createNewFile returns false, nothing is written or loaded and nothing is logged.
            if (l_newFile.createNewFile())
            {

                // try-with-resources closes both writers, even when write throws; that exception
                // then reaches the catch below.
                try (FileWriter fout = new FileWriter(l_newFile.toString());
                     BufferedWriter l_writer = new BufferedWriter(fout))
                {
                    l_writer.write(a_html);
                    l_writer.flush();
                    fout.flush();
                }

                loadUrl("file://" + l_newFile.toString());
               
            }

        }
        catch (Exception e)
        {
        	// Any failure while creating, writing or loading is logged with the file path and
        	// swallowed, so the caller gets no signal.
        	Logger.Instance().error("JWebView -> Error writing dummy file : " + l_newFile.toString(), e);
        }
    }

}
