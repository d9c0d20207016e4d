/*
 * Keeps a private list of local image paths that starts from setImgUrls and is edited in place.
 * Gallery picks append to it, taps on thumbnails remove from it, and after each change
 * refreshImages rebuilds every thumbnail from scratch. The gallery is opened with the remaining
 * slot count, so the list stays within MAX_IMAGES. Confirm hands the list to the inherited
 * callback and dismisses.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.yzd.habit.valsavan.R;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseDialog;
import app.dialog.info.PermissionDialogs;
import app.util.GlideImageEngine;

/**
 * Picks the images of a record: shows the chosen ones (a tap removes one) and adds more from the
 * gallery, up to MAX_IMAGES. Confirm sends the list of local paths with code 0; the upload happens
 * when the record is saved.
 */
public class ImageUploadDialog extends BaseDialog {

    private static final int MAX_IMAGES = 3;

    private List<String> imgUrls = new ArrayList<>();
    private LinearLayout imageList;

    public void setImgUrls(List<String> imgUrls) {
        // Copies the given list so that edits here never touch the caller's list; null starts an
        // empty list.
        this.imgUrls = imgUrls == null ? new ArrayList<String>() : new ArrayList<>(imgUrls);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_image_upload, container, false);
        imageList = view.findViewById(R.id.imageList);
        view.findViewById(R.id.addImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImages();
            }
        });
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The dialog's own list is passed, not a copy.
                    callback.onResultCallBack(0, imgUrls);
                }
                dismiss();
            }
        });
        refreshImages();
        return view;
    }

    private void refreshImages() {
        imageList.removeAllViews();
        // Converts 72 dp to pixels by hand: at density 3.0 each thumbnail is 216 pixels square.
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        for (final String url : imgUrls) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the first path equal to this one, so if the same path was added
                    // twice, one tap removes a single copy.
                    imgUrls.remove(url);
                    refreshImages();
                }
            });
            Glide.with(this).load(url).into(imageView);
            imageList.addView(imageView);
        }
    }

    private void pickImages() {
        // With three images already chosen, the gallery is not opened at all.
        if (imgUrls.size() >= MAX_IMAGES) {
            return;
        }
        // The gallery limit is the number of free slots, so with one image chosen at most two more
        // can be picked.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(MAX_IMAGES - imgUrls.size())
                .setImageEngine(GlideImageEngine.getInstance())
                .setPermissionDescriptionListener(PermissionDialogs.createDescriptionListener())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            // Media without a real path are skipped rather than stored as null.
                            if (media.getRealPath() != null) {
                                imgUrls.add(media.getRealPath());
                            }
                        }
                        refreshImages();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
