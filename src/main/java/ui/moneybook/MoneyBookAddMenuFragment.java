/*
 * Inflates the book menu and turns a tap on each entry into a result code sent through the
 * dialog's callback.
 */
package ui.moneybook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yzd.habit.valsavan.R;

import app.base.BaseDialog;

/**
 * Menu of the "+" button in the book list: 0 new book, 1 copy a book.
 */
public class MoneyBookAddMenuFragment extends BaseDialog {

    public static MoneyBookAddMenuFragment newInstance() {
        return new MoneyBookAddMenuFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.accounts_dialog_book_menu, container, false);
        // Only the code carries meaning and the data is always null, so the receiver tells the
        // entries apart by 0 and 1.
        view.findViewById(R.id.book_menu_new).setOnClickListener(v -> callback.onResultCallBack(0, null));
        view.findViewById(R.id.book_menu_copy).setOnClickListener(v -> callback.onResultCallBack(1, null));
        return view;
    }
}
