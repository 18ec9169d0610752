/*
 * Shows a vertical list of TopGoodsModel items loaded through TaoLeaderBoardGoodsListPresenter,
 * with optional batch selection. In batch mode, initVariables reads three display settings from
 * the initializer's request params, strips them, and passes the remaining params to the presenter.
 * createAdapter then uses those settings to choose and configure the adapter, falling back to the
 * defaults if they were never read. An empty page lets the trial-restriction delegate decide what
 * the end of the list shows.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.ext.toNotNullValueMap
import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.mvp.aidata.top.presenter.TaoLeaderBoardGoodsListPresenter
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopGoodsAdapter
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopGoodsV283Adapter
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate

class TaoBaoLeaderBoardGoodsListFragment :
    ZxhBaseListFragment<TopGoodsModel, TaoLeaderBoardGoodsListPresenter>() {
    /**
     * These defaults stay in place when batch operation is off or there is no initializer.
     */
    var adapterType: Int = 1
    var chainType: String=""
    var rankStatus:String=""

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initVariables() {
        super.initVariables()
        if (mConfig.enableListBatchOp) {
            mListFragmentBatchOpDataIniter?.let {
                val requestParams = it.getIniterRequestParams()?.toMutableMap() ?: mutableMapOf()
                // A value such as "2" gives 2, while one that is not an integer, such as "abc",
                // falls back to 1.
                adapterType = requestParams.getStringValue("local_taobao_adapter_type").toIntOrNull()?:1
                chainType = requestParams.getStringValue("local_ratdio_type")
                rankStatus= requestParams.getStringValue("rankStatus")
                // Local-only keys are stripped before the presenter restores its state
                requestParams.remove("local_taobao_adapter_type")
                requestParams.remove("local_ratdio_type")
                requestParams.remove("rankStatus")
                // The keys are removed from a copy made by toMutableMap, so the initializer's own
                // params keep them.
                mPresenter.restoreStateFromFinalRequestParams(requestParams.toNotNullValueMap(), false)
            }
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext(),RecyclerView.VERTICAL, false)
    }

    override fun setAdapterListener() {
        if (mConfig.enableListBatchOp) {
            // The listener is only set in batch mode; after toggling, only the clicked row is
            // redrawn to show its new selection state.
            mAdapter?.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.iv_select -> {
                        mListFragmentBatchSelectedOp.toggleItem(position)
                        mAdapter?.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<TopGoodsModel, *> {
        // A rankStatus in this list, such as "cart", selects TopGoodsV283Adapter. Any other value,
        // including the empty default, uses TopGoodsAdapter configured with adapterType and
        // chainType.
        return if (listOf("hot","visitor","visitorRatio","cart","cartRatio").contains(rankStatus)){
            TopGoodsV283Adapter(this).apply {
                updateRankStatus(rankStatus)
            }
        }else{
            TopGoodsAdapter(this).apply {
                setType(adapterType)
                mChainRatioType = chainType
            }
        }
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        return TopTrialRestrictionViewDelegate(supportActivity,mRvList)
    }


    override fun onGetDataListSuc(pageNo: Int, result: List<TopGoodsModel>?) {
        // The trial wrapper is reset on the first page, before the base class handles the results.
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
        }
        super.onGetDataListSuc(pageNo, result)
        // For a null or empty page, showConfirmationView stays false unless a trial delegate
        // exists and reports that it wrapped the restriction view; that flag is then passed to
        // loadMoreEnd.
        if (result.isNullOrEmpty()) {
            var showConfirmationView = false
            mTrialRestrictionViewDelegate?.let {
                showConfirmationView = it.wrapTrialRestrictionView()
            }
            mAdapter?.loadMoreEnd(showConfirmationView)
        }
    }

    /**
     * Replaces the base long-click handling with no action.
     */
    override fun onItemLongClick(position: Int) {
    }
}
