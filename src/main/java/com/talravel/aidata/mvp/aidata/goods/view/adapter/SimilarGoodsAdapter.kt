/*
 * Binds product cards sized for a two-column layout. Each bind sets the card root to half the
 * usable screen width and loads the product image at that width. It also loads the shop logo as a
 * circle through the hosting fragment, then fills in the title, price, listing date and three
 * counters. Every field read from itemDataDTO uses safe calls, so a null item or DTO passes nulls
 * on to the formatters.
 */
package com.talravel.aidata.mvp.aidata.goods.view.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemAidataGoodsBinding
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class SimilarGoodsAdapter(
    var mFragment: Fragment,
    var mFunction: ((
        item: BasePictureBean,
        isCollect: Boolean
    ) -> Unit)
) :
    BaseQuickAdapter<BasePictureBean, BaseViewHolder>(R.layout.item_aidata_goods) {

    override fun convert(helper: BaseViewHolder, item: BasePictureBean?) {
        val binding = ItemAidataGoodsBinding.bind(helper.itemView)
        // Half of the screen width after 15dp of horizontal spacing, for example (1080 - 45) / 2 =
        // 517px at 3x density; Glide also gets this as the target size.
        val goodWidth = (AppUtils.getScreenWidth() - AppUtils.dp2px(15f)) / 2
        val layoutParams = binding.mCl.layoutParams
        layoutParams?.width = goodWidth
        binding.mCl.layoutParams = layoutParams
        GlideUtil.loadImage(
            item?.mainUrl, binding.mIvGoods, goodWidth
        )
        val dto = item?.itemDataDTO
        GlideUtil.loadUserCircle(mFragment, dto?.shopLogo, binding.mIvShop)
        binding.mTvName.text = dto?.itemTitle
        val string = SpannableString("\u00A5" + NumberUtils.getPrice(dto?.price))
        // Shrinks only the currency symbol at index 0 relative to the text size.
        string.setSpan(
            RelativeSizeSpan(0.85714287f),
            0,
            1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Shrinks the last two characters, so for a price string "¥12.50" the span covers indices
        // 4 to 6, which is the "50".
        string.setSpan(
            RelativeSizeSpan(0.78571427f),
            string.length - 2,
            string.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.mTvPrice.text = string
        val timeStamp = dto?.saleTime
        // The listing date from saleTime is followed by a fixed suffix; the three counters below
        // are formatted the same way through getNumber.
        binding.mTvDate.text = "${DateUtils.formatToYMDFromStr(timeStamp)}上架"
        binding.mTvMonthSellNum.text = "月销量 ${NumberUtils.getNumber(dto?.saleMonthly)}"
        binding.mTvTagOne.text = "销量 ${NumberUtils.getNumber(dto?.totalSaleVolume)}"
        binding.mTvTagTwo.text = "收藏 ${NumberUtils.getNumber(dto?.collect)}"
    }
}
