// Stand-in for the share SDK's WeChat message: the media object that it carries.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage
{
    public Object mediaObject;
}
