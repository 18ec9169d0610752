/*
 * Maps a fixed list of industry names to their category ids on two platforms and checks whether
 * the loaded platform category lists grant each industry. mChangeRule is the single shared table.
 * getChooseTemplateSupportIndustry and the public isTaoBaoOrTikTokHasIndustryAuth both filter it,
 * and both end in the private id scan against CategoryUtils lists. convertCategoriesToMap is
 * independent: it flattens a category tree into first-level to second-level name sets.
 */
package com.talravel.aidata.mvp.aidata.choose_template.support

import androidx.collection.ArrayMap
import androidx.collection.ArraySet

import com.talravel.aidata.base.BaseCategoryChangeBean
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.network.support.ApiConstants

object ChooseTemplateCategoryUtils {

    /** 特殊的类目状态变更类名 */
    private val mChangeRule by lazy {
        val changeRule = arrayListOf<BaseCategoryChangeBean>()
        changeRule.add(BaseCategoryChangeBean("16", "20005", "女装"))
        changeRule.add(BaseCategoryChangeBean("30", "20009", "男装"))
        changeRule.add(BaseCategoryChangeBean("50008165", "20032", "男童"))
        changeRule.add(BaseCategoryChangeBean("50008165", "20032", "女童"))
        changeRule.add(BaseCategoryChangeBean("50008165", "20032", "童装"))
        changeRule
    }

    /**
     * 根据平台类型, 获取筛选模板支持的行业
     */
    fun getChooseTemplateSupportIndustry(platformId: Int): List<String> {
        // Keeps rule order and may return duplicates of nothing, since each name appears once. For
        // platforms 11 and 37 the test ignores the rule, so the result is either every name or an
        // empty list.
        return mChangeRule.filter {
            when (platformId) {
                8 -> isTaoBaoOrTikTokHasIndustryAuth(CategoryUtils.mTaobaoCategory, it.taobaoId)
                ApiConstants.PLATFORM_ID_TIKTOK -> {
                    isTaoBaoOrTikTokHasIndustryAuth(CategoryUtils.mTiktokCategory, it.tiktokId)
                }
                11 -> AppUtils.checkHasDlPlatformAuth(AppUtils.transPlatformIdIntoDL(platformId))
                37 -> AppUtils.checkHasDlPlatformAuth(AppUtils.transPlatformIdIntoDL(platformId))
                else -> false
            }
        }.map {
            it.zhikuanName
        }
    }

    /**
     * Linear scan over top-level categories comparing first?.id. An empty list, or no match, gives
     * false.
     */
    private fun isTaoBaoOrTikTokHasIndustryAuth(categories: List<CategoryBean>,
                                                categoryId: String): Boolean {
        for (categoryBean in categories) {
            if (categoryBean.first?.id == categoryId) {
                return true
            }
        }
        return false
    }

    /**
     * 判断当前类名是否有筛选模板的权限
     */
    fun isTaoBaoOrTikTokHasIndustryAuth(platformId: Int, industry: String): Boolean {
        if (platformId == ApiConstants.PLATFORM_ID_TAOBAO || platformId == ApiConstants.PLATFORM_ID_TIKTOK) {
            // Only the first rule with this name is used. An unknown industry, or a platform other
            // than the two checked above, falls through to false.
            val data = mChangeRule.filter {
                it.zhikuanName == industry
            }
            data.getOrNull(0)?.let {
                val (id,source) = when(platformId) {
                    ApiConstants.PLATFORM_ID_TAOBAO -> it.taobaoId to CategoryUtils.mTaobaoCategory
                    ApiConstants.PLATFORM_ID_TIKTOK -> it.tiktokId to CategoryUtils.mTiktokCategory
                    else -> "" to null
                }
                source?.apply {
                    return isTaoBaoOrTikTokHasIndustryAuth(this, id)
                }
            }
        }
        return false
    }

    /**
     * 将类目进行分解, 便于使用
     *  一级类目 -> 二级类目
     */
    fun convertCategoriesToMap(category:ItemTreeValueBean?): Map<String, Set<String>> {
        // Null input or a tree with no children returns an empty map.
        val categoryMap: MutableMap<String, MutableSet<String>> = ArrayMap()
        category?.children?.forEach { child ->
            if (child.children.isNullOrEmpty()) {
                return@forEach
            }

            for (secondChildren in child.children!!) {
                if (categoryMap[child.name].isNullOrEmpty()) {
                    // A null first-level name skips this second-level child via continue. The set
                    // is created lazily, so a key can still end up holding an empty set when all
                    // its second-level names are blank.
                    categoryMap[child.name ?: continue] = ArraySet()
                }
                val secondNme = secondChildren.name
                if (secondNme.isNullOrBlank()) continue
                categoryMap[child.name]?.add(secondNme)
            }
        }
        return categoryMap
    }

}
