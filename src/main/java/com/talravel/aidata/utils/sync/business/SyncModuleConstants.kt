/*
 * Defines compile-time string constants for data sync: an identifier for each sync module under
 * ID, and the parameter keys each module uses, grouped by module under LocalParams. No state or
 * logic lives here. Callers read values such as SyncModuleConstants.ID.MONITOR_SITE or
 * SyncModuleConstants.LocalParams.TikTok.GROUP_ID without creating an instance, because nested
 * objects are singletons reached through the type name. Each value is a const val, so Kotlin
 * inlines its text at every use site, and only the string text decides a match, not the constant
 * name. Keys in different groups can share the same text, so one map that mixes groups would merge
 * them.
 */
package com.talravel.aidata.utils.sync.business

/**
 * Description:数据同步的通用模块常量
 *
 */
class SyncModuleConstants {

    /**
     * Module identifiers, all in lower snake_case and distinct within this object, so each can
     * serve as a unique key when choosing between modules. Renaming a constant is harmless, but
     * changing its text means any string built with the old text no longer equals it.
     */
    object ID {

        // 图搜
        const val IMAGE_SEARCH = "image_search"

        // 抖音图库
        const val TIKTOK_GALLERY_LIB = "tiktok_gallery_lib"

        // 抖音达人榜
        const val LEADER_BOARD_TIKTOK = "leader_board_tiktok"
        // 小红书达人榜
        const val LEADER_BOARD_XHS = "leader_board_xhs"
        // 阶段报：ins达人榜
        const val LEADER_BOARD_INS = "leader_board_ins"
        // 阶段报：淘宝达人榜
        const val LEADER_BOARD_TB = "leader_board_tb"


        // 监控品牌 - 品牌
        const val MONITOR_BRAND = "monitor_brand"

        // 监控品牌 - 抖音店铺
        const val MONITOR_TIKTOK_SHOP = "monitor_tiktok_shop"

        // 监控品牌 - 小红书博主
        const val MONITOR_BLOGGER = "monitor_blogger"

        // 监控品牌 - 顶级品牌
        const val MONITOR_ROOT_BRAND = "monitor_root_brand"

        // 监控品牌- 淘宝店铺
        const val MONITOR_TB_SHOP = "monitor_tb_shop"

        // 抖音店铺详情
        const val TIKTOK_SHOP_DETAIL = "tiktok_shop_detail"

        // 抖音主播榜单
        const val MONITOR_TIKTOK_HOST = "monitor_tiktok_host"

        // 抖音监控零售竞品话题
        const val MONITOR_TOPIC = "monitor_topic"

        // 淘宝图库
        const val PIC_LIB_TB = "pic_lib_tb"

        // 淘宝店铺详情
        const val TB_SHOP_DETAIL = "tb_shop_detail"

        // 淘宝监控的商品
        const val MONITOR_TB_GOODS = "monitor_tb_goods"

        // 抖音图片库
        const val PIC_LIB_TIKTOK = "pic_lib_tiktok"

        // 小红书博主库
        const val XHS_BLOGGER_LIB = "xhs_blogger_lib"

        // 监控站点 - 资讯站点
        const val MONITOR_SITE = "monitor_site"
    }


    /*
    * 各模块的本地参数
    * */
    class LocalParams {

        /**
         * Keys for the ZhiKuan group mix snake_case and camelCase text, and several differ from
         * their constant names; for example, ONLY_FEATURE_BLOGGER holds keyRecommendFlag.
         * Comparisons must therefore use the value. UPDATE_FREQUENCY and UPDATE_FREQ are two
         * different strings, update_frequency and updateFreq, and never match each other.
         */
        object ZhiKuan {
            const val UPDATE_FREQUENCY = "update_frequency"
            const val GROUP_ID = "groupId"
            const val GROUP_TYPE = "groupType"
            const val GROUP_NAME = "groupName"
            const val CATEGORY_DATAS = "category_datas"
            const val BLOG_TIME_START = "blog_time_start"
            const val BLOG_TIME_END = "blog_time_end"
            const val SEASON = "season"
            const val ONLY_CLOTH = "onlyClothes"
            const val IDENTITYS = "identitys"
            const val GENDER = "gender"
            const val UPDATE_FREQ = "updateFreq"
            const val ONLY_FEATURE_BLOGGER = "keyRecommendFlag"
            const val NOT_SHOW_SUB_BLOGGER_FLAG = "not_show_sub_blogger_flag"
            const val FANS_GENDER = "fansGender"
            const val FANS_AGE_START = "fansAgeStart"
            const val FANS_AGE_END = "fansAgeEnd"
            const val FANS_NUM_START = "fansNumStart"
            const val FANS_NUM_END = "fansNumEnd"
            const val DESIGN_COLOR = "design_color"
            const val DESIGN_COLLAR_TYPE = "design_collar_type"
            const val DESIGN_LINING = "design_lining"
            const val DESIGN_TECHNOLOGY = "design_technology"
            const val DESIGN_INGREDIENTS = "design_ingredients"
            const val DESIGN_STYLE = "design_style"
            const val DESIGN_PATTERN = "design_pattern"
            const val DESIGN_SILHOUETTE = "design_silhouette"
            const val IS_BOOK = "is_book"
        }

