/*
 * Binds each showcase goods item into a cell with a rounded picture sized to half the usable
 * screen width, the title, the price and a blur overlay. The price text stays empty when price is
 * null. mIsHasAuth decides whether the blur can ever be hidden, and since it is a var a change
 * shows only in cells bound after it.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.adapter

import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemPictureShowCaseBinding
import com.talravel.aidata.mvp.zhikuan.blogger.model.ShowGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class BloggerShowCaseListAdapter(fragment: Fragment, layoutRes: Int, isHasAuth: Boolean) :
    BaseQuickAdapter<ShowGoodsBean, BaseViewHolder>(layoutRes) {
    var mIsHasAuth = isHasAuth

    override fun convert(helper: BaseViewHolder, item: ShowGoodsBean?) {
        val itemPictureShowCaseBinding: ItemPictureShowCaseBinding =
            ItemPictureShowCaseBinding.bind(helper.itemView)

        //商品图片
        val mPicWidth = (AppUtils.getScreenWidth() - AppUtils.dp2px(8f) - AppUtils.dp2px(40f)) / 2
        // Width is screen width minus 8dp and 40dp, halved: on a 1080px screen where 1dp is 3px,
        // (1080 - 24 - 120) / 2 = 468px.
        GlideUtil.loadRoundedImage(
            item?.ossMainPicUrl ?: "",
            itemPictureShowCaseBinding.mIvPicture,
            mPicWidth,
            AppUtils.dp2px(4f),
            null,
            R.color.gray_f2
        )

        //商品名
        itemPictureShowCaseBinding.mTvGoodsName.text = item?.itemTitle
        //商品价格
        itemPictureShowCaseBinding.mTvGoodsPrice.text =
            if (item?.price?.toInt() == null) "" else "¥${NumberUtils.getPrice(item?.price)}"
        //授权和非授权可查看的数据是有区别的
        itemPictureShowCaseBinding.mTvGoodsName.setTextColor(AppUtils.getColor(R.color.black_21))
        // The blur is hidden only when mIsHasAuth is true and existenceStatus is 1; every other
        // case, including a null item, shows it.
        if (mIsHasAuth){
            if (item?.existenceStatus==1){
                itemPictureShowCaseBinding.mVBlur.visibility = View.GONE
            } else {
                itemPictureShowCaseBinding.mVBlur.visibility = View.VISIBLE
            }
        }else{
            itemPictureShowCaseBinding.mVBlur.visibility = View.VISIBLE
        }
    }
}
