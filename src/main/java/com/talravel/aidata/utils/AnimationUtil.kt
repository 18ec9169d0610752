package com.talravel.aidata.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

/**
 * The small view animations of the app: drop-down arrows turning, list titles growing while their
 * menu is open, backdrops fading in and out, and views sliding in from the left.
 */
object AnimationUtil {

    private const val ARROW_DURATION = 200L
    private const val ALPHA_DURATION = 250L
    private const val SLIDE_DURATION = 300L

    /** How much a drop-down title grows while its menu is open. */
    private const val TITLE_SCALE = 1.1f

    private fun rotate(view: View?, to: Float, duration: Long = ARROW_DURATION) {
        view ?: return
        view.animate().cancel()
        view.animate().rotation(to).setDuration(duration).start()
    }

    /** Turns a drop-down arrow to point up (menu open). */
    fun animateExpand(view: View?) = rotate(view, 180f)

    /** Turns a drop-down arrow back to point down (menu closed). */
    fun animateCollapse(view: View?) = rotate(view, 0f)

    /** Turns a drop-down arrow back to its resting position, like [animateCollapse]. */
    fun animateShrink(view: View?) = rotate(view, 0f)

    /** Turns a right-pointing arrow to point down (group expanded). */
    fun animateDown(view: View?) = rotate(view, 90f)

    /** Turns an arrow back to point right (group collapsed). */
    fun animateRight(view: View?) = rotate(view, 0f)

    /**
     * The rank / sort title of a list while its drop-down menu opens ([isShowIn]) or closes: the
     * arrow turns up or back down and the title is drawn bold while the menu is open.
     */
    fun setRankAnimation(view: View?, iconView: View?, isShowIn: Boolean) {
        (view as? TextView)?.let {
            it.paint.isFakeBoldText = isShowIn
            it.invalidate()
        }
        if (isShowIn) animateExpand(iconView) else animateCollapse(iconView)
    }

    /**
     * Like [setRankAnimation], for titles that grow instead: the title scales up from its left
     * edge while the menu is open, and the arrow turns.
     */
    fun setRankAnimation2(view: View?, iconView: View?, isExpand: Boolean) {
        view?.let {
            it.pivotX = 0f
            it.pivotY = it.height / 2f
            val target = if (isExpand) TITLE_SCALE else 1f
            it.animate().scaleX(target).scaleY(target).setDuration(ARROW_DURATION).start()
        }
        if (isExpand) animateExpand(iconView) else animateCollapse(iconView)
    }

    /**
     * The scale of a drop-down title over the open ([expand]) or close animation; callers apply
     * the animated Float value in an update listener and start it.
     */
    fun setDropDownAnimator(expand: Boolean): ValueAnimator {
        val animator = if (expand) {
            ValueAnimator.ofFloat(1f, TITLE_SCALE)
        } else {
            ValueAnimator.ofFloat(TITLE_SCALE, 1f)
        }
        animator.duration = ARROW_DURATION
        animator.interpolator = DecelerateInterpolator()
        return animator
    }

    /** Fade-in of a popup's dimmed backdrop. */
    fun alphaShowAnimation(context: Context?): Animation {
        return AlphaAnimation(0f, 1f).apply {
            duration = ALPHA_DURATION
            fillAfter = true
        }
    }

    /** Fade-out of a popup's dimmed backdrop. */
    fun alphaHideAnimation(context: Context?): Animation {
        return AlphaAnimation(1f, 0f).apply {
            duration = ALPHA_DURATION
            fillAfter = true
        }
    }

    /**
     * Slides [view] in from beyond its left edge while fading it in; [onEnd] runs when it is in
     * place.
     */
    fun animateLeftEnter(view: View?, duration: Long = SLIDE_DURATION, onEnd: (() -> Unit)? = null) {
        view ?: return
        val distance = (if (view.width > 0) view.width else view.resources.displayMetrics.widthPixels).toFloat()
        val translation = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -distance, 0f)
        val alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
        runTogether(duration, onEnd, translation, alpha)
    }

    /**
     * Slides [view] out past its left edge while fading it out; [onEnd] runs when it is gone, and
     * the view is put back in place (callers hide it there).
     */
    fun animateLeftExit(view: View?, duration: Long = SLIDE_DURATION, onEnd: (() -> Unit)? = null) {
        view ?: return
        val distance = (if (view.width > 0) view.width else view.resources.displayMetrics.widthPixels).toFloat()
        val translation = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, -distance)
        val alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
        runTogether(duration, {
            onEnd?.invoke()
            view.translationX = 0f
            view.alpha = 1f
        }, translation, alpha)
    }

    private fun runTogether(duration: Long, onEnd: (() -> Unit)?, vararg animators: Animator) {
        val set = android.animation.AnimatorSet()
        set.playTogether(*animators)
        set.duration = duration
        set.interpolator = DecelerateInterpolator()
        if (onEnd != null) {
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            })
        }
        set.start()
    }
}
