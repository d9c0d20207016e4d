/*
 * Covers the card collection screen and the permission helper it uses. The first test empties the
 * card table and inserts one card. It then checks the collected-count label, the list size and how
 * the card's stored date fields and note appear. The second test grants a storage permission and
 * asks for it again through a headless fragment with a null callback, then checks that no dialog
 * appears.
 */
package com.android.yzd.habit.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.Card;
import com.android.yzd.habit.greendao.utils.DBHelper;
import com.yzd.habit.valsavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.info.PermissionHelper;

@RunWith(RobolectricTestRunner.class)
public class CardPackActivityTest {

    @Test
    public void listsAStoredCard() {
        // Empties the card table so the count of one asserted below holds whatever earlier tests
        // stored.
        DBHelper.getInstants().getCardDao().deleteAll();
        Card card = new Card();
        card.setCreateTimeMillis(System.currentTimeMillis());
        // The year, month and day fields are what the list formats into its date label: 2024, 9
        // and 3 show as Sept 3,2024, so month 9 is read as September.
        card.setHabitYear(2024);
        card.setHabitMonth(9);
        card.setHabitDay(3);
        card.setDayOfWeek(3);
        card.setContent("A penny saved is a penny earned.");
        card.setNote("省一分是一分。");
        DBHelper.getInstants().getCardDao().insert(card);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardPackActivity.class);
        // visible() attaches the window so the list lays out and findViewHolderForAdapterPosition
        // returns a holder for position 0.
        CardPackActivity activity = Robolectric.buildActivity(CardPackActivity.class, intent).setup().visible().get();

        assertEquals("已收集1张卡片", ((TextView) activity.findViewById(R.id.completeCunt)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView date = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.date);
        assertEquals("Sept 3,2024", date.getText().toString());
        TextView note = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cnText);
        assertEquals("省一分是一分。", note.getText().toString());
    }

    /** A storage permission already granted, asked for with no callback, opens no "go to settings" dialog. */
    @Test
    public void grantedPermissionAskedWithoutCallbackShowsNoDialog() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardPackActivity.class);
        CardPackActivity activity = Robolectric.buildActivity(CardPackActivity.class, intent).setup().get();
        // The permission is granted before the request, so the helper has nothing left to ask for.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment synchronously, so the helper receives a fragment that is
        // already added to the activity.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "asker").commitNow();

        PermissionHelper.getInstance().requestPermissionsFromFragment(fragment, null, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A dialog the request posts would only appear after the looper runs, so idling first
        // gives the null check its meaning.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(ShadowDialog.getLatestDialog());
    }
}
