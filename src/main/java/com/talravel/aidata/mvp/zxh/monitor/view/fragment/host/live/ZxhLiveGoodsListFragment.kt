/*
 * Lists the goods shown in live monitoring, reusing ZxhGoodsListFragment with
 * ZxhMonitorLiveGoodsAdapter. Both the click and the long-click listeners check item.itemInfo
 * first. Items with itemInfo open ZxhGoodsDetailActivity on tap and forward long presses to the
 * inherited onItemLongClick. Items without it show a toast on tap and ignore long presses.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.fragment.host.live

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhBaseGoodsBean
import com.talravel.aidata.mvp.zxh.goods.view.activity.ZxhGoodsDetailActivity
import com.talravel.aidata.mvp.zxh.goods.view.fragment.ZxhGoodsListFragment
import com.talravel.aidata.mvp.zxh.monitor.view.adapter.ZxhMonitorLiveGoodsAdapter
import com.talravel.aidata.utils.ToastUtils

class ZxhLiveGoodsListFragment : ZxhGoodsListFragment() {
    override fun createAdapter(): BaseQuickAdapter<ZxhBaseGoodsBean, *> {
        return ZxhMonitorLiveGoodsAdapter()
    }

    override fun setAdapterListener() {
        mAdapter?.apply {
            // 未收录的商品只提示，不进入详情
            setOnItemClickListener { _, _, position ->
                val item = mAdapter?.getItem(position) ?: return@setOnItemClickListener
                if (item.itemInfo == null) {
                    ToastUtils.showToast("该商品尚未收录")
                    return@setOnItemClickListener
                }
                // A null itemId still launches the detail screen, with an empty id.
                ZxhGoodsDetailActivity.launch(supportActivity, item.itemId ?: "")
            }
        }
    }

    override fun setAdapterLongListener() {
        mAdapter?.apply {
            // 仅已收录的商品响应长按
            setOnItemLongClickListener { _, _, position ->
                val item = mAdapter?.getItem(position) ?: return@setOnItemLongClickListener true
                item.itemInfo ?: return@setOnItemLongClickListener true
                // The qualified this is required because, inside apply, plain this is the adapter.
                this@ZxhLiveGoodsListFragment.onItemLongClick(position)
                return@setOnItemLongClickListener true
            }
        }
    }
}
