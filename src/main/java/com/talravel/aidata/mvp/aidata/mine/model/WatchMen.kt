package com.talravel.aidata.mvp.aidata.mine.model

/**
 * 关注人的实体类
 * avatar 头像地址
 * id     关注人id
 * name   关注人姓名
 */
data class WatchMen(val avatar: String?,
                    val id: Int?,
                    val name: String?)
