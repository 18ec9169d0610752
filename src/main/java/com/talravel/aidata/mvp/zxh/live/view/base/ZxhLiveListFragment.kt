/*
 * Shows live entries in a vertical list on top of ZxhBaseListFragment, with this fragment attached
 * as the view of a ZxhLiveListPresenter. A tap opens ZxhLiveDetailActivity for the row's liveId
 * after firing mClickEvent. A long press goes to the open onItemLongClick hook, which does nothing
 * here; subclasses may override it.
 */
package com.talravel.aidata.mvp.zxh.live.view.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.live.model.ZxhBaseLiveBean
import com.talravel.aidata.mvp.zxh.live.presenter.ZxhLiveListPresenter
import com.talravel.aidata.mvp.zxh.live.view.activity.ZxhLiveDetailActivity
import com.talravel.aidata.mvp.zxh.live.view.adapter.ZxhLiveListAdapter
import com.talravel.aidata.utils.RecyclerItemDecoration

/**
 * 直播列表
 */
open class ZxhLiveListFragment :
    ZxhBaseListFragment<ZxhBaseLiveBean, ZxhLiveListPresenter>(),
    ZxhBaseListContract.View<ZxhBaseLiveBean> {

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(activity)
    }

    override fun createItemDecoration(): RecyclerItemDecoration? {
        // Returning null leaves the rows without a RecyclerItemDecoration.
        return null
    }

    override fun setAdapterListener() {
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter?.getItem(position)
            // If getItem gives null for this position, the handler ends without firing mClickEvent
            // or starting the detail screen.
            item ?: return@setOnItemClickListener
            mClickEvent?.invoke()
            // A null liveId becomes an empty string through orEmpty, so the detail activity is
            // still started.
            ZxhLiveDetailActivity.start(requireContext(), item.liveId.orEmpty())
        }
    }

    override fun createAdapter(): BaseQuickAdapter<ZxhBaseLiveBean, *> {
        return ZxhLiveListAdapter()
    }

    override fun setAdapterLongListener() {
        super.setAdapterLongListener()
        mAdapter?.setOnItemLongClickListener { adapter, view, position ->
            onItemLongClick(position)
            // Returning true marks the long press as consumed.
            true
        }
    }

    override fun onItemLongClick(position: Int) {
    }
}
