/*
 * Checks that PreferencesKeeper keeps download paths under separate keys, and that it returns an
 * empty string for a key never saved.
 */
package com.evnero.android.storage;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesKeeperTest {

    @Test
    public void keepsOnePathPerKey() {
        Context context = RuntimeEnvironment.getApplication();
        PreferencesKeeper.saveDownLoadPath(context, "apk", "/sdcard/app.apk");
        // Saving a second key must not overwrite the first; each read returns only its own path.
        PreferencesKeeper.saveDownLoadPath(context, "patch", "/sdcard/patch.zip");

        assertEquals("/sdcard/app.apk", PreferencesKeeper.getDownLoadPath(context, "apk"));
        assertEquals("/sdcard/patch.zip", PreferencesKeeper.getDownLoadPath(context, "patch"));
        assertEquals("", PreferencesKeeper.getDownLoadPath(context, "never"));
    }
}
