/*
 * Shows ranked goods in a vertical list with no item decoration, filling in hooks of the shared
 * list fragment base, which drives loading and paging. Injection runs before the presenter is
 * attached to this view. When a page comes back empty, a trial-restriction view may be wrapped
 * around the list and load-more is ended. In batch mode a checkbox tap toggles and redraws one
 * row.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment.batch

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopGoodsBean
import com.talravel.aidata.mvp.tiktok.top.presenter.TikTokTopGoodsPresenterV2
import com.talravel.aidata.mvp.tiktok.top.view.adapter.TiktokTopGoodsAdapter
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate

class TikTokTopGoodsListFragment : ZxhBaseListFragment<TiktokTopGoodsBean, TikTokTopGoodsPresenterV2>() {
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun setAdapterListener() {
        if (mConfig.enableListBatchOp) {
            // Child clicks get a handler only when batch operations are enabled; taps on child
            // views other than the checkbox do nothing.
            mAdapter?.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.iv_checked) {
                    mListFragmentBatchSelectedOp.toggleItem(position)
                    mAdapter?.notifyItemChanged(position)
                }
            }
        }
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        return TopTrialRestrictionViewDelegate(supportActivity as Context, mRvList)
    }

    override fun onGetDataListSuc(pageNo: Int, result: List<TiktokTopGoodsBean>?) {
        // Resetting before the base class binds page 1 keeps a fresh load from carrying a wrapper
        // added by an earlier load.
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
        }
        super.onGetDataListSuc(pageNo, result)
        if (result.isNullOrEmpty()) {
            // A null page and an empty page both land here; with no delegate, hasAdd falls back to
            // false.
            val hasAdd = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            mAdapter?.loadMoreEnd(hasAdd)
        }
    }

    override fun createAdapter(): BaseQuickAdapter<TiktokTopGoodsBean, *> {
        val title = getFinalRequestParams()["title"] as String?
        val adapter = TiktokTopGoodsAdapter()
        // Uses the request's "title" param as the adapter's type label, else the fixed default
        // title.
        adapter.mType = title ?: "抖音热销榜"
        return adapter
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    override fun onItemLongClick(position: Int) {
    }
}
