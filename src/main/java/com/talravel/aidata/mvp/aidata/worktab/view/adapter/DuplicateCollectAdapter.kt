/*
 * Binds one record of a duplicate-style collection to a list row. The row shows a rounded cover
 * image, the inspiration name, the collecting user's name, and a message line made of a fixed
 * label and the collection time.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.RoundImageView
import com.talravel.aidata.mvp.aidata.worktab.model.DuplicateStyleBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

class DuplicateCollectAdapter :
    BaseQuickAdapter<DuplicateStyleBean.CollectRecord, BaseViewHolder>(R.layout.adapter_duplicate_collect_list) {

    override fun convert(helper: BaseViewHolder, item: DuplicateStyleBean.CollectRecord) {

        item.apply {
            // The corner radius is converted from 4dp to pixels. The gray placeholder is shown
            // until the image finishes loading.
            GlideUtil.loadRoundedImage(inspirationCoverUrl,
                helper.itemView.findViewById<RoundImageView>(R.id.ivCover),
                radius = AppUtils.dp2px(4f),
                placeholder = R.drawable.bg_corner_4_gray_f4_shape)

            helper.itemView.findViewById<TextView>(R.id.tvName).text = inspirationName

            helper.itemView.findViewById<TextView>(R.id.tvCollectUserName).text = username

            // The label text is fixed; only `collectTime` varies, and it is inserted as-is with no
            // date formatting here.
            helper.itemView.findViewById<TextView>(R.id.tvMessage).text =
                " 采集 | $collectTime"

        }
    }
}
