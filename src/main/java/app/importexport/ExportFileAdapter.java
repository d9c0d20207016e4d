/*
 * Lists exported files by name and opens a file when its row is tapped. Each row shows
 * File.getName(), and a click passes the row's context and the file's absolute path to
 * FileOpenUtils.openFile.
 */
package app.importexport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util2.ItemViewHolder;
import com.yalantis.ucrop.R;
import fileopen.FileOpenUtils;
import listbinder.ItemBinder;

import java.io.File;

public class ExportFileAdapter extends ItemBinder<File, ItemViewHolder> {

    @Override
    protected void bind(final ItemViewHolder holder, final File file) {
        ((TextView) holder.findView(R.id.title)).setText(file.getName());
        // The click handler is replaced on every bind, so a recycled row always opens the file it
        // currently shows and never the one it showed before.
        holder.findView(com.yzd.habit.valsavan.R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FileOpenUtils.openFile(holder.itemView.getContext(), file.getAbsolutePath());
            }
        });
    }

    @Override
    protected ItemViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return ItemViewHolder.create(viewGroup, com.yzd.habit.valsavan.R.layout.provider_export_file);
    }
}
