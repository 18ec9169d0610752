/*
 * Holds fixed lookup tables for platform ids and shop types, with name lookups in both directions.
 * It also converts first-level to second-level category maps into joined strings, flat lists, or
 * regrouped subsets. The init blocks run in declaration order after each map is created, so the
 * tables are filled before any method is called.
 */
package com.talravel.aidata.mvp.aidata.choose_template.support

import androidx.collection.ArrayMap
import androidx.collection.ArraySet

object ChooseTemplateDataMap {

    private val mPlatformMap = ArrayMap<Int, String>()

    init {
        mPlatformMap[8] = "淘系"
        mPlatformMap[18] = "抖音"
        mPlatformMap[11] = "INS"
        mPlatformMap[37] = "小红书"
    }

    private val mShopTypeMap = ArrayMap<Int, String>()

    init {
        mShopTypeMap[0] = "淘宝"
        mShopTypeMap[1] = "天猫"
    }

    fun getPlatformIdByName(name: String): Int? {
        // Scans in map order and returns the id of the first matching name. An unmatched name
        // returns null.
        mPlatformMap.forEach { (id, platformName) ->
            if (platformName == name) {
                return id
            }
        }
        return null
    }

    fun getPlatformName(platformId: Int): String? {
        return mPlatformMap[platformId]
    }

    fun getShopTypeName(shopType: Int?): String {
        // Both a null shopType and an unknown value yield an empty string rather than null.
        return mShopTypeMap[shopType ?: return ""] ?: ""
    }

    fun getShopTypeValue(name: String): Int? {
        mShopTypeMap.forEach {(value, shopName) ->
            if (shopName == name) {
                return value
            }
        }
        return null
    }

    /**
     * Example: {"A": {"x", "y"}} gives "A-x；A-y". Pairs with a blank key or value are dropped. An
     * empty map gives "".
     */
    fun processCategoryToString(map: Map<String, Set<String>>,
                                firstSplit: String = "-",
                                secondSplit: String = "；"
    ): String {
        val stringBuilder = StringBuilder()
        map.forEach { (k, u) ->
            u.forEach {
                if (it.isNotBlank() && k.isNotBlank()) {
                    stringBuilder.append("$k$firstSplit$it")
                    stringBuilder.append(secondSplit)
                }
            }
        }
        val result = stringBuilder.toString()

        // Every pair appends a trailing separator, so the last one is cut off here.
        return if (result.endsWith(secondSplit)) {
            result.subSequence(0, result.length - secondSplit.length).toString()
        } else {
            result
        }
    }

    fun processCategoryToList(map: Map<String, Set<String>>): List<String> {
        val result = arrayListOf<String>()

        // Keys are discarded. A name listed under two keys appears twice, and blank names are
        // removed afterwards.
        map.forEach { (_, u) ->
            result.addAll(u)
        }
        return result.filter { it.isNotBlank() }
    }

    /**
     * 给相同的二级分类赋值一级分类的key
     */
    fun getCategoryMap(map: Map<String, Set<String>>,
        secondCategoryList: List<String>): Map<String, Set<String>> {
        val categoryMap1 = ArrayMap<String, MutableSet<String>>()
        // Each selected name goes under the first key, in map iteration order, whose set contains
        // it. Names found under no key are dropped. Example: map {"女装": {"裙"}} with list ["裙",
        // "鞋"] gives {"女装": {"裙"}}.
        secondCategoryList.forEach { second ->
            for ((k, u) in map) {
                if (u.contains(second)) {
                    if (categoryMap1[k].isNullOrEmpty()) {
                        categoryMap1[k] = ArraySet()
                    }
                    categoryMap1[k]?.add(second)
                    break
                }
            }
        }
        return categoryMap1
    }

}
