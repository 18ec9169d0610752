/*
 * Shows a two-level comment thread as a flat list with collapsible replies. setNewData and addData
 * record the incoming root comments. They then flatten each root into its first reply plus a
 * "more" row, if it has more replies. Clicking a "more" row finds its root by commentId, and
 * either inserts the hidden replies into the adapter data or removes them again. The row's expand
 * flag is then flipped and the whole list refreshed.
 */
package com.talravel.aidata.mvp.zxh.note.view.adapter

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.binaryfork.spanny.Spanny
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhNumber
import com.talravel.aidata.mvp.zxh.note.view.adapter.Message.Companion.TYPE_MORE
import com.talravel.aidata.mvp.zxh.note.view.adapter.Message.Companion.TYPE_NORMAL_MESSAGE
import com.talravel.aidata.mvp.zxh.note.view.adapter.Message.Companion.TYPE_REPLY_FOR_USER_TO_USER
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.changeVisibleState

class ZxhCommentAdapter : BaseMultiItemQuickAdapter<Message, BaseViewHolder>(null) {
    /**
     * Number of replies that stay visible under a root while it is collapsed.
     */
    private val MIN_DISPLAY_COUNT_FOR_SUB_MESSAGE: Int = 1

    private val likeHighLightingColor: Int = Color.parseColor("#FF212121")

    /**
     * Holds the unflattened root comments, so that a "more" row can find the root and its full
     * reply list.
     */
    private val mAllRootCommentList: MutableList<Message> = mutableListOf()

    init {
        addItemType(TYPE_NORMAL_MESSAGE, R.layout.adapter_zxh_comment_item)
        addItemType(
            TYPE_REPLY_FOR_USER_TO_USER,
            R.layout.adapter_zxh_comment_reply_for_user_to_user
        )
        addItemType(TYPE_MORE, R.layout.adapter_zxh_comment_more)

        // The override ignores its argument and always installs the expand/collapse handler, so
        // passing null here is enough to wire it.
        setOnItemClickListener(null)
    }

    override fun convert(helper: BaseViewHolder, item: Message) {
        when (helper.itemViewType) {
            TYPE_NORMAL_MESSAGE -> bindNormalMessage(helper, item)
            TYPE_REPLY_FOR_USER_TO_USER -> bindUserToUserMessage(helper, item)
            TYPE_MORE -> bindMoreItem(helper, item)
        }
    }

    private fun bindMoreItem(helper: BaseViewHolder, item: Message) {
        // For example, a moreCount of 2 reads "展开 2 条回复" while collapsed, and "收起" once expanded.
        helper.itemView.findViewById<TextView>(R.id.tvMore).text =
            if (item.isMessageExpand) "收起" else "展开 ${item.moreCount} 条回复"
    }

    private fun bindUserToUserMessage(helper: BaseViewHolder, item: Message) {
        helper.itemView.findViewById<ConstraintLayout>(R.id.mUserToUserView).run {
            GlideUtil.loadBloggerCircle(item.replier?.avatar ?: "", findViewById(R.id.ivSubAvatar))
            findViewById<TextView>(R.id.tvReplierName).text = item.replier?.name ?: ""
            findViewById<TextView>(R.id.tvReplierAuthorLabel).changeVisibleState(item.replier?.isAuthor == true)
            findViewById<TextView>(R.id.tvResponderName).text = item.responder?.name ?: ""
            // The responder's author label is always hidden, whatever responder.isAuthor holds.
            findViewById<TextView>(R.id.tvResponderAuthorLabel).changeVisibleState(false)
            findViewById<TextView>(R.id.tvSubContent).text = item.content
            findViewById<TextView>(R.id.tvSubPublishTime).text = generateMessageExtraInfo(item)
        }
    }

    /**
     * Produces text like "publishTime·N 点赞", where only the formatted like count gets the
     * highlight colour and medium font.
     */
    private fun generateMessageExtraInfo(item: Message): Spanny {
        return Spanny(item.publishTime).append("·").append(
            NumberUtils.getZxhNumber(
                item.likeNum,
            ), ForegroundColorSpan(likeHighLightingColor), TypefaceSpan(
                AppUtils.getString(R.string.font_family_medium)
            )
        ).append(" 点赞")
    }

