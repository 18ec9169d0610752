/*
 * Binds a warm-up video card. It shows the cover, the title, the streamer's circular avatar and
 * name, the publish date in year-month-day form, and the number of likes received during the live
 * session.
 */
package com.talravel.aidata.mvp.tiktok.live.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class LiveDetailWarmUpAdapter :
    BaseQuickAdapter<TiktokBaseVideoBean, BaseViewHolder>(R.layout.item_warm_up_gallery) {
    override fun convert(helper: BaseViewHolder, item: TiktokBaseVideoBean?) {
         // A null item leaves the recycled view exactly as it was last bound.
         if (item != null){
             GlideUtil.loadImage(
                 mContext,
                 item.coverUrl,
                 helper.getView(R.id.iv_cover)
             )
             // The title view id comes from the common module's R class rather than the app's own.
             helper.setText(com.talravel.aidata.common.R.id.tv_title,item.title)
              GlideUtil.loadUserCircle(
                 mContext,
                 item.streamerAvatar,
                 helper.getView(R.id.iv_avatar)
             )
             // A null streamer name is shown as an empty string.
             helper.setText(R.id.tv_username,item.streamerName ?: "")
             helper.setText(R.id.tv_date,DateUtils.formatToYMD(item.publishTime))
             helper.setText(R.id.tv_like,"直播期间点赞数 ${NumberUtils.getNumber(item.livingLikeNum)}")
        }
    }
}
