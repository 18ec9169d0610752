/*
 * Maps platform ids to the gender categories each one supports. Ids not preset are filled on first
 * lookup from a string-array resource and then cached. Callers can check whether a gender is
 * supported, or fall back to a platform's first category.
 */
package com.talravel.aidata.mvp.aidata.home.model

import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

object SiteGenderMapper {
    /**
     * Preset for four ids; every other id is added on its first lookup.
     */
    private val mGenderMap = mutableMapOf<String, List<String>>() //key为平台 id

    init {
        mGenderMap["51"] = listOf("女装", "男装", "鞋靴")
        mGenderMap["48"] = listOf("女装", "男装")
        mGenderMap["44"] = listOf("女装", "男装", "童装", "男童", "女童")
        mGenderMap["47"] = listOf("女装", "男装", "童装", "男童", "女童")
    }

    /**
     * 获取兼容的性别
     */
    fun getDefaultGenderWhenGenderNotSupport(platformId: String, sourceGender: String): String {
        return if (!checkIsSupportGender(platformId, sourceGender)) {
            // Falls back to the first listed category, or to "女装" if the list is empty.
            getGenderList(platformId).getOrNull(0) ?: "女装"
        } else {
            sourceGender
        }
    }

    /**
     * 判断平台是否支持该性别
     */
    fun checkIsSupportGender(platformId: String, gender: String): Boolean {
        return getGenderList(platformId).contains(gender)
    }

    /**
     * 获取平台的性别列表
     */
    fun getGenderList(platformId: String): List<String> {
        if (mGenderMap[platformId] == null) {
            mGenderMap[platformId] = AppUtils.getStringArray(R.array.inspiration_array_gender).toList()
        }
        return mGenderMap[platformId]!!
    }
}
