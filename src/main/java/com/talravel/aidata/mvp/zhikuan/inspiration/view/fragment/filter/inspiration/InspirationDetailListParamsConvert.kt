/*
 * Maps filter keys to request parameter names for the inspiration detail list, on top of
 * InspirationPicBaseParamsConvert. onInjectFilterValueMap fills the map it receives; each entry
 * pairs a key string used by a filter entity with the parameter names its selection is sent under.
 * It also maps keys beyond those InspirationDetailListFilterItemRegister adds, and some keys share
 * one parameter name.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.filter.inspiration

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.filter.all.InspirationPicBaseParamsConvert
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class InspirationDetailListParamsConvert : InspirationPicBaseParamsConvert() {

    /**
     * Keys are the same strings given to FilterEntity in the register, so renaming one side
     * requires renaming the other. Only "Meinian_PLATFORM_SOURCE" goes through
     * updateParamsForceCount instead of set. Only "Meinian_COLLECT_DATE" lists two names,
     * createdTimeStart and createdTimeEnd, so that one filter yields two parameters.
     */
    override fun onInjectFilterValueMap(
        filterParamsMap: FilterItemTypeParamsMap,
    ) {
        // This key and the next are not among those the register adds.
        filterParamsMap. set(
            "Meinian_RANK_TYPE",
            listOf("sortType")
        )
        // Both this key and "Meinian_GENDER" are sent as gender.
        filterParamsMap. set(
            "Meinian_UNSUPPORT_UNLIMIT_GENDER",
            listOf("gender")
        )
        // Category, which the register shows or hides through the "Meinian_GENDER" rule, is sent
        // as categoryList.
        filterParamsMap.set(
            "Meinian_CATEGORY",
            listOf("categoryList")
        )

        //101款式来源
        filterParamsMap.updateParamsForceCount(
            "Meinian_PLATFORM_SOURCE",
            listOf("platformId")
        )

        //102行业
        filterParamsMap. set(
            "Meinian_GENDER",
            listOf("gender")
        )

        //103采集时间
        filterParamsMap. set(
            "Meinian_COLLECT_DATE",
            listOf("createdTimeStart", "createdTimeEnd")
        )

        //-------------采集用户
        filterParamsMap. set(
            "Meinian_COLLECT_USER",
            listOf("userIdList")
        )
        // Both this key and "Meinian_COLLECT_USER" are sent as userIdList; the register adds only
        // this one, as its multi-select user filter.
        filterParamsMap. set(
            "Meinian_INSPIRATION_COLLECT_USER",
            listOf("userIdList")
        )

        // After this, each design key maps to one design_-prefixed name, and "Meinian_STYLE_TAGS"
        // and "Meinian_STYLE_TYPE" are both sent as styleType.
        filterParamsMap. set(
            "Meinian_INSPIRATION",
            listOf("inspirationIdList")
        )

        // 展开
        // ********************************************************************************************************** //

        //302色彩
        filterParamsMap. set(
            "ZhiKuan_design_considerations_color",
            listOf("design_color")
        )

        //304风格
        filterParamsMap. set(
            "ZhiKuan_design_considerations_color_style",
            listOf("design_style")
        )

        //305图案
        filterParamsMap. set(
            "ZhiKuan_design_considerations_pattern",
            listOf("design_pattern")
        )

        //306面料
        filterParamsMap. set(
            "ZhiKuan_design_considerations_lining",
            listOf("design_lining")
        )

        //307辅料
        filterParamsMap. set(
            "ZhiKuan_design_considerations_ingredients",
            listOf("design_ingredients")
        )

        //308工艺
        filterParamsMap. set(
            "ZhiKuan_design_considerations_technology",
            listOf("design_technology")
        )


        //领型
        filterParamsMap. set(
            "ZhiKuan_design_considerations_collar_type",
            listOf("design_collar_type")
        )

        //311廓型
        filterParamsMap. set(
            "ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE",
            listOf("design_silhouette")
        )

        //312分析风格
        filterParamsMap. set(
            "Meinian_STYLE_TAGS",
            listOf("styleType")
        )

        //313显示子灵感集款式
        filterParamsMap. set(
            "Meinian_IS_SHOW_CHILD_INSPIRATION_PIC",
            listOf("childrenFlag")
        )

        //314我的标注
        filterParamsMap. set(
            "Meinian_MARK_STATUS",
            listOf("markStatus")
        )

        //315 款式标注风格
        filterParamsMap.
        set(
            "Meinian_STYLE_TYPE",
            listOf("styleType")
        )


        // ********************************************************************************************************** //
        // 其他

        filterParamsMap.
            set(

                "Meinian_item_only_comment_pic",
                listOf("commentFlag")
            )

    }

}
