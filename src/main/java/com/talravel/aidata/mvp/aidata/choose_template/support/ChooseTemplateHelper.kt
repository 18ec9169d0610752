/*
 * Prepares filter templates for display and selection. markDisableTemplate sets isEnable and
 * noAuthType on each bean from platform support, platform authorisation and, through
 * ChooseTemplateCategoryUtils, industry authorisation. getFirstEnableTemplateId and
 * isTemplateEnable then read those flags. It also builds titles from ChooseTemplateDataMap names,
 * picks unused template names, and rescales stored prices.
 */
package com.talravel.aidata.mvp.aidata.choose_template.support

import android.text.TextUtils

import androidx.collection.ArraySet

import com.talravel.aidata.mvp.aidata.choose_template.model.ChooseTemplateBean
import com.talravel.aidata.mvp.aidata.choose_template.model.ChooseTemplateBean.NoAuthType
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ext.toString
import com.talravel.aidata.network.support.ApiConstants

object ChooseTemplateHelper {

    /** 筛选模板支持的平台权限 */
    private val mSupportPlatform = ArraySet<Int>()

    /** 配置允许请求创建模板上限数量 */
    var mMaxChooseTemplateCount: Long = 9

    init {
        mSupportPlatform.add(8)
        mSupportPlatform.add(18)
        mSupportPlatform.add(11)
        mSupportPlatform.add(37)
    }

    /**
     * 当前模板数量是否还允许创建
     */
    fun canCreateTemplate(currentSize: Int): Boolean {
        return currentSize < mMaxChooseTemplateCount
    }

