// Stand-in for the UC game SDK, a billing and sign-in service that is not rebuilt. It answers each
// call by posting an event to the registered receivers' @Subscribe methods. Pay always answers
// unpaid.
package cn.uc.gamesdk;

import android.app.Activity;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Dispatch scans only methods declared on each receiver's own class, not inherited ones, and a
 * matching method must accept exactly the posted arguments; initSdk succeeds only with a ParamInfo
 * under gameParams.
 */
public class UCGameSdk
{
    private static final UCGameSdk defaultSdk = new UCGameSdk();
    private final List<SDKEventReceiver> receivers = new CopyOnWriteArrayList<>();

    public static UCGameSdk defaultSdk()
    {
        return defaultSdk;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver)
    {
        if ( !receivers.contains(receiver) )
            receivers.add(receiver);
    }

    public void unregisterSDKEventReceiver(SDKEventReceiver receiver)
    {
        receivers.remove(receiver);
    }

    public void initSdk(Activity activity, SDKParams params) throws Exception
    {
        if ( params != null && params.get("gameParams") instanceof ParamInfo )
            post(1);
        else
            post(2, "gameParams (a ParamInfo) is missing");
    }

    public void pay(Activity activity, SDKParams params) throws Exception
    {
        post(8, "order " + params.get("cp_order_id") + " not paid");
    }

    public void exit(Activity activity, SDKParams params) throws Exception
    {
        post(15, "player left the game");
    }

    private void post(int event, Object... args) throws Exception
    {
        for ( SDKEventReceiver receiver : receivers )
        {
            for ( Method method : receiver.getClass().getDeclaredMethods() )
            {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if ( subscribe != null && subscribe.event() == event )
                {
                    method.setAccessible(true);
                    method.invoke(receiver, args);
                }
            }
        }
    }
}
