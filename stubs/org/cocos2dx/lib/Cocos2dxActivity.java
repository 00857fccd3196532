// Stand-in for the cocos2d-x engine's activity: the engine is not rebuilt. There is no renderer, so
// one worker thread stands for the GL thread.
package org.cocos2dx.lib;

import android.app.Activity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxActivity extends Activity
{
    private static final ExecutorService glThread = Executors.newSingleThreadExecutor();

    public void runOnGLThread(Runnable runnable)
    {
        // One static executor serves every instance here; cocos2d-x queues the runnable on its
        // GLSurfaceView.
        glThread.execute(runnable);
    }
}
