/*
 * Extends the search blogger row by filling mTvOtherInfo with a metric chosen by the current sort
 * label. This happens only for items whose sourceType is 5. A fixed set of labels maps directly to
 * update time or like and fan figures. Any other label is parsed by getOtherMessageForDarkMaster
 * into a day window and an interaction metric. The tag list uses its own item layout.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.adapter

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.mvp.zhikuan.search.view.adapter.SearchBloggerAdapter
import com.talravel.aidata.mvp.zhikuan.search.view.adapter.TagAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NumberUtils

class LibBloggerAdapter(fragment: Fragment, layoutRes: Int) :
    SearchBloggerAdapter(fragment, layoutRes) {

    /**
     * Holds the sort label text. It is compared with exact label strings and prefixes, so it must
     * match those literals.
     */
    var mSortType = ""

    override fun convert(helper: BaseViewHolder, item: CommonBloggerBean) {
        super.convert(helper, item)
        val tvOtherInfo = helper.itemView.findViewById<TextView>(R.id.mTvOtherInfo)
        // Rows with any other sourceType keep whatever the superclass bound into mTvOtherInfo.
        if (item.sourceType == 5){
            val otherMessage  = when(mSortType){
                "最近更新" ->{
                    "${DateUtils.formatToYMDHM2(item.noteTime, newFormat = DateUtils.YMD_PICTURE)}更新"
                }
                "近30天均赞最多" ->{
                    "近30天均赞${AppUtils.formatFloatBloggerTotalNumber(item.top10LikeNumAvg30day ?: "")}"
                }
                "月增粉丝最多" -> {
                    "月增粉丝${AppUtils.formatBloggerTotalNumber(item.monthDeltaFansNum?.toString() ?: "")}"
                }
                "均赞最多" ->{
                    "均赞${AppUtils.formatFloatBloggerTotalNumber(item.top10LikeNumAvg ?: "")}"
                }
                else -> {
                    ""
                }
            }.let {
                // A blank result from the fixed labels, including the else branch, falls through
                // to the interaction-window lookup.
                if(it.isBlank()){
                    getOtherMessageForDarkMaster(item)
                }else{
                    it
                }
            }
            // The view collapses when neither lookup produced text.
            tvOtherInfo.visibility = if (otherMessage.isBlank()) View.GONE else View.VISIBLE
            tvOtherInfo.text = otherMessage
        }

    }

    /**
     * Reads the day window from the label's prefix and the metric from its contents. For example,
     * "近7天互动量增幅最大" yields the 7-day interaction rate as a percentage. "互动量最大" and "互动量增幅最大" are
     * distinct substrings, so the branch order does not shadow either. A null rate is shown as
     * 0.0. A label with no matching prefix or metric returns "", which leaves the info view
     * hidden.
     */
    private fun getOtherMessageForDarkMaster(item: CommonBloggerBean): String {
        var result = ""
        when{
            mSortType.startsWith("近3天") ->{
                when{
                    mSortType.contains("互动量最大") ->{
                        //近3天互动量
                        result = "近3天互动量${AppUtils.formatBloggerTotalNumber(item.interactNum3day)}"
                    }
                    mSortType.contains("互动量增幅最大") ->{
                        //近3天互动量增幅
                        result = "近3天互动量增幅${NumberUtils.getPercentForZhiKuan(item.interactNumRate3day?: 0.0)}"
                    }
                }
            }
            mSortType.startsWith("近7天") ->{
                when{
                    mSortType.contains("互动量最大") ->{
                        //近7天互动量
                        result = "近7天互动量${AppUtils.formatBloggerTotalNumber(item.interactNum7day)}"
                    }
                    mSortType.contains("互动量增幅最大") ->{
                        //近7天互动量增幅
                        result = "近7天互动量增幅${NumberUtils.getPercentForZhiKuan(item.interactNumRate7day?: 0.0)}"
                    }
                }

            }
            mSortType.startsWith("近15天") ->{
                when{
                    mSortType.contains("互动量最大") ->{
                        //近15天互动量
                        result = "近15天互动量${AppUtils.formatBloggerTotalNumber(item.interactNum15day)}"
                    }
                    mSortType.contains("互动量增幅最大") ->{
                        //近15天互动量增幅
                        result = "近15天互动量增幅${NumberUtils.getPercentForZhiKuan(item.interactNumRate15day?: 0.0)}"
                    }
                }

            }
            mSortType.startsWith("近30天") ->{
                when{
                    mSortType.contains("互动量最大") ->{
                        //近30天互动量
                        result = "近30天互动量${AppUtils.formatBloggerTotalNumber(item.interactNum30day)}"
                    }
                    mSortType.contains("互动量增幅最大") ->{
                        //近30天互动量增幅
                        result = "近30天互动量增幅${NumberUtils.getPercentForZhiKuan(item.interactNumRate30day?: 0.0)}"
                    }
                }

            }
        }
        return result

    }

    /**
     * Supplies the tag adapter with this library's tag layout in place of the superclass's choice.
     */
    override fun createTagAdapter(): BaseQuickAdapter<String, BaseViewHolder> {
        return TagAdapter(R.layout.item_xhs_lib_tag)
    }
}
