/*
 * Calls two helpers directly on the Robolectric application context, with no activity involved.
 */
package com.valrilia.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.valrilia.droid.data.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {
    /**
     * One application context serves both tests; each test builds its own helper from it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void mobileDataToggleAnswersFalseWhereThePlatformLacksTheMethod() {
        // Both directions are expected to report failure, since the platform under Robolectric
        // lacks the method the toggle looks for.
        assertFalse(new NetworkHelper(context).setMobileDataEnabled(true));
        assertFalse(new NetworkHelper(context).setMobileDataEnabled(false));
    }

    @Test
    public void preferenceStoreReplacesAValueOfAnotherTypeUnderTheSameKey() {
        PreferenceStore store = new PreferenceStore(context);
        assertNull(store.getStringIfPresent("key"));
        // A missing key reads as null for strings and -1 for ints.
        assertEquals(-1, store.getInt("key"));
        store.putString("key", "value");
        assertEquals("value", store.getStringIfPresent("key"));
        // Each put under "key" replaces the value of the other type, so every read returns the
        // value just written.
        store.putInt("key", 7);
        assertEquals(7, store.getInt("key"));
        store.putBoolean("key", true);
        assertEquals(true, store.getBoolean("key", false));
    }
}
