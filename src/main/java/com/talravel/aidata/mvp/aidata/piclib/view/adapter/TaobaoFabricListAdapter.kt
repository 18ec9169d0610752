/*
 * Binds HomeMainGoodsBean items into the fabric goods card through BaseGoodsAdapter's bindView
 * hook. It sizes the card, loads the goods picture and the optional shop logo, and fills the
 * title, styled price, lowest history price, listing date and two count tags. The enableBatchOp
 * flag from IAdapterBatchFunction controls whether the selection mark and mask are visible and
 * whether cl is a child-click view. Each item's isBatchOpSelected sets their selected state. A
 * change to the flag reaches the screen only when rows are rebound.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.adapter

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseGoodsAdapter
import com.talravel.aidata.common.widget.PriceTextView
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IAdapterBatchFunction
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.changeVisibleState

class TaobaoFabricListAdapter(activity: Activity) :
    BaseGoodsAdapter(activity, R.layout.item_taobao_fabric_goods, ""), IAdapterBatchFunction {

    override var enableBatchOp: Boolean = false

    override fun bindView(helper: BaseViewHolder, item: HomeMainGoodsBean) {
        // Sets the card width to getPictureWidth() from the base adapter. If cl is absent, params
        // stays null and nothing is resized.
        val params = helper.itemView.findViewById<ConstraintLayout>(R.id.cl)?.layoutParams
        if (params != null) {
            params.width = getPictureWidth()
        }
        helper.itemView.findViewById<ConstraintLayout>(R.id.cl)?.layoutParams = params
        GlideUtil.loadImage(item.picUrl, helper.itemView.findViewById(R.id.ivGoods))
        // A null or blank logo URL hides the shop view, and any other value shows it again. Both
        // branches are needed because holders are recycled between items.
        if (item.shopLogoUrl.isNullOrBlank()) {
            helper.itemView.findViewById<ImageView>(R.id.ivShop).visibility = View.GONE
        } else {
            helper.itemView.findViewById<ImageView>(R.id.ivShop).visibility = View.VISIBLE
            GlideUtil.loadUserCircle(
                mActivity,
                item.shopLogoUrl,
                helper.itemView.findViewById(R.id.ivShop)
            )
        }

        helper.itemView.findViewById<TextView>(R.id.tvName).text = item.title
        val priceStr = SpannableString(
            "¥${
                NumberUtils.getPrice(item.cprice)
            }"
        )
        // Shrinks only the currency sign at index 0.
        priceStr.setSpan(
            RelativeSizeSpan(0.85714287f),
            0,
            1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Shrinks the last two characters. If the price text is "12.50", the string "¥12.50" has
        // length 6, so indices 4 to 6 shrink. coerceAtLeast(1) keeps the start past the sign, so
        // for "¥5" only the 5 is shrunk.
        priceStr.setSpan(
            RelativeSizeSpan(0.78571427f),
            (priceStr.length - 2).coerceAtLeast(1),
            priceStr.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        helper.itemView.findViewById<PriceTextView>(R.id.tvPrice).text = priceStr
        helper.itemView.findViewById<TextView>(R.id.tvMinHistoryPrice).text =
            "最低 ¥${NumberUtils.getPrice(item.historyMinLeftCprice)} "
        helper.itemView.findViewById<TextView>(R.id.tvDate).text =
            "${DateUtils.formatToYMDFromStr(item.saleTime)}上架"
        // Null counts are shown as 0.
        helper.itemView.findViewById<TextView>(R.id.tvTagOne).text =
            "月销 ${NumberUtils.getNumber(item.sale30day ?: 0)}"
        helper.itemView.findViewById<TextView>(R.id.tvTagTwo).text =
            "收藏 ${NumberUtils.getNumber(item.collect ?: 0)}"
        helper.itemView.findViewById<ImageView>(R.id.ivSelectState).changeVisibleState(
            enableBatchOp
        )
        helper.itemView.findViewById<View>(R.id.selectMask).changeVisibleState(enableBatchOp)
        helper.itemView.findViewById<ImageView>(R.id.ivSelectState)
            .setSelected(item.isBatchOpSelected)
        helper.itemView.findViewById<View>(R.id.selectMask).setSelected(item.isBatchOpSelected)

        // With batch mode on, cl is registered as a child-click view so its taps reach the
        // item-child click listener. With it off, cl is removed from the holder's child-click id
        // set.
        if (enableBatchOp) {
            helper.addOnClickListener(R.id.cl)
        } else {
            helper.getChildClickViewIds().remove(R.id.cl)
        }
    }
}