        /**
         * Keys for TikTok parameters. GROUP_ID and GROUP_NAME share their text with the same keys
         * in ZhiKuan and TaoBao, and ROOT_CATEGORY_ID, CATEGORY_ID, START_DATE, END_DATE, the
         * price keys and the volume keys share their text with TaoBao. Only the owning module
         * tells these apart, not the key itself.
         */
        object TikTok {
            const val ROOT_CATEGORY_ID = "rootCategoryId"
            const val CATEGORY_ID = "categoryId"
            const val YEAR_SEASON = "yearSeason"
            const val START_DATE = "startDate"
            const val END_DATE = "endDate"
            const val APPLY_AGE_LIST = "applyAgeList"
            const val SHIP_ADDRESS = "shipAddress"
            const val MIN_PRICE = "minPrice"
            const val MAX_PRICE = "maxPrice"
            const val GROUP_ID = "groupId"
            const val GROUP_NAME = "groupName"
            const val WISE_FILTER_FLAG = "wiseFilterFlag"
            const val INDUSTRY = "industry"
            const val MAX_SHOP_REPUTATION = "maxShopReputation"
            const val MIN_SHOP_REPUTATION = "minShopReputation"

            /**
             * Each range filter here is split into a min key and a max key with matching minFoo
             * and maxFoo text, so each bound is stored and read as its own entry.
             */
            const val MIN_COMMENT_NUM = "minCommentNum"
            const val MAX_COMMENT_NUM = "maxCommentNum"
            const val MIN_LIKE_NUM = "minLikeNum"
            const val MAX_LIKE_NUM = "maxLikeNum"
            const val MIN_FORWARD_NUM = "minForwardNum"
            const val MAX_FORWARD_NUM = "maxForwardNum"

            /**
             * Publish time uses the same min and max pairing as the counts above, and is separate
             * from START_DATE and END_DATE, which are different keys.
             */
            const val MIN_PUBLISH_TIME = "minPublishTime"
            const val MAX_PUBLISH_TIME = "maxPublishTime"

            const val MIN_VOLUME = "minVolume"
            const val MAX_VOLUME = "maxVolume"
            const val MIN_AMOUNT = "minAmount"
            const val MAX_AMOUNT = "maxAmount"

            /**
             * Ratio bounds follow the same pattern; the key text says nothing about the scale of
             * the value, which is left to whoever fills the entry.
             */
            const val MIN_LIKE_FANS_RATIO = "minLikeFansRatio"
            const val MAX_LIKE_FANS_RATIO = "maxLikeFansRatio"
            const val MIN_FANS_NUM = "minFansNum"
            const val MAX_FANS_NUM = "maxFansNum"

            /**
             * The streamer count and cos ratio bounds are further min and max pairs, each pair
             * distinct from every other key in this object.
             */
            const val MIN_HAS_GOODS_STREAMER_NUM = "minHasGoodsStreamerNum"
            const val MAX_HAS_GOODS_STREAMER_NUM = "maxHasGoodsStreamerNum"
            const val MIN_COS_RATIO = "minCosRatio"
            const val MAX_COS_RATIO = "maxCosRatio"

            /**
             * YEAR_SEASON_LIST and CATEGORY_ID_LIST differ from YEAR_SEASON and CATEGORY_ID above,
             * so a list form and a single form can sit side by side under different keys.
             */
            const val YEAR_SEASON_LIST = "yearSeasonList"
            const val CATEGORY_ID_LIST = "categoryIdList"
            const val HAS_OFFICIAL_BRAND = "hasOfficialBrand"
            const val STREAMER_STYLE_TAG = "streamerStyleTag"
            const val IS_MONITOR_STREAMER = "isMonitorStreamer"
            const val IS_MONITOR_SHOP = "isMonitorShop"
            const val IS_RECOMMEND = "isRecommend"
            const val IS_VIDEO_ITEM = "isVideoItem"
            const val IS_LIVE_ITEM = "isLiveItem"
            const val IS_PREHEATED = "isPreheated"
            const val PRODUCT_TYPE = "productType"
            const val GOODS_TYPE = "goodsType"
            const val STYLE = "style"
            const val IS_HOT_STYLE_RANK = "isHotStyleRank"
            const val IS_STREAMER_RECOMMEND = "isStreamerRecommend"
            const val HAS_SALE_GOODS = "hasSaleGoods"
        }


