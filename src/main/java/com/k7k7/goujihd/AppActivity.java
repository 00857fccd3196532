/*
 * Hosts the Cocos2d-x game and wires platform helpers into the activity life cycle: onCreate
 * initializes them and builds a progress dialog, onDestroy tears them down, and resume, pause,
 * activity results and permission results are forwarded. URIs from the launch intent and from
 * later intents go to PlatformFunction as path and query. As the ProgressHandler given to
 * AppDownloadUtil, it shows download progress on the UI thread. m_bHideProgress is shared between
 * the calling threads and the posted runnables, so the dialog stays hidden once the user sends the
 * download to the background.
 */
package com.k7k7.goujihd;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.WindowManager;

import com.k7k7.jniutil.PlatformFunction;
import com.k7k7.jniutil.SysUtil;
import com.k7k7.permission.AppPermissionUtil;
import com.k7k7.update.AppDownloadUtil;
import com.k7k7.update.AppUpdateUtil;
import com.k7k7.update.ProgressHandler;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity implements ActivityCompat.OnRequestPermissionsResultCallback, ProgressHandler
{
    private ProgressDialog m_pProgress = null;
    /**
     * Once true, updateProgress shows nothing; it is set by the background button, by
     * progressBegin and by progressFinish.
     */
    private boolean m_bHideProgress = false;
    private Configuration mInitConfiguration = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Copied so that later changes to the live configuration don't alter the baseline that
        // onConfigurationChanged compares against.
        mInitConfiguration = new Configuration(getResources().getConfiguration());
        
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        SysUtil.getInstance().init(this);
        PlatformFunction.init(this);
        AppPermissionUtil.init(this);
        AppUpdateUtil.init(this);
        // Passes this activity as the ProgressHandler, so download callbacks land in
        // updateProgress, progressBegin and progressFinish.
        AppDownloadUtil.init(this, this);

        Uri uri = this.getIntent().getData();
        if ( uri != null )
        {
            PlatformFunction.onSaveSchemesResult(uri.getPath(), uri.getQuery());
        }

        m_pProgress = new ProgressDialog(this);
        // Not cancelable, so while downloading the dialog only goes away through the background
        // button or a finish callback.
        m_pProgress.setCancelable(false);
        m_pProgress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        m_pProgress.setMax(100);
        m_pProgress.setButton(ProgressDialog.BUTTON_POSITIVE, "后台下载", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                m_bHideProgress = true;
                AppDownloadUtil.inBack();
                m_pProgress.dismiss();
            }
        });
    }

    @Override
	protected void onDestroy()
	{
	    super.onDestroy();
        SysUtil.getInstance().destroy();
        PlatformFunction.destroy();
        AppUpdateUtil.destroy();
        AppDownloadUtil.destroy();
	}
    
    @Override
	protected void onResume()
	{
		super.onResume();
		PlatformFunction.onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		PlatformFunction.onPause();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
        PlatformFunction.onActivityResult(requestCode, resultCode, data);
    }

    protected void onNewIntent(Intent intent)
    {
        Uri uri = intent.getData();
        if ( uri != null )
        {
            PlatformFunction.onSaveSchemesResult(uri.getPath(), uri.getQuery());
        }
    }

	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		super.onConfigurationChanged(newConfig);

		if ( newConfig.orientation != mInitConfiguration.orientation )
			return;

		if ( newConfig.screenWidthDp != mInitConfiguration.screenWidthDp || newConfig.screenHeightDp != mInitConfiguration.screenHeightDp )
		{
		}
	}

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        AppPermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

	@Override
	public void updateProgress(final String sTitle, final int nProgress)
	{
        // Checked again inside the runnable because the flag can change between posting and
        // running on the UI thread.
        if ( m_bHideProgress )
			return;
		
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if ( m_bHideProgress )
					return;
				m_pProgress.setMessage(sTitle);
				m_pProgress.show();
				m_pProgress.setProgress(nProgress);
                // Reaching 100 dismisses the dialog but leaves the flag false, so a later update
                // would show it again.
                if ( nProgress == 100 )
                    m_pProgress.dismiss();
			}
		});
	}
	
	@Override
	public void progressBegin(final String sTitle, boolean bHideProgress)
	{
		m_bHideProgress = bHideProgress;

		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				m_pProgress.setMessage(sTitle);

				if ( m_bHideProgress )
				{
					// hide keeps the dialog instance for a later show, and AppDownloadUtil is told
					// whether progress is visible.
					m_pProgress.hide();
					AppDownloadUtil.hideProgress();
					return;
				}

				m_pProgress.setProgress(0);
				m_pProgress.show();
				AppDownloadUtil.showProgress();
			}
		});
	}
	
	@Override
	public void progressFinish()
	{
		// Setting the flag makes any still-queued update runnables return without reshowing the
		// dialog.
		m_bHideProgress = true;
		m_pProgress.dismiss();
	}
}
