package com.talravel.aidata.widget

import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

/**
 * desc 项目扩展函数
 */

/**
 * 水平滑动的scrollView内容宽度超出自身宽度时才能滑动
 */

fun HorizontalScrollView.canScroll(): Boolean {
    // Returns false when there is no child. Before layout both widths are 0, so this is also false
    // then.
    val childAt: View? = getChildAt(0)
    if (childAt != null) {
        val childSize = childAt.width + paddingLeft + paddingRight
        return width < childSize
    }
    return false
}

fun View.changeVisibleState(isShow: Boolean) {
    // GONE, not INVISIBLE, so a hidden view gives up its space.
    visibility = if (isShow) View.VISIBLE else View.GONE
}

fun List<View>.changeVisibleState(isShow: Boolean) {
    forEach {
        it.changeVisibleState(isShow)
    }
}

/**
 * The same as [View.changeVisibleState], with the view passed as an argument; a null view is skipped.
 */
@JvmName("changeVisibleStateOf")
fun changeVisibleState(view: View?, isShow: Boolean) {
    view?.changeVisibleState(isShow)
}

fun RadioGroup.check(checkId: Int, isSelectedTextBold: Boolean) {
    children.forEach {
        if (it is RadioButton) {
            // Only the button whose id equals checkId is bolded, and only when the flag is set.
            // All other buttons lose the bold.
            it.paint.isFakeBoldText = isSelectedTextBold && it.id == checkId
        }
    }
    // With -1, only the bold is cleared and the checked state is left as it is.
    if (checkId != -1) {
        check(checkId)
    }
}

fun View.getMarginLayoutParams(): ViewGroup.MarginLayoutParams? {
    return layoutParams as? ViewGroup.MarginLayoutParams
}

fun View.getConstraintLayoutParams(): ConstraintLayout.LayoutParams? {
    return layoutParams as? ConstraintLayout.LayoutParams
}

/**
 * The layout params as margin params, or null when the parent uses plain ones.
 */
val View.marginLayoutParams: ViewGroup.MarginLayoutParams?
    @JvmName("marginLayoutParamsOrNull")
    get() = layoutParams as? ViewGroup.MarginLayoutParams

/**
 * The last time each view passed [isFastDoubleClick]; weak, so views are not kept alive.
 */
private val sLastClickTimes = java.util.WeakHashMap<View, Long>()

/**
 * True when this view already passed a click within the last 500 ms, so a repeated tap can be
 * ignored; otherwise records this click and returns false.
 */
fun View.isFastDoubleClick(): Boolean {
    val now = android.os.SystemClock.elapsedRealtime()
    val last = sLastClickTimes[this]
    if (last != null && now - last < 500) {
        return true
    }
    sLastClickTimes[this] = now
    return false
}
