/*
 * Shows goods in a two-column grid whose paging is driven by the base list fragment through the
 * injected presenter. Injection has to run before the presenter is attached to this view. The
 * adapter's type comes from the "title" request parameter. When the first page comes back empty, a
 * trial-restriction view may wrap the list, and loading of further pages is ended.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.presenter.ProxyHomeTikTokGoodsBeanPresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.BaseTiktokGoodsAdapterV2
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

class TikTokGoodsListFragment :
    ZxhBaseListFragment<MonitorTiktokGoodsBean, ProxyHomeTikTokGoodsBeanPresenter>() {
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

    override fun setAdapterListener() {
        // Selection clicks are wired only when batch operations are enabled. Tapping a row's
        // checkbox toggles that position and rebinds only that row.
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

    override fun createAdapter(): BaseQuickAdapter<MonitorTiktokGoodsBean, *> =
        BaseTiktokGoodsAdapterV2().apply {
            // mType stays null when the request parameters carry no "title".
            mType = ((getFinalRequestParams() as MutableMap<String, Any?>)["title"] as String?)
        }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return RecyclerItemDecoration(73, AppUtils.dp2px(5f))
    }

    override fun onItemLongClick(position: Int) {
    }

    override fun onGetDataListSuc(pageNo: Int, result: List<MonitorTiktokGoodsBean>?) {
        if (pageNo == 1) {
            // The wrapper is reset before the base class applies page one, so every first-page
            // load starts without the restriction view.
            mTrialRestrictionViewDelegate?.resetWrapper()
            super.onGetDataListSuc(pageNo, result)
            if (result.isNullOrEmpty()) {
                val wrapped = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() == true
                // true is passed to loadMoreEnd only when the restriction view was wrapped, which
                // hides the end-of-list footer; otherwise the footer stays visible.
                mAdapter?.loadMoreEnd(wrapped)
            }
        } else {
            // Later pages go straight to the base handling and never touch the restriction
            // wrapper.
            super.onGetDataListSuc(pageNo, result)
        }
    }

}
