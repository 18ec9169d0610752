/*
 * Shows report images in a two-column vertical staggered grid, with paging turned off and an
 * optional batch-selection mode. The base list fragment drives the setup hooks below. This
 * fragment injects itself, attaches the presenter, supplies its layout manager, spacing and
 * adapter, and wires the checkbox clicks into the shared batch-selection helper.
 */
package com.talravel.aidata.mvp.aidata.report.view.activity

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.report.model.ReportImageBean
import com.talravel.aidata.mvp.aidata.report.presenter.ReportDetailBatchListPresenter
import com.talravel.aidata.mvp.aidata.report.view.adapter.ReportImageAdapter
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

class ReportDetailBatchListFragment : ZxhBaseListFragment<ReportImageBean, ReportDetailBatchListPresenter>() {

    override fun initInject() {
        super.initInject()
        // This must run before initPresenter, which dereferences mPresenter.
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initVariables() {
        super.initVariables()
        // The whole batch list is shown at once, so scrolling to the end never asks for another
        // page.
        mConfig.enableLoadMore = false
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        // The 5dp gap is turned into pixels for the current screen density.
        return RecyclerItemDecoration(80, AppUtils.dp2px(5f))
    }

    override fun createAdapter(): BaseQuickAdapter<ReportImageBean, *> {
        return ReportImageAdapter()
    }

    override fun setAdapterListener() {
        // The click listener is only registered in batch mode, so outside it tapping the checkbox
        // changes no selection.
        if (mConfig.enableListBatchOp) {
            mAdapter?.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.cb_grid_item) {
                    // Flips the selection state of the item at the clicked adapter position.
                    mListFragmentBatchSelectedOp.toggleItem(position)

                    //直接刷新对应Item
                    mAdapter?.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * The empty body means a long press on an item does nothing in this list.
     */
    override fun onItemLongClick(position: Int) {
    }

}
