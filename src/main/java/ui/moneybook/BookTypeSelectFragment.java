/*
 * Fills the book list dialog with the templates from MoneyBookDefaults, each drawn by
 * BookTypeItemProvider. The default onPick reports the tapped MoneyBookType and its position.
 */
package ui.moneybook;

import com.android.yzd.habit.bean.MoneyBookType;
import com.android.yzd.habit.ui.book.provider.BookTypeItemProvider;

import java.util.List;

import app.money.MoneyBookDefaults;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Lists the book templates; the picked MoneyBookType is reported as the data.
 */
public class BookTypeSelectFragment extends BookListDialog {

    public static BookTypeSelectFragment newInstance() {
        return new BookTypeSelectFragment();
    }

    @Override
    protected String getTitle() {
        return "选择模板";
    }

    @Override
    protected void register(MultiTypeAdapter adapter) {
        adapter.register(MoneyBookType.class, new BookTypeItemProvider(getContext()));
    }

    @Override
    protected List<?> loadItems() {
        // Read again each time the view is created, and items holds whatever this returns.
        return MoneyBookDefaults.getBookTypes();
    }
}
