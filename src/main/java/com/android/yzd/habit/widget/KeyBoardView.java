/*
 * A keypad view for entering a money amount, with optional addition or subtraction of a second
 * amount, a remark field, an account chip, a date button and image attachments. onClick routes
 * every key. Digit, dot, operator and delete taps edit the string state: the parts of the first
 * number, the parts of the second number and the operator flags. The same taps append to or trim
 * displayText, which countTv shows. calculate folds the second number into the first. submit turns
 * the first number into cents through getLastMoney and passes a KeyBoardInputData to the
 * OnKeyBoardListener. bindRecord loads a stored record in edit mode, and reset clears the entry
 * between records.
 */
package com.android.yzd.habit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.yzd.habit.bean.KeyBoardInputData;
import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.event.ResultCallBack;
import com.android.yzd.habit.greendao.utils.MoneyAccountDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.bumptech.glide.Glide;
import com.valsavan.base.data.bean.UserLoginManager;
import com.yzd.habit.valsavan.R;

import app.compat.ColorUtils;
import app.dialog.ImageUploadDialog;
import app.image.ImageDialogTag;
import app.theme.ThemeUtils;
import app.util.SharedPrefUtils;
import app.util.ToastUtils;
import app.util2.DateUtils;
import app.util2.FormatUtils;
import vip.VipHintUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class KeyBoardView extends FrameLayout implements View.OnClickListener {

    /**
     * When true, submit refuses to send until the trimmed remark is non-empty. It is read from
     * styled attribute index 0 and defaults to false.
     */
    private boolean requireRemark;
    /**
     * Set by bindRecord and only read there to decide whether to load the record's amount, remark,
     * date, account and images.
     */
    private boolean isEditMode;

    private ImageView deleteIv;
    private TextView dailyTv, okTv;

    private LinearLayout keyRootView;
    private TextView num0Tv, num1Tv, num2Tv, num3Tv, num4Tv, num5Tv, num6Tv, num7Tv, num8Tv, num9Tv, dotTv, minusTv,plusTv;
    private TextView countTv;

    /**
     * Created fresh in each bindRecord call and used there only to build the date label.
     */
    private Calendar calendar;

    /**
     * The record passed to bindRecord, whose getters supply the edit-mode values.
     */
    private MoneyRecord moneyRecord;

    /**
     * Read from styled attribute index 2, default true, and used only once at construction.
     */
    private boolean showDetail;
    private EditText detailEt;
    /**
     * Created lazily on the first permitted image tap and reused afterwards, so its result
     * callback is attached once.
     */
    private ImageUploadDialog imageDialog;

    private View menuImgView;
    private TextView imgNumTv;
    private List<String> imgUrls = new ArrayList<>();
    /**
     * Receives the image list chosen in the upload dialog. A null result is replaced by an empty
     * list so refreshImgCount can read its size.
     */
    private ResultCallBack resultCallBack = new ResultCallBack() {
        @Override
        public void onResultCallBack(int code, Object data) {
            imgUrls = (List<String>) data;
            if (imgUrls == null) {
                imgUrls = new ArrayList<>();
            }
            refreshImgCount();
        }
    };
    private ImageView accountIconIv;
    private TextView accountTv;
    /**
     * Account shown on the chip and copied into each submit; null means no account is chosen.
     */
    private MoneyAccount account;
    private TextView againTv;

    /**
     * Callbacks to the host. onSubmit receives the amount in cents; onMoneyTextChanged receives the
     * amount text as it is typed.
     */
    public interface OnKeyBoardListener {
        void onSubmit(KeyBoardInputData data);

        void onAccountClick();

        void onMoneyTextChanged(String money);

        void onDailyClick();
    }

    /**
     * Read from styled attribute index 1, default true. setShowAccount can change it later, and
     * refreshAccount then applies it.
     */
    private boolean showAccount;//是否显示钱包
    private OnKeyBoardListener onResultListener;

    public KeyBoardView(Context context) {
        this(context, null);
    }

    public KeyBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflated with attachToRoot true, so the keypad layout becomes this FrameLayout's child
        // and rootView is this view itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_key_board, this, true);
        bindViews(rootView);


        // 获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.android.yzd.habit.R.styleable.CustomKeyBoardStyle);
        // Attributes are read by position in the CustomKeyBoardStyle styleable, so the order there
        // must stay remark, account, detail.
        requireRemark = typedArray.getBoolean(0, false);
        showAccount = typedArray.getBoolean(1, true);
        showDetail = typedArray.getBoolean(2, true);
        typedArray.recycle();
        if (!showAccount) {
            accountTv.setVisibility(GONE);
            accountIconIv.setVisibility(accountTv.getVisibility());
        }
        if (showDetail) {
            detailEt.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the remark field's space, so the keypad layout does
            // not shift when the field is hidden.
            detailEt.setVisibility(INVISIBLE);
        }
    }

    private void bindViews(View view) {
        keyRootView = (LinearLayout) view.findViewById(R.id.keyRootView);
        num0Tv = (TextView) view.findViewById(R.id.tv_num_0);
        num1Tv = (TextView) view.findViewById(R.id.tv_num_1);
        num2Tv = (TextView) view.findViewById(R.id.tv_num_2);
        num3Tv = (TextView) view.findViewById(R.id.tv_num_3);
        num4Tv = (TextView) view.findViewById(R.id.tv_num_4);
        num5Tv = (TextView) view.findViewById(R.id.tv_num_5);
        num6Tv = (TextView) view.findViewById(R.id.tv_num_6);
        num7Tv = (TextView) view.findViewById(R.id.tv_num_7);
        num8Tv = (TextView) view.findViewById(R.id.tv_num_8);
        num9Tv = (TextView) view.findViewById(R.id.tv_num_9);
        dotTv = (TextView) view.findViewById(R.id.tv_num_dot);
        plusTv = (TextView) view.findViewById(R.id.tv_num_p);
        minusTv = (TextView) view.findViewById(R.id.tv_num_m);

        deleteIv = (ImageView) view.findViewById(R.id.tv_delete);

        dailyTv = (TextView) view.findViewById(R.id.tv_daily);
        okTv = (TextView) view.findViewById(R.id.tv_ok);

        TextView menuBookTv = (TextView) view.findViewById(R.id.menu_book);
        menuImgView = view.findViewById(R.id.menuImg);
        imgNumTv = (TextView) view.findViewById(R.id.imgNum);
        againTv = (TextView) view.findViewById(R.id.tv_again);

        // Every keypad key, plus the image and "again" buttons, goes to onClick. The account chip
        // is registered separately below.
        View[] arr = new View[]{num0Tv, num1Tv, num2Tv, num3Tv, num4Tv, num5Tv, num6Tv, num7Tv, num8Tv, num9Tv, dotTv, plusTv, minusTv, deleteIv, dailyTv, okTv, menuImgView, againTv};

        for (int i = 0; i < arr.length; i++) {
            arr[i].setOnClickListener(this);
        }

        accountTv = (TextView) view.findViewById(R.id.menu_account);
        accountTv.setOnClickListener(this);

        detailEt = view.findViewById(R.id.et_detail);
        countTv = (TextView) view.findViewById(R.id.tv_count);
        accountIconIv = view.findViewById(R.id.accountIconIv);
        // The keypad background follows the current theme, with white as the fallback colour
        // passed in.
        keyRootView.setBackgroundColor(ThemeUtils.resolveThemeColor(getContext(), ColorUtils.getColor(getContext(), R.color.white), false));
        //金额显示内容变化监听
        countTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires on every change of the amount text, including the "0" set by reset and
                // partial expressions such as "12+".
                if (onResultListener != null) {
                    onResultListener.onMoneyTextChanged(editable.toString());
                }
            }
        });
    }

    /**
     * The amount is held as strings per part. Typing "12.5+3" gives intPart "12", hasDecimal true,
     * decimalPart "5", isPlus true and secondIntPart "3". A leading "-" in intPart appears only
     * after calculate yields a negative result.
     */
    private boolean hasDecimal = false;//第一个数是否有小数
    private boolean secondHasDecimal = false;//第二个数是否有小数
    private String intPart = "";
    private String decimalPart = "";
    private String secondIntPart = "";
    private String secondDecimalPart = "";
    private boolean isPlus = false;
    private boolean isMinus = false;
    /**
     * Mirrors the text typed so far. After reset it is empty while countTv shows "0", so the first
     * digit replaces that zero instead of following it.
     */
    private String displayText = "";
    /**
     * Decides which number appendDigit, the dot key and the delete key act on. The operator keys
     * set it to 1, and calculate, reset and deleting the operator set it back to 0.
     */
    private int inputMode = 0;//输入面板 0:第一个数输入 1：第二个数输入

    private void setMoneyRecord(MoneyRecord moneyRecord) {
        this.moneyRecord = moneyRecord;
    }

    /**
     * Rebuilds displayText from the parts. It is only needed after calculate and bindRecord change
     * the parts wholesale; key handlers append to displayText directly.
     */
    private void refreshDisplay() {
        StringBuilder builder = new StringBuilder();
        builder.append(intPart);
        if (hasDecimal)
            builder.append(".");
        builder.append(decimalPart);
        if (isPlus)
            builder.append("+");
        if (isMinus)
            builder.append("-");
        builder.append(secondIntPart);
        if (secondHasDecimal)
            builder.append(".");
        builder.append(secondDecimalPart);
        displayText = builder.toString();
        countTv.setText(displayText);
    }


    /**
     * 重置
     *
     * @param clearRemarkData 清空备注
     */
    public void reset(boolean clearRemarkData) {
        // Clears both numbers and the operator, returns to first-number entry, always drops the
        // attached images and keeps the remark unless asked to clear it.
        intPart = "";
        decimalPart = "";
        secondIntPart = "";
        secondDecimalPart = "";
        hasDecimal = false;
        secondHasDecimal = false;
        //加减符号
        isPlus = false;
        isMinus = false;

        inputMode = 0;//切换输入模式
        displayText = "";
        if (clearRemarkData) {
            detailEt.setText("");
        }
        if (imgUrls == null) {
            imgUrls = new ArrayList<>();
        } else {
            imgUrls.clear();
        }
        refreshImgCount();
        countTv.setText("0");
    }

    /**
     * The icon is looked up by drawable name from the account; ic_no_account is shown when there
     * is none. The icon's visibility always follows the name's.
     */
    private void refreshAccount() {
        Context context = getContext();
        if (showAccount && context != null) {
            if (account != null) {
                // getIdentifier returns 0 when no drawable has that name.
                int id = getResources().getIdentifier(account.getAccountIcon(), "drawable", context.getPackageName());
                Glide.with(this).load(id).into(accountIconIv);
            } else {
                Glide.with(this).load(R.drawable.ic_no_account).into(accountIconIv);
            }
        }
        if (showAccount) {
            accountTv.setVisibility(VISIBLE);
            accountTv.setText(account != null ? account.accountName : "");
        } else {
            accountTv.setVisibility(GONE);
        }
        accountIconIv.setVisibility(accountTv.getVisibility());
    }

    private void refreshImgCount() {
        imgNumTv.setText(imgUrls.size() + "");
        imgNumTv.setVisibility(imgUrls.size() > 0 ? VISIBLE : GONE);
    }

    /**
     * In edit mode it loads the account, remark, date, amount and images of the record. Otherwise
     * it clears the account and sets the date label to the current time.
     */
    public void bindRecord(MoneyRecord model, boolean isEditMode) {
        this.isEditMode = isEditMode;
        setMoneyRecord(model);
        if (this.isEditMode) {
            account = MoneyAccountDBUtils.getInstants().getAccountById(moneyRecord.getAccountId());
            if (!TextUtils.isEmpty(moneyRecord.getRemark())) {
                detailEt.setText(moneyRecord.getRemark());
            }
            calendar = Calendar.getInstance();
            // The stored date string is parsed and reformatted for the date label.
            calendar.setTime(FormatUtils.parseDate(moneyRecord.getDate()));
            dailyTv.setText(DateUtils.formatDate(FormatUtils.formatDateTime(calendar.getTime()), 10));
            int money = moneyRecord.getMoney();

            // Splits the stored cents into whole units and two decimal digits and drops the sign.
            // For money -1205, -1205/100 is -12, giving "12", and -1205%100 is -5, giving "05", so
            // "12.05" is shown.
            intPart = Math.abs(money / 100) + "";//取正
            int remainder = money % 100;

            if (remainder != 0) {
                hasDecimal = true;
                if (Math.abs(remainder) < 10) {
                    decimalPart = "0" + Math.abs(remainder);
                } else {
                    decimalPart = Math.abs(remainder) + "";
                }
            } else {
                hasDecimal = false;
                decimalPart = "";
            }
            refreshDisplay();
            refreshAccount();
            imgUrls = MoneyRecordDBUtils.getInstants().getImgUrls(model.imageurls);
            refreshImgCount();
        } else {
            account = null;
            calendar = Calendar.getInstance();
            dailyTv.setText(DateUtils.formatDate(FormatUtils.formatDateTime(calendar.getTime()), 10));
        }
    }

    public void setOnResultListener(OnKeyBoardListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    @Override
    public void onClick(View view) {
        //震动反馈
        if (SharedPrefUtils.get(getContext(), "OPEN_VIRAL", Boolean.FALSE).booleanValue()) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }

        switch (view.getId()) {
            case R.id.menu_account://账号id
                if (onResultListener != null) {
                    onResultListener.onAccountClick();
                }
                break;
            case R.id.menuImg:
                // Attaching images needs a logged-in user, and VIP status on top of that; other
                // users get a toast or the VIP prompt instead.
                if (!UserLoginManager.isLogin()) {
                    //未登录
                    ToastUtils.showToast(getContext().getString(R.string.need_login_tip));
                    break;
                }
                //上传图片
                if (UserLoginManager.mLoginUserInfo.isVip()) {
                    if (imageDialog == null) {
                        imageDialog = new ImageUploadDialog();
                        imageDialog.setResultCallBack(resultCallBack);
                    }
                    imageDialog.setImgUrls(imgUrls);
                    // The cast requires this view to be hosted by a FragmentActivity context.
                    imageDialog.show(((FragmentActivity) getContext())
                            .getSupportFragmentManager(), ImageDialogTag.class.getSimpleName());
                } else {
                    VipHintUtils.show(getContext(), "上传图片", "");
                }
                break;
            case R.id.tv_again:
                // "Again" first folds any pending expression into a result and then submits with
                // isContinue true, all in one tap.
                if (isPlus || isMinus) {
                    calculate();
                    okTv.setText("完成");
                }
                submit(true);
                break;
            case R.id.tv_num_0:
                appendDigit(0);
                break;
            case R.id.tv_num_1:
                appendDigit(1);
                break;
            case R.id.tv_num_2:
                appendDigit(2);
                break;
            case R.id.tv_num_3:
                appendDigit(3);
                break;
            case R.id.tv_num_4:
                appendDigit(4);
                break;
            case R.id.tv_num_5:
                appendDigit(5);
                break;
            case R.id.tv_num_6:
                appendDigit(6);
                break;
            case R.id.tv_num_7:
                appendDigit(7);
                break;
            case R.id.tv_num_8:
                appendDigit(8);
                break;
            case R.id.tv_num_9:
                appendDigit(9);
                break;
            case R.id.tv_num_dot://小数点
                // Only one dot is allowed per number. On an empty first number the display becomes
                // "0." while intPart stays empty, which getLastMoney reads as 0.
                if (this.inputMode == 0) {
                    if (!hasDecimal) {
                        hasDecimal = true;
                        if (TextUtils.isEmpty(displayText)) {
                            displayText = "0";
                        }
                        displayText += ".";
                        countTv.setText(displayText);
                    }
                } else {
                    if (!this.secondHasDecimal) {
                        this.secondHasDecimal = true;
                        // An empty second integer is stored as "0" so the display and the parsed
                        // value agree, for example "5+0.".
                        if (TextUtils.isEmpty(this.secondIntPart)) {
                            this.secondIntPart = "0";
                            displayText = displayText + "0.";
                        } else {
                            displayText = displayText + ".";
                        }
                        countTv.setText(displayText);
                    }
                }
                break;
            case R.id.tv_num_p://加号
                // An operator needs a first number. Chaining, as in "5+3" then "-", computes 8
                // first and then starts "8-". okTv shows "=" while an expression is pending.
                if (this.intPart.length() > 0 || this.decimalPart.length() > 0) {
                    if (this.isPlus || this.isMinus) {
                        //上一次运行的结果
                        calculate();
                    }
                    isPlus = true;
                    displayText += "+";
                    this.inputMode = 1;//进入第二个数输入模式
                    countTv.setText(displayText);
                    okTv.setText("=");
                }
                break;
            case R.id.tv_num_m://减号
                if (this.intPart.length() > 0 || this.decimalPart.length() > 0) {
                    if (this.isPlus || this.isMinus) {
                        //上一次运行的结果
                        calculate();
                    }
                    isMinus = true;
                    displayText += "-";
                    this.inputMode = 1;//进入第二个数输入模式
                    countTv.setText(displayText);
                    okTv.setText("=");
                }
                break;
            case R.id.tv_daily:
                if (onResultListener != null) {
                    onResultListener.onDailyClick();
                }
                break;
            case R.id.tv_ok:
                // With an expression pending, the first tap only computes the result and restores
                // the button text; a second tap submits it.
                if (isPlus || isMinus) {
                    //上一次运行的结果
                    calculate();
                    okTv.setText("完成");
                    break;
                }
                submit(false);
                break;
            case R.id.tv_delete:
                //退格
                while (true) {
                    //退格第二个数的小数
                    if (!TextUtils.isEmpty(secondDecimalPart)) {
                        // Decimal parts hold at most two digits, so "25" becomes "2" and a single
                        // digit becomes empty.
                        if (secondDecimalPart.length() == 2) {
                            secondDecimalPart = secondDecimalPart.substring(0, secondDecimalPart.length() - 1);
                        } else {
                            secondDecimalPart = "";
                        }
                        displayText = displayText.substring(0, displayText.length() - 1);
                        countTv.setText(displayText);
                        break;
                    }
                    //删除小数点
                    if (secondHasDecimal) {
                        secondHasDecimal = false;
                        displayText = displayText.substring(0, displayText.length() - 1);
                        countTv.setText(displayText);
                        break;
                    }
                    //退格第二个数的整数
                    if (!TextUtils.isEmpty(secondIntPart)) {
                        if (secondIntPart.length() >= 2) {
                            secondIntPart = secondIntPart.substring(0, secondIntPart.length() - 1);
                        } else {
                            secondIntPart = "";
                        }
                        displayText = displayText.substring(0, displayText.length() - 1);
                        countTv.setText(displayText);
                        break;
                    }
                    //退格运算符
                    if (isMinus) {
                        displayText = displayText.substring(0, displayText.length() - 1);
                        isMinus = false;
                        inputMode = 0;//恢复为第一个数输入模式
                        countTv.setText(displayText);
                        break;
                    }
                    //退格运算符
                    if (isPlus) {
                        displayText = displayText.substring(0, displayText.length() - 1);
                        isPlus = false;
                        inputMode = 0;//恢复为第一个数输入模式
                        countTv.setText(displayText);
                        break;
                    }

                    //退格第一个数的小数
                    if (!TextUtils.isEmpty(decimalPart)) {
                        if (decimalPart.length() == 2) {
                            decimalPart = decimalPart.substring(0, decimalPart.length() - 1);
                        } else {
                            decimalPart = "";
                        }
                        displayText = displayText.substring(0, displayText.length() - 1);
                        countTv.setText(displayText);
                        break;
                    }
                    //删除小数点
                    if (hasDecimal) {
                        hasDecimal = false;
                        displayText = displayText.substring(0, displayText.length() - 1);
                        countTv.setText(displayText);
                        break;
                    }
                    //退格第一个数的整数
                    if (!TextUtils.isEmpty(intPart)) {
                        if (intPart.length() >= 2) {
                            intPart = intPart.substring(0, intPart.length() - 1);
                        } else {
                            intPart = "";
                        }

                        // When the last visible character goes, the view shows "0" as after reset,
                        // and displayText is left empty.
                        if (displayText.length() >= 2) {
                            displayText = displayText.substring(0, displayText.length() - 1);
                            countTv.setText(displayText);
                        } else {
                            displayText = "";
                            countTv.setText("0");
                        }
                        break;
                    }
                    break;
                }

                break;
        }
    }


    /**
     * Each number is capped at six integer digits and two decimal digits, so one typed operand is
     * at most 999999.99, which is 99999999 cents. Digits past a cap are ignored silently.
     */
    private void appendDigit(int digit) {
        if (inputMode == 0) {//输入第一个数
            if (!hasDecimal) {//没有小数点则继续添加整数
                if (intPart.length() < 6) {
                    intPart = intPart + digit;
                    displayText += digit;
                }
            } else {//添加小数
                if (decimalPart.length() < 2) {
                    decimalPart = decimalPart + digit;
                    displayText += digit;
                }
            }
        }

        if (inputMode == 1) {//输入第二个数
            if (!secondHasDecimal) {//没有小数点则继续添加整数
                if (secondIntPart.length() < 6) {
                    secondIntPart = secondIntPart + digit;
                    displayText += digit;
                }
            } else {//添加小数
                if (secondDecimalPart.length() < 2) {
                    secondDecimalPart = secondDecimalPart + digit;
                    displayText += digit;
                }
            }
        }
        countTv.setText(displayText);
    }

    /**
     * Converts both numbers to cents, applies the operator and writes the result back as the first
     * number's parts. For 12.5 - 20: 1250 - 2000 = -750, so intPart is "-7", decimalPart is "50"
     * and "-7.50" is shown.
     */
    private void calculate() {
        // 上一次运行的结果
        int lastMoney = getLastMoney();
        //执行加减后的结果
        int currentMoney = 0;
        int secondMoney = Integer.parseInt(this.secondIntPart.length() > 0 ? this.secondIntPart : "0") * 100;
        if (this.secondDecimalPart.length() == 1) {
            // A single decimal digit means tenths, so "5" adds 50 cents and "05" adds 5.
            secondMoney += Integer.parseInt(this.secondDecimalPart) * 10;
        } else if (this.secondDecimalPart.length() == 2) {
            secondMoney += Integer.parseInt(this.secondDecimalPart);
        }
        //符号运算
        if (isPlus) {
            currentMoney = lastMoney + secondMoney;
        }
        if (isMinus) {
            currentMoney = lastMoney - secondMoney;
        }
        //显示运行结果
        if (currentMoney < 0) {
            // Truncating division gives 0 for results between -99 and -1 cents, so the sign is
            // written explicitly. For -50 the result is "-0" with decimals "50".
            intPart = "-" + Math.abs(currentMoney / 100);
        } else {
            intPart = (Math.abs(currentMoney / 100)) + "";
        }
        int remainder = currentMoney % 100;
        if (remainder != 0) {
            hasDecimal = true;
            if (Math.abs(remainder) < 10) {
                decimalPart = "0" + Math.abs(remainder);
            } else {
                decimalPart = Math.abs(remainder) + "";
            }
        } else {
            hasDecimal = false;
            decimalPart = "";
        }
        // The second number and the operator are cleared, so the result can be edited or used as
        // the left side of the next operator.
        secondIntPart = "";
        secondDecimalPart = "";
        isPlus = false;
        isMinus = false;
        secondHasDecimal = false;
        this.inputMode = 0;
        refreshDisplay();
    }

    /**
     * @param again 是否再来一笔
     */
    private void submit(boolean again) {
        String remark = detailEt.getText().toString().trim();

        if (requireRemark && TextUtils.isEmpty(remark)) {
            ToastUtils.getInstance().showToast(getContext(), "需要填写备注");
            return;
        }
        // The absolute value is sent, so a negative result from subtraction is submitted as a
        // positive amount. It uses only the first number, which is why "again" calls calculate
        // before it.
        int lastMoney = Math.abs(getLastMoney());
        // Without a listener the tap does nothing, and no error is shown.
        if (onResultListener != null) {
            KeyBoardInputData data = new KeyBoardInputData();
            data.money = lastMoney;
            data.moneyAccount = account;
            data.remark = remark;
            // The list is passed by reference, not copied.
            data.imgList = imgUrls;
            data.isContinue = again;
            onResultListener.onSubmit(data);
        }
    }

    /**
     * Parses the first number into signed cents. An empty integer part, or one that is only "-",
     * counts as 0. For intPart "-7" and decimalPart "50" it returns -750.
     */
    private int getLastMoney() {
        int lastMoney;
        if (this.intPart.startsWith("-")) {
            lastMoney = Integer.parseInt(this.intPart.substring(1).length() > 0 ? this.intPart.substring(1) : "0") * 100;
            if (this.decimalPart.length() == 1) {
                lastMoney += Integer.parseInt(this.decimalPart) * 10;
            } else if (this.decimalPart.length() == 2) {
                lastMoney += Integer.parseInt(this.decimalPart);
            }
            lastMoney = -lastMoney;
        } else {
            lastMoney = Integer.parseInt(this.intPart.length() > 0 ? this.intPart : "0") * 100;
            if (this.decimalPart.length() == 1) {
                lastMoney += Integer.parseInt(this.decimalPart) * 10;
            } else if (this.decimalPart.length() == 2) {
                lastMoney += Integer.parseInt(this.decimalPart);
            }
        }
        return lastMoney;
    }

    /**
     * Changes only the date label; calendar is not updated.
     */
    public void setDaily(String daily) {
        dailyTv.setText(daily);
    }

    /**
     * Stores the account for the next submit and redraws the chip right away.
     */
    public void setMoneyAccount(MoneyAccount account) {
        this.account = account;
        refreshAccount();
    }

    public void setShowAccount(boolean show) {
        this.showAccount = show;
        refreshAccount();
    }
}
