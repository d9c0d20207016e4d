/*
 * Binds one MoneyRecord into a swipeable list row: title and icon from the record's MoneyType (or,
 * for record type 18 with no type, from the linked SaveMoney found through two database lookups),
 * a signed and colored amount, an optional account label, a detail line, the first attached image,
 * and click handlers. Row actions go to a RecordActionListener by adapter position, except that
 * records of type 2 or 3 open RecorderDetailActivity instead. The selected flag is stored on each
 * record, and refreshSelection paints it from that flag together with selectEnabled and editMode.
 * The setters only store flags, so rows on screen change only when convert runs again.
 */
package app.money.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.bean.SaveMoney;
import com.android.yzd.habit.bean.SaveMoneyRecord;
import com.android.yzd.habit.greendao.utils.MoneyAccountDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;
import com.android.yzd.habit.greendao.utils.SaveMoneyDBUtil;
import com.android.yzd.habit.greendao.utils.SaveMoneyRecordDBUtil;
import com.android.yzd.habit.ui.main.RecorderDetailActivity;
import com.android.yzd.habit.widget.MoneyTypeIconView;
import com.android.yzd.habit.widget.sweet.widget.SwipeItemLayout;
import com.yzd.habit.valsavan.R;

import java.util.List;

import app.money.MoneyColors;
import app.util2.FormatUtils;
import app.util2.ItemViewHolder;
import app.multitype.BaseItemProvider;
import app.util2.ImageLoader;
import app.compat.ColorUtils;
import app.saving.model.SaveMoneyTypeUtils;

public class MoneyRecordAdapter  extends BaseItemProvider<MoneyRecord, ItemViewHolder> {
    /**
     * When positive, this is compared as a decimal string with the record's in and out account ids
     * to sign type 8 and 18 amounts. For example, accountId 5 and inAccountId "5" give "+"; zero
     * or a negative value leaves the amount unsigned.
     */
    public long accountId;

    /**
     * Reports the flag that only setEditMode changes.
     */
    public boolean isEditMode() {
        return editMode;
    }

    /**
     * 编辑模式
     */
    private boolean editMode = false;

    /**
     * Selection mode is active only when both this flag and editMode are true; either one alone
     * has no effect on the row.
     */
    private boolean selectEnabled = false;

    /**
     * 是否显示账户名
     */
    private boolean showAccountName = false;

