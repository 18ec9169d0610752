/*
 * Sizes each picture cell from the screen width and the picture's own proportions, and toggles the
 * video and multi-image badges for each item.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.common.widget.RoundImageView
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.AppUtils

/**
 * 已采集的全部图片：两列瀑布流，视频显示视频标记，多图显示多图标记
 */
class WorkTabAllAdapter(activity: Activity, layoutId: Int) : BasePictureAdapter(activity, layoutId) {

    override fun getPictureWidth(): Int {
        // Screen width minus a 4 dp gap and 24 dp of margins, halved. On a 1080 px screen at 3x
        // density this is (1080 − 12 − 72) / 2 = 498 px.
        return (AppUtils.getScreenWidth() - AppUtils.dp2px(4f) - AppUtils.dp2px(24f)) / 2
    }

    override fun bindView(helper: BaseViewHolder, item: BasePictureBean) {
        // The main URL is preferred over the cover, and a missing width or height is passed as 0.
        AppUtils.setRadiusPvLayParams(
            helper.itemView.findViewById<RoundImageView>(R.id.mIvPicture),
            item.mainUrl ?: item.coverUrl ?: "",
            item.width ?: 0,
            item.height ?: 0,
            getPictureWidth(),
            AppUtils.dp2px(4f)
        )
        val isVideo = item.xhsDataDTO?.noteType == "video"
        helper.itemView.findViewById<ImageView>(R.id.mIconVideo).visibility = if (isVideo) View.VISIBLE else View.GONE
        // The largest imageNum across the six source blocks decides the badge, and all null gives
        // 0.
        val imageNum = listOf(
            item.xhsDataDTO?.imageNum, item.insDataDTO?.imageNum, item.itemDataDTO?.imageNum,
            item.dyItemDataDTO?.imageNum, item.streetSnapDataDTO?.imageNum, item.dewuDataDTO?.imageNum
        ).maxOf { it ?: 0 }
        // The multi-image badge is suppressed for videos, so a cell never shows both badges.
        helper.itemView.findViewById<ImageView>(R.id.mIvMultiple).visibility =
            if (!isVideo && imageNum > 1) View.VISIBLE else View.GONE
    }
}
