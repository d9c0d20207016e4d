/*
 * Three-dot loading indicator built on a FrameLayout: the constructor inflates the layout,
 * collects the dots in a fixed order and starts two looping translation animators together. The
 * first dot swings left and the second right by offset pixels and back each second, while the
 * third stays in place. On each repeat, image resources are swapped between dots so the colors
 * rotate. The animator set is cancelled on detach and started again on attach.
 */
package com.android.yzd.library.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yzd.habit.valsavan.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduProgressBar extends FrameLayout {

    private AnimatorSet animatorSet;

    /**
     * 0: 下次重复时交换第一个和第三个点的颜色
     * 1：下次重复时交换第二个和第三个点的颜色
     */
    private int phase = 0;
    /**
     * Distance in pixels that the first two dots travel out before returning.
     */
    private int offset = 200;

    /**
     * Entry i is the drawable shown by dots.get(i); swapDots keeps the two in step.
     */
    private int[] dotColors = new int[]{R.drawable.dot_yellow, R.drawable.dot_red, R.drawable.dot_blue};

    private List<ImageView> dots = new ArrayList<ImageView>();

    public BaiduProgressBar(Context context) {
        super(context);
        init();
    }

    public BaiduProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaiduProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.baidu_progress_bar, this, true);

        findDots();

        startAnimation();
    }

    private void findDots() {
        ImageView blue = (ImageView) findViewById(R.id.iv_blue);
        ImageView yellow = (ImageView) findViewById(R.id.iv_yellow);
        ImageView red = (ImageView) findViewById(R.id.iv_red);
        // Added in yellow, red, blue order so indexes 0 to 2 line up with dotColors.
        dots.add(yellow);
        dots.add(red);
        dots.add(blue);
    }

    private void startAnimation() {
        ObjectAnimator yellowObjectAnimator = ObjectAnimator.ofFloat(dots.get(0), "translationX", 0f, -offset, 0f);
        // A repeat count of -1 is ValueAnimator.INFINITE, so the animator loops until cancelled.
        yellowObjectAnimator.setRepeatCount(-1);
        yellowObjectAnimator.setDuration(1000);

        ObjectAnimator redObjectAnimator = ObjectAnimator.ofFloat(dots.get(1), "translationX", 0f, offset, 0f);
        redObjectAnimator.setRepeatCount(-1);
        redObjectAnimator.setDuration(1000);

        animatorSet = new AnimatorSet();
        animatorSet.play(redObjectAnimator).with(yellowObjectAnimator);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();

        // Only the first dot's animator drives the color swap; both animators share a duration, so
        // they repeat together.
        yellowObjectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // Phases alternate between the two swaps; starting from yellow, red, blue, the
                // first repeat gives blue, red, yellow, the second blue, yellow, red, and the
                // third red, yellow, blue.
                if (phase == 0) {
                    swapDots(0, 2);
                    phase = 1;
                } else {
                    swapDots(1, 2);
                    phase = 0;
                }
            }
        });
    }

    private void swapDots(int from, int to) {
        // The images are set from the array before it is swapped, so each dot takes the other's
        // current color.
        dots.get(from).setImageResource(dotColors[to]);
        dots.get(to).setImageResource(dotColors[from]);

        // Swapping the array afterwards keeps dotColors a record of what each dot now shows.
        int temp = dotColors[to];
        dotColors[to] = dotColors[from];
        dotColors[from] = temp;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Resumes the set when the view returns to a window after being detached.
        if (!animatorSet.isStarted()) {
            animatorSet.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cancelling on detach stops the infinite animators from running while the view is off
        // screen.
        animatorSet.cancel();
    }
}
