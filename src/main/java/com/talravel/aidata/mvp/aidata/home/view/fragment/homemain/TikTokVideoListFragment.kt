/*
 * Shows video gallery items in a two-column grid and follows the same flow as the goods list:
 * injection, then presenter attach, then paging through the base list fragment. The adapter
 * receives this fragment and a type read from the "title" request parameter. Batch selection, the
 * first-page reset of the trial-restriction wrapper and the handling of an empty first page all
 * work the same way as in the goods list.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.presenter.ProxyTikTokVideoBeanPresenter
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorVideoAdapterV2
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryItem
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

class TikTokVideoListFragment :
    ZxhBaseListFragment<TikTokGalleryItem, ProxyTikTokVideoBeanPresenter>() {
    override fun createLayoutManager(): RecyclerView.LayoutManager =
        GridLayoutManager(supportActivity, 2)

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun setAdapterListener() {
        // Checkbox taps toggle selection at that position, but only while batch operations are
        // enabled; only the tapped row is rebound.
        if (mConfig.enableListBatchOp) {
            mAdapter?.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.ck_select -> {
                        mListFragmentBatchSelectedOp.toggleItem(position)
                        mAdapter?.notifyItemChanged(position)
                    }
                }
            }
        }
    }


    override fun onItemLongClick(position: Int) {
    }

    override fun createAdapter(): BaseQuickAdapter<TikTokGalleryItem, *> =
        MonitorVideoAdapterV2(this).apply {
            // Without a "title" parameter the type falls back to "1", whereas the goods list
            // leaves it null.
            mType = (getFinalRequestParams()["title"] as String?) ?: "1"
        }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return RecyclerItemDecoration(73, AppUtils.dp2px(5f))
    }

    override fun onGetDataListSuc(pageNo: Int, result: List<TikTokGalleryItem>?) {
        if (pageNo == 1) {
            // The wrapper is cleared before the base class applies page one.
            mTrialRestrictionViewDelegate?.resetWrapper()
            super.onGetDataListSuc(pageNo, result)
            if (result.isNullOrEmpty()) {
                val wrapped = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() == true
                // An empty first page ends loading; the footer is hidden exactly when the
                // restriction view was wrapped.
                mAdapter?.loadMoreEnd(wrapped)
            }
        } else {
            super.onGetDataListSuc(pageNo, result)
        }
    }
}
