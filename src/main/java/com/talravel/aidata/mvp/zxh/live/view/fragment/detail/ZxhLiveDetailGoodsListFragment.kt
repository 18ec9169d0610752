/*
 * Shows the goods of a live-detail screen, reusing ZxhGoodsListFragment with
 * ZxhLiveDetailGoodsAdapter rows in a vertical LinearLayoutManager. Both tap and long press depend
 * on the row's itemInfo. A tap on an item with itemInfo opens ZxhGoodsDetailActivity by itemId.
 * Without itemInfo, a tap shows a toast instead.
 */
package com.talravel.aidata.mvp.zxh.live.view.fragment.detail

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhBaseGoodsBean
import com.talravel.aidata.mvp.zxh.goods.view.activity.ZxhGoodsDetailActivity
import com.talravel.aidata.mvp.zxh.goods.view.fragment.ZxhGoodsListFragment
import com.talravel.aidata.mvp.zxh.live.view.adapter.ZxhLiveDetailGoodsAdapter
import com.talravel.aidata.utils.ToastUtils

class ZxhLiveDetailGoodsListFragment : ZxhGoodsListFragment() {
    override fun createAdapter(): BaseQuickAdapter<ZxhBaseGoodsBean, *> {
        return ZxhLiveDetailGoodsAdapter()
    }

    override fun setAdapterListener() {
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter?.getItem(position)
            item ?: return@setOnItemClickListener
            if (item.itemInfo == null) {
                ToastUtils.showToast("该商品尚未收录")
                return@setOnItemClickListener
            }
            // A null itemId is passed as an empty string, so the detail screen is still launched.
            ZxhGoodsDetailActivity.launch(supportActivity, item.itemId.orEmpty())
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }


    override fun setAdapterLongListener() {
        mAdapter?.setOnItemLongClickListener { adapter, view, position ->
            val item = mAdapter?.getItem(position)
            // When the item or its itemInfo is null, the long press still returns true and is
            // consumed, but onItemLongClick is never called.
            item?.itemInfo ?: return@setOnItemLongClickListener true
            onItemLongClick(position)
            true
        }
    }
}
