package com.android.yzd.habit.ui.importexport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.yzd.library.ui.activity.BaseActivity;
import com.yzd.habit.valsavan.R;

import java.io.File;

import app.importexport.ExportFileAdapter;
import app.util2.BackupPaths;
import app.widget.DividerDecoration;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Lists the files in the export directory and lets the user delete all of them. Exactly one of the
 * list and the empty-state text is visible at a time.
 */
public class ExportFilesActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private TextView emptyTextView;
    private MultiTypeAdapter fileAdapter;
    private Items fileList = new Items();

    /**
     * Deletes only the direct children of the export directory. listFiles() returns null when the
     * directory is missing or unreadable, and then nothing is removed. The backing list is cleared
     * here, and the caller must refresh to update the screen.
     */
    private void deleteAllFiles() {
        String exportDir = BackupPaths.getExportDir(this);
        File file = new File(exportDir);
        fileList.clear();
        if (file.listFiles() != null) {
            for (File listFile : file.listFiles()) {
                listFile.delete();
            }
        }
    }

    private void initRecyclerView() {
        fileAdapter = new MultiTypeAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        fileAdapter.register(File.class, new ExportFileAdapter());
        fileAdapter.setItems(fileList);
        recyclerView.setAdapter(fileAdapter);
        DividerDecoration itemDecoration = new DividerDecoration(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.list_divider_h), true);
        recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Rebuilds the list from disk. The right-hand toolbar text doubles as the delete-all trigger,
     * so it is set only when there is something to delete and blanked otherwise.
     */
    private void refreshFileList() {
        String exportDir = BackupPaths.getExportDir(this);
        File file = new File(exportDir);
        fileList.clear();
        if (file.exists() && file.listFiles() != null) {
            for (File listFile : file.listFiles()) {
                fileList.add(listFile);
            }
        }
        // In the empty branch the adapter is not notified, because the RecyclerView is hidden
        // instead.
        if (fileList.size() > 0) {
            fileAdapter.notifyDataSetChanged();
            emptyTextView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            setRightText("全部删除");
        } else {
            emptyTextView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            setRightText("");
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ExportFilesActivity.class);
        context.startActivity(starter);
    }

    /**
     * Fired by the right-hand toolbar text. Only the positive button deletes anything, and the
     * list is then re-read so the screen matches the directory.
     */
    @Override
    protected void onExtraClick(View view) {
        super.onExtraClick(view);
        new MaterialDialog.Builder(this)
                .title("删除")
                .content("确定删除全部导出文件吗？")
                .positiveText("确定")
                .negativeText("取消")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (which == DialogAction.POSITIVE) {
                            dialog.dismiss();
                            // Delete runs before refresh. In the other order, the refresh would
                            // list files that are about to vanish.
                            deleteAllFiles();
                            refreshFileList();
                        } else {
                            dialog.dismiss();
                        }
                    }
                })
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_export_files;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarElevation(0f);
        recyclerView = findViewById(R.id.rv_list);
        emptyTextView = findViewById(R.id.emptyTv);
        initRecyclerView();
        refreshFileList();
        setTitleText("导出管理");
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
