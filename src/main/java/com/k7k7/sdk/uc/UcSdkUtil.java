/*
 * Wraps the UC game SDK in static calls for the Cocos2d-x game. init must run first: it stores the
 * activity that every later call uses and registers the event receiver. The receiver's annotated
 * methods log results, close the app after an SDK exit and report payments to native code on the
 * GL thread. onLazyInit initializes the SDK once, doSdkPay and doSdkExit run their SDK calls on
 * the UI thread, and destroy unregisters the receiver and drops the activity.
 */
package com.k7k7.sdk.uc;

import android.os.Bundle;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class UcSdkUtil
{
    /**
     * Set before initSdk runs, so an init that throws is not retried; doSdkExit reads it to choose
     * between the SDK exit flow and closing the app directly.
     */
    private static boolean sdkReady = false;
    private static Cocos2dxActivity thisActivity = null;
	private static SDKEventReceiver mSdkEventReceiver = new SDKEventReceiver()
    {
        @Subscribe(event = 15)
        private void onExit(String desc)
        {
            System.out.println("UC退出成功：desc="+desc);
            // Finishes the activity and then ends the process, so the game does not linger after
            // the SDK exit completes.
            thisActivity.finish();
            // 条件允许直接关闭主线程
            Cocos2dxHelper.terminateProcess();
        }

        @Subscribe(event = 16)
        private void onExitCanceled(String desc)
        {
            System.out.println("UC退出取消：desc="+desc);
        }

        @Subscribe(event = 1)
        private void onInitSucc()
        {
            System.out.println("UC初始化成功");
        }

        @Subscribe(event = 2)
        private void onInitFailed(String msg)
        {
            System.out.println("UC初始化失败：msg="+msg);
        }

        @Subscribe(event = 4)
        private void onLoginSucc(String s)
        {
        }

        @Subscribe(event = 5)
        private void onLoginFailed(String s)
        {
        }

        @Subscribe(event = 7)
        private void onPaySucc(final Bundle data)
        {
            System.out.println("UC支付成功：data="+data.toString());
            // Writes into the Bundle the SDK passed in; nothing else in this class reads it.
            data.putString("result", "00");
            // The native callback runs on the GL thread rather than on the thread that delivered
            // the SDK event.
            thisActivity.runOnGLThread(new Runnable()
            {
				@Override
				public void run()
				{
					onPayComplete();
				}
			});
        }

        @Subscribe(event = 8)
        private void onPayFail(String data)
        {
            System.out.println("UC支付取消：data="+data);
        }

        @Subscribe(event = 20)
        private void onExecutePrivilegeSucc(String s)
        {
        }

        @Subscribe(event = 21)
        private void onExecutePrivilegeFailed(String s)
        {
        }
    };
    
    public static void init(Cocos2dxActivity _activity)
    {
        thisActivity = _activity;

        UCGameSdk.defaultSdk().registerSDKEventReceiver(mSdkEventReceiver);
    }
    
    public static void destroy()
    {
        UCGameSdk.defaultSdk().unregisterSDKEventReceiver(mSdkEventReceiver);
        
        // After this, pay and exit calls would dereference a null activity until init runs again.
        thisActivity = null;
    }
    
    // 懒初始化
    public static void onLazyInit()
    {
        if ( sdkReady )
            return;
    	sdkReady = true;
    	
        ParamInfo gameParamInfo = new ParamInfo();
        gameParamInfo.setGameId(UcSdkConfig.GAME_ID);
        gameParamInfo.setOrientation(UcSdkConfig.ORIENTATION);

        SDKParams sdkParams = new SDKParams();
        sdkParams.put("gameParams", gameParamInfo);
        try
        {
            UCGameSdk.defaultSdk().initSdk(thisActivity, sdkParams);
        }
        catch ( Exception e)
        {
            e.printStackTrace();
        }
    }
	
	public static void doSdkPay(final String appName, final String amount, final String productName, 
									final String orderId, final String notifyUrl, final String attachInfo)
	{
		// The SDK pay call is posted to the UI thread; the key names are passed to the SDK as
		// written, and a failure only prints a stack trace.
		thisActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
		        SDKParams params = new SDKParams();
		        params.put("app_name", appName);
		        params.put("order_amount", amount);
		        params.put("product_name", productName);
		        params.put("cp_order_id", orderId);
		        params.put("notify_url", notifyUrl);
		        params.put("attach_info", attachInfo);

		        try
		        {
					UCGameSdk.defaultSdk().pay(thisActivity, params);
		        }
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}
	
	public static void doSdkExit()
	{
		thisActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
		        // If onLazyInit never ran, the SDK was never initialized, so the app finishes and
		        // terminates itself; otherwise onExit finishes it once the SDK reports the exit.
		        if ( sdkReady )
		        {
		            try
		            {
						UCGameSdk.defaultSdk().exit(thisActivity, null);
		            }
		            catch (Exception e)
		            {
		            	e.printStackTrace();
					}
		        }
		        else
		        {
		        	thisActivity.finish();
		        	Cocos2dxHelper.terminateProcess();
		        }
			}
		});
	}
	
	/**
	 * Implemented in the game's native library and called only from onPaySucc.
	 */
	public static native void onPayComplete();
}