        /**
         * Keys for TaoBao parameters. Most are camelCase, but IS_JUHUASUAN and IS_MALL_EQ are
         * snake_case, and GOODS_STATUS holds goodStatus. Lookups must use the exact text, because
         * string keys are sensitive to case and spelling.
         */
        object TaoBao {
            const val ROOT_CATEGORY_ID = "rootCategoryId"
            const val CATEGORY_ID = "categoryId"
            const val REFERENCE_HEIGHT = "referenceHeight"
            const val YEAR_SEASON = "yearSeason"
            const val START_DATE = "startDate"
            const val END_DATE = "endDate"
            const val SHOP_LABEL_LIST = "shopLabelList"
            const val MIN_PRICE = "minPrice"
            const val MAX_PRICE = "maxPrice"
            const val BRAND_LIST = "brandList"
            const val AGE_LEVEL_LIST = "ageLevelList"
            const val GOODS_STATUS = "goodStatus"
            const val IS_JUHUASUAN = "is_juhuasuan"
            const val IS_MALL_EQ = "is_mall_eq"
            const val GROUP_ID = "groupId"
            const val GROUP_NAME = "groupName"
            const val WISE_FILTER_FLAG = "wiseFilterFlag"
            const val ENTRANCE = "entrance"
            const val SHOP_STYLE_LIST = "shopStyleList"
            const val MIN_VOLUME = "minVolume"
            const val MAX_VOLUME = "maxVolume"
            const val MIN_COLLECT = "minCollect"
            const val MAX_COLLECT = "maxCollect"
            const val SHOP_STYLE = "shopStyle"
            /**
             * Coupon price and historical lowest price each get a min and max pair, and the Cprice
             * ending is part of the key text.
             */
            const val MIN_COUPON_CPRICE = "minCouponCprice"
            const val MAX_COUPON_CPRICE = "maxCouponCprice"
            const val MIN_HISTORY_MIN_LEFT_CPRICE = "minHistoryMinLeftCprice"
            const val MAX_HISTORY_MIN_LEFT_CPRICE = "maxHistoryMinLeftCprice"
            const val YEAR_SEASON_LIST = "yearSeasonList"
            const val PROPERTY_LIST = "propertyList"
            const val SALE_TYPE_STATUS = "saleTypeStatus"
            const val CITY = "city"
            const val PROVINCE = "province"
            const val SHOP_TYPE = "shopType"
        }

        /**
         * Preset keys for quick access. Most carry a zy_ prefix, but QUICK_ACCESS_MAP_FLAG is
         * upper case and equals its own constant name. The text of ZY_LIVE_TIME_V2, ZY_UPDATE_TIME
         * and ZY_UPDATE_TIME_V2 starts with zk_, so these keys match only through the constants,
         * never through a zy_ string built by hand. Each time range has a base key and a _v2 key
         * with different text, so both entries can coexist.
         */
        object QuickAccessExtraParams {

            // 轻淘动态预设参数，展示一二级分类、风格搜索标签、发布时间搜索标签等
            const val QUICK_ACCESS_MAP_FLAG = "QUICK_ACCESS_MAP_FLAG"

            // 轻淘预设参数 - 搜索的一级分类列表，用于一级分类名称的展示
            const val ZY_CATEGORY_NAME_LIST = "zy_category_name_list"

            // 轻淘预设参数 - 搜索的分组名称
            const val ZY_GROUP_NAME = "zy_group_name"

            // 轻淘预设参数 - 一级分类容器
            const val ZY_ROOT_CATEGORY_ALL_LIST = "zy_root_category_all_list"

            // 轻淘预设参数 - 参考身高
            const val ZY_REFERENCE_HEIGHT = "zy_reference_height"

            // 轻淘预设参数  一级分类名称的展示
            const val ZY_ROOT_CATEGORY_NAME = "zy_root_category_name"

            // 轻淘预设参数  品牌版本
            const val ZY_VERSION = "zy_version"

            // 极速淘宝小助手预设参数 - 风格标签
            const val ZY_STYLE_LIST = "zy_style_list"