    /**
     * 标记为不可用的模板
     *  平台权限 & 模板里行业权限 & 平台内行业权限
     */
    fun markDisableTemplate(list: ArrayList<ChooseTemplateBean>): List<ChooseTemplateBean> {
        // Beans are mutated in place and the same list is returned. Branches are tried in order,
        // and a bean matching none keeps whatever isEnable and noAuthType it already had.
        list.forEach {
            when {
                !mSupportPlatform.contains(it.platformId) -> {
                    it.isEnable = false
                    it.noAuthType = NoAuthType.SOURCE_TYPE
                }
                !AppUtils.checkHasDlPlatformAuth(AppUtils.transPlatformIdIntoDL(it.platformId)) -> {
                    it.isEnable = false
                    it.noAuthType = NoAuthType.SOURCE_TYPE
                }
                (it.platformId == 8 && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao"))
                || (it.platformId == 18 && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy"))-> {
                    // 淘系和抖音需要进一步判定行业权限问题
                    val result = ChooseTemplateCategoryUtils.isTaoBaoOrTikTokHasIndustryAuth(
                            it.platformId, it.gender ?: "")
                    it.isEnable = result
                    // When the check passes, noAuthType is left unchanged.
                    if (!result) {
                        it.noAuthType = NoAuthType.INDUSTRY
                    }
                }
            }
        }
        return list
    }

    /**
     * 获取ChooseTemplate标题
     */
    fun getChooseTemplateFilterTitle(bean: ChooseTemplateBean,
                                     withinGroupSplit: String = ",",
                                     interGroupSplit: String = "｜"): String {
        // Segments are appended in a fixed order: platform, gender, categories, styles, colors,
        // price range, shop type. Each is followed by interGroupSplit. Gender is appended without
        // a blank check, unlike the other segments.
        val stringBuilder = StringBuilder()

        if (ChooseTemplateDataMap.getPlatformName(bean.platformId)?.isNotBlank() == true) {
            stringBuilder.append(ChooseTemplateDataMap.getPlatformName(bean.platformId))
            stringBuilder.append(interGroupSplit)
        }


        bean.gender?.let {
            stringBuilder.append(it)
            stringBuilder.append(interGroupSplit)
        }

        bean.categories?.let {
            val info = it.toString(withinGroupSplit)
            if (info.isNotBlank()) {
                stringBuilder.append(info)
                stringBuilder.append(interGroupSplit)
            }
        }

        bean.styles?.let {
            val info = it.toString(withinGroupSplit)
            if (info.isNotBlank()) {
                stringBuilder.append(info)
                stringBuilder.append(interGroupSplit)
            }
        }

        bean.colors?.let {
            val info = it.toString(withinGroupSplit)
            if (info.isNotBlank()) {
                stringBuilder.append(info)
                stringBuilder.append(interGroupSplit)
            }
        }

        if (bean.platformId == ApiConstants.PLATFORM_ID_TAOBAO || bean.platformId == ApiConstants.PLATFORM_ID_TIKTOK) {
            // Missing prices are passed as empty strings, and the segment is added only when the
            // resulting title is non-blank.
            val saleBean = SaleBean.obtain(bean.minPrice?.toString() ?: "", bean.maxPrice?.toString() ?: "")
            if (saleBean.title?.isNotBlank() == true) {
                stringBuilder.append(saleBean.title)
                stringBuilder.append(interGroupSplit)
            }
        }

        if (bean.platformId == ApiConstants.PLATFORM_ID_TAOBAO) {
            val typeName = bean.shopType?.let { ChooseTemplateDataMap.getShopTypeName(it) } ?: ""
            if (typeName.isNotBlank()) {
                stringBuilder.append(typeName)
                stringBuilder.append(interGroupSplit)
            }
        }

        val result = stringBuilder.toString()

        // Removes the separator left after the last segment. A bean with no segments gives "".
        return if (result.endsWith(interGroupSplit)) {
            result.subSequence(0, result.length - interGroupSplit.length).toString()
        } else {
            result
        }
    }

    /**
     * 获取第一个可用的模板id
     */
    fun getFirstEnableTemplateId(sourceList: List<ChooseTemplateBean>): String? {
        // Null when the list is empty or no template is enabled.
        return sourceList.firstOrNull { it.isEnable }?.templateId
    }

    /**
     * 指定模板id，判断当前是否可用
     */
    fun isTemplateEnable(sourceList: List<ChooseTemplateBean>, templateId: String): Boolean {
        val bean = sourceList.firstOrNull {
            it.templateId == templateId
        }
        // An id not present in the list counts as disabled.
        return bean?.isEnable ?: false
    }

    /**
     * 判断后缀，无重复
     *  如：模板 & 模板1 => 模板2
     *  如：模板1 => 模板
     */
    fun generateTemplateName(names: List<String>, prefix: String): String {
        val indexList = LinkedHashSet<Int>()

        // Collects used suffixes: the bare prefix counts as 0, and the prefix followed by digits
        // counts as that number, so "模板01" also counts as 1. Digit strings too large for Int are
        // ignored by toIntOrNull. Names not starting with the prefix are ignored.
        names.forEach {
            if (it == prefix) {
                indexList.add(0)
            } else if (it.startsWith(prefix)) {
                val index = it.substring(prefix.length)
                // 有可能后缀是字母等
                if (index.isNotBlank() && TextUtils.isDigitsOnly(index)) {
                    index.toIntOrNull()?.let { indexList.add(it) }
                }
            }
        }

        var mTemplateName = prefix

        var id = 0
        // Finds the smallest unused index from 0, where 0 means the bare prefix. ["模板", "模板1"]
        // gives {0, 1} and so "模板2". ["模板1"] leaves 0 free and gives "模板".
        while (true) {
            val isNotContain = !indexList.contains(id)

            id++
            if (isNotContain) {
                mTemplateName = if (id - 1 == 0) {
                    prefix
                } else {
                    "$prefix${id-1}"
                }
                break
            }
            // If every index from 0 to 9999 is taken, the loop stops and the bare prefix is
            // returned, even though it is already used.
            if (id >= 10000) {
                break
            }
        }
        return mTemplateName
    }

    /**
     * 分转元
     */
    fun preProcessPrice(list: List<ChooseTemplateBean>) {
        // Mutates beans in place, and each call divides again, so a list must pass through only
        // once.
        list.forEach {
            // Zero prices become null so they are treated as unset.
            if (it.minPrice != null && it.minPrice == 0) {
                it.minPrice = null
            }
            if (it.maxPrice != null && it.maxPrice == 0) {
                it.maxPrice = null
            }

            if (it.minPrice != null) {
                // Integer division truncates: 1999 becomes 19, and values 1 to 99 become 0 but
                // stay non-null.
                it.minPrice = it.minPrice?.div(100)
            }
            if (it.maxPrice != null) {
                it.maxPrice = it.maxPrice?.div(100)
            }
        }
    }

}
