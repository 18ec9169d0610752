/*
 * Mutable event holding a nullable type, inspiration id and id, defaulting to 0 and empty strings.
 */
package com.talravel.aidata.mvp.zhikuan.picture.model

class CommentRefreshEvent(
		var type: Int? = 0,
		var inspirationId: String? = "",
		var id: String? = ""
)
