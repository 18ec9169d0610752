/*
 * Renders a list mixing title rows, which show a sale way, with detail rows that show a title, a
 * coloured progress bar, a percentage and a value. mCurrentType holds the title of the highlighted
 * detail row. setCurrentType changes it and rebinds every row. setNewData clears it, so
 * setCurrentType must be called after loading data for a highlight to appear.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSaleTypeItemBean
import com.talravel.aidata.mvp.tiktok.search.view.adapter.BaseTiktokAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils
import kotlinx.android.synthetic.main.item_tiktok_goods_detail_sale_type_overview.view.*

class TiktokGoodsDetailSaleTypeAdapter() :
        BaseTiktokAdapter<TiktokGoodsSaleTypeItemBean, BaseViewHolder>(R.layout.item_tiktok_goods_detail_sale_type_overview) {
    private var mCurrentType = ""

    // An unchanged type returns early to avoid a full rebind.
    fun setCurrentType(type: String) {
        if (mCurrentType == type) return
        mCurrentType = type
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: TiktokGoodsSaleTypeItemBean) {
        with(helper.itemView) {
            if (item.isTitle) {
                mLlTitle.visibility = View.VISIBLE
                mTvWay.text = item.way
                mLlDetail.visibility = View.GONE
            } else {
                mLlTitle.visibility = View.GONE
                mLlDetail.visibility = View.VISIBLE
                mTvValueTitle.text = item.title
                // Exact text match decides the highlighted row, drawn dark and fake-bold; others
                // are grey and regular.
                if (item.title == mCurrentType) {
                    mTvValueTitle.setTextColor(AppUtils.getColor(R.color.black_21))
                    mTvValueTitle.paint.isFakeBoldText = true
                } else {
                    mTvValueTitle.setTextColor(AppUtils.getColor(R.color.gray_85))
                    mTvValueTitle.paint.isFakeBoldText = false
                }
                // The colour depends on adapter position: position 2 is yellow, 3 is blue, every
                // other position is green.
                if (helper.adapterPosition - 1 == 1) {
                    mProgressBar.progressDrawable = ContextCompat.getDrawable(mContext, R.drawable.layer_style_progress_yellow)
                } else if (helper.adapterPosition - 1 == 2) {
                    mProgressBar.progressDrawable = ContextCompat.getDrawable(mContext, R.drawable.layer_style_progress_blue)
                } else {
                    mProgressBar.progressDrawable = ContextCompat.getDrawable(mContext, R.drawable.layer_style_progress_green)
                }
                // ratio is treated as a fraction and truncated, so 0.359 gives progress 35.
                mProgressBar.progress = (item.ratio * 100).toInt()
                mTvRatio.text = NumberUtils.getPercent(item.ratio)
                mTvValue.text = item.value
            }
        }
    }

    override fun setNewData(data: MutableList<TiktokGoodsSaleTypeItemBean>?) {
        // Cleared before super so rows bound from the new data start without a highlight.
        mCurrentType = ""
        super.setNewData(data)
    }
}
