/*
 * Binds a shop overview row with the shop logo, the shop name and two nested grids. The first grid
 * always shows two current-period sales cells, and its callback opens TiktokItemSaleInfoDialog
 * with the whole item. The second grid shows four shop metrics, and clicking any of its cells
 * opens TiktokShopDetailActivity with the shopId. Both nested adapters are created once per row
 * view and reused, and each bind replaces their data and callbacks.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.adapter

import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemMonitorTiktokHostCoopShopBinding
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorHostOverviewSubBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokShopOverviewBean
import com.talravel.aidata.mvp.aidata.piclib.view.dialog.TiktokItemSaleInfoDialog
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity
import com.talravel.aidata.utils.GlideUtil

class MonitorTiktokShopOverviewAdapter: BaseQuickAdapter<MonitorTiktokShopOverviewBean, BaseViewHolder>(R.layout.item_monitor_tiktok_host_coop_shop) {
    override fun convert(helper: BaseViewHolder, item: MonitorTiktokShopOverviewBean) {
        val binding = ItemMonitorTiktokHostCoopShopBinding.bind(helper.itemView)
        GlideUtil.loadUserCircle(mContext, item.shopLogo, binding.mIvAvatar)

        binding.mTvShopName.text = item.shopName

        // 合作店铺信息
        val listCoop = mutableListOf<MonitorHostOverviewSubBean>()
        // A null field becomes an empty string, so the cell is still added and the grid always has
        // two cells.
        listCoop.add(MonitorHostOverviewSubBean("本期销量",item.saleVolume?:""))
        listCoop.add(MonitorHostOverviewSubBean("本期销售额",item.saleAmount?:"", false, true))
        with(binding.mRvListCoop) {
            // The adapter is created only on a row view's first bind, and the two columns match
            // the two cells added above.
            if (adapter == null) {
                layoutManager = GridLayoutManager(mContext, 2)
                adapter = MonitorHostCoopSubAdapter()
            }

            (adapter as MonitorHostCoopSubAdapter).run {
                // The callback is reset on each bind so the dialog shows the current item rather
                // than the item from the row's first bind.
                setFunction {
                    TiktokItemSaleInfoDialog(mContext).run {
                        setData(item)
                        show()
                    }
                }

                setNewData(listCoop)
            }
        }

        val list = mutableListOf<MonitorHostOverviewSubBean>()
        // 带货店铺信息
        list.add(MonitorHostOverviewSubBean("客单价",item.perSalePrice?:"", false, true))
        list.add(MonitorHostOverviewSubBean("在售商品数",item.onsaleItemNum?:""))
        list.add(MonitorHostOverviewSubBean("合作达人数",item.streamerNum?:""))
        list.add(MonitorHostOverviewSubBean("合作总数",item.totalCoopNum?:""))

        with(binding.mRvList) {
            // The four columns match the four cells added above, so all of them fit in one row.
            if (adapter == null) {
                layoutManager = GridLayoutManager(mContext, 4)
                adapter = MonitorHostOverviewSubAdapter()
            }

            (adapter as MonitorHostOverviewSubAdapter).run {
                // A tap on any cell opens the same detail page; the position is not used, and
                // shopId is passed as it is.
                setOnItemClickListener { adapter, view, position ->
                    mContext.startActivity(Intent(mContext, TiktokShopDetailActivity::class.java).apply { putExtra("id", item.shopId) })
                }

                // setNewData replaces the cells left from the previous item bound to this recycled
                // row.
                setNewData(list)
            }
        }
    }
}
