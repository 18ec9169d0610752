/*
 * Binds note summaries into rows of item_note_list. For each row it builds a view binding over the
 * recycled item view and fills the cover, badges, author, date and counters from the bean. Each
 * field is read null-safely, so a null item leaves text empty rather than crashing.
 */
package com.talravel.aidata.mvp.zxh.note.view.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemNoteListBinding
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhNumber
import com.talravel.aidata.mvp.zxh.note.model.ZxhBaseNoteBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.changeVisibleState

class NoteListAdapter :
    BaseQuickAdapter<ZxhBaseNoteBean, BaseViewHolder>(R.layout.item_note_list) {
    override fun convert(helper: BaseViewHolder, item: ZxhBaseNoteBean?) {
        with(ItemNoteListBinding.bind(helper.itemView)) {
            // The 4dp radius is passed only as tr, so only the top-right corner of the cover is
            // rounded.
            val corner: Int = AppUtils.dp2px(4f)
            GlideUtil.loadRoundedImage(
                item?.picUrl,
                mIvCover,
                tr = corner.toFloat()
            )

            // A noteType of "1" shows the video icon and always hides the multi-image badge,
            // whatever the picture count.
            if (item?.noteType == "1") {
                mIconVideo.visibility = View.VISIBLE
                mIvMultiple.visibility = View.GONE
            } else {
                mIconVideo.visibility = View.GONE
                // A null picUrlList counts as 0; for example, 3 pictures show the badge, while 1
                // picture or none hides it.
                if ((item?.picUrlList?.size ?: 0) > 1) {
                    mIvMultiple.visibility = View.VISIBLE
                } else {
                    mIvMultiple.visibility = View.GONE
                }
            }

            mTvTitle.text = item?.title

            GlideUtil.loadUserCircle(mContext, item?.avatar, mIvHost)

            mTvHostName.text = item?.nickname

            // Only a detailStatus of exactly "0" shows mLlLoseEffect; null or any other value
            // hides it.
            if (item?.detailStatus == "0") {
                mLlLoseEffect.visibility = View.VISIBLE
            } else {
                mLlLoseEffect.visibility = View.GONE
            }

            // A missing publishTime is passed as an empty string so the formatter always gets a
            // non-null value.
            mTvDate.text = DateUtils.formatToYMD(item?.publishTime ?: "")

            mTvLike.text = NumberUtils.getZxhNumber(item?.aggLikeNum)
            mTvCollect.text = NumberUtils.getZxhNumber(item?.aggCollectNum)
            mTvComment.text = NumberUtils.getZxhNumber(item?.aggCommentNum)

            // Clicks on mSalesNoteBg go to the adapter's child-click listener, which the host
            // sets.
            helper.addOnClickListener(R.id.mSalesNoteBg)
            // The group is visible only when itemInfoList is non-null and has at least one entry.
            mSaleNoteGroup.changeVisibleState(item?.itemInfoList.isNullOrEmpty().not())
        }
    }
}
