/*
 * Card-wallet screen. It loads every saved card from the database and shows them in a horizontal
 * list, in reverse query order, with a count and a line giving the current year and the days left
 * in it. Scrolling keeps selectedPosition on the card that is mostly in view. The share icon asks
 * for storage permission, draws that card's view into a JPEG and hands it to a share chooser
 * through a FileProvider URI. A long press on a card asks for confirmation, then deletes it from
 * the database and the list and updates the count.
 */
package com.android.yzd.habit.ui.setting;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogParams;
import app.dialog.info.AbstractPermissionCallback;
import app.dialog.info.PermissionHelper;
import app.dialog.info.PermissionInfos;

import app.util.LogUtils;
import app.util.StorageUtils;
import app.util.ToastUtils;

import app.util2.DateUtils;
import app.util2.ItemClickSupport;

import com.android.yzd.habit.bean.Card;
import com.android.yzd.habit.greendao.utils.DBHelper;
import com.android.yzd.library.ui.activity.BaseActivity;
import com.yzd.habit.valsavan.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class CardPackActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private CardAdapter adapter;
    private List<Card> cards;
    private TextView completeCountView;

    /**
     * Index of the card that would be shared, starting at 0. The scroll listener writes it, and
     * saveAndShareCard uses it as the key into adapter.shareViews.
     */
    private int selectedPosition = 0;

    /**
     * Draws the view at its current size into a new bitmap. A view with zero width or height makes
     * createBitmap throw, and saveAndShareCard's catch turns that into the error toast.
     */
    private Bitmap captureView(View view) {
        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // 设置这个视图显示的区域
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        // RGB_565 keeps no alpha, so something opaque is always painted under the view before
        // view.draw.
        Drawable bgDrawable =view.getBackground();
        if (bgDrawable!=null) {
            //如果view中设置了背景，则直接将背景绘制到bitmap上
            bgDrawable.draw(canvas);
        }else{
            //如果没有设置背景，则将背景绘制成白色
            canvas.drawColor(Color.WHITE);
        }
        // The view itself is drawn last, over the background.
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Shows the storage-permission explanation dialog, then requests write and read storage. The
     * dialog closes on any result, and only a grant goes on to saveAndShareCard.
     */
    @SuppressLint("CheckResult")
    private void requestPermissionAndShare(){
        AlertDialog alertDialog = new DialogParams(this, 5)
                .setPermissionInfo(PermissionInfos.storagePermissionInfo()).create();
        alertDialog.show();
        PermissionHelper.getInstance().requestPermissions(this, new AbstractPermissionCallback() {
            @Override
            public void onGranted() {
                saveAndShareCard();
            }

            @Override
            public void onResult(boolean success) {
                super.onResult(success);
                if(alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void saveAndShareCard(){
        try {
            // If shareViews has no view for selectedPosition, either the lookup or captureView
            // throws, and the outer catch shows the share-error toast.
            Bitmap screenBitmap = captureView(adapter.shareViews.get(selectedPosition));
            long currentMills = DateUtils.currentTimeMillis();
            // Each share writes a new file in the app's "today" directory, named by the current
            // milliseconds.
            File file = new File(StorageUtils.getOrCreateDir(this, "today"), currentMills + ".jpg");
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(file);
                // Quality 100 is the highest JPEG quality setting.
                screenBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Rethrown so the outer catch shows the toast instead of going on to share a file
                // that was never written.
                throw e;
            }finally {
                // Flush and close of the stream, and recycling of the bitmap, run whether or not
                // compress succeeded; the bitmap is not used after this.
                if(outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
                if(screenBitmap != null)
                    screenBitmap.recycle();
            }
            // The authority is the package name plus ".fileProvider". It has to match a
            // FileProvider declared with that authority in the manifest, otherwise getUriForFile
            // throws.
            Uri contentUri = FileProvider.getUriForFile(this, getApplication().getPackageName() + ".fileProvider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");// 分享图片类型
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // The stream extra carries the content URI, and the chooser lets the user pick the
            // receiving app.
            startActivity(Intent.createChooser(intent, getString(R.string.share_card_title_string)));
        }catch (Exception e){
            ToastUtils.getInstance().showToast(CardPackActivity.this, getString(R.string.share_error));
        }
    }
    private void confirmDelete(final int position) {
        // Positions outside 0..size-1 are ignored.
        if(position < 0 || position >= cards.size())
            return;
        // card is read here only for the message. The delete step reads cards.get(position) again
        // at click time.
        final Card card = cards.get(position);

        DialogParams dialogParams = new DialogParams(this,
                2);
        final AlertDialog alertDialog = dialogParams.setMessage("确定要删除卡片 「" + card.getNote() + "」 吗？").setGravity(1).setCancelable(true).setLeftButton(getString(R.string.dialog_negative_string),
                new DialogParams.OnDialogButtonClickListener() {
                    @Override
                    public void onClick(View view, AlertDialog dialog) {
                        dialog.dismiss();
                    }
                }).setRightButton(getString(R.string.dialog_positive_string), new DialogParams.OnDialogButtonClickListener() {
            @Override
            public void onClick(View view, AlertDialog dialog) {
                // The database row goes first, then the list entry; notifyItemRemoved keeps the
                // adapter positions aligned with cards, and the cards after it are bound again
                // under their new positions.
                DBHelper.getInstants().getCardDao().delete(cards.get(position));

                cards.remove(position);
                adapter.notifyItemRemoved(position);
                // Example: deleting position 2 of 5 leaves 4 cards, so 4 - 2 = 2 items, positions
                // 2 and 3, are rebound.
                adapter.notifyItemRangeChanged(position, cards.size() - position);
                // Both branches format the same string; the else shows 0 once the list is empty.
                if(cards != null && cards.size() > 0) {
                    completeCountView.setText(String.format(getResources().getString(R.string.complete_count_string), cards.size()));
                }else{
                    completeCountView.setText(String.format(getResources().getString(R.string.complete_count_string), 0));
                }
                dialog.dismiss();
            }
        }).create();
        alertDialog.show();
    }
    @Override
    protected void onExtraClick(View view) {
        // The right toolbar image shares the selected card, or shows a toast when there are no
        // cards. Any other extra click goes back.
        if(view == rightImage) {
            if(cards == null || cards.size() == 0){
                ToastUtils.showToast("快去领取卡片吧");
            }else {
                requestPermissionAndShare();
            }
        }else{
            onBackPressed();
        }
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.my_card_string);
        // The days left do not count today. On day 100 of a 365-day year this gives 365 - 100 =
        // 265, and a leap year uses 366 as the total. Setting YEAR to its own value changes
        // nothing.
        Calendar calendar = Calendar.getInstance();
        int thisYear = calendar.get(Calendar.YEAR);
        calendar.set(Calendar.YEAR, thisYear);
        int dayCountPassed = calendar.get(Calendar.DAY_OF_YEAR);
        int total = calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
        int dayCountRemain = total - dayCountPassed;
        completeCountView = findViewById(R.id.completeCunt);
        TextView sweetText = findViewById(R.id.sweetText);
        // Every card, with no ordering in the query. The reverse flips whatever order the query
        // returned.
        cards = DBHelper.getInstants().getCardDao().queryBuilder().build().list();
        if(cards != null && cards.size() > 0) {
            Collections.reverse(cards);
            completeCountView.setText(String.format(getResources().getString(R.string.complete_count_string), cards.size()));
        }else{
            completeCountView.setText(String.format(getResources().getString(R.string.complete_count_string), 0));
        }
        sweetText.setText(String.format(getResources().getString(R.string.sweet_text_string), thisYear, dayCountRemain));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A long press asks to delete the card at that adapter position.
        adapter = new CardAdapter(cards, new ItemClickSupport.ItemClickCallback(){
            @Override
            public void onItemLongClick(MultiTypeAdapter multiTypeAdapter, View view, int position) {
                super.onItemLongClick(multiTypeAdapter, view, position);
                confirmDelete(position);
            }
        });
        recyclerView.setAdapter(adapter);

        // Sets the share icon that onExtraClick compares against rightImage.
        setRightImage(getResources().getDrawable(R.drawable.ic_car_share));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 获取当前RecyclerView显示的第一个Item的position
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int fvip = layoutManager.findFirstVisibleItemPosition();
                // 获取第一个可见的子view
                if (layoutManager.getChildCount() > 0) {
                    View visibleChild0 = layoutManager.getChildAt(0);
                    Rect localVisibleRect = new Rect();
                    visibleChild0.getLocalVisibleRect(localVisibleRect);
                    int visibleChild0W = visibleChild0.getWidth();
                    // localVisibleRect.left is how many pixels of the first child are clipped at
                    // the left edge. If at most half is hidden, that child stays selected;
                    // otherwise the next one is. Example: width 300 with left 160 is more than
                    // 150, so selectedPosition becomes fvip + 1.
                    if(localVisibleRect.left <= ((float)visibleChild0W) * 0.5){
                        selectedPosition = fvip;
                    }else{
                        selectedPosition = fvip + 1;
                    }
                    LogUtils.logDebug(className, "fvip = " + fvip + "; visibleChild0W=" + visibleChild0W + "；rect.left =" + localVisibleRect.left + "；rect.right =" + localVisibleRect.right + ";curSelectedPosition=" + selectedPosition);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_card_pack;
    }
}
