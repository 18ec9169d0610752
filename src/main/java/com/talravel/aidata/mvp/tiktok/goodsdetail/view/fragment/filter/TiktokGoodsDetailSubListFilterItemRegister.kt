/*
 * Declares the two filter items of the host list panel, a Douyin industry item and a host
 * selling-style item. The style item carries an AssociateRule that points at the industry item's
 * key with FILTER_VISIBLE_AND_REFRESH_DATA, so its visibility and data follow the industry item.
 * The keys in the companion object are shared with the data fetcher and the parameter converter,
 * which match items by them.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.filter

import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

/**
 * 达人列表筛选选项表
 */
class TiktokGoodsDetailSubListFilterItemRegister(val activity: FragmentActivity) :
    BaseFilterItemRegister() {

    /**
     * Built only on first access, bound to the activity passed to the constructor.
     */
    private val mAvoidResultManager by lazy {
        AvoidResultManager(activity)
    }

    /**
     * Items are appended in order, industry first and style second, so the style item is listed
     * after the item it depends on.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        //    抖音行业
        with(list) {
            add(
                FilterEntity(
                    FilterLayoutType.TITLE_WITH_3_COLUMN,
                    ITEM_INDUSTRY_DOUYIN,
                    "达人行业",
                    null,
                    "不限",
                    false,
                    "不限",
                    AssociateRule.ALWAYS_SHOW,
                    true
                )
            )
        }
        //    行业风格
        with(list) {
            add(
                FilterEntity(
                    FilterLayoutType.TITLE_WITH_3_COLUMN,
                    ITEM_INDUSTRY_STYLE, "达人带货风格", null, "不限", false, "不限", AssociateRule(
                        ITEM_INDUSTRY_DOUYIN, listOf("sdahidhaishdia"), false,
                        FilterOpStrategy.FILTER_VISIBLE_AND_REFRESH_DATA
                    ), true
                )
            )
        }
    }

    /**
     * Renaming either key breaks the matching in DouyinDetailIndustryDataFetcher and
     * TiktokGoodsDetailSubListParamConvert, which compare itemType_2 against these values.
     */
    companion object {
        //    行业类目
        const val ITEM_INDUSTRY_DOUYIN = "TikTok_item_tiktok_industry"

        //    行业风格
        const val ITEM_INDUSTRY_STYLE = "TikTok_ITEM_INDUSTRY_STYLE"
    }

}
