/*
 * Binds each goods item into a list row: cover image, title, a price whose currency sign and last
 * two characters are shrunk, the sale date, a one-time guide hint and batch-selection views.
 * convert hands every row to the private bindView extension, which reads the shared flags
 * mIsShowGuide and enableBatchOp on each bind, so changing either takes effect only when rows are
 * rebound.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.widget.PriceTextView
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IAdapterBatchFunction
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.changeVisibleState

class HomeMainTaobaoGoodsAdapter(activity: Activity, layoutRes: Int) : BaseQuickAdapter<HomeMainGoodsBean, BaseViewHolder>(layoutRes), IAdapterBatchFunction {

    /**
     * 判断是否显示引导页
     */
    var mIsShowGuide:Boolean = false
    var mActivity: Activity = activity

    override var enableBatchOp: Boolean = false

    /**
     * Rebinding every row lets row 0 show or hide its guide at once.
     */
    fun setIsShowGuide(isShow: Boolean) {
        this.mIsShowGuide = isShow
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: HomeMainGoodsBean) {
        item.let {
            helper.bindView(item)
        }
    }

    private fun BaseViewHolder.bindView(item: HomeMainGoodsBean) {
        GlideUtil.loadImage(item.picUrl, itemView.findViewById<ImageView>(R.id.mIvCover))
        itemView.findViewById<TextView>(R.id.mTvGoodsName).text = item.title
        // For a formatted price "12.50", this gives "¥12.50" (length 6), so the sign is scaled to
        // 75% and the second span covers "50" at 68.75%.
        val price = "\u00a5${NumberUtils.getPrice(item.cprice)}"
        val spannablePrice = SpannableString(price)
        spannablePrice.setSpan(RelativeSizeSpan(0.75f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannablePrice.setSpan(RelativeSizeSpan(0.6875f), spannablePrice.length - 2, spannablePrice.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        itemView.findViewById<PriceTextView>(R.id.mTvPrice).text = spannablePrice
        itemView.findViewById<TextView>(R.id.mTvDate).text = String.format(mContext.resources.getString(R.string.sell_date), DateUtils.formatToYMD(item.saleTime))

        // The guide view exists only in some row layouts, so rows without it skip this block.
        if (itemView.findViewById<TextView>(R.id.mTvGuide) != null) {
            // The guide appears only on the first row, and only until the stored "guide"
            // preference records the "guide_history_item," marker.
            if (mIsShowGuide && adapterPosition == 0) {
                val guide by SpUserInfoUtils("guide", "")
                if (guide.contains("guide_history_item,")) {
                    itemView.findViewById<TextView>(R.id.mTvGuide).visibility = View.GONE
                } else {
                    itemView.findViewById<TextView>(R.id.mTvGuide).visibility = View.VISIBLE
                }
            } else {
                // Rows are recycled, so hiding it explicitly clears a guide left visible by an
                // earlier bind.
                itemView.findViewById<TextView>(R.id.mTvGuide).visibility = View.GONE
            }
        }

        itemView.findViewById<ImageView>(R.id.ivSelectState)?.changeVisibleState(enableBatchOp)
        itemView.findViewById<View>(R.id.selectMask)?.changeVisibleState(enableBatchOp)
        itemView.findViewById<ImageView>(R.id.ivSelectState)?.let { it.isSelected = item.isBatchOpSelected }
        itemView.findViewById<View>(R.id.selectMask)?.let { it.isSelected = item.isBatchOpSelected }

        // The selection icon takes child clicks only in batch mode; otherwise its id is dropped so
        // a recycled row stops reporting them.
        if (enableBatchOp) {
            addOnClickListener(R.id.ivSelectState)
        } else {
            childClickViewIds.remove(R.id.ivSelectState)
        }
    }
}
