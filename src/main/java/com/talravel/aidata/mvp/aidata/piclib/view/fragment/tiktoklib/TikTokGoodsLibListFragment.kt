/*
 * Shows TikTok goods beans in a two-column grid list, built on a generic list fragment that has an
 * injected presenter. The adapter gets its title from the final request parameters. When batch
 * operations are enabled, tapping a row's check view toggles that row's selection. Long clicks do
 * nothing.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib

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

class TikTokGoodsLibListFragment : ZxhBaseListFragment<MonitorTiktokGoodsBean,
        ProxyHomeTikTokGoodsBeanPresenter>() {

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // The second argument sets the number of columns, so items are laid out two per row.
        return GridLayoutManager(supportActivity, 2)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        // Registers this fragment as the presenter's view after the base class has done its own
        // setup.
        mPresenter.attachView(this)
    }

    override fun onItemLongClick(position: Int) {
    }

    override fun setAdapterListener() {
        // The check-view click listener is attached only when batch operations are enabled.
        if (mConfig.enableListBatchOp) {
            mAdapter?.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.iv_check -> {
                        mListFragmentBatchSelectedOp.toggleItem(position)
                        // The row is redrawn so that its check view shows the new selection state.
                        mAdapter?.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<MonitorTiktokGoodsBean, *> {
        // A missing title gives null, but a non-null value that is not a String makes this cast
        // throw.
        val title = getFinalRequestParams()["title"] as String?
        return BaseTiktokGoodsAdapterV2(title)
    }


    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // The 5dp spacing is converted to pixels for the current screen density.
        return RecyclerItemDecoration(73, AppUtils.dp2px(5f))
    }
}
