/*
 * Reuses SampleAdapter's binding with the item_sample2 layout, then overwrites the title with the
 * creator name and the detail with a status label. Items with no step get a fixed label per state
 * code. Items with a step build their label from stepStatus and the step's name.
 */
package com.talravel.aidata.mvp.goodidea.sample.view.adapter

import android.app.Activity
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SamplePicInfoBean

class SampleAdapterV2(context: Activity) : SampleAdapter(context, R.layout.item_sample2) {
    override fun convert(helper: BaseViewHolder, item: SamplePicInfoBean?) {
        // The parent loads the cover image. The title and detail it sets are replaced just below.
        super.convert(helper, item)
        val mTvTitle = helper.getView<TextView>(R.id.mTvTitle)
        val mTvDetail = helper.getView<TextView>(R.id.mTvDetail)
        mTvTitle.text = item?.createName
        mTvDetail.text =
            if (item?.step==null) {
                when (item?.state) {
                    0 -> "其他"
                    1 -> "待打版"
                    2 -> "打版中"
                    3 -> "已打版"
                    4 -> "打样中"
                    5 -> "已打样"
                    6 -> "已入库"
                    7 -> "采买中"
                    8 -> "已采买"
                    else -> ""
                }
            }else{
                // With a step, -1 and 3 give fixed labels and any other value gives empty text.
                // Statuses 0 and 2 put a prefix before the step name and 1 puts a suffix after it.
                // For a step named "A", status 1 shows "A中" and status 0 or 2 shows "待A".
                when (item.stepStatus) {
                    -1 -> "已终止"
                    0 -> {
                        "待${item.step?.stepName}"
                    }
                    1 -> {
                        "${item.step?.stepName}中"
                    }
                    2 -> {
                        "待${item.step?.stepName}"
                    }
                    3 -> "已入库"
                    else -> ""
                }

            }


    }
}
