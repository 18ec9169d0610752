/*
 * Binds each TiktokBaseVideoBean into an item_base_video row through view binding. Each row gets a
 * cover, title, streamer avatar and name, publish date and a goods marker, and then two stat
 * labels chosen by mType. convert reads mType each time it binds, so rows already on screen keep
 * their old labels until they are bound again.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.adapter

import android.view.View

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemBaseVideoBinding
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class MonitorVideoAdapter(private var mFragment: Fragment) : BaseQuickAdapter<TiktokBaseVideoBean, BaseViewHolder>(R.layout.item_base_video) {

    /**
     * Chooses the stat pair. "1" shows yesterday's new likes and comments, "2" shows this period's
     * new counts, and any other value shows the total likeNum and commentNum.
     */
    var mType = "1"

    override fun convert(helper: BaseViewHolder, item: TiktokBaseVideoBean?) {
        val itemBinding = ItemBaseVideoBinding.bind(helper.itemView)
        GlideUtil.loadImage(item?.coverUrl, itemBinding.mIvVideo)
        // item may be null, so text fields fall back to an empty string, and null is passed to the
        // image loaders and the date formatter.
        itemBinding.mTvName.text = item?.title ?: ""
        GlideUtil.loadUserCircle(mFragment, item?.streamerAvatar, itemBinding.mIvHost)
        itemBinding.mTvHostName.text = item?.streamerName ?: ""
        itemBinding.mTvVideoTime.text = DateUtils.formatToYMD(item?.publishTime)
        // hasSaleGoods is compared with the string "1", so null or any other value hides the
        // marker.
        itemBinding.mTvSign.visibility = if (item?.hasSaleGoods == "1") View.VISIBLE else View.GONE
        if (mType == "1") {
            itemBinding.mTvTagOne.text = "昨日点赞 ${NumberUtils.getNumberWithPointOne(item?.douYinDTO?.newLikeNum)}"
            itemBinding.mTvTagTwo.text = "昨日评论 ${NumberUtils.getNumberWithPointOne(item?.douYinDTO?.newCommentNum)}"
        }else if (mType == "2"){
            itemBinding.mTvTagOne.text = "本期点赞 ${NumberUtils.getNumberWithPointOne(item?.douYinDTO?.newLikeNum)}"
            itemBinding.mTvTagTwo.text = "本期评论 ${NumberUtils.getNumberWithPointOne(item?.douYinDTO?.newCommentNum)}"
        } else{
            itemBinding.mTvTagOne.text = "点赞数 ${NumberUtils.getNumberWithPointOne(item?.douYinDTO?.likeNum)}"
            itemBinding.mTvTagTwo.text = "评论数 ${NumberUtils.getNumberWithPointOne(item?.douYinDTO?.commentNum)}"
        }
    }
}
