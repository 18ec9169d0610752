/*
 * Pairs a platform id and name with further ids, empty by default.
 */
package com.talravel.aidata.mvp.zhikuan.camera.model

data class Platform(  // 平台类别
    val platformId: Int,
    val name: String,
    val platformIdList: List<Int> = listOf()
)
