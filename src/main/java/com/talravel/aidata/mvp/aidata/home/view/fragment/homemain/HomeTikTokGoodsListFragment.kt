/*
 * Shows Tiktok goods in a two-column grid list built on the base list fragment. Overridden hooks
 * supply the adapter, grid layout manager and item decoration, while initInject fills this
 * fragment from fragmentComponent and initPresenter attaches it to mPresenter. Page results come
 * back through onGetDataListSuc, which handles the first page specially for trial restrictions.
 * When batch operation is enabled in mConfig, tapping an item's select icon toggles that item's
 * selection.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.presenter.ProxyHomeTikTokGoodsBeanPresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.BaseTikTokGoodsAdapter
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

class HomeTikTokGoodsListFragment :
    ZxhBaseListFragment<MonitorTiktokGoodsBean, ProxyHomeTikTokGoodsBeanPresenter>() {


    override fun createAdapter(): BaseQuickAdapter<MonitorTiktokGoodsBean, *> {
        // The adapter gets the request's title parameter, or null when it is absent; the cast
        // throws if a non-String value is stored there.
        val title = getFinalRequestParams()["title"] as String?
        return BaseTikTokGoodsAdapter(requireActivity(), R.layout.item_tiktok_goods, title)
    }


    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(supportActivity, 2)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return RecyclerItemDecoration(
            73,
            AppUtils.dp2px(5f)
        )

    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }
    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun onGetDataListSuc(pageNo: Int, result: List<MonitorTiktokGoodsBean>?) {
        // On the first page, the trial-restriction wrapper is reset before the base class handles
        // the result.
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
            super.onGetDataListSuc(pageNo, result)
            // A null or empty first page ends load-more, passing the wrapper's result, or false
            // when there is no delegate.
            if (result.isNullOrEmpty()) {
                mAdapter?.loadMoreEnd(mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false)
            }
        } else {
            super.onGetDataListSuc(pageNo, result)
        }
    }

    override fun setAdapterListener() {
        // super is not called, so with batch operation off this method sets no listener at all.
        if (mConfig.enableListBatchOp) {
            // 点击选择按钮时切换该项的选中状态
            mAdapter?.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.item_iv_select) {
                    mListFragmentBatchSelectedOp.toggleItem(position)
                    // Redraws only that row so its select icon shows the new state.
                    mAdapter?.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Left empty, so a long press on an item triggers nothing.
     */
    override fun onItemLongClick(position: Int) {
    }

}
