/*
 * Lazily created shared animator that slides views horizontally by their own width. slideOut moves
 * a visible view to the right and then hides it with GONE. slideIn makes a hidden view visible and
 * moves it back from the right. The animating flag is shared by every view animated through the
 * instance.
 */
package app.util2;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class SlideAnimator {
	private static SlideAnimator instance;
	
	/**
	 * Double-checked locking on the class creates one instance on first use.
	 */
	public static SlideAnimator getInstance(){
		if(instance == null){
			synchronized (SlideAnimator.class) {
				if(instance == null){
					instance  = new SlideAnimator();
				}
			}
		}
		return instance;
	}
	
	/**
	 * Set true when a slide-out starts and false when it ends; slideIn does not change it.
	 */
	private boolean animating;
	
	/**
	 * 动画关闭view
	 */
	public void slideOut(final View v, long duration){
		// Views that are already invisible or gone are left untouched, so calling this twice
		// starts only one animation.
		if(v.getVisibility() != View.VISIBLE)return;
		// X moves from 0 to 1 times the view's own width, which is a full slide off to the right;
		// Y stays fixed.
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0f, 
				Animation.RELATIVE_TO_SELF, 1f, 
				Animation.RELATIVE_TO_SELF, 0f, 
				Animation.RELATIVE_TO_SELF, 0f);
		 // 动画的执行时间
		animation.setDuration(duration);
		// Any running animation is cleared first so the new one replaces it.
		v.clearAnimation();
		// 设置动画
		v.setAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				animating = true;
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				// Hiding the view only when the animation ends keeps it visible while it slides.
				v.setVisibility(View.GONE);
				animating = false;
			}
		});
	}
	
	/**
	 * 动画显示view
	 */
	public void slideIn(final View v, long duration){
		// A view that is already visible is not animated again.
		if(v.getVisibility() == View.VISIBLE)return;
		// The view must be visible before the animation so the slide can be seen.
		v.setVisibility(View.VISIBLE);
		// Starts one view-width to the right and ends at the view's normal position; no listener
		// is attached, so the animating flag is not touched.
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 1f, 
				Animation.RELATIVE_TO_SELF, 0f, 
				Animation.RELATIVE_TO_SELF, 0f, 
				Animation.RELATIVE_TO_SELF, 0f);
		 // 动画的执行时间
		animation.setDuration(duration);
		v.clearAnimation();
		// 设置动画
		v.setAnimation(animation);
		
	}
}
