/*
 * Binds DiaryNote rows that show the note text, an optional cover image and parts of the creation
 * date, and forwards taps and long presses to NoteActionListener. The image comes from an http
 * URL, from an existing local file, or, when the local file is gone, from the note's first image
 * item fetched through DiaryNoteDbUtils. In that last case the note's imgUrl is rewritten and
 * saved during binding, so the next bind uses the new path directly.
 */
package com.android.yzd.habit.ui.setting.provider.diary;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.yzd.habit.bean.DiaryNote;
import com.android.yzd.habit.bean.DiaryNoteItem;
import com.android.yzd.habit.greendao.utils.DiaryNoteDbUtils;
import com.bumptech.glide.Glide;
import com.yzd.habit.valsavan.R;

import viewholder.QuickViewHolder;
import adapter.BaseAdapter;

import app.util2.DateFormatUtil;
import app.util2.FileUtils;

public class DiaryNoteProvider extends BaseAdapter<DiaryNote> {
    /**
     * Used as the Glide load context for every image.
     */
    private Context context;
    public DiaryNoteProvider(Context context) {
        super(R.layout.item_note_provider);
        this.context = context;
    }

    public interface NoteActionListener{
        void onItemClick(int position, DiaryNote note);
        void onItemLongClick(int position, DiaryNote note);
    }

    private NoteActionListener listener;

    @Override
    public void convert(QuickViewHolder holder, DiaryNote item) {
        TextView title = (TextView) holder.getView(com.yalantis.ucrop.R.id.title);
        // 设置title的可见性和内容
        if (!TextUtils.isEmpty(item.content)) {
            title.setVisibility(View.VISIBLE);
            title.setText(item.content);
        }else{
            // INVISIBLE rather than GONE keeps the title's space, so the row height does not
            // depend on whether the note has text.
            title.setVisibility(View.INVISIBLE);
        }

        ImageView imageView = (ImageView) holder.getView(R.id.iv_img);
        if (TextUtils.isEmpty(item.imgUrl)){
            imageView.setVisibility(View.GONE);
        }else{
            // 非http链接的url
            if (!item.imgUrl.startsWith("http")){
                // 本地文件存在
                if (FileUtils.isFileExists(item.imgUrl)) {
                    imageView.setVisibility(View.VISIBLE);
                    Glide.with(context).load(item.imgUrl).into(imageView);
                }else {
                    // This lookup, and on a hit the database update, happen inside convert each
                    // time a row whose local file is missing is shown.
                    DiaryNoteItem noteItem = DiaryNoteDbUtils.getInstants().getFirstImageNoteItem(item.id);
                    if (noteItem != null){
                        // 更新数据库中的imgUrl
                        item.imgUrl = noteItem.content;
                        DiaryNoteDbUtils.getInstants().updateNote(item);
                        Glide.with(context).load(item.imgUrl).into(imageView);
                        imageView.setVisibility(View.VISIBLE);
                    }else {
                        imageView.setVisibility(View.GONE);
                    }
                }
            }else{
                imageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.imgUrl).into(imageView);
            }
        }

        // The handlers read the note back from the container's tag, so they report the item from
        // the row's most recent bind.
        title.setTag(item);
        holder.getView(R.id.ll_main_container).setTag(item);
        holder.getView(R.id.ll_main_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onItemClick(holder.getAdapterPosition(), (DiaryNote) v.getTag());
                }
            }
        });
        holder.getView(R.id.ll_main_container).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press is consumed only when a listener handles it; returning false
                // leaves it unhandled for the view.
                if (listener != null){
                    listener.onItemLongClick(holder.getAdapterPosition(), (DiaryNote) v.getTag());
                    return true;
                }
                return false;
            }
        });
        // The same createDate fills three views, each through formatDatePart with a different part
        // selector.
        holder.setText(R.id.tv_day, DateFormatUtil.formatDatePart(item.createDate, 1));
        holder.setText(R.id.tv_week, DateFormatUtil.formatDatePart(item.createDate, 0));
        holder.setText(R.id.tv_time, DateFormatUtil.formatDatePart(item.createDate, 3));
    }


    public void setListener(NoteActionListener listener) {
        this.listener = listener;
    }
}
