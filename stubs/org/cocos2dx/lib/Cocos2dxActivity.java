/*
 * Stand-in for the Cocos2d-x engine's activity. The engine (its GL view and renderer) runs in the
 * game's native library, which is not rebuilt here; this is a plain Activity.
 */
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * The engine's own class is abstract and implements its helper's listener, while this one is
 * concrete and has no members at all.
 */
public class Cocos2dxActivity extends Activity {
}