    private fun bindNormalMessage(helper: BaseViewHolder, item: Message) {
        helper.itemView.findViewById<ConstraintLayout>(R.id.mCommentView).run {
            GlideUtil.loadBloggerCircle(item.replier?.avatar ?: "", findViewById(R.id.ivAvatar))
            findViewById<TextView>(R.id.tvName).text = item.replier?.name ?: ""
            findViewById<TextView>(R.id.tvAuthorLabel).changeVisibleState(item.replier?.isAuthor == true)
            findViewById<TextView>(R.id.tvContent).text = item.content
            findViewById<TextView>(R.id.tvPublishTime).text = generateMessageExtraInfo(item)
        }
    }

    /**
     * A null list is treated as empty. The stored roots are replaced before the flattened rows go
     * to the base adapter.
     */
    override fun setNewData(data: MutableList<Message>?) {
        val originList: List<Message> = data.orEmpty()

        mAllRootCommentList.clear()
        mAllRootCommentList.addAll(originList)

        val realList = generateRealMessageList(originList)
        super.setNewData(realList)
    }

    /**
     * Appends roots to the lookup list and their flattened rows to the end of the displayed data.
     */
    override fun addData(newData: Collection<Message>) {
        mAllRootCommentList.addAll(newData)

        val realList = generateRealMessageList(newData.toList())
        super.addData(realList)
    }

    /**
     * Example: a root with 3 replies yields root, first reply, and a "more" row with moreCount 2.
     * A root with 1 reply yields only root and that reply, and a root with none yields only the
     * root.
     */
    private fun generateRealMessageList(originList: List<Message>): MutableList<Message> {
        val result = mutableListOf<Message>()

        originList.forEach {
            // add root
            result.add(it)

            // add first sub comment
            val firstSubMessage = it.childMessageList.firstOrNull()

            firstSubMessage?.let {
                result.add(firstSubMessage)
            }

            if (it.childMessageList.size > MIN_DISPLAY_COUNT_FOR_SUB_MESSAGE) {
                val more = it.run {
                    // The "more" row copies the root's commentId, which is the only link used to
                    // find the root again on click.
                    Message(
                        type = TYPE_MORE,
                        commentId = commentId,
                        isMessageExpand = isMessageExpand,
                        moreCount = childMessageList.size - MIN_DISPLAY_COUNT_FOR_SUB_MESSAGE
                    )
                }
                result.add(more)
            }
        }

        return result
    }

    override fun setOnItemClickListener(listener: OnItemClickListener?) {
        super.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                val item = getItem(position) ?: return
                when (item.type) {
                    TYPE_MORE -> {
                        val rootComment =
                            mAllRootCommentList.firstOrNull { it.commentId == item.commentId }

                        if (rootComment == null) {
                            // root comment not found, nothing to do
                        } else {
                            // toggle the hidden sub comments
                            if (item.isMessageExpand) {
                                shrinkMessageList(rootComment, item)
                            } else {
                                expandMessageList(rootComment, item)
                            }
                            // The flag flips only after the data has changed, so it tells the next
                            // click which way to toggle.
                            item.isMessageExpand = !item.isMessageExpand
                            // A full refresh is used because rows are inserted or removed in the
                            // middle without position-specific notifications.
                            notifyDataSetChanged()
                        }
                    }
                    else -> {
                    }
                }
            }
        })
    }

    private fun expandMessageList(rootMessage: Message, expandItem: Message) {
        // Example: root at index 5 with replies a, b, c; a sits at 6, b and c are inserted at 7
        // and 8, and the "more" row moves to 9.
        val rootMessageIndex = data.indexOf(rootMessage)
        val subMessageList = rootMessage.run { childMessageList }
        // The subList start of 1 matches MIN_DISPLAY_COUNT_FOR_SUB_MESSAGE; if only one of them is
        // changed, replies get skipped or duplicated.
        data.addAll(
            rootMessageIndex + 1 + MIN_DISPLAY_COUNT_FOR_SUB_MESSAGE,
            subMessageList.subList(
                1,
                subMessageList.size
            )
        )
    }

    private fun shrinkMessageList(rootMessage: Message, expandItem: Message) {
        val childMessageList = rootMessage.run { childMessageList }
        // Everything after the first reply is removed, and removeAll matches these rows by
        // identity because Message does not override equals.
        val removeList = childMessageList.subList(MIN_DISPLAY_COUNT_FOR_SUB_MESSAGE, childMessageList.size)
        data.removeAll(removeList)
    }
}
