/*
 * Shows a multi-select label grid in the SingleStyleManager popup. It swaps in a
 * MultiSelectListAdapter with a tag item layout, pads the list and adds item spacing. It can place
 * the content either below the anchor view or level with its top.
 */
package com.talravel.aidata.mvp.aidata.selection.view.support.manager

import android.content.Context
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.MultiSelectListAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

class MultiSelectPopLabelManager(
    context: Context,
    callback: SingleStyleManager.OnPopManagerCallback,
    val isAlignAnchorViewTop: Boolean = false
) :
    SingleStyleManager(context, callback) {

    override fun initView(contentView: View) {
        // Assigned before super.initView, so that the base setup that follows works with this
        // adapter.
        mSubAdapter = MultiSelectListAdapter(R.layout.item_category_tag_v2, false)
        super.initView(contentView)
    }

    override fun initViewRef(contentView: View) {
        mRvFliter = contentView.findViewById(R.id.mRvFliter)
        mTvReset = contentView.findViewById(R.id.mTvReset)
        mTvConfirm = contentView.findViewById(R.id.mTvConfirm)
        mRvFliter.setPadding(
            AppUtils.dp2px(16f),
            AppUtils.dp2px(8f),
            AppUtils.dp2px(16f),
            0
        )
        // The spacing between items is 8dp converted to pixels.
        mRvFliter.addItemDecoration(
            RecyclerItemDecoration(
                61,
                AppUtils.dp2px(8f)
            )
        )
    }

    override fun configTopOffset(parent: View) {
        // The padding set by the parent is overwritten by the setPadding call further down.
        super.configTopOffset(parent)
        val location = IntArray(2)
        parent.getLocationOnScreen(location)
        // Converts the anchor's screen Y position into the window's coordinates by subtracting the
        // status bar height.
        var topY = location[1] - StatusBarUtil.getStatusBarHeight(context)
        if (!isAlignAnchorViewTop) {
            topY += parent.height
        }
        mWindowContentView.setPadding(0, topY, 0, 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_window_single_style_v2
    }
}
