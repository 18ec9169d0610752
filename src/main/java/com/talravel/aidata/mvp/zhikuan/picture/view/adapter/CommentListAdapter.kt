/*
 * Binds each PicCommentBean into an item_comment_list row with a rounded avatar, the formatted
 * time, the author name, the comment text and delete and reply buttons. The host supplies
 * callbacks through setDeleteFunction and setReplyFunction and sets mHasDeleteAuth. Rows forward
 * taps to those callbacks, which are read at tap time, so they can be set before or after rows are
 * bound.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.zhikuan.picture.model.PicCommentBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil

class CommentListAdapter : BaseQuickAdapter<PicCommentBean, BaseViewHolder>(R.layout.item_comment_list) {
    private var mDeleteFunction: ((String) -> Unit)? = null
    /**
     * When true, the delete button shows on every row; otherwise it shows only on the user's own
     * comments, and a change reaches only rows bound afterwards.
     */
    var mHasDeleteAuth = false
    private var mReplyFunction: ((PicCommentBean) -> Unit)? = null

    fun setDeleteFunction(function: (String) -> Unit) {
        mDeleteFunction = function
    }

    fun setReplyFunction(function: (PicCommentBean) -> Unit) {
        mReplyFunction = function
    }

    override fun convert(holder: BaseViewHolder?, item: PicCommentBean) {
        holder?.itemView?.let {
            val imageView = holder.getView<ImageView>(R.id.mIvUserImage)
            val mTvTime = holder.getView<TextView>(R.id.mTvTime)
            val mTvName = holder.getView<TextView>(R.id.mTvName)
            val mTvDelete = holder.getView<TextView>(R.id.mTvDelete)
            val mTvDetail = holder.getView<TextView>(R.id.mTvDetail)
            val mTvReply = holder.getView<TextView>(R.id.mTvReply)

            GlideUtil.loadRoundedImage(item.userAvatar,
                    imageView,
                    radius = AppUtils.dp2px(2f))
            mTvTime.text = DateUtils.formatToYMDHM(item.createdAt)
            // With a responder the name becomes "userName 回复 responseUserName".
            mTvName.text = if (item.responseUserName.isNullOrEmpty()) {
                item.userName
            } else {
                val spannableString = SpannableString("${item.userName} 回复 ${item.responseUserName}")
                val userNameLength = item.userName?.length ?: 0
                // The span starts right after the user name and covers three characters, the space
                // and the two-character marker, so "Ann" spans 3..6 and both names keep the
                // default colour.
                spannableString.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.black_21)), userNameLength, userNameLength + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString
            }

            //有删除权限或是自己的评论时显示删除按钮
            val userId by SpUserInfoUtils("userId", 0)
            // The stored id (default 0) is compared as a string, so a stored 42 matches only
            // item.userId "42".
            mTvDelete.visibility = if (mHasDeleteAuth || userId.toString() == item.userId) {
                View.VISIBLE
            } else {
                View.GONE
            }
            mTvDetail.text = item.content
            mTvDelete.setOnClickListener {
                item.id?.let { id ->
                    mDeleteFunction?.invoke(id)
                }
            }
            mTvReply.setOnClickListener {
                mReplyFunction?.invoke(item)
            }
        }
    }


}
