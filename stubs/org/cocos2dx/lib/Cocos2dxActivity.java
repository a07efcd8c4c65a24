// Stand-in for the Cocos2d-x engine's activity: no GL surface, no JS engine.
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Cocos2d-x queues these tasks on its GL renderer thread instead.
 */
public class Cocos2dxActivity extends Activity {

    /** There is no GL thread here: the task runs on the UI thread. */
    public void runOnGLThread(Runnable r) {
        runOnUiThread(r);
    }
}
