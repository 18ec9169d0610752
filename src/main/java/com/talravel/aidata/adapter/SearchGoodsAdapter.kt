/*
 * Binds each search-result goods entry into a list row. The cover is loaded through the fragment
 * as a rounded image using the fixed 56dp width. The title is shown, or an empty string when it is
 * null, and the price is shown after a yuan sign.
 */
package com.talravel.aidata.adapter

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.search.model.SearchGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.RoundImageView

class SearchGoodsAdapter(private val mFragment: Fragment, layoutResId: Int) :
    BaseQuickAdapter<SearchGoodsBean, BaseViewHolder>(layoutResId) {

    /**
     * Cover width in pixels, converted from 56dp once per adapter and passed to the image loader
     * on every bind.
     */
    private val mViewWidth = AppUtils.dp2px(56f)

    override fun convert(helper: BaseViewHolder?, item: SearchGoodsBean) {
        if (helper == null) return

        GlideUtil.loadRoundedFormatDpImageWithDef(
            mFragment,
            item.picUrl,
            mViewWidth,
            helper.itemView.findViewById<RoundImageView>(R.id.ivCover),
            2
        )

        helper.setText(R.id.tvGoodsName, item.title ?: "")
        helper.setText(R.id.tvGoodsPrice, "¥ ${NumberUtils.getPrice(item.cPrice)}")
    }

}