    /**
     * Every branch below sets text, visibility and colors both ways, because recycled rows keep
     * whatever a previous record left in them.
     */
    @Override
    protected void convert(ItemViewHolder holder, MoneyRecord record) {
        Context context = holder.getItemView().getContext();
        SwipeItemLayout swipeLayout = (SwipeItemLayout) holder.findView(R.id.swipe_layout);
        View mainView = holder.findView(R.id.ll_main_container);
        View selectView = holder.findView(R.id.iv_selecte);

        MoneyTypeIconView iconView = (MoneyTypeIconView)holder.findView(R.id.iconView);
        ImageView image0 = (ImageView) holder.findView(R.id.image0);
        MoneyType moneyType = record.getMoneyType();
        // A type 8 record with no MoneyType gets one from the database, and its id and object are
        // written back onto the record, so later binds of the same record skip the lookup.
        if(record.getRecordType() == 8){
            if(moneyType == null){
                moneyType = MoneyTypeDBUtils.getInstants().getExchangeAccountMoneyType(8);
                record.setMoneyTypeId(moneyType.getId());
                record.setMoneyType(moneyType);
            }
        }

        // The label stays empty unless the showAccountName block fills it, and an empty label
        // hides the view further down.
        String accountName = "";
        if(moneyType != null) {
            // Type 2 with an account, or any type 3, shows "account title". For example, account
            // "Cash" and title "Food" give "Cash Food"; a type 3 with no account gives the title
            // with a leading space. Types 4 to 7 show the trade type instead.
            if ((record.getMoneyAccount() != null && moneyType.getType() == 2) || moneyType.getType() == 3) {
                holder.setText2(R.id.title, String.format("%s %s", record.getMoneyAccount() != null ? record.getMoneyAccount().getAccountName() : "", moneyType.getTitle()));
            } else if (moneyType.getType() == 4 || moneyType.getType() == 5 || moneyType.getType() == 7 || moneyType.getType() == 6) {
                holder.setText2(R.id.title, record.getTradeType());
            } else {
                holder.setText2(R.id.title, moneyType.getTitle());
            }
            iconView.setData(moneyType);
        }else{
            // With no MoneyType, a type 18 record resolves its SaveMoneyRecord and then its
            // SaveMoney, which supplies both the title and the icon; if the SaveMoney is missing,
            // the title is empty.
            if(record.getRecordType() == 18){
                SaveMoneyRecord sr = SaveMoneyRecordDBUtil.getInstance().getSaveMoneyRecordById(record.getSaveMoneyRecordId());
                if(sr != null){
                    SaveMoney saveMoney = SaveMoneyDBUtil.getInstance().getSaveMoneyById(sr.getSaveMoneyId());
                    holder.setText2(R.id.title, saveMoney != null ? saveMoney.title : "");
                    iconView.setData(SaveMoneyTypeUtils.toMoneyType(saveMoney));
                }else{
                    // The icon and title are cleared so that a recycled row does not keep the
                    // previous record's content.
                    iconView.setData(null);
                    holder.setText2(R.id.title, "");
                }

            }else {
                iconView.setData(null);
                holder.setText2(R.id.title, "");
            }
        }

        TextView tv_money = (TextView) holder.findView(R.id.tv_money);
        String formatMoney = FormatUtils.formatYuan(record.getMoney(), true);
        // Type 0 gets a "-" in the expense color and type 1 gets a "+" in the income color; the
        // sign is only a prefix on the already formatted text.
        if (record.getRecordType() == 0) {
            tv_money.setText("-"+formatMoney);
            tv_money.setTextColor(MoneyColors.getExpenseColor(context));
        } else if (record.getRecordType() == 1) {
            tv_money.setText("+"+formatMoney);
            tv_money.setTextColor(MoneyColors.getIncomeColor(context));
        } else if(record.getRecordType() == 8 || record.getRecordType() == 18) {
            // The in-account is tested first, so a record whose in and out ids both equal
            // accountId shows "+". When neither matches, the amount has no sign.
            if(accountId > 0 && String.valueOf(accountId).equals(record.getInAccountId())){
                tv_money.setText("+"+formatMoney);
            }else if(accountId > 0 && String.valueOf(accountId).equals(record.getOutAccountId())){
                tv_money.setText("-"+formatMoney);
            }else{
                tv_money.setText(formatMoney);
            }
            tv_money.setTextColor(context.getResources().getColor(R.color.color_333333));
        } else {
            tv_money.setText(formatMoney);
            tv_money.setTextColor(context.getResources().getColor(R.color.color_333333));
        }

        //==========显示账户名 start ======================
        TextView tvAccountName = (TextView) holder.findView(R.id.accountName);
        // Account lookups run only when showAccountName is set, which keeps the database reads off
        // the bind path otherwise.
        if(showAccountName){
            if(record.getRecordType() == 8){//转账
                // Type 8 needs both ids and both accounts to resolve; if any one is missing, no
                // label is shown.
                if(!TextUtils.isEmpty(record.getOutAccountId()) && !TextUtils.isEmpty(record.getInAccountId())){
                    MoneyAccount outAccount = MoneyAccountDBUtils.getInstants().getAccountById(record.getOutAccountId());
                    MoneyAccount inAccount = MoneyAccountDBUtils.getInstants().getAccountById(record.getInAccountId());
                    if(outAccount != null && inAccount != null){
                        accountName = outAccount.getAccountName() + "→" + inAccount.getAccountName();
                    }
                }
            }else if(record.getRecordType() == 18){
                // Type 18 accepts either side alone. Both names give "out→in", and otherwise
                // whichever name exists is used on its own.
                String outName = null;
                String inName = null;
                if(!TextUtils.isEmpty(record.getOutAccountId())){
                    MoneyAccount outAccount = MoneyAccountDBUtils.getInstants().getAccountById(record.getOutAccountId());
                    if(outAccount != null){
                        outName = outAccount.getAccountName();
                    }
                }
                if(!TextUtils.isEmpty(record.getInAccountId())){
                    MoneyAccount inAccount = MoneyAccountDBUtils.getInstants().getAccountById(record.getInAccountId());
                    if(inAccount != null){
                        inName = inAccount.getAccountName();
                    }
                }

                if(!TextUtils.isEmpty(outName) && !TextUtils.isEmpty(inName)){
                    accountName = outName + "→" + inName;
                }else{
                    if(!TextUtils.isEmpty(outName)){
                        accountName = outName;
                    }else{
                        if(!TextUtils.isEmpty(inName)){
                            accountName = inName;
                        }
                    }
                }

            }else {
                // Other types show the attached account's name, unless it is empty or ends with
                // the marker text tested here.
                if(record.getMoneyAccount() != null && !TextUtils.isEmpty(record.getMoneyAccount().getAccountName()) && !record.getMoneyAccount().getAccountName().endsWith("无账户")) {
                    accountName = record.getMoneyAccount().getAccountName();
                }
            }
        }
        if(!TextUtils.isEmpty(accountName)){
            tvAccountName.setVisibility(View.VISIBLE);
            tvAccountName.setText(accountName);
        }else{
            tvAccountName.setVisibility(View.GONE);
        }
        //==========显示账户名 end ======================



        if(moneyType != null && (moneyType.getType() == 4 || moneyType.getType() == 5 || moneyType.getType() == 7 || moneyType.getType() == 6)){
            holder.setVisibility2(R.id.tv_detail, View.VISIBLE);
            holder.setText2(R.id.tv_detail, record.getCounterParty());
        }else {
            if (!TextUtils.isEmpty(record.getRemark())) {
                holder.setVisibility2(R.id.tv_detail, View.VISIBLE);
                holder.setText2(R.id.tv_detail, record.getRemark());
            } else {
                holder.setVisibility2(R.id.tv_detail, View.GONE);
            }
        }


        // Listeners are rebuilt on every bind so that they capture this record. The position is
        // read at click time through getAdapterPosition, so it reflects moves made since binding.
        holder.findView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onDelete(holder.getAdapterPosition());
                }
            }
        });

        // Type 18 rows hide the edit button, although delete stays available.
        holder.findView(R.id.btn_edit).setVisibility(record.getRecordType() == 18 ? View.GONE : View.VISIBLE);
        holder.findView(R.id.btn_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 2 and 3 open the detail screen and return before close(), so the swipe
                // menu stays open.
                if(!isEditable(record)){
                    RecorderDetailActivity.start(context, record);
                    return;
                }
                if(listener != null){
                    listener.onEdit(holder.getAdapterPosition());
                }
                swipeLayout.close();
            }
        });

        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In selection mode a tap toggles the record only if it is patch-editable and is
                // otherwise ignored. Outside selection mode, types 2 and 3 open details and
                // everything else goes to onItemClick.
                if(selectEnabled && editMode){
                    if(record.isPatchEditEnable()) {
                        record.setSelected(!record.isSelected());
                        refreshSelection(holder, record);
                        if (listener != null) {
                            listener.onSelect(holder.getAdapterPosition(), record.isSelected());
                        }
                    }
                }else {
                    if (!isEditable(record)) {
                        RecorderDetailActivity.start(context, record);
                        return;
                    }
                    if (listener != null) {
                        listener.onItemClick(holder.getAdapterPosition());
                    }
                }
            }
        });
        mainView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(listener != null){
                    listener.onItemLongClick(holder.getAdapterPosition());
                }
                // Returning false reports the long click as not consumed.
                return false;
            }
        });

        // Applies the selection look during the bind, not only when the selection is toggled.
        refreshSelection(holder, record);
        selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no isPatchEditEnable check here; it relies on refreshSelection having
                // disabled selectView for records that are not patch-editable.
                record.setSelected(!record.isSelected());
                refreshSelection(holder, record);
                if(listener != null){
                    listener.onSelect(holder.getAdapterPosition(), record.isSelected());
                }
            }
        });

        // The isEmpty test already covers the length test. Only the first URL parsed from
        // imageurls is loaded, and an empty parse result hides the image.
        if(!TextUtils.isEmpty(record.imageurls) && record.imageurls.length() > 0){
            List<String> imgUrls = MoneyRecordDBUtils.getInstants().getImgUrls(record.imageurls);
            if(imgUrls != null && imgUrls.size() > 0){
                image0.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage(image0.getContext(), imgUrls.get(0), image0);
            }else{
                image0.setVisibility(View.GONE);
            }
        }else{
            image0.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false only for record types 2 and 3; convert sends those records to
     * RecorderDetailActivity instead of the listener.
     */
    private boolean isEditable(MoneyRecord record){
        if(record.getRecordType() == 2 || record.getRecordType() == 3){
            return false;
        }else{
            return true;
        }
    }

    /**
     * In selection mode this shows the checkbox and locks swiping. Records that are not
     * patch-editable are dimmed to 0.6 alpha with a disabled checkbox, and selected records get a
     * shaded background. Outside selection mode it hides the checkbox and restores full alpha, a
     * transparent background and swiping.
     */
    private void refreshSelection(ItemViewHolder holder, MoneyRecord record){
        SwipeItemLayout swipeLayout = (SwipeItemLayout) holder.findView(R.id.swipe_layout);
        View mainView = holder.findView(R.id.ll_main_container);
        View selectView = holder.findView(R.id.iv_selecte);
        if(selectEnabled && editMode){
            selectView.setVisibility(View.VISIBLE);
            selectView.setSelected(record.isSelected());
            if(!record.isPatchEditEnable()){
                selectView.setVisibility(View.VISIBLE);
                selectView.setSelected(false);
                selectView.setEnabled(false);
                mainView.setAlpha(0.6f);
                mainView.setBackgroundColor(ColorUtils.getColor(holder.itemView.getContext(), R.color.transparent));
            }else{
                selectView.setEnabled(true);
                mainView.setAlpha(1f);
                if(record.isSelected()) {
                    mainView.setBackgroundColor(ColorUtils.getColor(holder.itemView.getContext(), R.color.color_f6f6f6));
                }else{
                    mainView.setBackgroundColor(ColorUtils.getColor(holder.itemView.getContext(), R.color.transparent));
                }
            }
            // Swiping is locked so that a drag while selecting cannot open the delete and edit
            // menu.
            swipeLayout.setTouchEnable(false);
        }else{
            selectView.setVisibility(View.GONE);
            mainView.setAlpha(1f);
            swipeLayout.setTouchEnable(true);
            mainView.setBackgroundColor(ColorUtils.getColor(holder.itemView.getContext(), R.color.transparent));
        }
    }

    /**
     * The item_money_record layout must contain every id that convert and refreshSelection look
     * up.
     */
    @Override
    protected ItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return ItemViewHolder.create(parent, R.layout.item_money_record);
    }

    /**
     * Optional; every callback site checks for null before calling.
     */
    private RecordActionListener listener;

    /**
     * Rows already on screen keep their old look until they are rebound.
     */
    public void setSelectEnabled(boolean selectEnabled) {
        this.selectEnabled = selectEnabled;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setListener(RecordActionListener listener) {
        this.listener = listener;
    }

    public void setShowAccountName(boolean showAccountName) {
        this.showAccountName = showAccountName;
    }

    /**
     * Every position passed in is the holder's adapter position at the moment of the click.
     */
    public interface RecordActionListener {
        void onDelete(int position);
        void onEdit(int position);
        void onSelect(int position, boolean isSelected);
        void onItemLongClick(int position);
        void onItemClick(int position);
    }


}
