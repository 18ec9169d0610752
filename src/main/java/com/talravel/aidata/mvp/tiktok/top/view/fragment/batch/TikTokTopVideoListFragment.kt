/*
 * Shows ranked videos in a vertical list with no item decoration, filling in hooks of the shared
 * list fragment base, which owns loading and paging. The component injects this fragment before
 * the presenter is attached to it. When a page returns nothing, the trial-restriction delegate may
 * wrap its view around the list and load-more is ended. In batch mode the checkbox toggles one
 * row's selection.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment.batch

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopVideoBean
import com.talravel.aidata.mvp.tiktok.top.presenter.TikTokTopVideoPresenterV2
import com.talravel.aidata.mvp.tiktok.top.view.adapter.TiktokTopVideoAdapter
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate

class TikTokTopVideoListFragment : ZxhBaseListFragment<TiktokTopVideoBean, TikTokTopVideoPresenterV2>() {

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

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        return TopTrialRestrictionViewDelegate(supportActivity as Context, mRvList)
    }

    override fun onGetDataListSuc(pageNo: Int, result: List<TiktokTopVideoBean>?) {
        // Page 1 clears the wrapper before the base class binds data, so a reload does not keep
        // one added earlier.
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
        }
        super.onGetDataListSuc(pageNo, result)
        if (result.isNullOrEmpty()) {
            val hasAdd = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            // hasAdd is false when there is no delegate; it is passed as the BaseQuickAdapter flag
            // that hides the load-more end view.
            mAdapter?.loadMoreEnd(hasAdd)
        }
    }

    override fun setAdapterListener() {
        if (mConfig.enableListBatchOp) {
            mAdapter?.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.iv_checked) {
                    mListFragmentBatchSelectedOp.toggleItem(position)
                    // Only the toggled row is redrawn, so its checkbox updates without rebinding
                    // the whole list.
                    mAdapter?.notifyItemChanged(position)
                }
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<TiktokTopVideoBean, *> {
        // The "title" request param sets the adapter's type, falling back to a fixed label; the
        // adapter is built with this fragment.
        val title = getFinalRequestParams()["title"] as String?
        val topVideoAdapter = TiktokTopVideoAdapter(this)
        topVideoAdapter.mType = title ?: "带货"
        return topVideoAdapter
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    override fun onItemLongClick(position: Int) {
    }
}
