/*
 * Immutable holder for a nullable blog id and the inspiration set it came from.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.model

data class BlogParam(
    val blogId: String?,//博主id
    val fromInspirationId: String?,//从某个灵感集跳转过来的
)
