/*
 * True only for ORIENTATION_LANDSCAPE; portrait and undefined orientations both give false.
 */
package org.cocos2dx.javascript;

import android.content.res.Configuration;

public class UiHelper {

    public static boolean isLandscape(AppActivity app){
        return app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
