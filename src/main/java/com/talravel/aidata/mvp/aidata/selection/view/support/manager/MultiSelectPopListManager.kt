/*
 * Shows a vertical list variant of the SingleStyleManager multi-select popup, using the default
 * MultiSelectListAdapter and a LinearLayoutManager. It also sizes the list to the number of items.
 */
package com.talravel.aidata.mvp.aidata.selection.view.support.manager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.MultiSelectListAdapter
import com.talravel.aidata.utils.AppUtils

class MultiSelectPopListManager(
    context: Context,
    callback: SingleStyleManager.OnPopManagerCallback
) : SingleStyleManager(context, callback) {

    override fun initView(contentView: View) {
        mSubAdapter = MultiSelectListAdapter()
        super.initView(contentView)
    }

    override fun initViewRef(contentView: View) {
        mRvFliter = contentView.findViewById(R.id.mRvFliter)
        mTvReset = contentView.findViewById(R.id.mTvReset)
        // Adds no extra padding or decoration, unlike the label variant.
        mTvConfirm = contentView.findViewById(R.id.mTvConfirm)

    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    /**
     * Rows count as 50dp each and the list is capped at six rows. Fewer than four items give a
     * fixed 200dp. Examples: 10 items give 300dp, 5 items give 250dp, and 3 items give 200dp.
     */
    override fun updateRvHeight() {
        val adapterDataSize = mSubAdapter.data.size
        val height = if (adapterDataSize > 6) {
            AppUtils.dp2px(50.0f) * 6
        } else if (adapterDataSize < 4) {
            AppUtils.dp2px(200.0f)
        } else {
            adapterDataSize * AppUtils.dp2px(50.0f)
        }

        // If the list has no layout params yet, its height is left unchanged.
        mRvFliter.layoutParams?.height = height
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_window_single_style_v2
    }
}
