/*
 * Receives app messages from WeChat: when a message carries a WXAppExtendObject, its extInfo goes
 * to PlatformFunction and the app's launch activity is started so the game comes to the front.
 * Other messages are ignored.
 */
package com.k7k7.goujihd.aligames.wxapi;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.k7k7.jniutil.PlatformFunction;

public class WXEntryActivity extends WechatHandlerActivity
{
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage wxMediaMessage)
    {
        if ( wxMediaMessage != null && wxMediaMessage.mediaObject != null && (wxMediaMessage.mediaObject instanceof WXAppExtendObject) )
        {
            WXAppExtendObject appdata = (WXAppExtendObject)wxMediaMessage.mediaObject;
            PlatformFunction.onLaunchAppParamsResult(appdata.extInfo);
            startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
        }
    }
}
