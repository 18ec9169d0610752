/*
 * Shows report images in a two-column staggered grid with paging turned off, using the presenter
 * injected through fragmentComponent and attached to this fragment as its view. When the base
 * config enables batch operations, tapping an item's check icon toggles that position in the batch
 * selection and redraws just that row.
 */
package com.talravel.aidata.mvp.aidata.report.view.fragment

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

class ReportDetailBatchListFragment : ZxhBaseListFragment<ReportImageBean,
        ReportDetailBatchListPresenter>() {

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
        // Set after super.initVariables() so this value is the one left in mConfig.
        mConfig.enableLoadMore = false
    }

    override fun onItemLongClick(position: Int) {

    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return RecyclerItemDecoration(80, AppUtils.dp2px(5f))
    }

    override fun createAdapter(): BaseQuickAdapter<ReportImageBean, *> {
        return ReportImageAdapter()
    }

    override fun setAdapterListener() {
        // The child-click listener is only registered in batch mode; otherwise taps on the check
        // icon do nothing here.
        if (mConfig.enableListBatchOp) {
            mAdapter?.setOnItemChildClickListener { _, view, position ->
                val id = view.id
                if (id == R.id.iftvCheckIcon) {
                    mListFragmentBatchSelectedOp.toggleItem(position)
                    // Rebinds only the toggled row so its check icon shows the new state.
                    mAdapter?.notifyItemChanged(position)
                }
            }
        }
    }
}
