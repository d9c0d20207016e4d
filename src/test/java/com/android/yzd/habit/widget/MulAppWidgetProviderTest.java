/*
 * Runs the widget provider's onUpdate against an AppWidgetManager subclass that records the
 * provider and RemoteViews it is handed. It then inflates those views and clicks each button. Each
 * click must start the add-record screen, and its SELECT_POSITION extra must be 1 for addTv and 0
 * for subTv.
 */
package com.android.yzd.habit.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import com.android.yzd.habit.ui.main.AddMoneyRecordActivity;
import com.yzd.habit.valsavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MulAppWidgetProviderTest {

    private RemoteViews sent;
    private ComponentName sentTo;

    @Test
    public void buttonsOpenAddRecordOnIncomeAndExpense() {
        Application app = RuntimeEnvironment.getApplication();
        // The manager is built with a null service; overriding updateAppWidget captures the update
        // in the two fields instead of passing it on.
        AppWidgetManager manager = new AppWidgetManager(app, null) {
            @Override
            public void updateAppWidget(ComponentName provider, RemoteViews views) {
                sentTo = provider;
                sent = views;
            }
        };
        new MulAppWidgetProvider().onUpdate(app, manager, new int[]{1});
        assertEquals(new ComponentName(app, MulAppWidgetProvider.class), sentTo);

        // apply inflates the RemoteViews into real views with their click intents attached, so
        // performClick fires them.
        View widget = sent.apply(app, new FrameLayout(app));
        assertEquals(1, clickAndGetPosition(app, widget.findViewById(R.id.addTv)));
        assertEquals(0, clickAndGetPosition(app, widget.findViewById(R.id.subTv)));
    }

    private int clickAndGetPosition(Application app, View button) {
        button.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AddMoneyRecordActivity.class.getName(), started.getComponent().getClassName());
        // -1 comes back when the extra is missing, and it matches neither expected value.
        return started.getIntExtra("SELECT_POSITION", -1);
    }
}
