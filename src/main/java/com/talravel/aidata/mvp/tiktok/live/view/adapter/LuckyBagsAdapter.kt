/*
 * Binds each LuckyBagsBean to an item_live_lucky_bag row: prize name, bag count, participant
 * count, condition text and a time range built with DateUtils.
 */
package com.talravel.aidata.mvp.tiktok.live.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.tiktok.live.model.LuckyBagsBean
import com.talravel.aidata.utils.DateUtils

class LuckyBagsAdapter : BaseQuickAdapter<LuckyBagsBean, BaseViewHolder>(R.layout.item_live_lucky_bag){
    override fun convert(helper: BaseViewHolder, item: LuckyBagsBean?) {
        item?.apply {
            helper.setText(R.id.tv_prize,prizeName)
            helper.setText(R.id.tv_bag_num,bagNum.toString())
            helper.setText(R.id.tv_join_num,"${candidateNum}人参与")
            // Only the start time's date is shown, followed by the start and end times of day
            // joined by " ~ ".
            helper.setText(R.id.tv_date,DateUtils.formatToYMD(startTime)+" " + DateUtils.formatToHHMM(startTime) +" ~ "+ DateUtils.formatToHHMM(endTime))
            helper.setText(R.id.tv_tip,conditions)
        }
    }
}
