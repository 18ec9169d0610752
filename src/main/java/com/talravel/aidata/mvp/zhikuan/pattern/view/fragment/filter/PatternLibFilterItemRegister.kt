/*
 * Decides which filter entries the pattern library shows and how they are laid out. Publish time
 * and full-imprint position are always injected. The pattern and color entries are injected only
 * when `isShow` allows them. `setHideType` picks at most one design type to suppress, and it only
 * takes effect if it is called before `injectFilterItem` builds the list.
 */
package com.talravel.aidata.mvp.zhikuan.pattern.view.fragment.filter

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.BaseDateItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class PatternLibFilterItemRegister constructor(activity: FragmentActivity) :
    BaseDateItemRegister(activity) {

    /**
     * An empty value hides nothing, because none of the registered item types is empty.
     */
    private var mHideDesignItemType: String = ""

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list += FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "ZhiKuan_item_publish_time", "发布时间")
        // Injection order here is publish time, pattern, full imprint, then color, with the two
        // design items being optional.
        if (isShow("ZhiKuan_design_considerations_pattern")){
            list += FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL,
                "ZhiKuan_design_considerations_pattern",
                "图案类型（多选）"
            )
        }
        list += FilterEntity(
            FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
            "zhikuan_item_pattern_full_imprint",
            "满印定位（多选）"
        )
        if (isShow("ZhiKuan_design_considerations_color")){
            list += FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_4_COLUMN_COLOR,
                "ZhiKuan_design_considerations_color",
                "图案色彩（多选）"
            )
        }
    }

    /**
     * Only the publish-time entry is treated as a date item by the base register.
     */
    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "ZhiKuan_item_publish_time"
    }

    override fun initDatePickParams(): Map<String, Boolean> {
        return mapOf("isZk" to true)
    }

    /**
     * The hidden type is checked first, so it overrides whatever the base class would decide.
     */
    override fun isShow(itemType: String): Boolean {
        if (itemType == mHideDesignItemType){
            return false
        }
        return super.isShow(itemType)
    }

    // 隐藏该筛选器
    fun setHideType(hideDesignType: String) {
        // "色彩", "色系" and "颜色" all hide the color entry, and "图案" hides the pattern entry. Any
        // other value resets the field to "", which clears a previous hide.
        mHideDesignItemType = when (hideDesignType) {
            "图案" -> {
                "ZhiKuan_design_considerations_pattern"
            }
            "色彩" -> {
                "ZhiKuan_design_considerations_color"
            }
            "色系" -> {
                "ZhiKuan_design_considerations_color"
            }

            "颜色"->{
                "ZhiKuan_design_considerations_color"
            }
            else -> ""
        }
    }
}
