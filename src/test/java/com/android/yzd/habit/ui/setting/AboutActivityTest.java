/*
 * Opens the about screen with an explicit intent and checks that its version label shows the fixed
 * text with version 1.0, so this assertion has to change whenever the shown version does.
 */
package com.android.yzd.habit.ui.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.yzd.habit.valsavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheVersion() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();

        assertEquals("版本：1.0", ((TextView) activity.findViewById(R.id.version)).getText().toString());
    }
}
