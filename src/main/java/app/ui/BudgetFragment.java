/*
 * Shows the budget screen for the selected money book. It is one list driven by a
 * MultiTypeAdapter: a header with the total budget and spending, optionally one row per money
 * type, and a trailing tips row. loadBudgetData works out the accounting period from the book's
 * start day, queries per-type statistics off the main thread and rebuilds the item list. The
 * budget dialogs write new values and then either reload or patch the header in place. Totals are
 * kept in hundredths and broadcast as RefreshTotalBudget events, and the list reloads when a
 * record in the tracked month is edited.
 */
package app.ui;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;
import app.budget.BudgetHeadAdapter;
import app.budget.TipsAdapter;
import app.money.MoneyBookDefaults;
import app.money.adapter.MoneyTypeBudgetAdapter;
import app.util2.FormatUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.yzd.habit.bean.BudgetHeadBean;
import com.android.yzd.habit.bean.ValsavanInfo;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.event.EventMoneyRecordEdit;
import com.android.yzd.habit.event.RefreshTotalBudget;
import com.android.yzd.habit.greendao.utils.ValsavanInfoDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;
import com.android.yzd.habit.manager.PreferenceManager;
import com.yzd.habit.valsavan.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class BudgetFragment extends BaseFragment {

    private RecyclerView moneyTypeList;
    private MoneyTypeBudgetAdapter moneyTypeAdapter;
    /**
     * Holds the in-flight statistics query; it is disposed in onDestroy so that a result arriving
     * after destruction is not delivered.
     */
    private io.reactivex.disposables.CompositeDisposable subscriptions;
    /**
     * Backing list for adapter, rebuilt on every load in this order: the header, the money types
     * (split mode only), then the "tips" string.
     */
    private Items items;
    private MultiTypeAdapter adapter;
    private List<MoneyType> moneyTypes;
    /**
     * Set by a row's budget click just before showMoneyTypeBudgetDialog, which reads it without a
     * null check.
     */
    private MoneyType selectedMoneyType;
    private BudgetHeadAdapter headAdapter;
    /**
     * Header row of the current list; it stays null until the first non-empty load, which is why
     * the total dialog and the event handler check it.
     */
    private BudgetHeadBean budgetHead;
    /**
     * Both totals are in hundredths, like the stored budgets; totalBudget keeps its last value
     * when a load returns no types, because that path never resets it.
     */
    private int totalBudget;
    private int totalExpend;
    /**
     * Mirrors the stored IS_SPIT_BUDGET_OPEN_KEY flag. When true, each money type has its own
     * budget row and the total is summed from them; otherwise a single total from preferences is
     * used.
     */
    private boolean isSpitBudgetOpen = true;
    /**
     * Calendar year and zero-based month captured in initView; they fix which period every load
     * covers and which record edits trigger a reload.
     */
    private int currentYear;
    private int currentMonth;
    private PreferenceManager preferenceManager;
    io.reactivex.disposables.CompositeDisposable destroyDisposables = new io.reactivex.disposables.CompositeDisposable();


    private void loadBudgetData(final boolean refreshList) {
        String spit = ValsavanInfoDBUtils.getInstants().getValsavanValueByKey("IS_SPIT_BUDGET_OPEN_KEY");
        // Split mode is on unless the stored value is exactly "0", so a missing or empty setting
        // counts as on.
        isSpitBudgetOpen = TextUtils.isEmpty(spit) || !spit.equals("0");
        int startDay = MoneyBookDefaults.getSelectedBook().getStartDay();
        int year = currentYear;
        int month = currentMonth;
        Date today = new Date();
        int currentDay = FormatUtils.getDayOfMonth(today);
        // before the book's start day the period still belongs to the previous month
        if (currentDay < startDay) {
            int nowMonth = currentMonth;
            // Calendar months are zero-based, so January wraps to December of the previous year.
            // With start day 10, today the 5th and currentMonth 0, the query uses month 11 of
            // currentYear - 1.
            if (nowMonth == 0) {
                month = 12 - 1;
            } else {
                month = nowMonth - 1;
            }
            year = nowMonth == 0 ? currentYear - 1 : currentYear;

        }
        // The start and end strings are built from the same year and month and differ only in the
        // boolean flag; both go straight into the statistics query.
        String start = FormatUtils.formatPeriod(context, year, month, true);
        String end = FormatUtils.formatPeriod(context, year, month, false);
        // The query runs on the IO scheduler and delivers on the main thread, so onNext may touch
        // views and the adapter directly; its disposable joins subscriptions in onSubscribe.
        MoneyTypeDBUtils.getInstants().getAllMoneyTypeStatistics(0, start, end).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<List<MoneyType>>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        subscriptions.add(disposable);
                    }

                    @Override
                    public void onNext(List<MoneyType> moneyTypeList) {
                        // With no types the list is emptied and the previous totalBudget is
                        // broadcast unchanged.
                        if (moneyTypeList == null || moneyTypeList.size() == 0) {
                            stateView.showEmpty();
                            items.clear();
                            adapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new RefreshTotalBudget(false, totalBudget));
                            return;
                        }
                        stateView.showContent();
                        items.clear();
                        // maxBudget becomes the largest getBudget over every type, first-level or
                        // not, and is handed to the row adapter.
                        totalBudget = 0;
                        totalExpend = 0;
                        int maxBudget = 0;
                        if (isSpitBudgetOpen) {
                            for (int i = 0; i < moneyTypeList.size(); i++) {
                                if (moneyTypeList.get(i).getBudget() > maxBudget) {
                                    maxBudget = moneyTypeList.get(i).getBudget();
                                }
                                // Only first-level types add to the total, using showBudget rather
                                // than getBudget, while spending adds totalMoney from every type.
                                // For example, a first-level type with showBudget 50000 and a
                                // second-level type with 20000 give a totalBudget of 50000.
                                totalBudget += moneyTypeList.get(i).isFirstMoneyType() ? moneyTypeList.get(i).showBudget : 0;
                                totalExpend += moneyTypeList.get(i).totalMoney;
                            }
                        } else {
                            // In single-total mode the total comes from preferences through a
                            // string round trip; a value that fails to parse leaves it at 0.
                            String mTotalBudget = String.valueOf(preferenceManager.getTotalBudget());
                            int budget = 0;
                            try {
                                budget = Integer.valueOf(mTotalBudget);
                            } catch (Exception e) {
                            }

                            totalBudget = budget;
                            for (int i = 0; i < moneyTypeList.size(); i++) {
                                if (moneyTypeList.get(i).getBudget() > maxBudget) {
                                    maxBudget = moneyTypeList.get(i).getBudget();
                                }
                                totalExpend += moneyTypeList.get(i).totalMoney;
                            }
                        }
                        budgetHead = new BudgetHeadBean();
                        budgetHead.totalBudget = totalBudget;
                        budgetHead.totalExpend = totalExpend;
                        budgetHead.isSpitBudgetOpen = isSpitBudgetOpen;
                        items.add(budgetHead);
                        moneyTypeAdapter.onBudgetChanged(maxBudget);
                        moneyTypes = moneyTypeList;
                        // Per-type rows appear only in split mode, but moneyTypes and the
                        // adapter's maximum are updated in both modes.
                        if (isSpitBudgetOpen) items.addAll(moneyTypeList);
                        items.add("tips");
                        adapter.notifyDataSetChanged();
                        // Only the initial load and record edits replay the layout animation;
                        // reloads after dialog edits or the split toggle pass false.
                        if (refreshList)
                            BudgetFragment.this.moneyTypeList.scheduleLayoutAnimation();
                        // onEventRefreshBudget in this class acts only on events whose
                        // isRefresgBudgetFragment() is true.
                        EventBus.getDefault().post(new RefreshTotalBudget(false, totalBudget));
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    public void showMoneyTypeBudgetDialog() {
        // Prefills the dialog in whole units and leaves it blank for a zero budget.
        int budget = selectedMoneyType.getBudget();
        // amounts are stored in hundredths
        int showBudget = budget / 100;
        new MaterialDialog.Builder(context)
                .title(selectedMoneyType.getTitle() + "-预算").inputType(InputType.TYPE_CLASS_NUMBER).inputRange(1, 6)
                .input("请输入预算金额", showBudget != 0 ? showBudget + "" : "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (Integer.parseInt(input.toString()) >= 0) {
                            int num = Integer.parseInt(input.toString());
                            // Entered whole units are scaled back to hundredths, so 250 becomes
                            // 25000.
                            num = num * 100;
                            // a parent type's budget may not fall below the sum of its children
                            if (selectedMoneyType.isFirstMoneyType()) {
                                long child = MoneyTypeDBUtils.getInstants().getTotalSecondBudgets(selectedMoneyType.getId());
                                // Example: children budgeted at 30000 in total with 200 entered
                                // gives 20000, which is raised to 30000.
                                if (num < child) {
                                    num = (int) child;
                                }
                            }
                            selectedMoneyType.setBudget(num);
                            MoneyTypeDBUtils.getInstants().insertOrReplace(selectedMoneyType);
                            // Reloads without animation so the header total and rows reflect the
                            // saved budget.
                            loadBudgetData(false);
                        }
                    }
                }).show();
    }

    public void showTotalBudgetDialog() {
        // The stored total is read through a string and parsed; a failure leaves 0, which shows as
        // a blank field.
        String mTotalBudget = String.valueOf(preferenceManager.getTotalBudget());
        int budget = 0;
        try {
            budget = Integer.valueOf(mTotalBudget);
        } catch (Exception e) {
        }
        budget = budget / 100;
        new MaterialDialog.Builder(context)
                .title("总预算").inputType(InputType.TYPE_CLASS_NUMBER).inputRange(1, 6)
                .input("请输入总预算金额", budget != 0 ? budget + "" : "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (Integer.parseInt(input.toString()) >= 0) {
                            int num = Integer.parseInt(input.toString());
                            num = num * 100;
                            // Unlike the per-type dialog, this one does not reload; the new total
                            // is saved, broadcast and patched into the header.
                            totalBudget = num;
                            preferenceManager.setTotalBudget(totalBudget);

                            EventBus.getDefault().post(new RefreshTotalBudget(false, totalBudget));
                            if (budgetHead != null)
                                budgetHead.totalBudget = totalBudget;
                            // Position 0 holds the header whenever the list is non-empty, since
                            // each non-empty load adds it first.
                            adapter.notifyItemChanged(0);
                        }
                    }
                }).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_budgets;
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        if (destroyDisposables != null && !destroyDisposables.isDisposed()) {
            destroyDisposables.dispose();
        }
        // Disposing the pending query stops onNext from running against this fragment after it is
        // destroyed.
        if (subscriptions != null && !subscriptions.isDisposed()) {
            subscriptions.dispose();
        }
        super.onDestroy();
    }


    @Override
    public void initView(View view) {
        // the total budget is the one SettingActivity and the records tab keep
        preferenceManager = new PreferenceManager(context);
        // loadBudgetData depends on subscriptions, items, adapter, preferenceManager and the
        // captured year and month, all set here, so this must run before the first load.
        subscriptions = new io.reactivex.disposables.CompositeDisposable();
        moneyTypeList = (RecyclerView) findView(R.id.rv_money_types);
        LayoutAnimationController layoutAnim = AnimationUtils.loadLayoutAnimation(activity,
                R.anim.layout_animation_from_bottom);
        moneyTypeList.setLayoutAnimation(layoutAnim);
        moneyTypeList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MultiTypeAdapter();
        moneyTypeAdapter = new MoneyTypeBudgetAdapter();

        // Rows are rendered by item class: MoneyType by moneyTypeAdapter, BudgetHeadBean by
        // headAdapter, and String (the "tips" marker) by TipsAdapter.
        adapter.register(MoneyType.class, moneyTypeAdapter);
        moneyTypeAdapter.setBudgetListener(new MoneyTypeBudgetAdapter.BudgetClickListener() {
            @Override
            public void onBudgetClick(MoneyType type) {
                selectedMoneyType = type;
                showMoneyTypeBudgetDialog();
            }
        });
        headAdapter = new BudgetHeadAdapter();
        headAdapter.setHeadListener(new BudgetHeadAdapter.HeadListener() {
            @Override
            public void onTotalBudgetClick() {
                showTotalBudgetDialog();
            }

            @Override
            public void onSpitBudgetToggle(final boolean isChecked) {
                // The write and reload are posted to the list's queue, so they run after the
                // toggle callback returns rather than inside it.
                moneyTypeList.post(new Runnable() {
                    @Override
                    public void run() {
                        ValsavanInfo info = new ValsavanInfo();
                        info.key = "IS_SPIT_BUDGET_OPEN_KEY";
                        // Stores "1" or "0", the values loadBudgetData reads back; only "0" turns
                        // split mode off.
                        info.value = isChecked ? "1" : "0";
                        ValsavanInfoDBUtils.getInstants().insertOrUpdate(info);
                        loadBudgetData(false);
                    }
                });

            }
        });
        adapter.register(BudgetHeadBean.class, headAdapter);
        adapter.register(String.class, new TipsAdapter());
        items = new Items();
        adapter.setItems(items);
        moneyTypeList.setAdapter(adapter);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which matches the January check in loadBudgetData.
        currentMonth = calendar.get(Calendar.MONTH);
        currentYear = calendar.get(Calendar.YEAR);
    }


    @Override
    public void initData() {
        super.initData();
        loadBudgetData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMoneyRecordEdit(EventMoneyRecordEdit edit) {
        if (edit.date == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(edit.date);
        // Edits outside the captured calendar year and month are ignored; the check uses that
        // month, not the period shifted by the start day.
        if (calendar.get(Calendar.YEAR) != currentYear
                || calendar.get(Calendar.MONTH) != currentMonth) return;
        loadBudgetData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshBudget(RefreshTotalBudget moneyRecordUpdate) {
        // Patches only the header total; the rows are not reloaded.
        if (moneyRecordUpdate.isRefresgBudgetFragment()) {
            if (budgetHead != null) {
                budgetHead.totalBudget = moneyRecordUpdate.getTotalBudget();
                adapter.notifyDataSetChanged();
            }
        }
    }
}
