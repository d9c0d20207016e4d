/*
 * Fills the book list dialog with every book from MoneyBookDBUtils, each drawn by
 * BookCopyItemProvider. The default onPick reports the tapped book and its position.
 */
package ui.moneybook;

import com.android.yzd.habit.bean.MoneyBook;
import com.android.yzd.habit.greendao.utils.MoneyBookDBUtils;
import com.android.yzd.habit.ui.book.provider.BookCopyItemProvider;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Lists the books; the picked one is reported as the data to copy.
 */
public class BookCopyFragment extends BookListDialog {

    public static BookCopyFragment newInstance() {
        return new BookCopyFragment();
    }

    @Override
    protected String getTitle() {
        return "选择要复制的账本";
    }

    @Override
    protected void register(MultiTypeAdapter adapter) {
        adapter.register(MoneyBook.class, new BookCopyItemProvider(getContext()));
    }

    @Override
    protected List<?> loadItems() {
        // Called from BookListDialog.onCreateView, so the query runs on the main thread.
        return MoneyBookDBUtils.getInstants().queryAll();
    }
}
