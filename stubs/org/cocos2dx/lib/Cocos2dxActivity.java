// Stand-in for the cocos2d-x engine's activity: it draws nothing and only loads the game's native library.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    static {
        System.loadLibrary("cocos2dcpp");
    }
}
