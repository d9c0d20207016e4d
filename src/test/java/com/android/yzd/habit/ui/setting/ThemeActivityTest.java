/*
 * Starts the theme screen through ThemeActivity.start from a plain host and checks the list of 23
 * themes. Position 0 is marked selected at first. Clicking position 3 must store 3 under the theme
 * preference key and move the selection mark from position 0 to position 3.
 */
package com.android.yzd.habit.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yzd.habit.valsavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.SharedPrefUtils;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    @Test
    public void choosingAThemeStoresIt() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ThemeActivity.start(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // visible() lets the list lay out so view holders exist for positions 0 and 3.
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class, intent).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(23, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.themeSelected).getVisibility());

        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Idling runs any work the click posted before the stored value and the marks are read.
        shadowOf(Looper.getMainLooper()).idle();

        // -1 is only the fallback for a missing key, so reading 3 shows the click wrote the
        // clicked position.
        assertEquals(3, SharedPrefUtils.get(activity, "app_theme_key", -1).intValue());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.themeSelected).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.themeSelected).getVisibility());
    }
}
