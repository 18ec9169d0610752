/*
 * Keeps, per main platform ID, the sub-platform lists the camera search offers, and resolves a
 * chosen sub-platform name into the platform IDs to query. Both lists are built once in init from
 * the user's permissions, each headed by a 不限 entry that holds the IDs of every other entry, and
 * the getters only read the map afterwards.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.manager

import com.talravel.aidata.mvp.zhikuan.camera.model.Platform
import com.talravel.aidata.utils.AppUtils

object CameraPlatformHelper {
    private val mPlatformMap = LinkedHashMap<Int, List<Platform>>()

    /**
     * The runway and pre-sale list is built before the inspiration list; each is stored under its
     * own key, -1003 and -1001.
     */
    init {
        buildRunwayAndPreSaleSupportPlatformList()
        buildInspirationSupportPlatformList()
    }

    /**
     * 构建拍照搜款支持的灵感平台列表
     */
    private fun buildInspirationSupportPlatformList() {
        val list = mutableListOf<Platform>()
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao") ){
            list.add(Platform(8,"淘系商品"))
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")){
            list.add(Platform(18,"抖音商品"))
            list.add(Platform(19,"抖音作品"))
        }

        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")){
            list.add(Platform(11,"INS款式"))
        }
        if (AppUtils.checkHasVisibleXhsAuth()) {
            list.add(Platform(37, "小红书"))
        }

        //有全站搜索权限，插入知款站点
        if (AppUtils.checkHasAllSiteAuth()){
            list.add(Platform(-999,"知款站点"))
        }

        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
            list.add(Platform(2, "秀场"))
        }
        list.add(Platform(26,"上传款式"))
        list.add(Platform(27,"插件采集"))
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest"))
            list.add(Platform(50,"Pinterest"))

        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
            list.add(Platform(9, "品牌预售"))
        }

        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_snap_shot")) {
            list.add(Platform(39, "街拍"))
        }

        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_fmp")) {
            list.add(Platform(47, "大片"))
        }

        // Inserted last so its ID list covers every platform added above; for example, with only
        // the taobao and pinterest permissions it holds 8, 26, 27 and 50.
        list.add(0, Platform(999, "不限", list.map { it.platformId }))
        mPlatformMap[-1001] = list
    }

    /**
     * 构建拍照搜款支持的秀场和品牌预售对应的平台列表
     */
    private fun buildRunwayAndPreSaleSupportPlatformList() {
        val list = mutableListOf<Platform>()
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway") ){
            list.add(Platform(2,"秀场"))
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected") ){
            list.add(Platform(9,"品牌预售"))
        }
        list.add(0, Platform(999, "不限", list.map { it.platformId }))
        mPlatformMap[-1003] = list
    }

    /**
     * @param mainPlatformId 灵感或者秀场品牌预售
     * @param platformName 子平台的名字
     * @param excludePlatformIds 需要排除的平台ID
     */
    fun getPlatformByPlatformName(mainPlatformId: Int, platformName: String = "不限", excludePlatformIds: List<Int> = listOf()): List<Int> {
        // first throws NoSuchElementException when the main list exists but has no entry named
        // platformName; an unknown mainPlatformId yields an empty list.
        return mPlatformMap[mainPlatformId]?.first { it.name == platformName }?.let {
            val list = when (it.platformId) {
                // Choosing 秀场 always queries 2 and 46 together.
                2 -> listOf(2, 46)
                // Example: for -1003 with both permissions, 不限 gives 2 and 9, then 46 is added
                // under the runway permission; excluding 9 leaves 2 and 46.
                999 -> {
                    val newList = ArrayList(it.platformIdList)
                    if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
                        newList.add(46)
                    }
                    newList
                }
                else -> listOf(it.platformId)
            }
            list.filter { excludePlatformIds.contains(it).not() }
        } ?: emptyList()
    }

    /**
     * 根据平台ID获取平台ID所对应的二级平台列表
     */
    fun getPlatformList(platformId: Int): List<Platform> {
        return mPlatformMap[platformId] ?: emptyList()
    }

    /**
     * 根据平台ID和子平台的ID来获取平台的名字
     */
    fun getPlatformNameById(mainPlatformId: Int, subPlatformId: Int): String {
        // Returns an empty string when either ID is unknown.
        return mPlatformMap[mainPlatformId]?.firstOrNull { it.platformId == subPlatformId }?.name
                ?: ""
    }
}
