/*
 * Binds each live-session row: cover image, title, host name and avatar, start time, a live-status
 * badge, and a nested grid of metric cells. The nested RecyclerView is given a
 * ZxhHostDataInfoAdapter, a 4-column GridLayoutManager and a 42dp height only on the first bind of
 * a holder. Recycled holders reuse that adapter and only get new data. The cells come either from
 * four fixed fields or, when the bean lists customDataInfo names, from bindCustomDataInfo.
 */
package com.talravel.aidata.mvp.zxh.live.view.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zxh.home.model.ZxhHostDataInfoBean
import com.talravel.aidata.mvp.zxh.home.view.adapter.ZxhHostDataInfoAdapter
import com.talravel.aidata.mvp.zxh.live.model.ZxhBaseLiveBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.widget.changeVisibleState

import kotlinx.android.synthetic.main.item_zxh_live_list.view.*

class ZxhLiveListAdapter : BaseQuickAdapter<ZxhBaseLiveBean, BaseViewHolder>(R.layout.item_zxh_live_list) {
    override fun convert(helper: BaseViewHolder, item: ZxhBaseLiveBean?) {
        GlideUtil.loadRoundedImage(item?.livePicUrl, helper.itemView.mIvLive, radius = AppUtils.dp2px(4f))
        helper.itemView.mTvLiveTitle.text = item?.liveTitle ?: ""
        helper.itemView.mTvBlogger.text = item?.liveUserInfo?.nickname ?: ""
        GlideUtil.loadUserCircle(mContext, item?.liveUserInfo?.avatar, helper.itemView.mIvBlogger)
        // Reassigned from liveStatus further down, so only a status of exactly "1" shows the
        // badge; a null item or any other value hides it.
        var isLiving = false
        val saleVolume: String
        val saleAmount: String
        // A null item or startTime is written into the template as the text "null".
        helper.itemView.mTvLiveDate.text = "开播时间 ${item?.startTime}"
        val adapter: ZxhHostDataInfoAdapter?
        if (helper.itemView.mRvLiveData.adapter == null) {
            adapter = ZxhHostDataInfoAdapter()
            (helper.itemView.mRvLiveData.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.height = AppUtils.dp2px(42f)
            }
            helper.itemView.mRvLiveData.layoutManager = GridLayoutManager(mContext, 4)
            helper.itemView.mRvLiveData.adapter = adapter
        } else {
            // The as? cast yields null if some other adapter is attached, and the metric grid then
            // keeps its old contents.
            adapter = helper.itemView.mRvLiveData.adapter as? ZxhHostDataInfoAdapter
        }
        isLiving = item?.liveStatus == "1"
        adapter?.let {
                // A new list on every bind lets setNewData replace the previous row's cells
                // instead of adding to them.
                val list = ArrayList<ZxhHostDataInfoBean>()
                // Default cells in fixed order: volume, amount, item count, viewers. Missing
                // values fall back to "0" for the first two and "0.0" for the last two.
                if (item?.customDataInfo.isNullOrEmpty()){
                    saleVolume = item?.liveSaleVolume ?: "0"
                    list.add(ZxhHostDataInfoBean("直播销量", saleVolume))
                    saleAmount = item?.liveSaleAmount ?: "0"
                    list.add(ZxhHostDataInfoBean("直播销售额", saleAmount, isAmount = true))
                    val productSaleNum = item?.liveItemNum?.toString() ?: "0.0"
                    list.add(ZxhHostDataInfoBean("商品数量", productSaleNum))
                    val liveWatchNum = item?.accViewerNum?.toString() ?: "0.0"
                    list.add(ZxhHostDataInfoBean("观看人数", liveWatchNum))
                }else{
                    item?.let {
                        bindCustomDataInfo(it, list)
                    }
                }
                it.setNewData(list)
            }
        helper.itemView.mLlLiveStatus.changeVisibleState(isLiving)
    }

    /**
     * 处理个性化数据项
     */
    private fun bindCustomDataInfo(item: ZxhBaseLiveBean, results: ArrayList<ZxhHostDataInfoBean>)  {
        // This repeats the caller's check, so the !! below cannot meet a null list.
        if (item.customDataInfo.isNullOrEmpty()){
            return
        }
        // Cells follow the order of customDataInfo. A name outside the five when branches hits
        // return@forEach, which skips only that name. Example: ["观看人数", "直播销售额"] gives two cells,
        // and the second has isAmount true because its label contains "销售额".
        item.customDataInfo!!.forEach {
            results.add(
                ZxhHostDataInfoBean(it, when (it) {
                   "直播销量" -> item.liveSaleVolume ?: ""
                    "直播销售额" -> item.liveSaleAmount ?: ""
                    "商品数" -> item.liveItemNum ?:""
                    "观看人数" -> item.accViewerNum ?: ""
                    "商品直播销量" -> item.itemLiveSaleVolume ?: ""
                    else -> return@forEach
                }, isAmount = it.contains("销售额"))
            )
        }
    }
}
