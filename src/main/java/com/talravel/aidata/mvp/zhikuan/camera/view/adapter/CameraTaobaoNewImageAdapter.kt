/*
 * Binds a two-column grid of shop product cards, with an optional design-label panel in place of
 * the first card. When mIsAddHeaderView is true, position 0 hides the product layout and lists up
 * to five sorted labels of that item in a nested list; tapping "show all" opens a dialog with
 * every label. Every other row hides the panel and fills in the image, shop logo, title, price,
 * date and shop name. Since rows are recycled, each branch sets the visibility of both containers.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.adapter

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.databinding.ItemAidataGoodsBinding
import com.talravel.aidata.mvp.zhikuan.camera.view.dialog.CameraShowDesignItemDialog
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.network.support.ApiConstants

/**
 * 识款-相机-店商（图片） adapter
 */
class CameraTaobaoNewImageAdapter(activity: Activity, private val fragment: Fragment) : BasePictureAdapter(activity, R.layout.item_aidata_goods) {

    var mIsAddHeaderView = false

    /**
     * Half of the screen width after 15dp is taken off. For example, a 1080px screen with 15dp at
     * 45px gives (1080-45)/2 = 517px.
     */
    override fun getPictureWidth(): Int = (AppUtils.getScreenWidth() - AppUtils.dp2px(15f)) / 2

    override fun convert(helper: BaseViewHolder, item: BasePictureBean) {
        bindView(helper, item)

        // bindView runs first, so the views are filled before bindPictureEvent attaches its
        // handlers.
        bindPictureEvent(item, helper)
    }

    override fun bindView(helper: BaseViewHolder, item: BasePictureBean) {
        val binding = ItemAidataGoodsBinding.bind(helper.itemView)
        if (mIsAddHeaderView && helper.adapterPosition == 0) {
            binding.mCl.visibility = View.GONE
            binding.mClPicDesign.root.visibility = View.VISIBLE

            // The layout manager doubles as a flag that the nested list was set up. A recycled
            // header view reuses its adapter and only gets new data below.
            if (binding.mClPicDesign.mRvList.layoutManager == null) {
                binding.mClPicDesign.mRvList.layoutManager = LinearLayoutManager(fragment.context)
                val designAdapter = CameraDesignAdapter(fragment, R.layout.item_camera_list_label_design)
                designAdapter.mPlatformId = ApiConstants.PLATFORM_ID_TAOBAO
                binding.mClPicDesign.mRvList.adapter = designAdapter
            }

            val labelRet = PictureDetailBean.BoxLabelRet().apply { finalLabelArray = item.mBean?.finalLabelArray }
            val labelList = AppUtils.formatLabelList(labelRet)
            val subList = AppUtils.sortLabel(labelList)
            (binding.mClPicDesign.mRvList.adapter as? CameraDesignAdapter)?.setNewData(if (subList.size > 5) subList.subList(0, 5) else subList)
            // Reset on every bind so the dialog gets this item's labels, not those of an earlier
            // bind.
            binding.mClPicDesign.mTvShowAll.setOnClickListener {
                // 显示款式设计标签对话框
                CameraShowDesignItemDialog(fragment.requireContext(), fragment, labelRet).apply {
                    initRv(8)
                    show()
                }
            }

            // Returns so no product fields are written into the header row.
            return
        }

        binding.mClPicDesign.root.visibility = View.GONE
        binding.mCl.visibility = View.VISIBLE

        binding.mCl.apply {
            // Card width is forced to the picture width so both columns match.
            val params = layoutParams
            params.width = getPictureWidth()
            layoutParams = params
        }
        GlideUtil.loadImage(item.mainUrl, binding.mIvGoods, getPictureWidth())
        // A blank or missing logo hides the shop icon, so a recycled row does not keep showing it.
        if (item.itemDataDTO?.shopLogo.isNullOrBlank()) binding.mIvShop.visibility = View.GONE
        else {
            binding.mIvShop.visibility = View.VISIBLE
            GlideUtil.loadUserCircle(mActivity, item.itemDataDTO?.shopLogo, binding.mIvShop)
        }
        binding.mTvName.text = item.itemDataDTO?.itemTitle ?: ""
        val priceSpan = SpannableString("¥${NumberUtils.getPrice(item.itemDataDTO?.price)}")
        // Shrinks the "¥" and the last two characters to 75%. For example, "¥12.50" has length 6,
        // so the spans cover 0..1 and 4..6, shrinking "¥" and "50". The length check keeps both
        // ranges inside the text.
        if (priceSpan.length >= 3) {
            priceSpan.setSpan(RelativeSizeSpan(0.75f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            priceSpan.setSpan(RelativeSizeSpan(0.75f), priceSpan.length - 2, priceSpan.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        binding.mTvPrice.text = priceSpan
        // Falls back to saleTime when firstInsertTime is null.
        binding.mTvDate.text = "${DateUtils.formatToYMDFromStr(item.itemDataDTO?.firstInsertTime ?: item.itemDataDTO?.saleTime)}收录"
        binding.mTvMonthSellNum.text = item.itemDataDTO?.shopName ?: ""
        // Both tags are hidden for every card in this list.
        binding.mTvTagOne.visibility = View.GONE
        binding.mTvTagTwo.visibility = View.GONE
    }
}
