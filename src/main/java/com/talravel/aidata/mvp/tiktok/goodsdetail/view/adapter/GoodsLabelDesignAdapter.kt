/*
 * Binds one row of goods label groups. The item's type becomes the row title, and its label
 * strings fill a flow layout through a new TagAdapter on every bind. The two colour types draw
 * each label as a small circle filled from the item's colorMap. Every other type shows the label
 * text itself.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.GoodsLabelDesignBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter
import com.talravel.aidata.widget.flow.TagFlowLayout
import com.talravel.aidata.network.support.ApiConstants

class GoodsLabelDesignAdapter(layoutResId: Int) : BaseQuickAdapter<GoodsLabelDesignBean, BaseViewHolder>(layoutResId){
    var mPlatformId: Int = ApiConstants.PLATFORM_ID_INS

    override fun convert(helper: BaseViewHolder, item: GoodsLabelDesignBean) {
        val labelList = item.list
        val labelType = item.type
        helper.itemView.findViewById<TextView>(R.id.mTvLabelName).text = labelType
        // Only these two exact type names take the swatch path; any other type, including an empty
        // one, shows plain text tags.
        if (labelType == "颜色" || labelType == "色彩") {
            val adapter = object : TagAdapter<String>(labelList){
                override fun getView(parent: FlowLayout?, position: Int, t: String): View {
                    val mInflater = LayoutInflater.from(parent?.context)
                    val inflate = mInflater.inflate(R.layout.item_picture_label, helper.getView<TagFlowLayout>(R.id.mTFLLabel), false)
                    // The swatch layout reuses the label TextView, so it is blanked and only the
                    // circle is shown.
                    inflate.findViewById<TextView>(R.id.mTvLabelName).text = ""
                    val drawable = GradientDrawable()
                    // White swatches get a grey outline so they stay visible
                    if (item.colorMap[t]?.uppercase() == "#FFFFFF") {
                        // The check uppercases first, so both "#ffffff" and "#FFFFFF" get the
                        // 0.5dp outline.
                        drawable.setStroke(AppUtils.dp2px(0.5f), AppUtils.getColor(R.color.gray_e6))
                    }
                    drawable.setColor(Color.parseColor(item.colorMap[t]))
                    drawable.shape = GradientDrawable.OVAL
                    val layoutParams = inflate.findViewById<View>(R.id.mViewCircle).layoutParams
                    // A fixed 16dp size, together with the cleared padding below, makes every
                    // swatch the same small circle whatever the layout declares.
                    layoutParams.height = AppUtils.dp2px(16f)
                    layoutParams.width = AppUtils.dp2px(16f)
                    inflate.findViewById<LinearLayout>(R.id.mLl).setPadding(0, 0, 0, 0)
                    inflate.findViewById<View>(R.id.mViewCircle).background = drawable
                    return inflate
                }
            }
            helper.getView<TagFlowLayout>(R.id.mTFLLabel).adapter = adapter
        }else {
            val adapter = object : TagAdapter<String>(labelList){
                override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                    val mInflater = LayoutInflater.from(parent?.context)
                    // Plain labels use a separate text layout, inflated against the row's
                    // TagFlowLayout for its layout params but not attached to it.
                    val inflate = mInflater.inflate(R.layout.item_picture_text_label, helper.getView<TagFlowLayout>(R.id.mTFLLabel), false)
                    inflate.findViewById<TextView>(R.id.mTvLabelName).text = t
                    return inflate
                }
            }
            helper.getView<TagFlowLayout>(R.id.mTFLLabel).adapter = adapter
        }
    }
}
