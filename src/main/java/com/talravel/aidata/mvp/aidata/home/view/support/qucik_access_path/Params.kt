/*
 * Holds the string keys used as parameter names and gathers their values at runtime by reflection.
 * When the companion is first initialized, its init block calls getAllConstantStrings on Params,
 * which reads every static String field and stores the values in mAllParamsList. allParamsList
 * then exposes that list. Adding a new const String here is enough for it to appear in
 * allParamsList, with no separate registration step.
 */
package com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path

import java.lang.reflect.Modifier

/**
 * 所有字段
 */
class Params {
    companion object {

        // 分类信息
        const val ZY_CATEGORY_INFO = "zy_category_info"

        // 发布时间
        const val ZY_POST_TIME = "zy_post_time"

        // 上架时间
        const val ZY_ON_SALE_TIME = "zy_on_sale_time"

        // 更新时间
        const val ZY_UPDATE_TIME = "zk_update_time"

        // 颜色
        const val ZY_COLOR = "zy_color"

        // 版型
        const val ZY_CONTOUR = "zy_contour"

        // 领型
        const val ZY_COLLAR_INFO = "zy_collar_info"

        // 材质
        const val ZY_MATERIAL_INFO = "zy_material_info"

        // 辅料
        const val ZY_AUXILIARY_INFO = "zy_auxiliary_info"

        // 纹理
        const val ZY_TEXTURE_INFO = "zy_texture_info"

        // 工艺
        const val ZY_TECHNOLOGY_INFO = "zy_technology_info"

        // 冠名版
        const val ZY_VERSION = "zy_version"

        // 日期
        const val ZY_RANK_TIME = "zy_rank_time"
        const val ZY_RANK_TIME_V2 = "zy_rank_time_v2"

        // 日期
        const val ZY_STATISTICS_TIME = "zy_statistics_time"
        const val ZY_STATISTICS_TIME_V2 = "zy_statistics_time_v2"

        // 上架时长
        const val ZY_ON_SALE_TIME_V2 = "zy_on_sale_time_v2"

        // 预售多久
        const val ZY_PRESALE_TIME_V2 = "zy_presale_time_v2"

        // 包含时长
        const val ZY_INCLUDE_TIME = "zy_include_time"
        const val ZY_INCLUDE_TIME_V2 = "zy_include_time_v2"


        // 更新时长
        const val ZY_UPDATE_TIME_V2 = "zk_update_time_v2"

        // 直播时长
        const val ZY_LIVE_TIME = "zy_live_time"
        const val ZY_LIVE_TIME_V2 = "zk_live_time_v2"

        // 首次上架时间
        const val ZY_FIRST_ON_SALE_TIME = "zy_first_on_sale_time"
        const val ZY_FIRST_ON_SALE_TIME_V2 = "zy_first_on_sale_time_v2"

        // 首次发布时间
        const val ZY_POST_TIME_V2 = "zy_post_time_v2"

        // 袖长
        const val ZY_SLEEVE_LENGTH = "zy_sleeve_length"

        // 袖型
        const val ZY_SLEEVE_TYPE = "zy_sleeve_type"

        // 分组名称
        const val ZY_GROUP_NAME = "zy_group_name"

        // 员工的分类信息
        const val ZY_CATEGORY_NAME_LIST = "zy_category_name_list"


        //根分类名称
        const val ZY_ROOT_CATEGORY_NAME = "zy_root_category_name"
        const val ZY_ROOT_CATEGORY_ALL_LIST = "zy_root_category_all_list"


        //预售类型
        const val ZY_PRE_SALE_TYPE = "zy_pre_sale_type"


        // 看板相关
        //tab 所有主页可以点击到不同子页面的
        const val ZY_STYLE_LIST = "zy_style_list"

        //款式识别是否是组合
        const val ZY_IS_TEAM_GROUP = "zy_is_team_group"

        //看播-参考身高
        const val ZY_REFERENCE_HEIGHT = "zy_reference_height"

        //是否为成套商品
        const val ZK_ONLY_SUIT = "onlySuit"

        // 抖音-公域直播关联商品 赛道
        const val ZY_DOUYIN_CATEGORY_INFO = "zy_douyin_category_info"


        //抖音 -公域直播  达人电商等分类 type
        const val ZY_DOUYIN_TALENT_COMMERCE_TYPE = "zy_douyin_talent_commerce_type"

        //抖音-公域直播关联商品 商品类型
        const val ZY_DOUYIN_TALENT_REALTIME_DATA_TYPE = "zy_douyin_talent_realtime_data_type"


        // 看王-销售罗盘
        const val ZY_DISPLAY_COMPARISON = "zy_display_comparison"

        // 淘宝活动名称
        const val ZY_TAOBAO_ACTIVITY_NAME = "zy_taobao_activity_name"

        // 抖音活动名称
        const val ZY_DOUYIN_ACTIVITY_NAME = "zy_douyin_activity_name"


        /**
         * Being a const String like the keys around it, this value is also collected into
         * allParamsList.
         */
        const val QUICK_ACCESS_MAP_FLAG = "QUICK_ACCESS_MAP_FLAG"

        // 淘宝是否是热销商品
        const val ZY_TAOBAO_HOT_TAG = "zy_taobao_hot_tag"

        // 淘宝是否是新品商品
        const val ZY_TAOBAO_NEW_TAG = "zy_taobao_new_tag"

        // 淘宝是否是预售商品
        const val ZY_TAOBAO_PRESALE_TAG = "zy_taobao_pre_sale_tag"

        /**
         * Filled once in the init below; this initializer must stay above that init block, since
         * companion initializers and init blocks run in declaration order.
         */
        private val mAllParamsList = mutableListOf<String>()

        init {
            mAllParamsList.addAll(getAllConstantStrings(Params::class.java))
        }

        /**
         * Collects the value of each static String field declared directly on clazz, ignoring
         * inherited fields; instance String fields and static fields of other types are skipped.
         */
        fun getAllConstantStrings(clazz: Class<*>): List<String> {
            val constantStrings = mutableListOf<String>()
            // getDeclaredFields returns fields in no guaranteed order, so the order of the
            // resulting list is not defined here.
            val fields = clazz.declaredFields
            for (field in fields) {
                // Kotlin stores a companion's const vals as static fields of the enclosing class,
                // which is why passing Params::class.java finds them, while fields of other types,
                // such as the list field, fail the type check.
                if (field.type == String::class.java && (field.modifiers and Modifier.STATIC) != 0) {
                    // Lets private static fields be read too; field[null] works only because each
                    // field passing the check is static.
                    field.isAccessible = true
                    val value = field[null] as String
                    constantStrings.add(value)
                }
            }
            return constantStrings
        }

        /**
         * Returns mAllParamsList itself behind the read-only List type, not a copy.
         */
        val allParamsList: List<String>
            get() = mAllParamsList
    }

}
