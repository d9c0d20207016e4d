/*
 * Shows one image full screen, with the system bars hidden and the toolbar off, and closes when
 * the image is tapped. start() puts the path in the intent under the key that initView() reads
 * back. Glide loads the image only when that value is present and non-empty; otherwise the view
 * stays blank but still closes on tap.
 */
package com.android.yzd.habit.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.android.yzd.library.ui.activity.BaseActivity;
import com.bumptech.glide.Glide;
import com.yzd.habit.valsavan.R;

public class FullScreenImageActivity extends BaseActivity {

     private ImageView imageView;

    public static void start(Context context, String imagePath) {
        Intent intent = new Intent(context, FullScreenImageActivity.class);
        intent.putExtra("image_url", imagePath);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_full_screen_image;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The immersive-sticky flags hide the status and navigation bars and let a swipe bring
        // them back only briefly. The layout flags let the content draw where the bars would be.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
        setToolbarVisible(false);
        imageView = findViewById(R.id.image_view);
        String imagePath = getIntent().getStringExtra("image_url");
        if (imagePath != null && !imagePath.isEmpty()) {
            // 加载图片到 ImageView
            Glide.with(this)
                    .load(imagePath)
                    .into(imageView);
        }
        imageView.setOnClickListener(this::closeActivity);
    }

    private void closeActivity(View view) {
        finish();
    }

}
