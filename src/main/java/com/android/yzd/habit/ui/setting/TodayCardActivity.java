/*
 * Shows today's card: a date header taken from Calendar, content fetched from the server for
 * today's date, and a button that saves the card to the local Card table at most once per calendar
 * day. Both initView and onClick query that table by year, month and day. initView builds the card
 * field with those date fields, and showCardContent fills in its text and picture and sets
 * contentLoaded. The share action checks contentLoaded, renders shareView into a JPEG and hands it
 * to a share chooser through a FileProvider Uri. finish and onCreate set matching slide-out and
 * slide-in animations.
 */
package com.android.yzd.habit.ui.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.android.yzd.habit.bean.Card;
import com.android.yzd.habit.bean.DailyCallBack;
import com.android.yzd.habit.bean.DailyResponse;
import com.android.yzd.habit.bean.DayCardContentResponse;
import com.android.yzd.habit.greendao.CardDao;
import com.android.yzd.habit.greendao.utils.DBHelper;
import com.android.yzd.library.ui.activity.BaseActivity;
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.yzd.habit.valsavan.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.greendao.AbstractDao;

import app.money.DataConstants;

import app.util.StorageUtils;
import app.util.ToastUtils;

import app.dialog.DialogParams;
import app.dialog.info.AbstractPermissionCallback;
import app.dialog.info.PermissionHelper;
import app.dialog.info.PermissionInfos;

import app.util2.DateUtils;
import app.util2.ImageLoader;
import app.util2.PlaceholderHelper;

import response.HttpError;
import call.HttpCall;
import http.HttpRequest;

public class TodayCardActivity extends BaseActivity {
    TextView englishText;
    ImageView cardImage;
    TextView chineseText;
    private LinearLayout shareView;

