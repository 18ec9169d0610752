package com.talravel.aidata.mvp.zhikuan.picture.view.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.picture.model.InspirationPicStyleBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class RelateItemAdapter : BaseQuickAdapter<InspirationPicStyleBean.ItemInfoDTO, BaseViewHolder>(R.layout.item_relate_item) {
    /**
     * Fills a related-item row with its cover image, title and price text. The price is styled so
     * the currency sign and the last two characters are drawn at 85% of the text size.
     */
    override fun convert(helper: BaseViewHolder, bean: InspirationPicStyleBean.ItemInfoDTO) {
        // A null or empty URL loads the local empty-picture drawable, so a recycled row does not
        // keep another item's image.
        if (bean.mainUrl.isNullOrEmpty()) {
            Glide.with(helper.itemView.findViewById<ImageView>(R.id.mIvCover))
                    .load(R.drawable.def_pic_empty)
                    .into(helper.itemView.findViewById<ImageView>(R.id.mIvCover))
        } else {
            GlideUtil.loadRoundedImage(bean.mainUrl, helper.itemView.findViewById<ImageView>(R.id.mIvCover), AppUtils.dp2px(4f))
        }

        helper.itemView.findViewById<TextView>(R.id.mTvGoodsTitle).text = bean.itemTitle
        val price = SpannableString("¥" + NumberUtils.getPrice(bean.price))
        price.setSpan(RelativeSizeSpan(0.85f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // For a text such as "¥12.50", this span covers "50". It needs NumberUtils.getPrice to
        // return at least one character, or the start index becomes negative.
        price.setSpan(RelativeSizeSpan(0.85f), price.length - 2, price.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        helper.itemView.findViewById<TextView>(R.id.mTvPrice).text = price
    }
}
