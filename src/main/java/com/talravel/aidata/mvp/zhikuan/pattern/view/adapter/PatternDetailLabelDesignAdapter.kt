/*
 * Binds each PatternDetailFeatureBean to an item_label_design row and picks how to fill the row's
 * TagFlowLayout from the bean's title. The "图案颜色" title shows up to five colour circles, with
 * fills looked up in colorValueList. The "图案类型" title shows up to five text tags. Any other title
 * shows only the label text. Tapping a tag opens DesignDetailActivity with the platform id, a name
 * and the tapped value when AppUtils.checkHasZkAuth() is true; otherwise it opens
 * ContractUsActivity with type "知款".
 */
package com.talravel.aidata.mvp.zhikuan.pattern.view.adapter

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.zhikuan.design.view.activity.DesignDetailActivity
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternDetailFeatureBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter
import com.talravel.aidata.widget.flow.TagFlowLayout
import java.util.Locale
import com.talravel.aidata.network.support.ApiConstants

class PatternDetailLabelDesignAdapter : BaseQuickAdapter<PatternDetailFeatureBean, BaseViewHolder>(R.layout.item_label_design) {
    /**
     * Sent as the "platformId" extra on every tag tap, and nothing in this adapter changes it.
     */
    private var mPlatformId:Int = ApiConstants.PLATFORM_ID_CROSS_PATTERN
    override fun convert(helper: BaseViewHolder, item: PatternDetailFeatureBean) {
        val value = item.title
        helper.itemView?.findViewById<TextView>(R.id.mTvLabelName)?.text = value
        // Rows are recycled, so visibility and text colour are set again on every bind rather than
        // relying on the layout defaults.
        helper.itemView?.visibility = View.VISIBLE
        helper.itemView?.findViewById<TextView>(R.id.mTvLabelName)?.setTextColor(AppUtils.getResource().getColor(R.color.black_21))
        when(value){
            "图案颜色"->{
                val labelList = mutableListOf<String>()
                item.colorList?.forEach {
                    // Only the first five colours are kept in list order, e.g. seven colours give
                    // the first five circles.
                    if (labelList.size<5) labelList.add(it)
                }
                val mTagFeature = helper.getView<TagFlowLayout>(R.id.mTagFeature)
                val tagAdapter = object : TagAdapter<String>(labelList) {
                    override fun getView(parent: FlowLayout?, position: Int, t: String): View {
                        val inflate = LayoutInflater.from(parent?.context).inflate(R.layout.item_picture_label, mTagFeature, false)
                        // Colour chips hide the text view, so only the circle is shown.
                        inflate.findViewById<TextView>(R.id.mTvLabelName).text = ""
                        inflate.findViewById<TextView>(R.id.mTvLabelName).visibility = View.GONE
                        val drawable = GradientDrawable()
                        // colorValueList maps the colour name t to its colour string, which may be
                        // missing.
                        val bgColor = item.colorValueList?.get(t)
                        var realColor = bgColor?.toUpperCase(Locale.ROOT) ?: "#FFFFFF"
                        // A missing value, or one that upper-cases to "#FFFFFF", gets a 0.5dp
                        // gray_e6 outline so the circle's edge still shows.
                        if (realColor == "#FFFFFF") {
                            drawable.setStroke(AppUtils.dp2px(0.5f), AppUtils.getColor(R.color.gray_e6))
                        }
                        if (bgColor != null) {
                            // The fill is set only when a value exists. Color.parseColor throws
                            // IllegalArgumentException for a string it cannot parse.
                            drawable.setColor(Color.parseColor(bgColor))
                        }
                        drawable?.shape = GradientDrawable.OVAL
                        val layoutParams = inflate.findViewById<View>(R.id.mViewCircle).layoutParams
                        layoutParams.height = AppUtils.dp2px(20f)
                        // Width and height are both forced to 20dp so that the OVAL shape draws as
                        // a circle.
                        layoutParams.width = AppUtils.dp2px(20f)

                        inflate.findViewById<View>(R.id.mViewCircle).background = drawable
                        return inflate
                    }

                }
                mTagFeature.adapter = tagAdapter
                mTagFeature.setOnTagClickListener { view, position, parent ->
                    if (AppUtils.checkHasZkAuth()){
                        val intent = Intent(mContext,DesignDetailActivity::class.java)
                        intent.putExtra("platformId",mPlatformId)
                        intent.putExtra("name","色系")
                        // labelList holds colorList's first entries in the same order, so the
                        // tapped position indexes the matching colour.
                        intent.putExtra("value",item.colorList?.get(position))
                        mContext.startActivity(intent)
                    } else {
                        val intent = Intent(mContext,ContractUsActivity::class.java)
                        intent.putExtra("type","知款")
                        mContext.startActivity(intent)
                    }
                    // Returning true marks the tap as handled.
                    true
                }
            }
                "图案类型" -> {
                    val labelList = mutableListOf<String>()
                    item.typeList?.forEach {
                        // Capped at five type tags, in list order, the same as the colour branch.
                        if (labelList.size < 5) labelList.add(it)
                    }
                    val mTagFeature = helper.getView<TagFlowLayout>(R.id.mTagFeature)
                    val tagAdapter = object : TagAdapter<String>(labelList) {
                        // This item parameter shadows the bound bean and holds the tag's own
                        // string.
                        override fun getView(parent: FlowLayout?, position: Int, item: String): View {
                            val textTagInflate = LayoutInflater.from(parent?.context).inflate(R.layout.item_picture_detail_text_label, mTagFeature, false)
                            textTagInflate.findViewById<TextView>(R.id.mTvLabelName).text = item

                            return textTagInflate
                        }

                    }
                    mTagFeature.setAdapter(tagAdapter)
                    mTagFeature.setOnTagClickListener { view, position, parent ->
                        if (AppUtils.checkHasZkAuth()){
                            val intent = Intent(mContext,DesignDetailActivity::class.java)
                            intent.putExtra("platformId",mPlatformId)
                            intent.putExtra("name","图案")
                            // The value comes from labelList, and getOrNull gives a null extra
                            // instead of throwing if the position falls outside it.
                            intent.putExtra("value",labelList.getOrNull(position))
                            mContext.startActivity(intent)
                        } else {
                            // Without the required permission, both branches send the user to the
                            // same contact screen with type "知款".
                            val intent = Intent(mContext,ContractUsActivity::class.java)
                            intent.putExtra("type","知款")
                            mContext.startActivity(intent)
                        }
                        true
                    }
                }
            }
        }
}
