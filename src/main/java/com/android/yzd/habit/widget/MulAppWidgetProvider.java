/*
 * Home-screen widget provider whose two buttons each open AddMoneyRecordActivity, with intents
 * that differ only in their SELECT_POSITION extra. Each onUpdate rebuilds the whole RemoteViews
 * and pushes it to every instance of this provider through its ComponentName. The appWidgetIds
 * passed in are not used.
 */
package com.android.yzd.habit.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import app.util.LogUtils;
import com.android.yzd.habit.ui.main.AddMoneyRecordActivity;
import com.yzd.habit.valsavan.R;

public class MulAppWidgetProvider extends AppWidgetProvider {
    private RemoteViews remoteViews;
    private ComponentName componentName;

    /**
     * Delegates to the superclass, which turns update broadcasts into calls to onUpdate.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        updateWidget(context, appWidgetManager);
    }

    private void updateWidget(Context context, AppWidgetManager appWidgetManager) {
        // A new RemoteViews is built on each update, so the click handlers are set again every
        // time.
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        //点击添加收入
        Intent intent = new Intent(context, AddMoneyRecordActivity.class);
        intent.setPackage(context.getPackageName());
        intent.putExtra("SELECT_POSITION", 1);
        // Intent equality ignores extras, so the request codes 200 and 201 keep these two
        // PendingIntents apart. With one shared code, FLAG_UPDATE_CURRENT would replace the first
        // button's extra with the second's.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 200, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.addTv, pendingIntent);
        //点击添加支出
        Intent intent2 = new Intent(context, AddMoneyRecordActivity.class);
        intent2.setPackage(context.getPackageName());
        intent2.putExtra("SELECT_POSITION", 0);
        PendingIntent pendingIntent2 = PendingIntent.getActivity(context, 201, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.subTv, pendingIntent2);


        // Targeting the provider's ComponentName applies the same views to every placed instance
        // of this widget.
        componentName = new ComponentName(context, MulAppWidgetProvider.class);
        // Tell the widget manager
        LogUtils.logDebug("yzd---->", "before updateAppWidget");
        appWidgetManager.updateAppWidget(componentName, remoteViews);
        LogUtils.logDebug("yzd---->", "after updateAppWidget");
    }
}
