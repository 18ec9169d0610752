/*
 * Models one row of the comment list, either a root comment, a reply or a "more replies" toggle
 * row. The row kind comes from type, which getItemType reports so the multi-item adapter can
 * choose a layout. Root rows carry their replies in childMessageList, and the toggle row uses
 * moreCount and isMessageExpand.
 */
package com.talravel.aidata.mvp.zxh.note.view.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Message is a plain class rather than a data class, so two instances are equal only when they are
 * the same object.
 */
class Message(
    val type: Int,
    val commentId: String = "",
    val content: String = "",
    val publishTime: String = "",
    val likeNum: String = "",
    val replier: User? = null,
    val responder: User? = null,
    var isSubMessage: Boolean = false,
    var childMessageList: List<Message> = listOf(),
    var isMessageExpand: Boolean = false,
    val moreCount: Int = 0
): MultiItemEntity {
    data class User(
        val name: String,
        val avatar: String,
        val isAuthor: Boolean = false,
    )

    companion object {
        const val TYPE_NORMAL_MESSAGE = 1
        const val TYPE_REPLY_NORMAL = 2
        const val TYPE_REPLY_FOR_USER_TO_USER = 3
        const val TYPE_MORE = 4
    }

    /**
     * ZxhCommentAdapter registers layouts for the type constants, so the value returned here
     * selects which layout binds the row.
     */
    override fun getItemType(): Int {
        return type
    }
}