            // 极速淘宝小助手预设参数 - 预售标签
            const val ZY_PRE_SALE_TYPE = "zy_pre_sale_type"

            // 极速淘宝小助手预设参数 - 新款标签
            const val ZY_TAOBAO_NEW_TAG = "zy_taobao_new_tag"

            // 极速淘宝小助手预设参数 - 热款爆款标签
            const val ZY_TAOBAO_HOT_TAG = "zy_taobao_hot_tag"

            // 极速抖店小助手预设参数 - 带货状态
            const val ZY_DOUYIN_TALENT_COMMERCE_TYPE = "zy_douyin_talent_commerce_type"

            // 极速抖店小助手预设参数 - 带货数据状态
            const val ZY_DOUYIN_TALENT_REALTIME_DATA_TYPE = "zy_douyin_talent_realtime_data_type"

            // 极速小助手预设参数 - 一级分类
            const val ZY_CATEGORY_INFO = "zy_category_info"

            // 抖音极速小助手预设参数-一级类目
            const val ZY_DOUYIN_CATEGORY_INFO = "zy_douyin_category_info"

            // 抖音极速小助手预设参数 - 是否是团购达人
            const val ZY_IS_TEAM_GROUP = "zy_is_team_group"

            // 淘宝极速小助手预设参数 - 活动信息
            const val ZY_TAOBAO_ACTIVITY_NAME = "zy_taobao_activity_name"

            // 极速小助手预设参数 - 面料技术
            const val ZY_TECHNOLOGY_INFO = "zy_technology_info"

            // 极速小助手预设参数 - 面料质地
            const val ZY_TEXTURE_INFO = "zy_texture_info"

            // 时间
            // 上市时间范围
            const val ZY_FIRST_ON_SALE_TIME = "zy_first_on_sale_time"

            // 入库时间范围
            const val ZY_INCLUDE_TIME = "zy_include_time"

            // 直播时间范围
            const val ZY_LIVE_TIME = "zy_live_time"

            // 首播时间范围v2
            const val ZY_FIRST_ON_SALE_TIME_V2 = "zy_first_on_sale_time_v2"

            // 直播时间范围v2
            const val ZY_LIVE_TIME_V2 = "zk_live_time_v2"

            //入库时间范围v2
            const val ZY_INCLUDE_TIME_V2 = "zy_include_time_v2"

            // 更新时间范围
            const val ZY_UPDATE_TIME = "zk_update_time"

            // 更新时间范围V2
            const val ZY_UPDATE_TIME_V2 = "zk_update_time_v2"

            // 数据日期
            const val ZY_STATISTICS_TIME = "zy_statistics_time"

            // 数据日期V2
            const val ZY_STATISTICS_TIME_V2 = "zy_statistics_time_v2"

            // 发售时间范围
            const val ZY_ON_SALE_TIME = "zy_on_sale_time"

            // 发售时间范围v2
            const val ZY_ON_SALE_TIME_V2 = "zy_on_sale_time_v2"

            // 发布时间范围
            const val ZY_POST_TIME = "zy_post_time"

            // 发布时间范围v2
            const val ZY_POST_TIME_V2 = "zy_post_time_v2"

            // 榜单时间
            const val ZY_RANK_TIME = "zy_rank_time"

            // 榜单时间v2
            const val ZY_RANK_TIME_V2 = "zy_rank_time_v2"

            // ----------------
            // 短视频或直播话术中提到了该商品的达人信息
            const val ZY_DOUYIN_ACTIVITY_NAME = "zy_douyin_activity_name"

            // 材料成分
            const val ZY_MATERIAL_INFO = "zy_material_info"

            // 服装轮廓
            const val ZY_CONTOUR = "zy_contour"

            // 颜色
            const val ZY_COLOR = "zy_color"

            // 领子
            const val ZY_COLLAR_INFO = "zy_collar_info"

            // 袖型
            const val ZY_SLEEVE_TYPE = "zy_sleeve_type"

            // 袖长
            const val ZY_SLEEVE_LENGTH = "zy_sleeve_length"

            // 辅料
            const val ZY_AUXILIARY_INFO = "zy_auxiliary_info"


        }

        /**
         * Holds the single image search key, resortByComposite. It is camelCase, unlike the
         * snake_case identifiers in ID, and is kept apart from the platform groups above.
         */
        object ImageSearch {
            // 图搜的重新搜索，是否按综合排序
            const val RE_SORT_BY_COMPOSITE = "resortByComposite"
        }
    }
}
