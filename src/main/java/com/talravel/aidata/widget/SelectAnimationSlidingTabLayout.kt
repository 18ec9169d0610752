package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpUtils

/**
 * A tab row whose selected tab can play an animation under its title, show a point
 * ([mIsShowPoint]) and mark titles as new ([setShowNewTitleList]) until they are opened once.
 */
class SelectAnimationSlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseItemSlidingTabLayout(context, attrs, defStyleAttr) {

    /** Shows a point under the selected tab. */
    var mIsShowPoint = false

    private var mCustomLayoutId = 0
    private var mNewTitles: List<String> = emptyList()
    private var mNewSpKey = ""

    override fun getItemLayoutId(): Int = when {
        mCustomLayoutId != 0 -> mCustomLayoutId
        mIsShowAnimation -> R.layout.layout_select_sliding_tab
        else -> R.layout.layout_select_sliding_tab_without_animation
    }

    /**
     * Uses [layoutId] (with the same ids as layout_select_sliding_tab) for the tabs.
     */
    fun setCustomTabLayout(layoutId: Int) {
        mCustomLayoutId = layoutId
        if (mTabCount > 0) {
            notifyDataSetChanged()
        }
    }

    /**
     * Marks the tabs with these titles as new until each is opened; [spKey] keeps, per title,
     * that it has been opened.
     */
    fun setShowNewTitleList(titles: List<String>, spKey: String) {
        mNewTitles = titles
        mNewSpKey = spKey
        updateTabStyles()
    }

    /**
     * Shows these titles as tabs without a pager; a tap selects the tab and tells the listener.
     */
    fun setTabData(titles: Array<String>) {
        mTitles = ArrayList(titles.toList())
        notifyDataSetChanged()
    }

    private fun isNewTitle(title: String): Boolean {
        if (mNewSpKey.isEmpty() || title !in mNewTitles) return false
        val opened by SpUtils(mNewSpKey + title, false)
        return !opened
    }

    override fun onTabClick(position: Int) {
        val title = getTitleView(position)?.text?.toString() ?: ""
        if (isNewTitle(title)) {
            var opened by SpUtils(mNewSpKey + title, false)
            opened = true
        }
        super.onTabClick(position)
    }

    override fun onUpdateTabItem(position: Int, item: View, isSelected: Boolean) {
        val title = getTitleView(position)?.text?.toString() ?: ""
        item.findViewById<ImageView>(R.id.mIvNew)?.visibility = if (isNewTitle(title)) View.VISIBLE else View.GONE
        item.findViewById<View>(R.id.mViewSign)?.visibility = if (isSelected && mIsShowPoint) View.VISIBLE else View.INVISIBLE
        item.findViewById<LottieAnimationView>(R.id.animation_view)?.let { animation ->
            // Plays only when an animation has been loaded into the view.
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
