/*
 * Shows a list dialog of accounts parsed from a bundled JSON asset and reports the one the user
 * taps. onCreate registers an ImportAccountAdapter for MoneyAccount rows on the base class's
 * MultiTypeAdapter. It then reads the asset with readAssetText, turns the text into a list with
 * Gson, appends it to the base class's item list and refreshes the adapter. A tap forwards the
 * view and account to the listener set through setListener, if there is one, and then closes the
 * dialog.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.MoneyAccount;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.util.List;

import app.importexport.ImportAccountAdapter;

import me.drakeet.multitype.MultiTypeAdapter;

import com.google.gson.Gson;

import base.BaseListDialog;

public class AccountImportDialog extends BaseListDialog {

    /**
     * Receives the chosen account; it may stay null, and then a tap only closes the dialog.
     */
    private OnAccountSelectedListener listener;

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(RecyclerView recyclerView) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        return manager;
    }

    /**
     * 读取assets资源文件
     */
    public String readAssetText(Context context, String fileName){
        // A null or empty file name returns null without opening the asset manager.
        if(fileName == null || fileName.length()<=0){
            return null;
        }

        byte[] data = null;
        InputStream is = null;
        try {
            is = context.getAssets().open(fileName);
            // The buffer is sized from available(), and a single read call fills it.
            int size = is.available();

            // Read the entire asset into a local byte buffer.
            data = new byte[size];
            is.read(data);
            is.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try { if (is != null) is.close(); } catch (Exception ignored) {}
            // Because the return is inside finally, an exception caught above is printed and
            // swallowed instead of reaching the caller.
            return new String(data);
        }
    }

    public void setListener(OnAccountSelectedListener listener){
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MultiTypeAdapter adapter = getAdapter();

        ImportAccountAdapter accountAdapter = new ImportAccountAdapter();
        accountAdapter.setListener(new ImportAccountAdapter.AccountClickListener() {
            @Override
            public void onAccountClick(View v, MoneyAccount account) {
                if(listener!=null){
                    listener.onAccountSelected(v,account);
                }
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // instance state.
                dismissAllowingStateLoss();
            }
        });
        // The binder is registered before items are added, so the adapter can bind MoneyAccount
        // rows when it is refreshed.
        adapter.register(MoneyAccount.class,accountAdapter);
        String text = readAssetText(getActivity(),"import_plat_form.json");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // MoneyAccount objects instead of generic maps.
        List<MoneyAccount> accounts = gson.fromJson(text,new TypeToken<List<MoneyAccount>>(){}.getType());
        getItems().addAll(accounts);
        adapter.notifyDataSetChanged();
    }

    public interface OnAccountSelectedListener{
        void onAccountSelected(View v,MoneyAccount account);
    }
}
