/*
 * Fills the list dialog with the covers from MoneyBookDefaults in a three-column grid. onPick
 * reports a plain cover at once. For the upload tile it opens PictureSelector for one image, then
 * reports a new BookCoverItem built from the picked file's real path, under the upload tile's
 * position.
 */
package ui.moneybook;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.yzd.habit.bean.book.BookCoverItem;
import com.android.yzd.habit.ui.book.provider.BookCoverItemProvider;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

import app.money.MoneyBookDefaults;
import app.util.GlideImageEngine;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Grid of book covers. The upload tile picks a picture from the gallery and reports its local path
 * as the cover; any other tile reports itself.
 */
public class BookCoverSelectFragment extends BookListDialog {

    public static BookCoverSelectFragment newInstance() {
        return new BookCoverSelectFragment();
    }

    @Override
    protected String getTitle() {
        return "选择封面";
    }

    @Override
    protected void register(MultiTypeAdapter adapter) {
        adapter.register(BookCoverItem.class, new BookCoverItemProvider(getContext()));
    }

    @Override
    protected List<?> loadItems() {
        return MoneyBookDefaults.getBookCovers();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs after BookListDialog.onCreateView, so this grid replaces the linear
        // layout set there.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    @Override
    protected void onPick(int position, Object item) {
        if (!((BookCoverItem) item).isUpload) {
            callback.onResultCallBack(position, item);
            return;
        }
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideImageEngine.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result or a missing real path reports nothing, and so does
                        // onCancel.
                        if (!result.isEmpty() && result.get(0).getRealPath() != null) {
                            // The new item goes only to callback; the grid itself is left
                            // unchanged.
                            callback.onResultCallBack(position, new BookCoverItem(result.get(0).getRealPath(), false, false));
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
