/*
 * Binds the image entries of a note editor. Each DiaryNoteItem's content is loaded with Glide into
 * a row whose size follows the stored NoteStyle, and a delete icon appears only while the item's
 * isFocurs flag is set. Taps on the row and on the delete icon report the adapter position to
 * ImageActionListener.
 */
package com.android.yzd.habit.ui.setting.provider.diary;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.yzd.habit.bean.DiaryNoteItem;
import com.android.yzd.habit.bean.diary.NoteStyle;
import com.bumptech.glide.Glide;
import com.yzd.habit.valsavan.R;

import viewholder.QuickViewHolder;
import adapter.BaseAdapter;

import app.util.DensityUtils;
import app.util.DisplayUtils;

public class NoteEditImageProvider extends BaseAdapter<DiaryNoteItem> {

    public interface ImageActionListener{
        void onImageClick(int position);
        void onDeleteClick(int position);
    }

    private Context context;

    public NoteEditImageProvider(Context context) {
        super(R.layout.provider_note_editimage);
        this.context = context;
    }

    private ImageActionListener listener;

    @Override
    public void convert(QuickViewHolder holder, DiaryNoteItem item) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_image);

        int screenWidth = DisplayUtils.getScreenWidth(context);
        NoteStyle noteStyle = item.noteStyle;
        // A height of 0 means no stored size, so the layout's own params and padding are used. For example, a 1080
        // px screen and an 800x600 image give 1080*600/800 = 810 px.
        if (imageView.getTag(R.id.iv_image) == null){
            // On the first bind of a view, its layout params and padding are saved under the
            // iv_image tag key. A recycled view that was resized for a sized image can then be
            // restored for an item without a size.
            imageView.setTag(R.id.iv_image, new Object[]{imageView.getLayoutParams(), new int[]{imageView.getPaddingLeft(),
                    imageView.getPaddingTop(), imageView.getPaddingRight(), imageView.getPaddingBottom()}});
        }
        if (noteStyle.height != 0){
            // Multiplying before dividing keeps integer precision; the image fills the screen
            // width at its stored aspect ratio, with 12 dp of padding on each side.
            int height = screenWidth * noteStyle.height / noteStyle.width;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, height);
            imageView.setPadding(DensityUtils.dp2px(context, 12),0, DensityUtils.dp2px(context, 12),0);
            imageView.setLayoutParams(params);
        } else {
            Object[] original = (Object[]) imageView.getTag(R.id.iv_image);
            int[] padding = (int[]) original[1];
            imageView.setPadding(padding[0], padding[1], padding[2], padding[3]);
            imageView.setLayoutParams((ViewGroup.LayoutParams) original[0]);
        }

        ImageView delete = (ImageView) holder.getView(R.id.iv_delete);
        // isFocurs is read only on bind, so the icon changes only when the adapter rebinds the
        // row.
        if (item.isFocurs){
            delete.setVisibility(View.VISIBLE);
        }else{
            delete.setVisibility(View.GONE);
        }
        Glide.with(context).load(item.content).into(imageView);

        // Positions are captured at bind time and stored as tags, so a click reports the position
        // from the row's last bind.
        holder.itemView.setTag(holder.getAdapterPosition());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onImageClick((Integer) v.getTag());
                }
            }
        });
        delete.setTag(holder.getAdapterPosition());
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onDeleteClick((Integer) v.getTag());
                }
            }
        });
    }

    public void setListener(ImageActionListener listener) {
        this.listener = listener;
    }
}
