package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.talravel.aidata.R

/**
 * The choose-helper tab row: tabs of equal width, the selected one with its animation and sign.
 * With [setChangeTabEnable] off, taps on the tabs do not switch pages.
 */
class ChooseAnimationSlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseItemSlidingTabLayout(context, attrs, defStyleAttr) {

    init {
        mTabSpaceEqual = true
        mTabPadding = 0f
    }

    override fun getItemLayoutId(): Int = R.layout.layout_equal_width_select_sliding_tab

    /**
     * Whether a tap on a tab switches to it.
     */
    fun setChangeTabEnable(enable: Boolean) {
        mChangeTabEnable = enable
    }

    override fun onUpdateTabItem(position: Int, item: View, isSelected: Boolean) {
        getTitleView(position)?.paint?.isFakeBoldText = isSelected
        item.findViewById<View>(R.id.mViewSign)?.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        item.findViewById<LottieAnimationView>(R.id.animation_view)?.let { animation ->
            if (isSelected && mIsShowAnimation && animation.composition != null) {
                animation.visibility = View.VISIBLE
                animation.playAnimation()
            } else {
                animation.cancelAnimation()
                animation.visibility = View.INVISIBLE
            }
        }
    }
}
