/*
 * Binds video gallery cards with a cover, a title, a bring-goods label, the streamer's avatar and
 * name, the publish date and two metric labels. mTagType and mTagTypeTwo are labels set from
 * outside. bindTagData matches each label's text to choose which douYinDTO count is printed after
 * it. A changed label shows only on the next bind, so rows already drawn need a refresh.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.RoundImageView
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class TiktokGoodsDetailVideoAdapter() : BaseQuickAdapter<TiktokBaseVideoBean, BaseViewHolder>(R.layout.item_tiktok_gallery) {

    /**
     * Labels are compared by text in bindTagData; a label matching no case prints 0.
     */
    var mTagType = "点赞"
    var mTagTypeTwo = "评论"

    override fun convert(helper: BaseViewHolder?, item: TiktokBaseVideoBean?) {
        helper?.apply {
            val iv = getView<RoundImageView>(R.id.mIvCover)
            GlideUtil.loadImage(mContext, item?.coverUrl ?: "", iv, null, null, R.drawable.home_shop_banner_def)
            setText(com.talravel.aidata.common.R.id.tv_title,item?.title?:"")
            // The bring-goods label is shown only when hasSaleGoods is exactly "1", and is gone
            // otherwise.
            setGone(R.id.tv_bring_good_label,item?.hasSaleGoods == "1")

            val avatar = getView<ImageView>(R.id.civ_avatar)
            GlideUtil.loadUserCircle(mContext, item?.streamerAvatar ?: "", avatar)
            setText(R.id.tv_username, item?.streamerName)
            // A null publish time is passed to the formatter as an empty string.
            setText(R.id.tv_date, DateUtils.formatToYMD(item?.publishTime ?: ""))

            bindTagData(helper, item)
        }
    }

    private fun bindTagData(helper: BaseViewHolder?, item: TiktokBaseVideoBean?) {

        // "本期点赞" is matched only for the first label and "本期评论" only for the second; a null item
        // or null count prints 0 through the ?: 0 fallback.
        helper?.setText(R.id.tv_function, "$mTagType ${NumberUtils.getNumber(when (mTagType) {
            mContext.getString(R.string.like) -> {
                item?.douYinDTO?.likeNum
            }
            "本期点赞" -> {
                item?.douYinDTO?.newLikeNum
            }
            mContext.getString(R.string.rank_commend) -> {
                item?.douYinDTO?.commentNum
            }
            mContext.getString(R.string.forward) -> {
                item?.douYinDTO?.forwardNum
            }
            else -> {
                0
            }
        } ?: 0)}")
        helper?.apply {
            // The second label is made visible on every bind, whatever its text.
            setVisible(R.id.tv_function_two, true)
            setText(R.id.tv_function_two, "$mTagTypeTwo ${NumberUtils.getNumber(when (mTagTypeTwo) {
                mContext.getString(R.string.like) -> {
                    item?.douYinDTO?.likeNum
                }
                mContext.getString(R.string.rank_commend) -> {
                    item?.douYinDTO?.commentNum
                }
                "本期评论" -> {
                    item?.douYinDTO?.newCommentNum
                }
                mContext.getString(R.string.forward) -> {
                    item?.douYinDTO?.forwardNum
                }
                else -> {
                    0
                }
            } ?: 0)}")
        }
    }
}
