/*
 * Holds a streamer's avatar, id and user name, each nullable and defaulting to an empty string.
 */
package com.talravel.aidata.mvp.aidata.selection.model

data class TikTokCategoryHostBean(
        val avatar: String? = "",
        val streamerId: String? = "",
        val userName: String? = ""
)
