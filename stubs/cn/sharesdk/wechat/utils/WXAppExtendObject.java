// Stand-in for the share SDK's app-extend media object: the launch data that WeChat hands on.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject
{
    public String extInfo;
}
