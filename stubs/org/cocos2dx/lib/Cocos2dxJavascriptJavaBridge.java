// Stand-in for the Cocos2d-x engine's Java-to-JS bridge: there is no JS engine, so the script is logged.
package org.cocos2dx.lib;

import android.util.Log;

/**
 * Always returns 0 without running the script, unlike Cocos2d-x's native evalString.
 */
public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static int evalString(String value) {
        Log.i(TAG, value);
        return 0;
    }
}
