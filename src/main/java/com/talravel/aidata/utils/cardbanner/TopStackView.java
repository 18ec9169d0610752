/*
 * Shows up to three ReportModel cards stacked in a FrameLayout, with the front card at full size
 * and each deeper card smaller, lower and under a tinted cover, and rotates them. setData builds
 * the stack and starts a 6 s timer. A left swipe, the timer task (through runnable on the UI
 * thread) and a STARTANIMATION message to InnerHandler each call animationView. That method slides
 * the front card out and back in at the rear while the others grow and rise one step. chageSize
 * and firstDataIndex track which list item is in front, and updateDatas refills the rear card when
 * the list has more than three items. isAnimationRunning blocks overlapping rotations, and each
 * rotation schedules the next advance when it ends.
 */
package com.talravel.aidata.utils.cardbanner;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talravel.aidata.R;
import com.talravel.aidata.common.utils.KhLog;
import com.talravel.aidata.mvp.aidata.report.model.ReportModel;
import com.talravel.aidata.utils.AppUtils;
import com.talravel.aidata.utils.GlideUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TopStackView extends FrameLayout {
    /**
     * Stays null until setData gets a non-empty list; onTouchEvent treats null as no cards and
     * lets ACTION_UP fall through.
     */
    public List<ReportModel> list;
    /**
     * Horizontal travel in pixels a leftward ACTION_MOVE must exceed before the gesture is
     * claimed; the release itself needs only 50 px to rotate.
     */
    public static final int DEFAULT_MIN_X = 200;
    /**
     * Vertical tolerance in pixels for a swipe, and also the largest horizontal travel still
     * counted as a tap.
     */
    public static final int DEFAULT_MIN_Y = 45;
    /**
     * A press shorter than this many milliseconds, with under 45 px of horizontal travel, counts
     * as a tap.
     */
    public static final int CLICK_DURATION = 100;
    /**
     * 初始位置
     */
    public float actionDownX, actionDownY;
    public Context context;
    /**
     * Scale lost per step back in the stack: with three cards the rear one is 1 - 2 * 0.06 = 0.88
     * and the middle one 0.94.
     */
    public float defaultScale;
    /**
     * Set once an ACTION_MOVE goes more than 200 px left within the vertical tolerance; cleared
     * when ACTION_UP ends in a tap or a swipe, and read through getIsMoving.
     */
    private Boolean isMoving = false;
    /**
     * 总view数量，也就代表着至多有几个view需要改变。
     */
    public int totalViewSize;

    /**
     * 需要执行动画的view
     */
    public View animationView;
    /**
     * Count of rotations since the last setData; it only grows, and firstDataIndex is its
     * remainder by the list size.
     */
    public int chageSize;

    /**
     * Time in milliseconds of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a
     * drag.
     */
    public long downDuration;
    /**
     * Each of the front card's two phases takes this many milliseconds; the other cards scale and
     * rise over twice this, so the whole rotation finishes together.
     */
    public static final int ANIMATION_DURATION = 300;
    /**
     * Vertical step in dp between neighbouring cards, used for topMargin in setData and for the
     * translationY shifts in animationView.
     */
    public static final int DEFAULT_OFFSET = 16;
    public OnItemClickListener listener;
    /**
     * Cover tints: index 1 for the card directly behind the front one, index 0 for the card two
     * steps back.
     */
    public String[] colors = { "#EFF1F7","#D4D7E1"};

    /**
     * Handed to the image loader in addData, so initActivity is called before setData.
     */
    private Activity mActivity;

    public void initActivity(Activity activity){
        mActivity = activity;
    }

    /**
     * Receives the model of the front card, the one at firstDataIndex, when a tap is recognised.
     */
    public interface OnItemClickListener {
        void onItemClickListener(ReportModel reportModel);
    }

    /**
     * Set at the start of animationView and cleared when the return slide ends; while it is set,
     * further swipes and timer ticks do nothing.
     */
    public boolean isAnimationRunning;

    public TopStackView(Context context) {
        this(context, null);
    }

    public TopStackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Boolean getIsMoving() {
        return isMoving;
    }

    public TopStackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        downDuration = 0;
        defaultScale = 0.06f;
    }

    /**
     * Consumes ACTION_DOWN so the rest of the gesture arrives here, then sorts ACTION_UP into tap,
     * left swipe or other; only leftward swipes rotate, and a single card never rotates.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float currentX = 0, currentY = 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                actionDownX = event.getX();
                actionDownY = event.getY();
                downDuration = System.currentTimeMillis();
                return true;
            case MotionEvent.ACTION_MOVE:
                currentX = event.getX();
                Log.d("View", "move");
                currentY = event.getY();
                if (Math.abs(currentY - actionDownY) <= DEFAULT_MIN_Y) {
                    float dx = currentX - actionDownX;
                    if (totalViewSize != 1 && dx < 0 && Math.abs(dx) > DEFAULT_MIN_X) {
                        isMoving = true;
                        return true;
                    }
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
                Log.d("View", "up");
                currentX = event.getX();
                currentY = event.getY();
                // Up is handled here only once there are cards, and when the gesture stayed within
                // 45 px vertically or was at least as horizontal as vertical; anything else falls
                // through as a scroll.
                if (list != null && Math.abs(currentY - actionDownY) <= Math.max(Math.abs(event.getX() - actionDownX), DEFAULT_MIN_Y)) {
                    float dx = currentX - actionDownX;
                    // The tap test comes first: an 80 ms press with dx = -30 opens the front card,
                    // while dx = -120 fails here and is taken as a swipe below.
                    if (System.currentTimeMillis() - downDuration < CLICK_DURATION && Math.abs(dx) < DEFAULT_MIN_Y) {
                        ReportModel model = list.get(firstDataIndex);
                        if (listener != null) {
                            listener.onItemClickListener(model);
                        }
                        isMoving = false;
                        Log.d("View", "click");
                        return true;
                    }
                    // A release more than 50 px left of the press rotates the stack, even when
                    // ACTION_MOVE never passed the 200 px mark.
                    if (totalViewSize != 1 && dx < 0 && Math.abs(dx) > 50) {
                        Log.d("View", "trap");
                        //开始动画
                        animationView();
                        isMoving = false;
                        return true;
                    }
                }
                Log.d("View", "scroll");
                return super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 开启动画
     */
    public void animationView() {
        // A rotation requested while one is running is dropped, not queued.
        if (!isAnimationRunning) {
            // The pending automatic advance is cancelled so a swipe and the timer cannot both
            // fire; the end of this rotation schedules the next one.
            timer.cancel();
            isAnimationRunning = true;
            // Advances the front index with wrap-around: with five items, the fifth rotation gives
            // chageSize 5 and firstDataIndex 0.
            chageSize += 1;
            firstDataIndex = chageSize;
            if (chageSize >= list.size()) {
                firstDataIndex = firstDataIndex % list.size();
            }
            // The last child is drawn on top, so it is the front card.
            animationView = getChildAt(getChildCount() - 1);
            AnimatorSet animatorSet = new AnimatorSet();
            // Phase one slides the front card left by the screen width minus 42 dp while it fades
            // to half opacity.
            ObjectAnimator translationDxAnimator = ObjectAnimator.ofFloat(animationView, "translationX", 0, -(AppUtils.INSTANCE.getScreenWidth() - AppUtils.INSTANCE.dp2px(42)));
            translationDxAnimator.setDuration(ANIMATION_DURATION);
            translationDxAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Re-adding at index 0 puts the card beneath the others while it is still off
                    // to the left, so it returns at the back of the stack.
                    removeView(animationView);
                    addView(animationView, 0);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(animationView, "alpha", 1.0f, 0.5f);
            alphaAnimator.setDuration(ANIMATION_DURATION);
            // Phase two brings the card back to x = 0 while it shrinks to the rear scale and drops
            // (totalViewSize - 1) steps of 16 dp, 32 dp with three cards.
            ObjectAnimator translationDxAnimator2 = ObjectAnimator.ofFloat(animationView, "translationX", -(AppUtils.INSTANCE.getScreenWidth() - AppUtils.INSTANCE.dp2px(42)), 0);
            translationDxAnimator2.setDuration(ANIMATION_DURATION);
            translationDxAnimator2.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Restores opacity, refills the card, and covers it with the rear tint; that
                    // is colors[1] when there are only two cards, since the rear card is then
                    // directly behind the front.
                    animationView.setAlpha(1f);
                    updateDatas();
                    View viewCover = animationView.findViewById(R.id.view_cover);
                    viewCover.setVisibility(VISIBLE);
                    if (totalViewSize == 2) {
                        viewCover.setBackground(ColorUtil.getCornerBackground(colors[1]));
                    } else {
                        viewCover.setBackground(ColorUtil.getCornerBackground(colors[0]));
                    }
                    isAnimationRunning = false;
                    // A cancelled Timer cannot schedule again and a TimerTask runs only once, so
                    // both are recreated for the next 6 s advance, unless the view has left the
                    // screen meanwhile.
                    if (isAttachedToWindow()) {
                        scheduleAdvance();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            // Rear scale: 1 - 2 * 0.06 = 0.88 with three cards, 0.94 with two.
            float scale = 1 - (totalViewSize - 1) * defaultScale;
            ObjectAnimator scaleAnimatorX2 = ObjectAnimator.ofFloat(animationView, "scaleX", 1, scale);
            scaleAnimatorX2.setDuration(ANIMATION_DURATION);
            ObjectAnimator scaleAnimatorY2 = ObjectAnimator.ofFloat(animationView, "scaleY", 1, scale);
            scaleAnimatorX2.setDuration(ANIMATION_DURATION);

            // Relative to the current translationY, so with the fixed topMargin the visible offset
            // stays offset * 16 dp; a front card of three goes from 0 to +32 dp, then rises 16 dp
            // per later rotation back to 0.
            ObjectAnimator translationDyAnimator2 = ObjectAnimator.ofFloat(animationView, "translationY", animationView.getTranslationY(), animationView.getTranslationY() + (totalViewSize - 1) * AppUtils.INSTANCE.dp2px(DEFAULT_OFFSET));
            translationDyAnimator2.setDuration(ANIMATION_DURATION / 3);

            // Phase one runs first, then phase two together with the scaling and the drop.
            animatorSet.play(translationDxAnimator).with(alphaAnimator);
            animatorSet.play(translationDxAnimator2).with(scaleAnimatorX2).with(scaleAnimatorY2).with(translationDyAnimator2);
            animatorSet.play(translationDxAnimator).before(translationDxAnimator2);

            animatorSet.start();


            // Runs alongside the front card's animation over the other children, still in their
            // old order because the re-add waits for phase one to end: index totalViewSize - 2
            // becomes the new front at full size, and deeper cards grow by 0.06.
            int childCount = totalViewSize - 1;
            for (int i = 0; i < childCount; i++) {
                View view = getChildAt(i);
                AnimatorSet set = new AnimatorSet();
                float scaleStandard;
                if (i == totalViewSize - 2) {
                    scaleStandard = 1;
                } else {
                    scaleStandard = view.getScaleX() + defaultScale;
                }
                final View coverView = view.findViewById(R.id.view_cover);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", view.getScaleX(), scaleStandard);
                scaleX.setDuration(2 * ANIMATION_DURATION);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", view.getScaleY(), scaleStandard);
                scaleY.setDuration(2 * ANIMATION_DURATION);
                final int finalI = i;
                scaleX.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The card becoming the front loses its cover as soon as it starts to
                        // grow.
                        if (finalI == totalViewSize - 2) {
                            coverView.setVisibility(GONE);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                ValueAnimator colorAnimationValue = null;
                // With three cards the rear card moves to the middle, so its cover fades from the
                // rear tint to the middle tint.
                if (totalViewSize == 3 && i == 0) {
                    colorAnimationValue = ValueAnimator.ofObject(new ArgbEvaluator(), Color.parseColor(colors[0]), Color.parseColor(colors[1]));
                    colorAnimationValue.setDuration(2 * ANIMATION_DURATION);
                    colorAnimationValue.addUpdateListener(
                            new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    coverView.setBackground(ColorUtil.getCornerBackground(((Integer) animation.getAnimatedValue()).intValue()));
                                }
                            });
                }
                // Each non-front card rises one 16 dp step, matching the drop the front card takes
                // to reach the rear.
                ObjectAnimator translationDyAnimator = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), view.getTranslationY() - AppUtils.INSTANCE.dp2px(DEFAULT_OFFSET));
                translationDyAnimator.setDuration(2 * ANIMATION_DURATION);
                if (colorAnimationValue != null) {
                    set.play(scaleX).with(scaleY).with(translationDyAnimator).with(colorAnimationValue);
                } else {
                    set.play(scaleX).with(scaleY).with(translationDyAnimator);
                }
                set.start();
            }
        }
    }

    /**
     * Takes an OnItemClickListener, so it overloads rather than replaces View.setOnClickListener;
     * the listener is called from onTouchEvent.
     */
    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Off the screen the automatic advance ends, so its timer no longer holds the view.
        timer.cancel();
    }


    /**
     * 参与展示的datas中的index
     */
    public int firstDataIndex;

    /**
     * Runs after the swiped card has become child 0; with more than three items it loads the item
     * two places after the new front, e.g. five items and firstDataIndex 4 give (4 + 2) % 5 = 1.
     * With three or fewer items the cards keep their data and only rotate.
     */
    private void updateDatas() {
        if (list.size() > 3) {
            View childAt = getChildAt(0);
            ReportModel data = list.get((firstDataIndex + 2) % (list.size()));
            addData(data, childAt);
        }
    }

    /**
     * Null or empty lists are ignored and the current cards stay. Otherwise the cards are rebuilt
     * from the back: child 0 gets item totalViewSize - 1 and the last child gets item 0, so item 0
     * is in front.
     */
    public void setData(List<ReportModel> datas) {
        if (datas != null && datas.size() > 0) {
            removeAllViews();
            this.list = datas;
            if (datas.size() > 3) {
                totalViewSize = 3;
            } else {
                totalViewSize = datas.size();
            }
            int index = 0;
            for (; index < totalViewSize; index++) {
                // Steps from the front: with three cards index 0 has offset 2 and index 2 offset
                // 0; it sets the top margin (offset * 16 dp) and the scale.
                int offset = Math.abs(index+1 - totalViewSize);
                ReportModel data = datas.get(totalViewSize - index - 1);
                View view = createView(data);
                FrameLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.INSTANCE.dp2px(200f));
                //params的高度需要重新考虑一下
                params.topMargin = AppUtils.INSTANCE.dp2px(offset * (16));
                float scale = 1 - offset * defaultScale;
                view.setScaleX(scale);
                view.setScaleY(scale);
                View viewCover = view.findViewById(R.id.view_cover);
                // Front card uncovered, the next one tinted colors[1], the third colors[0].
                if (index == totalViewSize - 1) {
                    viewCover.setVisibility(GONE);
                } else if (index == totalViewSize - 2) {
                    viewCover.setBackground(ColorUtil.getCornerBackground(colors[1]));
                    viewCover.setVisibility(VISIBLE);
                } else if (index == totalViewSize - 3) {
                    viewCover.setBackground(ColorUtil.getCornerBackground(colors[0]));
                    viewCover.setVisibility(VISIBLE);
                }
                if (view != null) {
                    addView(view, params);
                }
            }
            // Item 0 is in front again, so the rotation count restarts.
            chageSize = 0;
            firstDataIndex = 0;
            // Starts the automatic advance 6 s after the data is set, in place of the timer of an
            // earlier call or swipe; a single card never moves.
            timer.cancel();
            if (totalViewSize != 1) {
                scheduleAdvance();
            }
        }
    }

    /** A fresh timer and task (a cancelled Timer cannot schedule again, a TimerTask runs once) for the next advance in 6 s. */
    private void scheduleAdvance() {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                AppUtils.INSTANCE.runOnUI(runnable);
            }
        };
        timer.schedule(task, 1000 * 6);
    }

    /**
     * Returns null only for a null model; the view is inflated without a parent so setData can
     * attach it with its own layout params.
     */
    private View createView(ReportModel reportModel) {
        if (reportModel == null) {
            return null;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
        addData(reportModel, view);
        return view;
    }

    /**
     * Used both for new cards and for refilling the rear card; the picture loads only for a
     * non-empty URL, so a refilled card with an empty URL keeps its earlier picture while the
     * title is always replaced.
     */
    private void addData(ReportModel data, View view) {
        ImageView imageView = view.findViewById(R.id.imageview);
        TextView textView = view.findViewById(com.talravel.aidata.common.R.id.tv_title);
        if (!TextUtils.isEmpty(data.getPicUrl())) {
            GlideUtil.INSTANCE.loadRoundedImage(mActivity, data.getPicUrl(), imageView, AppUtils.INSTANCE.dp2px(12f), null);
        }
        textView.setText(data.getTitle());
    }

    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that builds the view; a STARTANIMATION message sent to it rotates the stack on that thread.
     */
    public InnerHandler mHandler = new InnerHandler(this);

    public static class InnerHandler extends Handler {
        public static final int STARTANIMATION = 291;

        /**
         * Weak so a queued message does not keep the view alive; once the view is collected, the
         * message does nothing.
         */
        public WeakReference<TopStackView> weakReference;

        public InnerHandler(TopStackView topStackView) {
            weakReference = new WeakReference<>(topStackView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            KhLog.INSTANCE.d("当前线程是：" + Thread.currentThread().getName());
            TopStackView topStackView = weakReference.get();
            if (topStackView != null) {
                if (msg.what == STARTANIMATION) {
                    Log.d("topStackView", "");
                    topStackView.animationView();
                }
            }
        }
    }


    private TimerTask mTimerTask;
    private Runnable pendingRunnable;
    /**
     * Cancelled by setData, animationView and onDetachedFromWindow, and replaced by
     * scheduleAdvance after each cancel.
     */
    private Timer timer = new Timer();
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            AppUtils.INSTANCE.runOnUI(runnable);
        }
    };
    /**
     * Timer tasks run on the Timer's own thread, so they post this to the UI thread, where
     * animationView changes the views.
     */
    private final Runnable runnable = new Runnable() {
        public void run() {
            animationView();
        }
    };
}
