/*
 * Shows shop-cooperation videos in a two-column grid on top of ZxhBaseListFragment, whose hooks it
 * overrides. Injection fills the presenter before it is attached to this view. A first-page result
 * resets the trial-restriction wrapper and may end paging with a trial view, and taps on the mark
 * icon toggle batch selection.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.presenter.ProxyTikTokVideoBeanPresenter
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorShopCoopVideoAdapter
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryItem
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

class MonitorTikTokShopCoopVideoListFragment :
    ZxhBaseListFragment<TikTokGalleryItem, ProxyTikTokVideoBeanPresenter>() {
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(supportActivity, 2)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun onItemLongClick(position: Int) {

    }

    override fun setAdapterListener() {
        // Mark taps get a listener only when the config enables batch operations; otherwise no
        // child-click listener is set here.
        if (mConfig.enableListBatchOp) {
            mAdapter?.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.iv_mark) {
                    // The batch-op helper holds the selection state, and the single-item refresh
                    // redraws that cell's mark.
                    mListFragmentBatchSelectedOp.toggleItem(position)
                    mAdapter?.notifyItemChanged(position)
                }
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<TikTokGalleryItem, out BaseViewHolder> =
        MonitorShopCoopVideoAdapter()

    override fun onGetDataListSuc(pageNo: Int, result: List<TikTokGalleryItem>?) {
        if (pageNo == 1) {
            // The wrapper is reset before the base class binds page 1, so a view from an earlier
            // load is cleared on refresh.
            mTrialRestrictionViewDelegate?.resetWrapper()
            super.onGetDataListSuc(pageNo, result)
            if (result.isNullOrEmpty()) {
                // Evaluates to false when there is no delegate.
                val showTrialView =
                    mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
                // An empty or null first page ends loading, and the flag decides what loadMoreEnd
                // shows.
                mAdapter?.loadMoreEnd(showTrialView)
            }
        } else {
            super.onGetDataListSuc(pageNo, result)
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // The spacing argument is 5dp converted to pixels at runtime.
        return RecyclerItemDecoration(
            73,
            AppUtils.dp2px(5f)
        )
    }
}
