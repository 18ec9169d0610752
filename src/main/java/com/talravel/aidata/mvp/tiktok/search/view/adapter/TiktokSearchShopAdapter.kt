/*
 * Binds each row of a shop search list: background, rounded logo, name, on-sale count, yesterday's
 * sales volume and amount, and the follow button. The click callback is required by the
 * constructor and can be replaced later. Two flags pick the card background, and each setter
 * rebinds all rows. A click on the follow button sends the item to the callback and shows loading
 * until the row is bound again.
 */
package com.talravel.aidata.mvp.tiktok.search.view.adapter

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemTiktokSearchShopBinding
import com.talravel.aidata.mvp.tiktok.search.model.TiktokBaseShopBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.LoadingButton

class TiktokSearchShopAdapter(
    var mFragment: Fragment,
    private var mOnSubscribeClick: (TiktokBaseShopBean) -> Unit
) :
    BaseQuickAdapter<TiktokBaseShopBean, BaseViewHolder>(R.layout.item_tiktok_search_shop) {
    private var mIsNeedGrayBg = false
    private var mIsNeedHideShadow: Boolean = false

    override fun convert(helper: BaseViewHolder, item: TiktokBaseShopBean) {
        val binding = ItemTiktokSearchShopBinding.bind(helper.itemView)
        // Gray wins: with both flags true the gray card is used. The last branch resets the
        // default shadow, so a recycled view always gets one of the three styles.
        if (mIsNeedGrayBg) {
            binding.mLl.setBackgroundResource(R.drawable.bg_translate_color)
            binding.mCl.setBackgroundResource(R.drawable.bg_corner_8_gray_fa_line_gray_f0_0_5_shape)
        }else if (mIsNeedHideShadow) {
            binding.mLl.setBackgroundResource(R.drawable.bg_translate_color)
            binding.mCl.setBackgroundResource(R.drawable.bg_corner_8_white_line_gray_f0_1_shape)
        }else{
            binding.mLl.setBackgroundResource(R.drawable.shadow_card_corner_4)
            binding.mCl.setBackgroundResource(R.drawable.bg_corner_8_white_line_gray_f5_0_5_shape)

        }
        (AppUtils.dp2px(4f).let {
            // The corner radius is 4dp turned into pixels; the gray rounded drawable is passed as
            // the placeholder.
            GlideUtil.loadRoundedImage(
                mFragment,
                item.shopLogo,
                binding.mIvShop,
                it,
                R.drawable.bg_corner_4_gray_f4_shape
            )
        })
        binding.mTvShopName.text = item.shopName ?: ""
        binding.mTvInfoNum.text = "在售商品数：${NumberUtils.getNumber(item.onSaleNum)}"
        binding.mTvSale.text =
            AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(item.salesVolume))
        // Both sales values get LinkMovementMethod so that clickable spans in their text can
        // respond to touches.
        binding.mTvSale.movementMethod = LinkMovementMethod.getInstance()
        binding.mTvSaleAmount.text =
            AppUtils.changeNumberSignSpannableString(NumberUtils.getAmountNumber(item.salesAmount))
        binding.mTvSaleAmount.movementMethod = LinkMovementMethod.getInstance()
        binding.mTvSaleTitle.text = "昨日销量"
        binding.mTvSaleAmountTitle.text = "昨日销售额"

        // A null isFollowed counts as not followed.
        val isSelect = item.isFollowed ?: false
        val tvSubscribe = binding.mTvSubscribe
        if (isSelect) {
            binding.mIconDown.visibility = View.VISIBLE
            tvSubscribe.changeStatus(LoadingButton.STATUS_SELECTED)
        } else {
            binding.mIconDown.visibility = View.GONE
            tvSubscribe.changeStatus(LoadingButton.STATUS_UNSELECTED)
        }
        // The listener is set on every bind so that it captures this row's item.
        tvSubscribe.setOnClickListener {
            mOnSubscribeClick.invoke(item)
            tvSubscribe.changeStatus(LoadingButton.STATUS_LOADING)
        }
    }

    /**
     * Overrides the callback given to the constructor; existing listeners read the field when
     * clicked.
     */
    fun setOnSubscribeChangeListener(onSubscribeClick: (TiktokBaseShopBean) -> Unit) {
        mOnSubscribeClick = onSubscribeClick
    }


    fun setIsNeedGrayBg(isNeedGrayBg: Boolean) {
        mIsNeedGrayBg = isNeedGrayBg
        // Rebinds every row so that visible cards switch background now.
        notifyDataSetChanged()
    }
    fun setIsNeedHideShadow(isNeedHideShadow : Boolean){
        mIsNeedHideShadow = isNeedHideShadow
        notifyDataSetChanged()
    }
}