    /**
     * Indexed by Calendar.MONTH, which is 0-based, so 0 gives "Jan" and 11 gives "Dec".
     */
    private String[] monthNames = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "June", "July", "Aug", "Sept", "Oct", "Nov", "Dec"};
    private int dayOfWeek;

    /**
     * Indexed by DAY_OF_WEEK - 1, because Calendar.SUNDAY is 1. Sunday gives index 0 and Saturday
     * (7) gives index 6.
     */
    private String[] weekNames = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private int dayOfMonth;
    private int year;
    private int month;
    private TextView getCardButton;
    private Card card;
    private TextView alertText;


    /**
     * Draws the view into a new bitmap of its current size, so the view must already be laid out;
     * Bitmap.createBitmap throws on a zero width or height. RGB_565 has no alpha channel.
     */
    private Bitmap captureView(View shareView) {
        Bitmap bitmap = Bitmap.createBitmap(shareView.getWidth(), shareView.getHeight(),
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);

        shareView.layout(shareView.getLeft(), shareView.getTop(), shareView.getRight(),
                shareView.getBottom());
        // The background is painted first, or the canvas is filled white, so transparent parts of
        // the view do not come out black in the alpha-less bitmap.
        final Drawable background = shareView.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }

        shareView.draw(canvas);

        return bitmap;
    }
    @SuppressLint("CheckResult")
    private void shareWithPermission(){
        AlertDialog permissionDialog = new DialogParams(this, 5).setPermissionInfo(PermissionInfos.storagePermissionInfo()).create();
        permissionDialog.show();
        PermissionHelper.getInstance().requestPermissions(this, new AbstractPermissionCallback() {

                    @Override
                    public void onGranted() {
                        shareCardImage();
                    }

                    @Override
                    public void onResult(boolean allGranted) {
                        super.onResult(allGranted);
                        if (permissionDialog != null)
                            permissionDialog.dismiss();
                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"
        );

    }

    private boolean contentLoaded;
    /**
     * Copies the response into both the views and the pending card. In the not-yet-claimed case
     * the get button stays GONE until this point, so a card cannot be saved before it has content.
     */
    private void showCardContent(DayCardContentResponse contentResponse) {
        try {
            // A null response throws here, leaving the button hidden and contentLoaded false.
            String note = contentResponse.note;
            String content = contentResponse.content;
            String picurl = contentResponse.picurl;
            chineseText.setText(note);
            englishText.setText(content);
            ImageLoader.getInstance().loadImage(this, picurl, cardImage);
            card.setContent(content);
            card.setNote(note);
            card.setPicUrl(picurl);
            contentLoaded = true;

            getCardButton.setVisibility(View.VISIBLE);
        }catch (Exception e){

        }


    }

    private void loadCard(String date) {
        // The JSON body is built by concatenation from the date string that initListener formats
        // with DateUtils.dateFormat.
        String params = "{\"date\":\"" + date + "\"}";
        HttpCall postHttpCall = HttpRequest.post("https://api.example/valsavan/app/content/queryDayCard").setBody(params);
        postHttpCall.enqueue(new DailyCallBack<DayCardContentResponse>(DayCardContentResponse.class, params) {

            @Override
            public void loadSuccess(DailyResponse<DayCardContentResponse> dailyResponse) {
                DayCardContentResponse responseData = dailyResponse.getData();
                showCardContent(responseData);
            }


            @Override
            public void onError(HttpError<DailyResponse<DayCardContentResponse>> error) {
                // Only the superclass handling runs, so on failure contentLoaded stays false and
                // sharing shows the empty-content toast.
                super.onError(error);
            }

        });
    }

    private void shareCardImage() {
        // Sharing needs loaded content; otherwise only a toast is shown.
        if (contentLoaded) {
            try {
                Bitmap bitmap = captureView(shareView);
                long currentTimeMillis = DateUtils.currentTimeMillis();
                // The file is named by the current time in milliseconds, so each share writes a
                // new file in the "today" directory instead of overwriting an older one.
                File destFile = new File(StorageUtils.getOrCreateDir(this, "today"), currentTimeMillis + ".jpg");
                FileOutputStream out = null;
                // JPEG quality 100 is the highest setting of Bitmap.compress.
                int qual = 100;

                try {
                    out = new FileOutputStream(destFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, qual, out);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    throw e;
                } finally {
                    if (null != out) {
                        out.flush();
                        out.close();
                    }
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }

                // The authority is the package name plus ".fileProvider". The resulting content
                // Uri lets the receiving app read a file inside this app's storage.
                final Uri imageUri = FileProvider.getUriForFile(this,
                        getApplication().getPackageName() + ".fileProvider", destFile);

                //分享文件
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                share.putExtra(Intent.EXTRA_STREAM, imageUri);
                startActivity(Intent.createChooser(share, getString(R.string.share_card_title_string)));
            } catch (Exception e) {
                ToastUtils.getInstance().showToast(this, getString(R.string.share_error));
            }
        } else {
            ToastUtils.getInstance().showToast(this, "分享内容为空");
        }

    }

    @Override
    public void finish() {
        super.finish();
        // The slide-down exit pairs with the slide-in entry set in onCreate.
        overridePendingTransition( R.anim.playerdetail_no_anim,R.anim.playerdetail_push_bottom_out);
    }


    @Override
    protected void onExtraClick(View v) {
        super.onExtraClick(v);
        // The right image triggers sharing; any other extra click acts as back.
        if(v==rightImage){
            shareWithPermission();
        }else{
            onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId()==R.id.getCard){
            // The creation time is stamped at claim time, not when the screen opened.
            card.setCreateTimeMillis(DateUtils.currentTimeMillis());
            AbstractDao cardDao = DBHelper.getInstants().getCardDao();
            // The table is checked again for today's year, month and day, so a repeat tap cannot
            // insert a second card. greenDAO's unique() throws if more than one row matches.
            Card existCard = (Card) cardDao.queryBuilder().where(
                    CardDao.Properties.HabitYear.eq(card.getHabitYear()),
                    CardDao.Properties.HabitMonth.eq(card.getHabitMonth()),
                    CardDao.Properties.HabitDay.eq(card.getHabitDay())
            ).build().unique();
            // After the insert the button is disabled and relabelled, matching the state that
            // initView shows for an already-claimed day.
            if(existCard==null){
                cardDao.insert(card);
                StyleableToast.makeText(this, getString(R.string.today_get_card_success_string), R.style.toast_normal_center).show();
                getCardButton.setEnabled(false);
                getCardButton.setText("已领取");
                PlaceholderHelper.init(this, DataConstants.TODAY_CARD_KEY);
            }else{
                StyleableToast.makeText(this, getString(R.string.have_today_card_string), R.style.mytoast).show();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the entry animation; it pairs with the exit animation in finish.
        overridePendingTransition(R.anim.playerdetail_push_bottom_in, R.anim.playerdetail_no_anim);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.today_card_string);
        setRightImage(getResources().getDrawable(R.drawable.ic_car_share));
        englishText = (TextView) findViewById(R.id.englishText);
        shareView = (LinearLayout) findViewById(R.id.shareView);
        chineseText = (TextView) findViewById(R.id.cnText);
        cardImage = (ImageView) findViewById(com.yalantis.ucrop.R.id.image);
        alertText = (TextView) findViewById(R.id.alertText);
        TextView week = (TextView) findViewById(R.id.week);
        TextView date = (TextView) findViewById(R.id.date);
        getCardButton = (TextView) findViewById(R.id.getCard);
        // Hidden until content arrives, unless the existing-card branch below shows it right away.
        getCardButton.setVisibility(View.GONE);

        card = new Card();
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based. It indexes monthNames directly, and the stored card gets
        // month+1: for March, month is 2, the header shows "Mar" and habitMonth is 3.
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // The header reads month name, space, day, comma, year, with no space after the comma.
        date.setText(monthNames[month] + " " + dayOfMonth + "," + year);
        week.setText(weekNames[dayOfWeek - 1]);
        card.setHabitYear(year);
        card.setHabitMonth(month+1);
        card.setHabitDay(dayOfMonth);
        card.setDayOfWeek(dayOfWeek);
        AbstractDao cardDao = DBHelper.getInstants().getCardDao();
        // Uses the same year/month/day query as onClick. If a card exists, the button is shown
        // disabled with the claimed label; otherwise it is enabled but stays GONE until
        // showCardContent.
        Card existCard = (Card) cardDao.queryBuilder().where(
                CardDao.Properties.HabitYear.eq(card.getHabitYear()),
                CardDao.Properties.HabitMonth.eq(card.getHabitMonth()),
                CardDao.Properties.HabitDay.eq(card.getHabitDay())
        ).build().unique();
        if(existCard==null){
            getCardButton.setEnabled(true);
            alertText.setText("精美卡片领取，赶紧分享给好友吧！");
        }else{
            getCardButton.setEnabled(false);
            alertText.setText(getString(R.string.today_already_get_card_string));

            getCardButton.setText("已领取");
            getCardButton.setVisibility(View.VISIBLE);
        }
        getCardButton.setOnClickListener(this);

    }

    @Override
    protected void initListener() {
        Date now = new Date();
        // Today's date in the same DateUtils.dateFormat pattern that loadCard sends to the server.
        String formatDay = DateUtils.dateFormat.format(now);
        loadCard(formatDay);
    }

    @Override
    protected void parseArguments(Bundle bundle) {
        super.parseArguments(bundle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_today_card;
    }
}
