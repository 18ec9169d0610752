/*
 * Binds each AudioSourcePieChartBean to an item_like_collect_ratio row: the name followed by its
 * percentage as formatted by NumberUtils.getPercent, and a CircleView set to the item's color.
 */
package com.talravel.aidata.mvp.tiktok.live.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.CircleView
import com.talravel.aidata.mvp.tiktok.live.model.AudioSourcePieChartBean
import com.talravel.aidata.utils.NumberUtils

class TikTokAudioSourceAdapter: BaseQuickAdapter<AudioSourcePieChartBean, BaseViewHolder>(R.layout.item_like_collect_ratio) {
    override fun convert(helper: BaseViewHolder?, item: AudioSourcePieChartBean) {
        helper?.run {
            setText(R.id.mTvTitle,"${item.name} ${NumberUtils.getPercent(item.percentage)}")
            (getView(R.id.mCircleView) as CircleView).setmBgColor(item.color)
        }
    }
}
