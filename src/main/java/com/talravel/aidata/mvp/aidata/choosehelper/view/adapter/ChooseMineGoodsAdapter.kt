/*
 * Binds one goods card per ChooseGoodsItemListBean: picture and shop logo loaded through the given
 * fragment, title, formatted sale date, a styled price, monthly sales and a selection label. The
 * label depends on customer state set from outside by setIsHasCustomer, which the hosting screen
 * can read back through customer and customerName.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseGoodsItemListBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class ChooseMineGoodsAdapter(fragment: Fragment,layout: Int) :
    BaseQuickAdapter<ChooseGoodsItemListBean, BaseViewHolder>(layout) {

    private var mCustomerName: String?="" //客户名称
    private var mCustomerId:String?=null
    var mFragment: Fragment = fragment
    /**
     * Computed once when the adapter is built; for example, a 1080 wide screen with the 49dp
     * margin worth 147 gives (1080 - 147) / 2 = 466.
     */
    var mWidth = (AppUtils.getScreenWidth() - AppUtils.dp2px(49.0f)) / 2 //图片宽度
    override fun convert(helper: BaseViewHolder, item: ChooseGoodsItemListBean) {
        val picUrl: String = AppUtils.formatPictureUrlFromDp(item.picUrl, mWidth)
        GlideUtil.loadImage(mFragment, picUrl, helper.itemView.findViewById<ImageView>(R.id.mIvPicture))//图片

        helper.setText(R.id.mTvTitle, item.title)//标题

        //日期
        helper.setText(
            R.id.mTvSellDate,
            String.format(mFragment.getString(R.string.sell_date), DateUtils.formatToYMD(item.saleTime))
        )

        //价格
        val spannable = SpannableString("¥" + NumberUtils.getPrice(item.cPrice))
        // Shrinks only the currency sign at index 0 to 75% size.
        spannable.setSpan(RelativeSizeSpan(0.75f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Shrinks the last two characters; for ¥12.50 (length 6) the range is 4 to 6, covering 50.
        spannable.setSpan(
            RelativeSizeSpan(0.75f),
            spannable.length - 2,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        helper.itemView.findViewById<TextView>(R.id.mTvPrice).text = spannable

        // A null 30-day sales count is shown as 0.
        helper.itemView.findViewById<TextView>(R.id.mTvMonthSold).text =
            "月销量 ${NumberUtils.getNumber(item.salesVolume30?:0)}"

        val header = AppUtils.formatPictureUrlFromDp(
            item.logoUrl,
            16
        )
        GlideUtil.loadUserCircle(mFragment, header, helper.itemView.findViewById<ImageView>(R.id.mIvHeader))
        helper.setText(R.id.mTvShopName, item.shopName)

        // Taps on these two views reach the adapter's item child click listener instead of the row
        // click listener.
        helper.addOnClickListener(R.id.mTvSelection)
        helper.addOnClickListener(R.id.mLlShop)


        // The selected label appears only when a non-blank customer id is set and isSelection is
        // true; a null isSelection counts as false.
        if(mCustomerId.isNullOrBlank()){
            helper.setText(R.id.mTvSelection,R.string.selection)
        }else{
            if (item.isSelection == true){
                helper.setText(R.id.mTvSelection,R.string.choose_goods_selected)
            }else{
                helper.setText(R.id.mTvSelection,R.string.selection)
            }
        }

    }
    /**
     * Only stores the values; rows already on screen keep their old label until the caller
     * refreshes the adapter.
     */
    fun setIsHasCustomer(customerId: String?,customerName: String?){
        this.mCustomerName=customerName
        this.mCustomerId=customerId
    }
    val customer:String?
        get() = mCustomerId
    val customerName:String?
        get() = mCustomerName
}
