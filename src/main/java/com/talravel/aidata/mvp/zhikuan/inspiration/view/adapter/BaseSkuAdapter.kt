/*
 * Renders SKU names as selectable chips, highlighting the one equal to mSelectItem. When mType is
 * not 0, a rounded thumbnail looked up by name in mPictureMap is shown. Callers set mType,
 * mPictureMap and mSelectItem, then refresh the adapter, because convert reads them only when a
 * row is bound.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter

import android.app.Activity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.internal.LinkedTreeMap
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemItemSkuBinding
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

class BaseSkuAdapter(var mActivity: Activity) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_item_sku) {
    var mSelectItem: String = ""
    /**
     * The code checks only for 0, so any nonzero value turns thumbnails on, not just 1.
     */
    var mType: Int = 0//0 传统 1 小图

    /*key sku名称 value sku图片*/
    var mPictureMap = LinkedTreeMap<String, String>()

    override fun convert(helper: BaseViewHolder, item: String) {
        with(ItemItemSkuBinding.bind(helper.itemView)) {
            if (mType != 0) {
                // A name with no map entry hides the image, so a recycled row never keeps a
                // picture from another SKU.
                if (mPictureMap.containsKey(item)) {
                    mIvPicture.visibility = View.VISIBLE
                    GlideUtil.loadRoundedImage(
                            mActivity,
                            mPictureMap[item],
                            mIvPicture,
                            AppUtils.dp2px(2f)
                    )
                } else {
                    mIvPicture.visibility = View.GONE
                }
            } else {
                mIvPicture.visibility = View.GONE
            }
            mTvTitle.text = item
            // Exact string compare, so only a name identical to mSelectItem is highlighted; both
            // branches set text color and background so recycled rows don't keep stale styling.
            if (mSelectItem == item) {
                mTvTitle.setTextColor(AppUtils.getResource().getColor(R.color.blue_2f54eb))
                mView.setBackgroundDrawable(
                        AppUtils.getResource().getDrawable(R.drawable.bg_corner_2_7_blue_2f_shape))
            } else {
                mView.setBackgroundDrawable(
                        AppUtils.getResource().getDrawable(R.drawable.bg_corner_2_gray_f7_shape))
                mTvTitle.setTextColor(AppUtils.getResource().getColor(R.color.black_21))
            }
        }

    }
}
