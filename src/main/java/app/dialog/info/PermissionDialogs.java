/*
 * Builds the PictureSelector permission-description listener. While a permission request is
 * pending, it shows an explanation banner that takes no touches, pinned to the top of the
 * activity's decor view, and it removes the banner when the request dismisses.
 * onPermissionDescription first clears any earlier banner, then inflates the layout, fills it from
 * PermissionInfos.infoFor and adds it; onDismiss removes it again. Each listener keeps its own
 * banner in overlayView. The shared overlayTag lets a listener find tagged banners it no longer
 * holds a reference to.
 */
package app.dialog.info;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;

import com.yzd.habit.valsavan.R;

/**
 * PictureSelector 权限使用说明浮层描述监听器工厂类。
 * <ul>
 *   <li>相机权限：相机权限使用说明。</li>
 *   <li>其他权限：存储权限使用说明。</li>
 * </ul>
 * <p>{@link #createDescriptionListener()} 返回的监听器持有当前说明浮层实例；弹窗消失时移除该浮层。</p>
 */
public final class PermissionDialogs {

    /**
     * Marker set as the tag of every banner. Object.equals is identity here, so only views tagged
     * with this exact instance match during the decor-view sweep.
     */
    private static final Object overlayTag = new Object();

    /**
     * 创建 PictureSelector 权限说明监听器。
     * <p>内部通过 overlayView 保存当前浮层引用，弹窗消失时按该引用移除；没有引用时移除 decorView 中带标记的浮层。</p>
     *
     * @return PictureSelector 专用的权限说明监听器
     */
    public static OnPermissionDescriptionListener createDescriptionListener() {
        // Each call returns a fresh listener with its own overlayView, so listeners share only the
        // tag, never the reference.
        return new OnPermissionDescriptionListener() {
            private View overlayView;

            // The held reference takes priority: it is detached and the method returns at once.
            // The decor view is swept for tagged children only when no reference is held.
            private void removeOverlay(Activity activity) {
                if (overlayView != null) {
                    ViewGroup parentView = (ViewGroup) overlayView.getParent();
                    if (parentView != null) {
                        parentView.removeView(overlayView);
                    }
                    // Cleared even when the view had no parent, so a later call falls through to
                    // the tag sweep instead of retrying a detached view.
                    overlayView = null;
                    return;
                }

                if (activity == null) {
                    return;
                }
                ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                // Walks backwards so removeViewAt does not shift indices still to visit; e.g. with
                // tagged children at 2 and 4, removing 4 first leaves child 2 at index 2.
                for (int i = decorView.getChildCount() - 1; i >= 0; i--) {
                    View child = decorView.getChildAt(i);
                    if (overlayTag.equals(child.getTag())) {
                        decorView.removeViewAt(i);
                    }
                }
            }

            @Override
            public void onDismiss(Fragment fragment) {
                // A null fragment gives a null activity, which skips the sweep, but a held
                // reference is still removed.
                removeOverlay(fragment != null ? fragment.getActivity() : null);
            }

            @Override
            public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                Activity activity = fragment.getActivity();
                // No banner is attached to a missing or finishing activity.
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                // Clears any earlier banner first, so repeated requests never stack two banners.
                removeOverlay(activity);

                ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                // decorView is passed only so the inflater can build layout params; attachToRoot
                // false delays the add until the view is filled in.
                overlayView = LayoutInflater.from(activity).inflate(R.layout.appbase_dialog_common_permission, decorView, false);
                overlayView.setTag(overlayTag);

                // A CAMERA entry in the array selects the camera text; any other array, including
                // null, gets the storage text.
                PermissionInfo permissionInfo = PermissionInfos.infoFor(permissionArray);

                // 设置权限内容
                ImageView iconView = overlayView.findViewById(R.id.icon);
                TextView titleView = overlayView.findViewById(R.id.tv_title);
                TextView contentView = overlayView.findViewById(R.id.tv_desc);

                iconView.setImageResource(permissionInfo.iconRes);
                titleView.setText(permissionInfo.title);
                contentView.setText(permissionInfo.description);

                // The root is made transparent, non-clickable and non-focusable with wrap-content
                // height, so it covers only its content and does not consume touches.
                FrameLayout root = overlayView.findViewById(R.id.root);
                root.setBackgroundColor(Color.TRANSPARENT);
                root.setClickable(false);
                root.setFocusable(false);
                ViewGroup.LayoutParams rootParams = root.getLayoutParams();
                if (rootParams != null) {
                    rootParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    root.setLayoutParams(rootParams);
                }

                // Replaces the inflated params with full-width, wrap-content, top-gravity params,
                // which the FrameLayout-based decor view uses to pin the banner to the top edge.
                ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
                overlayView.setLayoutParams(params);
                overlayView.setClickable(false);
                overlayView.setFocusable(false);

                // Added as the last child, so it draws above the decor view's existing content.
                decorView.addView(overlayView);
            }
        };
    }


}
