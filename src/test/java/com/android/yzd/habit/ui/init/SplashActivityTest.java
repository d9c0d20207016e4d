/*
 * Runs SplashActivity on a fresh install and checks three things: the first-run privacy dialog,
 * the run counter kept in shared preferences under RUN_COUNT, and which screen the splash hands
 * off to. Each test opens a new empty database and reruns App start-up. launch builds the activity
 * and drains the main looper, so the dialog or the next started activity is in place before the
 * assertions. Tests that play a later run set RUN_COUNT, FIRST_INIT_VALSAVAN or OPEN_LOCK before
 * launching.
 */
package com.android.yzd.habit.ui.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.yzd.habit.App;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;
import com.android.yzd.habit.ui.importexport.ImportActivity;
import com.android.yzd.habit.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import app.util.SharedPrefUtils;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private App app;

    /** A fresh database with the App start-up run on it, as on a first install. */
    @Before
    public void freshInstall() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        emptyDatabase();
        // Start-up is rerun after the database swap so it works on the new database.
        app.onCreate();
    }

    @After
    public void tearDown() throws Exception {
        // The database is replaced again afterwards, so records left by these tests are not seen
        // by later ones.
        emptyDatabase();
    }

    /** Opens a new empty database, so no test meets another's records. */
    private void emptyDatabase() throws Exception {
        testsupport.FreshDatabase.open();
    }

    private SplashActivity launch(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Draining the looper lets the splash's posted work run, such as showing the dialog or
        // starting the next screen.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private SplashActivity launchFromLauncher() {
        // Builds the launcher's MAIN intent with CATEGORY_LAUNCHER, addressed directly to
        // SplashActivity.
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class));
    }

    private int expenseTypeCount() {
        // blockingFirst waits for the first list the observable emits, so the count is read
        // synchronously. Type 0 selects expense types, as it does elsewhere in these tests.
        return MoneyTypeDBUtils.getInstants().getAllMoneyType(0).blockingFirst().size();
    }

    @Test
    public void firstRunShowsPrivacyDialogAndAgreeingOpensMain() {
        SplashActivity splash = launchFromLauncher();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("个人信息保护指引", dialog.getTitleView().getText().toString());
        // Nothing is started while the dialog waits for an answer.
        assertNull(shadowOf(splash).getNextStartedActivity());

        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Agreeing counts the first run.
        assertEquals(1, (int) SharedPrefUtils.get(app, "RUN_COUNT", 0));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The expense types exceed INIT_MONEY_TYPE_NUM_MIN only once the defaults have been seeded
        // after agreeing.
        assertTrue("default money types are seeded", expenseTypeCount() > MoneyTypeDBUtils.INIT_MONEY_TYPE_NUM_MIN);
    }

    @Test
    public void refusingLeavesTheAppAndAsksAgainNextTime() {
        SplashActivity splash = launchFromLauncher();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Refusing leaves RUN_COUNT at 0, which is why the second launch below shows the dialog
        // again.
        assertEquals(0, (int) SharedPrefUtils.get(app, "RUN_COUNT", 0));

        launchFromLauncher();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void laterLaunchGoesStraightToMainAndCountsUp() {
        // RUN_COUNT 1 together with FIRST_INIT_VALSAVAN false stands for a finished first run. As
        // a result no dialog is shown and the count goes from 1 to 2.
        SharedPrefUtils.put(app, "RUN_COUNT", 1);
        SharedPrefUtils.put(app, "FIRST_INIT_VALSAVAN", false);
        SplashActivity splash = launchFromLauncher();

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, (int) SharedPrefUtils.get(app, "RUN_COUNT", 0));
    }

    @Test
    public void openedContentGoesToImportWithoutTheLock() {
        SharedPrefUtils.put(app, "RUN_COUNT", 1);
        // The lock is on, yet a VIEW intent for a content URI goes to ImportActivity. The second
        // getNextStartedActivity returning null shows that nothing else was started after it.
        SharedPrefUtils.put(app, "OPEN_LOCK", true);
        Uri csv = Uri.parse("content://downloads/bill.csv");
        SplashActivity splash = launch(new Intent(Intent.ACTION_VIEW, csv).setClass(app, SplashActivity.class));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ImportActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
