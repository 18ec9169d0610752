/*
 * Binds goods rows for a live-stream detail list from ZxhBaseGoodsBean: cover, title, shop logo
 * and name, a date line, price, sales volume and sales amount. Each numeric field is formatted in
 * its own try block, so one bad value only replaces that field with its failure label while the
 * rest of the row still binds.
 */
package com.talravel.aidata.mvp.zxh.live.view.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpanUtils
import com.talravel.aidata.common.widget.PriceTextView
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhAmountNumber
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhNumber
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhPrice
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhBaseGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.ext.getSpanPrice

class ZxhLiveDetailGoodsAdapter : BaseQuickAdapter<ZxhBaseGoodsBean, BaseViewHolder>(
    R.layout.item_live_detail_goods_list
) {
    /**
     * Views are looked up with findViewById on every bind rather than cached in the holder.
     */
    override fun convert(helper: BaseViewHolder, item: ZxhBaseGoodsBean) {
        val ivCover = helper.itemView.findViewById<ImageView>(R.id.ivCover)
        val tvTitle = helper.itemView.findViewById<TextView>(R.id.tvTitle)
        val ivAvatar = helper.itemView.findViewById<ImageView>(R.id.ivAvatar)
        val tvHostName = helper.itemView.findViewById<TextView>(R.id.tvHostName)
        val tvDate = helper.itemView.findViewById<TextView>(R.id.tvDate)
        val tvPrice = helper.itemView.findViewById<TextView>(R.id.tvPrice)
        val tvLiveSale = helper.itemView.findViewById<PriceTextView>(R.id.tvLiveSale)
        val tvLiveSaleAmount = helper.itemView.findViewById<PriceTextView>(R.id.tvLiveSaleAmount)

        // 主图
        GlideUtil.loadRoundedImage(item.picUrl ?: "", ivCover, null, AppUtils.dp2px(4F))
        // 商品名
        tvTitle.text = item.itemTitle
        // 头像
        GlideUtil.loadUserCircle(mContext, item.shopInfo?.shopLogo ?: "", ivAvatar)
        // A missing shop or shop name falls back to the unknown-shop label.
        tvHostName.text = item.shopInfo?.shopName ?: "未知店铺"
        // 更新时间
        tvDate.text = formatDate(item.recordTime, item.updateTime)
        // 价格
        tvPrice.text = try {
            // A null formatted price is passed on as an empty string; any exception shows the
            // price failure label instead.
            SpanUtils.getSpanPrice("¥", NumberUtils.getZxhPrice(item.disPrice) ?: "", 0.75F)
        } catch (e: Exception) {
            "价格加载失败"
        }
        // 销量
        tvLiveSale.text = try {
            NumberUtils.getZxhNumber(item.aggSaleVolume)
        } catch (e: Exception) {
            "销量加载失败"
        }
        // 销售额
        tvLiveSaleAmount.text = try {
            NumberUtils.getZxhAmountNumber(item.aggSaleAmount)
        } catch (e: Exception) {
            "销售额加载失败"
        }
    }

    /**
     * Prefers recordTime reformatted to yyyy-MM-dd HH:mm; only when it is null or empty does it
     * reformat updateTime and append the listing suffix, which is left off when updateTime is
     * empty too.
     */
    private fun formatDate(recordTime: String?, updateTime: String?): String? {
        return if (recordTime.isNullOrEmpty()) {
            DateUtils
                .changeDateFormat(updateTime, DateUtils.YMDHMS_BREAK, "yyyy-MM-dd HH:mm") +
                    if (updateTime.isNullOrEmpty()) "" else " 上架"
        } else {
            DateUtils.changeDateFormat(recordTime, DateUtils.YMDHMS_BREAK, "yyyy-MM-dd HH:mm")
        }
    }

}
