/*
 * Binds a two-column goods grid in which, when mIsAddHeaderView is set, position 0 shows a
 * design-label panel instead of a goods card. Both layouts live in the same item view. bindView
 * therefore sets both visibilities on every bind, so that recycled views do not keep the wrong
 * panel showing. convert binds the view first and then attaches the base class's picture events.
 * The label panel's inner list gets its layout manager and CameraDesignAdapter only once; later
 * binds just replace its data.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.adapter

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import androidx.core.view.isVisible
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

class CameraGoodsAdapter(activity: Activity,fragment: Fragment,layoutRes:Int) : BasePictureAdapter(activity,layoutRes) {
    /**
     * Supplies the context for the label list and the dialog; requireContext throws if the
     * fragment is not attached when the button is tapped.
     */
    private var mFragment: Fragment = fragment

    /**
     * Read on every bind, so changing it only affects rows that are bound afterwards.
     */
    var mIsAddHeaderView = false

    /**
     * Adds a goods item to an inspiration; the flag tells the add page how to treat the item.
     */
    var subEvent: ((BasePictureBean, Boolean) -> Unit)? = null

    /**
     * The property subEvent already generates a JVM setter named setSubEvent with the same
     * parameter type, so this method is renamed on the JVM to avoid a signature clash.
     */
    @JvmName("setSubEventListener")
    fun setSubEvent(event: (BasePictureBean, Boolean) -> Unit) {
        subEvent = event
    }

    override fun getPictureWidth(): Int {
        // For example, on a 1080 px screen at density 3, 15dp is 45 px, so the width is (1080 -
        // 45) / 2 = 517 after integer division.
        return (AppUtils.getScreenWidth() - AppUtils.dp2px(15f)) / 2
    }

    override fun convert(helper: BaseViewHolder, item: BasePictureBean) {
        bindView(helper,item)
        bindPictureEvent(item,helper)
    }

    override fun bindView(helper: BaseViewHolder, item: BasePictureBean) {
        helper.let {
            val binding = ItemAidataGoodsBinding.bind(it.itemView)

            // The first item shows the design labels header instead of a goods card
            if (mIsAddHeaderView&&it.adapterPosition==0){
                binding.mCl.isVisible = false
                binding.mClPicDesign.root.isVisible = true

                // A null layout manager means this view holder has not been set up yet, so the
                // inner adapter is created once and reused; mPlatformId is captured only at that
                // moment.
                if (binding.mClPicDesign.mRvList.layoutManager==null){
                    binding.mClPicDesign.mRvList.layoutManager = LinearLayoutManager(mFragment.context)

                    val mAdapter = CameraDesignAdapter(mFragment,R.layout.item_camera_list_label_design).apply {
                        mPlatformId = item.platformId ?: 0
                    }

                    binding.mClPicDesign.mRvList.adapter = mAdapter
                }

                // The label array is wrapped in a BoxLabelRet so it can go through
                // formatLabelList, and the same object is handed to the dialog.
                val labelRet = PictureDetailBean.BoxLabelRet()
                labelRet.finalLabelArray = item.mBean?.finalLabelArray
                val labelList = AppUtils.formatLabelList(labelRet)
                val labelList1 = AppUtils.sortLabel(labelList)

                val adapter = binding.mClPicDesign.mRvList.adapter as CameraDesignAdapter
                // Shows at most the first five sorted labels: with 8 labels it shows 5, and with 3
                // it shows all 3.
                adapter.setNewData(if (labelList1.size>5) labelList1.subList(0,5) else labelList1)

                // The listener is replaced on every bind so that it captures this item's labelRet.
                binding.mClPicDesign.mTvShowAll.setOnClickListener {
                    val dialog = CameraShowDesignItemDialog(mFragment.requireContext(),mFragment,labelRet)
                    dialog.initRv(8)
                    dialog.show()
                }
            }else{
                binding.mCl.isVisible = true
                binding.mClPicDesign.root.isVisible = false

                // The width is only applied when the view already has layout params.
                binding.mCl.layoutParams = binding.mCl.layoutParams?.apply {
                    width = getPictureWidth()
                }

                GlideUtil.loadImage(item.mainUrl,binding.mIvGoods,getPictureWidth())

                // The icon is hidden explicitly here, because a recycled card may still show a
                // previous shop's logo.
                if (item.itemDataDTO?.shopLogo.isNullOrBlank()){
                    binding.mIvShop.isVisible = false
                }else{
                    binding.mIvShop.isVisible = true
                    GlideUtil.loadUserCircle(mActivity,item.itemDataDTO?.shopLogo, binding.mIvShop)
                }

                binding.mTvName.text = item.itemDataDTO?.itemTitle

                val price = SpannableString("¥" + NumberUtils.getPrice(item.itemDataDTO?.price))
                // Shrinks the currency sign and the last two characters to 75%; for example, if
                // getPrice gave "12.50", then "¥" (0..1) and "50" (4..6) are drawn smaller.
                price.setSpan(RelativeSizeSpan(0.75f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                price.setSpan(RelativeSizeSpan(0.75f), price.length - 2, price.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                binding.mTvPrice.text = price

                binding.mTvDate.text = DateUtils.formatToYMDFromStr(item.itemDataDTO?.saleTime)+"上架"

                // Missing counts fall back to 0 before they are formatted.
                binding.mTvMonthSellNum.text = "月销量 ${NumberUtils.getNumber(item.itemDataDTO?.saleMonthly ?: 0)}"
                binding.mTvTagOne.text = "销量 ${NumberUtils.getNumber(item.itemDataDTO?.totalSaleVolume ?: 0)}"

                binding.mTvTagTwo.text = "收藏 ${NumberUtils.getNumber(item.itemDataDTO?.collect ?: 0)}"
            }
        }
    }
}
