/*
 * Shows report category tags with the selection held as a title string, not a position. convert
 * compares each item's title with mSelectTag to bold the name, mark the icon selected and show the
 * blur view; selectTag changes the title and redraws the whole list. It starts on the "全部报告" tag,
 * so that tag looks selected until another is picked.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.model.ReportTypeMappingBean

class HomeMainTrendTagsSelectAdapter: BaseQuickAdapter<ReportTypeMappingBean,BaseViewHolder>(R.layout.item_home_main_trend_report_tags) {

    /**
     * Matched by title, so two tags sharing a title would both look selected.
     */
    private var mSelectTag = "全部报告"
    fun getSelectTag(): String { return mSelectTag }
    override fun convert(helper: BaseViewHolder, item: ReportTypeMappingBean) {
        val isSelect = mSelectTag == item.title
        helper.itemView.findViewById<TextView>(R.id.mTvReportTagsName).text = item.title?:""
        helper.itemView.findViewById<TextView>(R.id.mTvReportTagsName).paint.isFakeBoldText = isSelect
        helper.itemView.findViewById<ImageView>(R.id.mIvReportTags).isSelected = isSelect
        helper.itemView.findViewById<View>(R.id.mViewBlur).visibility = if (isSelect)View.VISIBLE else View.GONE
        // An empty source URL loads the bundled all-reports icon; any other value, null included,
        // goes to the network load with a circle crop.
        if (item.srcUrl == ""){
            Glide.with(helper.itemView.findViewById<ImageView>(R.id.mIvReportTags))
                .load(R.drawable.icon_trend_report_all)
                .into(helper.itemView.findViewById<ImageView>(R.id.mIvReportTags))
        }else{
            Glide.with(mContext)
                .load(item.srcUrl?:"")
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(helper.itemView.findViewById<ImageView>(R.id.mIvReportTags))
        }
    }

    fun selectTag(tag: String){
        // Skips the full redraw when the tag is already the selected one.
        if (mSelectTag == tag){
            return
        }
        mSelectTag = tag
        notifyDataSetChanged()

    }
}
