package com.talravel.aidata.mvp.zhikuan.pattern.model

//纹路热词
data class PatternHotWordsBean(
    val createdAt: String?,
    val creator: String?,
    val creatorId: String?,
    val editor: String?,
    val editorId: String?,
    val genderList: List<String>?,
    val id: String?,
    val link: String?,
    val mappingWord: String?,
    val status: Int?,
    val updatedAt: String?,
    val weight: Int?,
    val word: String?
)
