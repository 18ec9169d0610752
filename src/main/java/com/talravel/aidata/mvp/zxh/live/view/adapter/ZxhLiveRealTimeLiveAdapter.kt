/*
 * Binds rows of the real-time live list with the same item layout as the plain live list. The
 * nested metric grid uses ZxhLiveRealTimeTagAdapter in two columns with 16dp side padding and an
 * item decoration. While a session is live, only two default metrics are shown. Grid setup happens
 * once per holder; later binds of a recycled holder only swap the data. Rows with customDataInfo
 * get their cells from bindCustomDataInfo, whatever the live status.
 */
package com.talravel.aidata.mvp.zxh.live.view.adapter

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zxh.home.model.ZxhHostDataInfoBean
import com.talravel.aidata.mvp.zxh.live.model.ZxhBaseLiveBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.widget.changeVisibleState

import kotlinx.android.synthetic.main.item_zxh_live_list.view.*

/*
    实时直播列表
 */
class ZxhLiveRealTimeLiveAdapter : BaseQuickAdapter<ZxhBaseLiveBean,BaseViewHolder>(R.layout.item_zxh_live_list) {
    override fun convert(helper: BaseViewHolder, item: ZxhBaseLiveBean?) {
        GlideUtil.loadRoundedImage(item?.livePicUrl, helper.itemView.mIvLive, radius = AppUtils.dp2px(4f))
        helper.itemView.mTvLiveTitle.text = item?.liveTitle ?: ""
        helper.itemView.mTvBlogger.text = item?.liveUserInfo?.nickname ?: ""
        GlideUtil.loadUserCircle(mContext, item?.liveUserInfo?.avatar, helper.itemView.mIvBlogger)
        var isLiving = false
        val saleVolume: String
        val saleAmount: String
        helper.itemView.mTvLiveDate.text = "开播时间 ${item?.startTime}"
        val adapter: ZxhLiveRealTimeTagAdapter?
        if (helper.itemView.mRvLiveData.adapter == null) {
            adapter = ZxhLiveRealTimeTagAdapter()
            helper.itemView.mRvLiveData.setPadding(AppUtils.dp2px(16f),0, AppUtils.dp2px(16f),0)
            helper.itemView.mRvLiveData.layoutManager = GridLayoutManager(mContext, 2)
            helper.itemView.mRvLiveData.addItemDecoration(RecyclerItemDecoration(100, AppUtils.dp2px(8f)))
            helper.itemView.mRvLiveData.adapter = adapter
        } else {
            // If the attached adapter is of another type, the as? cast gives null and the cell
            // list is left untouched.
            adapter = helper.itemView.mRvLiveData.adapter as? ZxhLiveRealTimeTagAdapter
        }
        // Only liveStatus "1" counts as live. This value both trims the default cells and shows
        // the status badge.
        isLiving = item?.liveStatus == "1"
        adapter?.let {
                val list = ArrayList<ZxhHostDataInfoBean>()
                if (item?.customDataInfo.isNullOrEmpty()){
                    saleVolume = item?.liveSaleVolume ?: "0"
                    list.add(ZxhHostDataInfoBean("直播销量", saleVolume))
                    saleAmount = item?.liveSaleAmount ?: "0"
                    list.add(ZxhHostDataInfoBean("直播销售额", saleAmount, isAmount = true))
                    // Ended sessions add item count and viewer count, giving four cells in two
                    // rows of the 2-column grid. Live sessions keep two cells, volume and amount.
                    if (!isLiving){
                        val productSaleNum = item?.liveItemNum?.toString() ?: "0.0"
                        list.add(ZxhHostDataInfoBean("商品数量", productSaleNum))
                        val liveWatchNum = item?.accViewerNum?.toString() ?: "0.0"
                        list.add(ZxhHostDataInfoBean("观看人数", liveWatchNum))
                    }
                }else{
                    // The custom path does not look at isLiving, so every matched label is shown
                    // even during a live session.
                    item?.let {
                        bindCustomDataInfo(it, list)
                    }
                }
                it.setNewData(list)
            }
        // The badge is hidden for null items and for any status other than "1".
        helper.itemView.mLlLiveStatus.changeVisibleState(isLiving)
    }

    /**
     * 处理个性化数据项
     */
    private fun bindCustomDataInfo(item: ZxhBaseLiveBean, results: ArrayList<ZxhHostDataInfoBean>)  {
        // This guard mirrors the caller's emptiness check, so the !! on the next statement holds.
        if (item.customDataInfo.isNullOrEmpty()){
            return
        }
        // Labels outside the five branches are dropped by return@forEach, which skips only that
        // label and keeps looping. Any label containing "销售额" is flagged isAmount; for example
        // "直播销售额" gives true and "观看人数" gives false.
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
