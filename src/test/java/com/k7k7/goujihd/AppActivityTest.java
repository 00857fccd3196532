/*
 * Robolectric tests for AppActivity and its helpers: deep links that land in PlatformFunction, the
 * progress dialog driven by ProgressHandler calls, real downloads from file: URLs, permission
 * results, the WeChat entry activity, and the UC SDK stub's exit, init and pay events, which are
 * checked through printed text. Static state in these helpers outlives a single test, so tests
 * clear the fields they assert on first. Printed text is caught by swapping System.out for a
 * buffer, and restoreOutput puts the saved stream back after every test.
 */
package com.k7k7.goujihd;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.WindowManager;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;

import com.k7k7.goujihd.aligames.wxapi.WXEntryActivity;
import com.k7k7.jniutil.PlatformFunction;
import com.k7k7.permission.AppPermissionUtil;
import com.k7k7.sdk.uc.UcSdkUtil;
import com.k7k7.update.AppDownloadUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The stream is saved when the test instance is built, before captureOutput runs, so
     * restoreOutput puts back the real stream and not the buffer.
     */
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @After
    public void restoreOutput()
    {
        System.setOut(stdout);
    }

    private String output()
    {
        return out.toString(StandardCharsets.UTF_8);
    }

    private void captureOutput()
    {
        // Autoflush makes each println land in the buffer at once, so output() can read it right
        // after the call that printed.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
    }

    private static Object platformField(String name)
    {
        return ReflectionHelpers.getStaticField(PlatformFunction.class, name);
    }

    private static AppActivity start()
    {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static ProgressDialog dialog(AppActivity activity)
    {
        return ReflectionHelpers.getField(activity, "m_pProgress");
    }

    /** Waits for the worker thread's progressFinish, then runs what it posted. */
    private static void awaitProgressFinish(AppActivity activity) throws InterruptedException
    {
        // At most 500 polls of 10 ms, about five seconds; the loop ends early once m_bHideProgress
        // reads true, and if time runs out the isShowing assertion still decides the result.
        for ( int i = 0; i < 500 && !(Boolean) ReflectionHelpers.getField(activity, "m_bHideProgress"); i++ )
            Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog(activity).isShowing());
    }

    @Test
    public void startKeepsTheLinkAndANewLinkReplacesIt()
    {
        // These static fields can keep values from earlier tests in the same JVM, so they are
        // cleared before checking that a launch without a link leaves them null.
        ReflectionHelpers.setStaticField(PlatformFunction.class, "schemesPath", null);
        ReflectionHelpers.setStaticField(PlatformFunction.class, "schemesQuery", null);
        AppActivity plain = start();
        assertTrue((plain.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertNull(platformField("schemesPath"));
        assertNull(platformField("schemesQuery"));

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("k7k7goujihd://game/room?id=7"));
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, link).setup();
        assertEquals("/room", platformField("schemesPath"));
        assertEquals("id=7", platformField("schemesQuery"));

        // newIntent hands a second link to the activity that is already running, and both fields
        // then hold the new path and query.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("k7k7goujihd://game/club?id=9")));
        assertEquals("/club", platformField("schemesPath"));
        assertEquals("id=9", platformField("schemesQuery"));

        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // Even after the switch to landscape, the test expects orientation 1,
        // Configuration.ORIENTATION_PORTRAIT, in the activity's mInitConfiguration.
        assertEquals(1, ReflectionHelpers.<Configuration>getField(controller.get(), "mInitConfiguration").orientation);
    }

    @Test
    public void progressDialogFollowsTheDownload()
    {
        AppActivity activity = start();
        ProgressDialog dialog = dialog(activity);
        activity.progressBegin("update", false);
        assertTrue(dialog.isShowing());
        assertEquals(0, dialog.getProgress());
        activity.updateProgress("update", 40);
        assertEquals(40, dialog.getProgress());
        // An update of 100 closes the dialog on its own, without progressFinish.
        activity.updateProgress("update", 100);
        assertFalse(dialog.isShowing());

        activity.progressBegin("update", false);
        // The positive button closes the dialog and sets AppDownloadUtil's progressShown to false;
        // idle() runs what the click posted to the main looper.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse((Boolean) ReflectionHelpers.getStaticField(AppDownloadUtil.class, "progressShown"));
        // Once the dialog is dismissed this way, a later update does not reopen it.
        activity.updateProgress("update", 50);
        assertFalse(dialog.isShowing());

        activity.progressBegin("update", true);
        assertFalse(dialog.isShowing());

        activity.progressBegin("update", false);
        activity.progressFinish();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void downloadSavesTheFileWhole() throws Exception
    {
        AppActivity activity = start();
        // A 5000-byte source; a file: URL reports its length, so the worker computes real
        // percentages while copying.
        byte[] data = "0123456789".repeat(500).getBytes();
        File source = folder.newFile("source.bin");
        Files.write(source.toPath(), data);
        File saved = new File(folder.getRoot(), "saved.bin");

        // downloadFile returns as soon as the worker thread starts, so the test must wait before
        // it reads the saved file.
        AppDownloadUtil.downloadFile(source.toURI().toString(), saved.getPath(), "update", false);
        awaitProgressFinish(activity);
        assertArrayEquals(data, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void downloadOfAMissingSourceStillFinishes() throws Exception
    {
        AppActivity activity = start();
        File saved = new File(folder.getRoot(), "saved.bin");

        // Opening the missing source throws before the output stream is created, so no saved.bin
        // appears, and progressFinish still runs after the caught exception.
        AppDownloadUtil.downloadFile(new File(folder.getRoot(), "missing.bin").toURI().toString(), saved.getPath(), "update", false);
        awaitProgressFinish(activity);
        assertFalse(saved.exists());
    }

    @Test
    public void permissionResultsReachAppPermissionUtil()
    {
        start().onRequestPermissionsResult(1, new String[] { CAMERA, RECORD_AUDIO }, new int[] { PERMISSION_GRANTED, PERMISSION_DENIED });
        Map<String, Boolean> granted = ReflectionHelpers.getStaticField(AppPermissionUtil.class, "grantedPermissions");
        assertEquals(true, granted.get(CAMERA));
        assertEquals(false, granted.get(RECORD_AUDIO));
    }

    @Test
    public void weChatAppExtendMessagePassesItsInfoOnAndStartsTheGame()
    {
        ReflectionHelpers.setStaticField(PlatformFunction.class, "launchAppParams", null);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        WXMediaMessage message = new WXMediaMessage();
        // A plain string as the media object is not a WXAppExtendObject, so it must leave
        // launchAppParams unset and start no activity.
        message.mediaObject = "text";
        entry.onShowMessageFromWXReq(message);
        assertNull(platformField("launchAppParams"));
        assertNull(shadowOf(entry).getNextStartedActivity());

        WXAppExtendObject appdata = new WXAppExtendObject();
        // With an app-extend object, its extInfo room=7 is stored and the entry activity starts
        // AppActivity.
        appdata.extInfo = "room=7";
        message.mediaObject = appdata;
        entry.onShowMessageFromWXReq(message);
        assertEquals("room=7", platformField("launchAppParams"));
        assertEquals(AppActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ucSdkExitBeforeAndAfterLazyInit()
    {
        // UcSdkUtil.sdkReady is never reset, so the exit before lazy init comes first.
        captureOutput();
        AppActivity first = start();
        // An exit before any lazy init still finishes the activity and kills the process, but
        // prints no UC退出成功 line.
        UcSdkUtil.doSdkExit();
        assertTrue(first.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(output().contains("UC退出成功"));

        // Clearing the recorded kill means the later wasKilled check can only pass because of the
        // second exit.
        ShadowProcess.clearKilledProcesses();
        AppActivity second = start();
        UcSdkUtil.onLazyInit();
        UcSdkUtil.onLazyInit();
        // split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // exact count of the text; one occurrence at the very end gives two pieces, hence 1.
        assertEquals(1, output().split("UC初始化成功", -1).length - 1);

        UcSdkUtil.doSdkExit();
        assertTrue(output().contains("UC退出成功"));
        assertTrue(second.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void ucSdkPayEndsUnpaidNamingTheOrder()
    {
        captureOutput();
        start();
        // The stub's pay answer is "order", then cp_order_id, then "not paid", so order-42 in the
        // printed line shows that the order id reached the SDK under that key.
        UcSdkUtil.doSdkPay("goujihd", "6.00", "60 gems", "order-42", "http://localhost/notify", "attach");
        assertTrue(output().contains("UC支付取消：data=order order-42 not paid"));
    }
}
