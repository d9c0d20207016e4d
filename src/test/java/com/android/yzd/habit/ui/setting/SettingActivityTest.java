/*
 * Opens the settings screen through SettingActivity.start on a plain host activity and builds it
 * from the intent that call queues. It then checks two switches. The bill-time switch writes its
 * state to shared preferences, and a freshly opened screen reads it back. The lock switch refuses
 * to turn on without a signed-in user.
 */
package com.android.yzd.habit.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Switch;

import com.yzd.habit.valsavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.SharedPrefUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private SettingActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SettingActivity.start(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    @Test
    public void billTimeSwitchPersists() {
        SettingActivity activity = open();
        Switch billTime = activity.findViewById(R.id.billTimeSb);
        // The switch starts checked; the preference read below also defaults to true when the key
        // is unset.
        assertTrue(billTime.isChecked());

        billTime.performClick();

        assertFalse(SharedPrefUtils.get(activity, "BILL_TIME_TO_MINUTE", Boolean.TRUE));
        // A second, newly built screen shows false, so the stored value is read when the screen is
        // created and is not only kept in the first view.
        assertFalse(((Switch) open().findViewById(R.id.billTimeSb)).isChecked());
    }

    @Test
    public void lockNeedsALoginAndSaysSoOnce() {
        SettingActivity activity = open();
        Switch lock = activity.findViewById(R.id.lockSb);

        lock.performClick();

        assertFalse(lock.isChecked());
        // Exactly one toast is expected, so a refusal that toasted twice would fail here as well.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("登录才能使用密码锁哦~", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPrefUtils.get(activity, "OPEN_LOCK", Boolean.FALSE));
    }
}
