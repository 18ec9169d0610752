/*
 * Renders a list of category title strings as selectable tags in a BaseQuickAdapter. The adapter
 * keeps the selected title, a set of badge titles and optional pixel margins as its own state.
 * convert reads that state on every bind, so each setter below updates it and then calls
 * notifyDataSetChanged to rebind all rows. Selection and badges are matched by title text, not by
 * position.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

class HomeGoodsLibTypeAdapter(layoutRes: Int? = R.layout.item_hot_category_tag) : BaseQuickAdapter<String, BaseViewHolder>(layoutRes
        ?: R.layout.item_hot_category_tag) {

    var mSelectTitle = ""
    /**
     * Titles whose dot badge is shown. It is a HashSet, so duplicates collapse and convert looks
     * titles up by equality.
     */
    private val mBadgeTitles = HashSet<String>()
    /**
     * Null means the badge keeps the margins from its layout; values stored here are already in
     * pixels.
     */
    private var mBadgeTopMargin: Int? = null
    private var mBadgeEndMargin: Int? = null
    private var mItemHorizontalMargin: Int? = null
    private var mLayoutRes:Int? = layoutRes

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.mTvCategory, item)
        val title = helper.getView<TextView>(R.id.mTvCategory)
        title.isSelected = item == mSelectTitle

        mItemHorizontalMargin?.let {
            val lp = title.layoutParams
            (lp as? FrameLayout.LayoutParams)?.let { layoutParams ->
                layoutParams.leftMargin = it
                layoutParams.rightMargin = it
                title.layoutParams = layoutParams
            }
        }

        helper.getView<View>(R.id.mViewDot)?.let {
            it.visibility = if (mBadgeTitles.contains(item)) View.VISIBLE else View.GONE

            // When both margins are null, the badge's params are left untouched. Only FrameLayout
            // params are changed; any other kind is skipped.
            if (mBadgeTopMargin != null || mBadgeEndMargin != null) {
                val lp = it.layoutParams
                (lp as? FrameLayout.LayoutParams)?.let { layoutParams ->
                    mBadgeTopMargin?.let { topMargin ->
                        layoutParams.topMargin = topMargin
                    }
                    mBadgeEndMargin?.let { endMargin ->
                        layoutParams.marginEnd = endMargin
                    }
                    it.layoutParams = layoutParams
                }
            }
        }

        mLayoutRes?.run {
            if(this == R.layout.item_sub_title_tag){
                val layoutParams = title.layoutParams as FrameLayout.LayoutParams
                // Splits the screen width minus 24dp into four columns, less 8dp each, with
                // integer division. For example, 1080px at density 3 gives (1080 - 72) / 4 - 24 =
                // 228px.
                layoutParams.width = (AppUtils.getScreenWidth()- AppUtils.dp2px(24f)) / 4 - AppUtils.dp2px(8f)
            }
        }

    }

    fun selectItem(position: Int) {
        // An index past the end falls back to the first item. On an empty list, where getItem
        // gives null, the selection is cleared to an empty title.
        mSelectTitle = if (data.size > position) getItem(position) ?: "" else getItem(0) ?: ""
        notifyDataSetChanged()
    }

    fun clearSelect() {
        mSelectTitle = ""
        notifyDataSetChanged()
    }

    fun setBadgeTitles(titles: Collection<String>) {
        mBadgeTitles.clear()
        mBadgeTitles.addAll(titles)
        notifyDataSetChanged()
    }

    fun setBadgeMargins(topDp: Float? = null, endDp: Float? = null) {
        mBadgeTopMargin = if (topDp == null) null else AppUtils.dp2px(topDp)
        mBadgeEndMargin = if (endDp == null) null else AppUtils.dp2px(endDp)
        notifyDataSetChanged()
    }

    fun setItemHorizontalMargin(marginDp: Float) {
        mItemHorizontalMargin = AppUtils.dp2px(marginDp)
        notifyDataSetChanged()
    }
}
