// Stand-in for the share SDK's WeChat entry activity: the SDK calls onShowMessageFromWXReq when
// WeChat opens the app with a message.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity
{
    public void onShowMessageFromWXReq(WXMediaMessage wxMediaMessage)
    {
    }
}
