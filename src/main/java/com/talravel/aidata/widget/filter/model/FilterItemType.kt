/*
 * Collects the string keys that identify filter items, grouped by data source into nested objects,
 * plus one lookup that maps a key back to a Module. Every key is a compile-time string constant,
 * so callers identify a filter item by comparing strings. Module.getModuleByFilterItemType finds a
 * key's module by a case-insensitive substring search over the enum keywords. The text written
 * into each value decides the module, not the object the constant sits in. Keys with no module
 * keyword, such as the shared ones in the companion object, resolve to null.
 */
package com.talravel.aidata.widget.filter.model

/**
 * Nothing declared here extends this sealed class, so it is never instantiated and serves only as
 * the qualifier in paths such as FilterItemType.TaoBao.ITEM_BRAND.
 */
sealed class FilterItemType {

    /**
     * Each constant carries the keyword searched for inside a filter key. The keyword's case plays
     * no part, because both sides are lowercased before comparing, so "Tiktok" still matches
     * values written "TikTok_" or "TIKTOK_". Declaration order matters, since the lookup returns
     * the first module whose keyword appears.
     */
    enum class Module(val keyword: String) {
        TAOBAO("taobao"),
        TIKTOK("Tiktok"),
        /**
         * Its place ahead of IMAGE_SEARCH decides keys that contain both keywords, such as
         * ZhiKuan.ITEM_ONLY_SUIT. Moving these constants would change that key's module.
         */
        ZHIKUAN("zhikuan"),
        IMAGE_SEARCH("image_search"),
        MEINIAN("Meinian"),
        TREND("Trend"),
        /**
         * Last in the search order, so a key reaches it only when no earlier keyword occurs. For
         * example, "zxh_item_area" matches none of the six before it and resolves here.
         */
        ZXH("zxh");

        /**
         * Declared on the enum so the lookup is called as Module.getModuleByFilterItemType(key),
         * with no instance needed.
         */
        companion object {
            /**
             * Returns the first module whose keyword appears anywhere in the key, not only at its
             * start. For "item_taobao_brand", the lowercase key contains "taobao", so TAOBAO is
             * returned on the first pass. It returns null when no keyword occurs, for example for
             * "item_date" or for an empty string, since every keyword here is non-empty.
             */
            fun getModuleByFilterItemType(itemType: String): Module? {
                // values() yields the constants in declaration order. That order is the
                // tie-breaker when a key contains more than one keyword.
                Module.values().forEach {
                    // Both strings are lowercased on every pass, and Kotlin's lowercase() is
                    // locale-invariant, so the result does not depend on the device language. For
                    // example, "TIKTOK_deliver_goods_time" becomes "tiktok_deliver_goods_time" and
                    // matches the keyword "tiktok" on the second pass.
                    if (itemType.lowercase().contains(it.keyword.lowercase())) {
                        // forEach is inline, so this return leaves getModuleByFilterItemType
                        // itself with the first match. A labelled return@forEach would only move
                        // on to the next module, and the function would then end with null.
                        return it
                    }
                }
                // Reached only after all seven keywords have failed to match.
                return null
            }
        }
    }

    /**
     * Keys shared across modules. None of their values contains a Module keyword, so each resolves
     * to null. Names such as ITEM_BRAND and ITEM_PROPERTY reappear in the nested objects with
     * different values, so references must name the right object.
     */
    companion object {

        /**
         * A const val is inlined into calling code at compile time, so a changed value reaches
         * callers in other modules only when they are recompiled.
         */
        const val ITEM_DATE = "item_date"
        const val ITEM_BRAND = "item_brand"
        const val ITEM_BRAND2 = "item_brand2"
        const val ITEM_PROPERTY = "item_property"
        const val ITEM_INDUSTRY = "item_industry"
        const val MIN_MAX_PRICE = "min_max_price"
        /**
         * Unlike most neighbouring values, this one is upper case. Kotlin string equality is
         * case-sensitive, so only the exact spelling matches; the module lookup alone ignores
         * case.
         */
        const val MIN_MAX_SALE_AMOUNT = "MIN_MAX_SALE_AMOUNT"
        const val MIN_MAX_SALE = "MIN_MAX_SALE"
        const val ITEM_EXPAND = "item_expand"
        const val ITEM_ONLY_ORIGIN_GOODS = "item_only_origin_goods"
        const val ITEM_HEIGHT = "item_height"
        /**
         * TikTok.ITEM_RESOURCE has the same name, but its value adds a "TikTok_" prefix. That
         * prefix lets the lookup assign it to TIKTOK, while this value resolves to null.
         */
        const val ITEM_RESOURCE = "ITEM_RESOURCE"

    }


    /**
     * Every value here starts with "item_taobao_", so each resolves to Module.TAOBAO. A key added
     * here must keep "taobao" in its value, because the object name plays no part in the lookup.
     */
    object TaoBao {

        const val ITEM_ONLY_RECORDED_GOODS = "item_taobao_only_recorded_goods"
        const val ITEM_IGNORE_MONITOR_SHOP = "item_taobao_ignore_monitor_shop"
        const val ITEM_GOODS_TYPE = "item_taobao_goods_type"
        const val ITEM_SHOP_RANK = "item_taobao_shop_rank"
        const val ITEM_TOP_TYPE = "item_taobao_top_type"
        const val ITEM_INDUSTRY = "item_taobao_industry"
        const val ITEM_GOODS_LIB_TYPE = "item_taobao_goods_lib_type"
        const val ITEM_PUBLISH_TODAY = "item_taobao_publish_today"
        const val ITEM_PUBLISH_TIME = "item_taobao_publish_time"
        const val ITEM_INTERVAL_PRICE = "item_taobao_interval_price"
        const val ITEM_TAOBAO_SHOW_CHAINRATIO = "item_taobao_show_chainRatio"
        const val ITEM_INTERVAL_GOODS_AVG_PRICE_LEVEL = "item_taobao_interval_goods_avg_price_level"
        const val ITEM_INTERVAL_PERIOD_AVG_COUPON_CPRICE =
            "item_taobao_interval_period_avg_coupon_cprice"//商品均价
        const val ITEM_INTERVAL_HISTORY_MIN_PRICE = "item_taobao_interval_history_min_price"
        const val ITEM_INTERVAL_CURRENT_PRICE = "item_taobao_interval_current_price"
        const val ITEM_GOODS_STATUS = "item_taobao_goods_status"
        const val ITEM_SHOP_TYPE = "item_taobao_shop_type"
        const val ITEM_GOODS_STYLE = "item_taobao_goods_style"
        const val ITEM_GOODS_AVG_PRICE = "item_taobao_goods_avg_price"
        const val ITEM_INTERVAL_VOLUME = "item_taobao_interval_volume"
        const val ITEM_INTERVAL_SALE_AMOUNT = "item_taobao_interval_sale_amount"
        const val ITEM_INTERVAL_MONTH_VOLUME = "item_taobao_interval_month_volume"
        const val ITEM_INTERVAL_FIRST_DAY_SALE_VOLUME =
            "item_taobao_interval_first_day_sale_volume"
        const val ITEM_INTERVAL_RECENT_30_DAY_SALE_VOLUME = "item_taobao_interval_recent_30_day_sale_volume"
        const val ITEM_INTERVAL_COLLECT = "item_taobao_interval_collect"
        const val ITEM_INTERVAL_RESERVE = "item_taobao_interval_reserve"
        const val ITEM_INTERVAL_SHOP_FANS = "item_taobao_interval_shop_fans"
        const val ITEM_IS_WHITE_BG = "item_taobao_is_white_bg"
        /**
         * Contains "taobao" twice. The substring test needs only one occurrence, so the result is
         * still TAOBAO.
         */
        const val ITEM_INDUSTRY_CATEGORY = "item_taobao_industry_taobao_category"
        const val ITEM_CATEGORY = "item_taobao_item_category"
        const val ITEM_HOT_SALE_TYPE = "item_taobao_hot_sale_type"
        const val ITEM_WORDS_DIM = "item_taobao_words_dim"
        const val ITEM_MARKET_TYPE = "item_taobao_market_type"
        const val ITEM_LEADERBOARD_TYPE = "item_taobao_leaderboard_type"
        const val ITEM_RANKING_TYPE = "item_taobao_ranking_type"
        const val ITEM_PRE_SALE_DATE = "item_taobao_pre_sale_date"
        const val ITEM_PRE_HEAD_TIME = "item_taobao_pre_head_time"
        const val ITEM_STATISTIC_TIME = "item_taobao_statistic_time"
        const val ITEM_SHIP_ADDRESS = "item_taobao_ship_address"
        const val ITEM_CURRENT_PRESALE = "item_taobao_current_presale"
        const val ITEM_CURRENT_PREHEAT = "item_taobao_current_preheat"
        const val ITEM_JUHUASUAN = "item_taobao_juhuasuan"
        const val ITEM_FIRST_PUBLISH_TIME = "item_taobao_first_publish_time"
        const val ITEM_FIT_AGE = "item_taobao_fit_age"
        const val ITEM_SHELF_FEATURE = "item_taobao_shelf_feature"
        const val ITEM_SMART_FILTER = "item_taobao_smart_filter"
        const val ITEM_SHOP_STYLE = "item_taobao_shop_style"
        const val ITEM_MONITOR_GROUP = "item_taobao_monitor_group"
        const val ITEM_PRE_SALE_DAYS = "item_taobao_pre_sale_days"
        const val ITEM_PRE_SALE_START_TIME = "item_taobao_pre_sale_start_time"
        const val ITEM_MALL_EQ = "item_taobao_mall_eq"//天猫及店铺相同
        const val ITEM_PROPERTY = "item_taobao_property"
        const val ITEM_YEAR_SEASON = "item_taobao_year_season"
        const val ITEM_BRAND = "item_taobao_brand"
        const val ITEM_REFERENCE_HEIGHT = "item_taobao_reference_height"
        const val ITEM_COMPETING_SHOP_GROUPING = "item_taobao_competing_shop_grouping"

    }

    /**
     * Most values start with "TikTok_", one with "Tiktok_" and one with "TIKTOK_". Lowercasing
     * makes these prefixes equal, so each of those keys resolves to Module.TIKTOK.
     */
    object TikTok {
        const val ITEM_MONITOR_GROUP = "Tiktok_item_monitor_group"
        const val ITEM_PROPERTY = "TikTok_item_property"
        const val ITEM_YEAR_SEASON = "TikTok_ITEM_YEAR_SEASON"
        const val ITEM_STYLE = "TikTok_item_style"
        const val ITEM_LIVE_TIME = "TikTok_ITEM_LIVE_TIME"
        const val ITEM_STATISTICS_TIME="TikTok_ITEM_DATA_TIME"//数据更新时间
        const val PRESELL_STATUS = "TikTok_presellStatus"//预售状态
        const val SALE_TYPE = "TikTok_SALE_TYPE"
        /**
         * The upper-case prefix differs from its neighbours but matches the TIKTOK keyword after
         * lowercasing.
         */
        const val ITEM_DELIVER_GOODS_TIME = "TIKTOK_deliver_goods_time" // 发货时间
        const val VIDEO_TYPE="TikTok_VIDEO_TYPE"
        const val IS_VIDEO_ITEM="TikTok_IS_VIDEO_ITEM"//是否视频商品
        const val IS_LIVE_ITEM="TikTok_IS_LIVE_ITEM"//是否直播商品
        const val VIDEO_PUBLISH_TIME="TikTok_ITEM_PUBLISH_TIME"//短视频：自定义发布时间
        const val ITEM_INCLUDE_DATE="TikTok_include_date"
        const val ITEM_INCLUDE_TIME="TikTok_include_time"
        const val IS_COOP_SHOP_USER="TikTok_IS_COOP_SHOP_USER"
        const val COOP_TYPE="TikTok_COOP_TYPE"
        const val MONITOR_SHOP_GROUP="TikTok_MONITOR_SHOP_GROUP"
        const val ONLY_MONITOR_SHOP="TikTok_ONLY_MONITOR_SHOP"
        const val SHOP_TYPE="TikTok_SHOP_TYPE"
        const val MONITOR_STREAMER_GROUP="TikTok_MONITOR_STREAMER_GROUP"
        const val REAL_TIME_GOODS="TikTok_REAL_TIME_GOODS"
        const val REAL_TIME_LIVE="TikTok_REAL_TIME_LIVE"
        const val IS_ZHIYI_RECOMMEND="TikTok_IS_ZHIYI_RECOMMEND"
        /**
         * The interval keys from here on share the value prefix "TikTok_interval_". Their constant
         * names vary between TIKTOK_INTERVAL_, ITEM_TIKTOK_INTERVAL_ and ITEM_INTERVAL_, but only
         * the value reaches the lookup.
         */
        const val TIKTOK_INTERVAL_LIVE_SALE_AMOUNT="TikTok_interval_LIVE_SALE_AMOUNT"
        const val TIKTOK_INTERVAL_SALE_AMOUNT="TikTok_interval_SALE_AMOUNT"
        const val TIKTOK_INTERVAL_YESTERDAY_SALE_AMOUNT="TikTok_interval_YESTERDAY_SALE_AMOUNT"
        const val TIKTOK_INTERVAL_TODAY_SALE_AMOUNT="TikTok_interval_TODAY_SALE_AMOUNT"
        const val TIKTOK_INTERVAL_VIEW_NUM="TikTok_interval_VIEW_NUM"
        const val TIKTOK_INTERVAL_TODAY_VOLUME="TikTok_interval_TODAY_VOLUME"
        const val TIKTOK_INTERVAL_YESTERDAY_VOLUME="TikTok_interval_YESTERDAY_volume"
        const val TIKTOK_INTERVAL_VOLUME="TikTok_interval_VOLUME"
        const val TIKTOK_INTERVAL_LIVE_VOLUME_NUM="TikTok_interval_LIVE_VOLUME_NUM"
        const val TIKTOK_INTERVAL_LIVE_NUM="TikTok_interval_LIVE_NUM"
        const val TIKTOK_INTERVAL_RELATE_HOST_NUM="TikTok_interval_RELATE_HOST_NUM"
        const val TIKTOK_INTERVAL_VIDEO_NUM="TikTok_interval_VIDEO_NUM"
        const val TIKTOK_INTERVAL_TODAY_LIKE_NUM="TikTok_interval_TODAY_LIKE_NUM"
        const val TIKTOK_INTERVAL_LIKE_NUM="TikTok_interval_LIKE_NUM"
        const val TIKTOK_INTERVAL_COMMENT_NUM="TikTok_interval_COMMENT_NUM"
        const val TIKTOK_INTERVAL_FORWARD_NUM="TikTok_interval_FORWARD_NUM"
        const val TIKTOK_INTERVAL_FANS_NUM="TikTok_interval_FANS_NUM"
        const val TIKTOK_INTERVAL_RELATE_CATEGORY_NUM="TikTok_interval_RELATE_CATEGORY_NUM"
        const val TIKTOK_INTERVAL_RELATE_SHOP_NUM="TikTok_interval_RELATE_SHOP_NUM"
        const val TIKTOK_INTERVAL_COOP_NUM="TikTok_interval_COOP_NUM"
        const val TIKTOK_INTERVAL_LIKE_FANS_RATIO="TikTok_interval_LIKE_FANS_RATIO"
        const val ITEM_TIKTOK_INTERVAL_COOP_HOST_NUM="TikTok_interval_COOP_HOST_NUM"
        const val ITEM_TIKTOK_INTERVAL_PRICE="TikTok_interval_price"
        const val ITEM_INTERVAL_AVERAGE_PRICE="TikTok_interval_AVERAGE_PRICE"
        const val IS_IN_DY_TOP_LIST="TikTok_IS_IN_DY_TOP_LIST"
        const val ITEM_INDUSTRY="TikTok_item_tiktok_industry"
        const val ITEM_INDUSTRY_CATEGORY="TikTok_item_tiktok_industry_category"
        const val ITEM_LIVE_INDUSTRY_CATEGORY="TikTok_item_tiktok_live_industry_category"
        const val HOST_SCORE="TikTok_HOST_SCORE"
        const val LOW_FANS_HOT_LIKE="TikTok_LOW_FANS_HOT_LIKE"
        const val LOW_FANS_HOT_SALE="TikTok_LOW_FANS_HOT_SALE"
        const val COS_RATIO="TikTok_COS_RATIO"
        const val ITEM_CATEGORY="TikTok_item_tiktok_category"
        const val MCN="TikTok_MCN"
        const val FROM_AREA="TikTok_FROM_AREA"
        const val HOST_AREA="TikTok_HOST_AREA"
        const val HOST_TYPE="TikTok_HOST_TYPE"
        const val FANS_GENDER="TikTok_FANS_GENDER"
        const val FANS_AGE="TikTok_FANS_AGE"
        const val HOST_GENDER="TikTok_HOST_GENDER"
        const val IS_ITEM_VIDEO="TikTok_IS_ITEM_VIDEO"
        const val IS_PREHEATED_VIDEO="TikTok_IS_PREHEATED_VIDEO"
        const val IS_MONITOR_STREAMER="TikTok_IS_MONITOR_STREAMER"
        const val IS_DY_ITEM_SELECTED="TikTok_IsDyItemSelected"
        const val IS_MONITORED_SHOP="TikTok_IS_MONITORED_SHOP"
        const val ITEM_IS_YINLIU="TikTok_is_yinliu"
        const val ITEM_PASS_COLLECTED = "TikTok_ITEM_PASS_COLLECTED"
        const val IS_RECOMMEND_STREAMER="TikTok_IS_RECOMMEND_STREAMER"
        const val HAS_ITEM_SHOP_WINDOW="TikTok_HAS_ITEM_SHOP_WINDOW"
        const val ONLY_HAS_ITEM_LIVE="TikTok_ONLY_HAS_ITEM_LIVE"
        const val STREAMER_STYLE="TikTok_STREAMER_STYLE"
        const val ITEM_INDUSTRY_STYLE="TikTok_ITEM_INDUSTRY_STYLE"
        const val ITEM_TIKTOK_LIVE_SHOP="TikTok_live_shop"
        const val ITEM_TIKTOK_LIVE_BRAND="TikTok_live_brand"
        const val IS_OLD_OR_NEW_ITEM="TikTok_IS_OLD_OR_NEW_ITEM"
        const val HAS_OFFICIAL_BRAND="TikTok_HAS_OFFICIAL_BRAND"
        const val ITEM_RESOURCE = "TikTok_ITEM_RESOURCE"
        const val EXCLUDE_GOV_MEDIA = "TikTok_EXCLUDE_GOV_MEDIA"
        const val ITEM_PUBLISH_TIME = "ITEM_PUBLISH_TIME"
        /**
         * This value extends ITEM_INDUSTRY_CATEGORY's value with "_bean", and that one in turn
         * extends ITEM_INDUSTRY's value. Only an exact string comparison keeps the three apart; a
         * contains or startsWith test on ITEM_INDUSTRY would match all of them.
         */
        const val ITEM_INDUSTRY_CATEGORY_BEAN = "TikTok_item_tiktok_industry_category_bean" // 抖店品类
        const val ITEM_INDUSTRY_PROPERTY = "TikTok_item_INDUSTRY_property" // 行业属性
        const val ITEM_CATEGORY_LIST="TikTok_item_tiktok_category_list"
        const val SHOP_SCORE="TikTok_SHOP_SCORE"
        const val ITEM_FIT_AGE="TikTok_ITEM_FIT_AGE"
        const val ITEM_ONLY_TODAY_INCLUDE="TikTok_ITEM_ONLY_TODAY_INCLUDE"
        const val SMART_FILTER="TikTok_SMART_FILTER"
        const val SUB_TITLE="TikTok_SUB_TITLE"
    }
    /**
     * Values begin with "zhikuan_", "ZhiKuan_" or "Zhikuan_". After lowercasing, each contains
     * "zhikuan" and resolves to Module.ZHIKUAN.
     */
    object ZhiKuan {
        const val ITEM_BLOGGER_TYPE = "zhikuan_item_blogger_type"
        const val ITEM_FANS_AGE = "ZhiKuan_item_fans_age"
        const val ITEM_BLOGGER_STYLE = "zhikuan_item_blogger_style"
        const val ITEM_FANS_GENDER = "ZhiKuan_item_fans_gender"
        const val ITEM_PUBLISH_TYPE = "ZhiKuan_item_publish_type"
        const val ITEM_WHOLESALE_MARKET = "ZhiKuan_item_wholesale_market"
        const val ITEM_POSITION = "zhikuan_item_position"
        const val ITEM_UPDATE_TIME = "ZhiKuan_item_update_time"
        const val ITEM_UPDATE_FREQUENCY = "ZhiKuan_item_update_frequency"
        const val ITEM_PUBLISH_TIME = "ZhiKuan_item_publish_time"
        const val ITEM_INTERVAL_FANS = "ZhiKuan_item_interval_fans"
        const val ITEM_INTERVAL_PIC_NUM = "zhikuan_item_interval_pic_num"
        const val ITEM_INTERVAL_INTERACTIVE_FAN_RATIO = "zhikuan_item_interval_interactive_fan_ratio"
        const val ITEM_FASHION_SHOOTS_AREA = "ZhiKuan_item_fashion_shoots_area"
        const val ITEM_BRAND = "ZhiKuan_item_brand"
        const val ITEM_FEATURE_AREA = "zhikuan_item_feature_area"
        const val ITEM_FASHION_STYLE = "ZhiKuan_item_fashion_style"
        const val ITEM_CATEGORY = "ZhiKuan_item_category"
        const val ITEM_INTERVAL_LIKE_NUM = "zhikuan_item_interval_like_num"
        const val ITEM_INTERVAL_COMMENT_NUM = "zhikuan_item_interval_comment_num"
        const val ITEM_YEAR_MONTH = "ZhiKuan_item_year_month"
        const val DESIGN_CONSIDERATIONS_INGREDIENTS =
            "ZhiKuan_design_considerations_ingredients"
        const val DESIGN_CONSIDERATIONS_COLLAR_TYPE =
            "ZhiKuan_design_considerations_collar_type"
        const val DESIGN_CONSIDERATIONS_TECHNOLOGY =
            "ZhiKuan_design_considerations_technology"
        const val DESIGN_CONSIDERATIONS_STYLE =
            "ZhiKuan_design_considerations_color_style"
        const val DESIGN_CONSIDERATIONS_SLEEVE_TYPE =
            "zhikuan_design_considerations_sleeve_type"
        const val DESIGN_CONSIDERATIONS_OUTSIDE_SLEEVE =
            "zhikuan_design_considerations_outside_sleeve"
        const val DESIGN_CONSIDERATIONS_SILHOUETTE =
            "ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE"
        const val DESIGN_CONSIDERATIONS_PATTERN = "ZhiKuan_design_considerations_pattern"
        const val ITEM_TYPE = "ZhiKuan_item_type"
        const val DESIGN_CONSIDERATIONS_COLOR = "ZhiKuan_design_considerations_color"
        const val DESIGN_CONSIDERATIONS_LINING = "ZhiKuan_design_considerations_lining"
        const val ITEM_INTERVAL_COLLECT = "ZhiKuan_item_interval_collect"
        const val ONLY_CLOTH = "ZhiKuan_ONLY_CLOTH"//仅看服饰
        const val ITEM_BRAND_TYPE = "ZhiKuan_item_brand_type"//微店-品牌类型
        const val ITEM_CATEGORY_OF_INDUSTRY = "Zhikuan_item_category_of_industry"//微店-所属品类
        const val ITEM_AREA = "ZhiKuan_item_area"//微店-地域分布
        const val SHOPBOP_VIEW_TYPE = "ZhiKuan_shopbop_view_type"
        const val ITEM_BODY_TYPE = "ZhiKuan_item_body_type"
        const val ITEM_SKIN_COLOR = "ZhiKuan_item_skin_color"
        const val ITEM_FASHION_STYLE_SINGLE = "ZhiKuan_item_fashion_style_single"
        const val ITEM_RUNWAY_AREA = "ZhiKuan_item_runway_area"
        const val ITEM_COLUMN_NAME = "ZhiKuan_item_column_name"
        const val ITEM_NOTE_TYPE = "ZhiKuan_item_note_type"
        const val ITEM_IDENTIFY = "ZhiKuan_item_identify"
        const val ITEM_SITE_PLATFORM = "ZhiKuan_item_site_platform"
        const val ITEM_POST_TYPE = "ZhiKuan_item_post_type"
        const val ITEM_GENDER = "ZhiKuan_item_gender"
        const val ITEM_INS_AREA = "ZhiKuan_item_ins_area"
        const val ITEM_DESIGN_TYPE = "ZhiKuan_item_design_type"
        const val ITEM_PLATFORM = "Zhikuan_item_platform"
        const val ITEM_BRAND_TONALITY = "zhikuan_item_brand_tonality"
        const val ITEM_DETAIL_TYPE = "zhikuan_item_detail_type"
        const val ITEM_BOARD_STYLE = "zhikuan_item_board_style"
        const val ITEM_NOT_SHOW_STARS_NOTES = "zhikuan_item_not_show_stars_notes"
        const val ITEM_ONLY_SHOW_LOWER_POWER_POP = "zhikuan_item_only_show_lower_power_pop"
        const val ITEM_NOT_SHOW_SUBSCRIBE_BLOGGER = "ZhiKuan_item_not_show_subscribe_blogger"
        const val ITEM_SHOW_FEATURE_BLOGGER_BLOG = "ZhiKuan_item_show_feature_blogger_blog"
        /**
         * This value holds both "zhikuan" and "image_search". The loop tries ZHIKUAN first, so the
         * key resolves to ZHIKUAN rather than IMAGE_SEARCH. It differs from
         * ImageSearch.ITEM_ONLY_SUIT only by the leading "zhikuan_".
         */
        const val ITEM_ONLY_SUIT = "zhikuan_item_image_search_only_suit" //是否只看套装

        const val ITEM_INTERVAL_MONTH_VIEW_COUNT = "ZhiKuan_item_interval_month_view_count"

        const val ITEM_INTERVAL_LIKE_FANS_RATIO = "zhikuan_item_interval_like_fans_ratio"
        const val ITEM_SEASON = "ZhiKuan_item_season"
        const val ITEM_IS_BOOK = "zhikuan_item_is_book"
        const val ITEM_MONITOR_GROUP = "zhikuan_item_monitor_group"

        const val ITEM_SITE_AREA = "zhikuan_item_site_area"
        const val ITEM_SITE_SPECIAL_CATEGORY = "zhikuan_item_site_special_category" //网推平台特有分类
        const val ITEM_SITE_CLASSIFY = "zhikuan_item_site_classify" //网推分类
        const val ITEM_SHOW_FEATURE_BLOGGER = "ZhiKuan_item_show_feature_blogger" //显示特色博主笔记
        const val ITEM_ONLY_LARGE_SIZE = "zhikuan_item_only_large_size" //只看大码
        const val ITEM_PATTERN_POSITION_FULL_IMPRINT = "zhikuan_item_pattern_full_imprint"//满印
        const val ITEM_SITE_MOTION_SCENE = "zhikuan_item_site_motion_scene"//运动场景
        const val ITEM_SHOW_NO_MONITOR_BLOG = "zhikuan_item_show_no_monitor_blog"//显示非监控博主的笔记
    }

    /**
     * Every value begins with "Meinian_" and so resolves to Module.MEINIAN. COOP_TYPE shares its
     * name with TikTok.COOP_TYPE, but the values differ.
     */
    object Meinian {
        const val GENDER = "Meinian_GENDER"
        const val COOP_TYPE = "Meinian_COOP_TYPE"
        const val CATEGORY = "Meinian_CATEGORY"
        const val ITEM_SAMPLE_TYPE = "Meinian_item_sample_type"//明星
        const val ITEM_SAMPLE_SOURCE = "Meinian_item_sample_source"//明星
        const val ITEM_SAMPLE_STATUS = "Meinian_item_sample_status"//明星
        const val ITEM_CREATE_TIME = "Meinian_item_create_time"
        const val COLLECT_USER = "Meinian_COLLECT_USER"
        const val COLLECT_DATE = "Meinian_COLLECT_DATE"
        const val INSPIRATION = "Meinian_INSPIRATION"
        const val INSPIRATION_COLLECT_USER = "Meinian_INSPIRATION_COLLECT_USER"
        const val IS_SHOW_CHILD_INSPIRATION_PIC = "Meinian_IS_SHOW_CHILD_INSPIRATION_PIC"
        const val STYLE_TAGS = "Meinian_STYLE_TAGS"
        const val ITEM_IS_NEED_FRESH_DATA="Meinian_item_IS_NEED_FRESH_DATA"
        const val ITEM_DESIGNER = "Meinian_item_designer"//明星
        const val ITEM_ONLY_COMMENT_PIC = "Meinian_item_only_comment_pic"//仅显示含评论图笔记
        const val RANK_TYPE = "Meinian_RANK_TYPE"
        const val PLATFORM_SOURCE = "Meinian_PLATFORM_SOURCE"
        const val STYLE_TYPE = "Meinian_STYLE_TYPE"
        const val MARK_STATUS = "Meinian_MARK_STATUS"
        const val FROM_CS_FLAG = "Meinian_FROM_CS_FLAG"
        const val UNSUPPORT_UNLIMIT_GENDER = "Meinian_UNSUPPORT_UNLIMIT_GENDER"
    }


    /**
     * Its three values start with "Trend_" and resolve to Module.TREND. Trend.ITEM_INDUSTRY
     * differs from the companion's "item_industry", which has no keyword and resolves to null.
     */
    object Trend {
        const val REPORT_TYPE = "Trend_REPORT_TYPE"
        const val REPORT_SEASON = "Trend_REPORT_SEASON"
        const val ITEM_INDUSTRY = "Trend_item_industry"
    }

    /**
     * Every value starts with "item_image_search_" and contains none of the earlier keywords. The
     * lookup therefore passes TAOBAO, TIKTOK and ZHIKUAN without a match and returns
     * Module.IMAGE_SEARCH.
     */
    object ImageSearch {
        const val ITEM_IMAGE_SEARCH_MODE = "item_image_search_mode"//搜索模式
        const val ITEM_PUBLISH_TIME = "item_image_search_publish_time"//收录时间
        const val ITEM_UPLOAD_TIME = "item_image_search_upload_time"//上传时间
        const val ITEM_SORT = "item_image_search_sort"//结果排序
        const val ITEM_BLOGGER_AREA = "item_image_search_blogger_area"//博主地区
        const val ITEM_GENDER = "item_image_search_gender"//性别
        const val ITEM_STYLE = "item_image_search_style"//风格
        const val ITEM_NOTES_TYPE = "item_image_search_notes_type"//笔记类型
        const val ITEM_PLATFORM = "item_image_search_platform"//平台来源
        const val ITEM_GOODS_STATE = "item_image_search_goods_state"//商品状态
        const val ITEM_RESORT_IN_RESULT = "item_image_search_resort_in_result"//结果中重排
        const val ITEM_INCLUDE_TIME = "item_image_search_include_time"
        const val ITEM_ONLY_MAIN_PIC = "item_image_search_only_main_pic"//只搜索到主体
        const val ITEM_MERGE_SAME_RESULT = "item_image_search_merge_same_result"//合并同款结果
        const val ITEM_MERGE_SAME_POSTS = "item_image_search_merge_same_posts"//合并最新帖子
        const val ITEM_MERGE_SAME_SHOP = "item_image_search_merge_same_shop"//合并同店铺
        const val ITEM_ONLY_SUIT = "item_image_search_only_suit"//是否只看套装
        const val ITEM_ONLY_BRAND = "item_image_search_only_brand"//是否只看品牌
        const val ITEM_ONLY_COMPLETE_CLOTH = "item_image_search_only_complete_cloth" //只看完整服饰
        const val ITEM_ONLY_OLD_PIC = "item_image_search_only_old_pic" //只看带旧版图的笔记
        const val ITEM_MONITOR_STATE = "item_image_search_monitor_state" //博主是否监控
        const val ITEM_HAS_MATCH = "item_image_search_has_match" //是否有优质搭配
        const val ITEM_HAS_VIDEO = "item_image_search_has_video" //是否有视频
        const val ITEM_SUBSCRIBE_STATUS = "item_image_search_subscribe_status" //关联订阅的状态
        const val ITEM_IMAGE_SEARCH_CONTENT="item_image_search_content"// 内容类型
    }

    /**
     * Most values here start with "zxh_", and those resolve to Module.ZXH, the last module tried.
     */
    object ZXH {
        const val ITEM_INTERVAL_PERIOD_COLLECT_NUM = "zxh_item_interval_period_collect_num" //收藏量
        const val ITEM_IS_PARTICIPATING_LIVE_STREAM = "zxh_item_is_participating_live_stream"//是否参与直播带货
        const val ITEM_INTERVAL_PERIOD_SHARE_NUM = "zxh_item_interval_period_share_num"
        const val ITEM_INTERVAL_PERIOD_COMMENT_NUM = "zxh_item_interval_period_comment_num"
        const val ITEM_INTERVAL_PERIOD_LIKE_NUM = "zxh_item_interval_period_like_num"
        const val ITEM_INTERVAL_SALE_NOTES_NUM = "zxh_item_interval_sale_notes_num"
        const val ITEM_INTERVAL_DELETE_NOTE_RATE = "zxh_item_interval_delete_note_rate"
        const val ITEM_INTERVAL_HOT_NOTE_RATE = "zxh_item_interval_hot_note_rate"
        const val ITEM_INTERVAL_AGG_SALE_VOLUME = "zxh_item_interval_agg_sale_volume"
        const val ITEM_INTERVAL_AGG_SALE_AMOUNT = "zxh_item_interval_agg_sale_amount"
        const val ITEM_INTERVAL_AGG_COOP_BRAND_NUM = "zxh_item_interval_agg_coop_brand_num"
        const val ITEM_INTERVAL_GOODS_PRICE = "zxh_item_interval_goods_price"
        const val ITEM_INTERVAL_ON_SALE_GOODS_NUM = "zxh_item_interval_on_sale_goods_num"//在售商品数
        const val ITEM_INTERVAL_HOST_FANS = "zxh_item_interval_host_fans"
        const val ITEM_INTERVAL_LIVE_NUM = "zxh_item_interval_live_num"
        const val ITEM_INTERVAL_FANS = "zxh_item_interval_fans"
        const val ITEM_INTERVAL_INTERACTION_NUM = "zxh_item_interval_interaction_num"
        const val ITEM_INTERVAL_VIEWER_NUM = "zxh_item_interval_viewer_num"
        const val ITEM_INTERVAL_LIKE_NUM = "zxh_item_interval_like_num"
        const val ITEM_NOTE_STYLE = "zxh_item_note_style"
        const val ITEM_HOST_STYLE = "zxh_item_host_style"
        const val ITEM_LIVE_STATUS = "zxh_item_live_status"
        const val ITEM_LIVE_CATEGORY = "zxh_item_host_live_category"
        const val ITEM_HOST_GENDER = "zxh_item_HOST_GENDER"
        const val ITEM_AREA = "zxh_item_area"
        const val ITEM_NOTE_INDUSTRY = "zxh_item_note_industry"
        const val ITEM_NOTE_LONGING_BRAND = "zxh_item_note_longing_brand"
        const val ITEM_INDUSTRY_CATEGORY = "zxh_item_industry_category"
        const val ITEM_HOST_RATING = "zxh_item_host_rating"
        const val ITEM_AUTH_TYPE = "zxh_item_auth_type"
        const val ITEM_CONTACT_TYPE = "zxh_item_contact_type"
        const val ITEM_HOST_AUTHENTICATION = "zxh_item_host_authentication"
        const val ITEM_HOST_AUTHENTICATION_TYPE = "zxh_item_host_authentication_type"
        const val ITEM_HOST_AUTHENTICATION_CONTENT = "zxh_item_host_authentication_content"
        const val ITEM_HOST_SHOW_NO_MONITOR = "zxh_item_host_show_no_monitor"
        const val ITEM_HOST_NOTE_MAIN_CLOTH_CATEGORY= "zxh_item_host_note_main_cloth_category"
        const val ITEM_GENDER= "zxh_item_gender"
        const val ITEM_CONTENT_FORM= "zxh_item_content_form"
        const val ITEM_SHIELD_SETTING= "zxh_item_shield_setting"//屏蔽设置
        const val ITEM_IS_NOTE_LONGING= "zxh_item_note_longing"//是否被种草过
        const val ITEM_ONLY_HAS_ITEM_LIVE="zxh_item_ONLY_HAS_ITEM_LIVE"//仅看有货达人带货直播
        const val ITEM_ONLY_HAS_CONTACT = "zxh_item_only_has_contact"//仅看有联系方式
        const val ITEM_SHOW_NO_MONITOR = "zxh_item_show_no_monitor" //显示非监控博主的笔记
        const val ITEM_LONGING_INDUSTRY = "zxh_item_longing_industry" //被种草品类
        const val ITEM_BUSINESS_COOPERATION = "zxh_item_business_cooperation" //商务合作
        const val ITEM_DESIGN_CONSIDERATIONS_INGREDIENTS =
            "zxh_design_considerations_ingredients"
        const val ITEM_DESIGN_CONSIDERATIONS_COLLAR_TYPE =
            "zxh_design_considerations_collar_type"
        const val ITEM_DESIGN_CONSIDERATIONS_TECHNOLOGY =
            "zxh_design_considerations_technology"
        const val ITEM_DESIGN_CONSIDERATIONS_SILHOUETTE =
            "zxh_DESIGN_CONSIDERATIONS_SILHOUETTE"
        const val ITEM_DESIGN_CONSIDERATIONS_PATTERN = "zxh_design_considerations_pattern"
        const val ITEM_DESIGN_CONSIDERATIONS_ELEMENT = "zxh_design_considerations_element" //设计元素
        const val ITEM_DESIGN_CONSIDERATIONS_LINING = "zxh_design_considerations_lining"
        const val ITEM_IS_NOTE_INVALID = "zxh_item_is_note_invalid" //是否过期
        const val ITEM_BRAND_PRICE = "zxh_item_brand_price"
        const val ITEM_SHIP_ADDRESS = "zxh_item_ship_address" //发货地址
        const val ITEM_SHOP_SCORE = "zxh_item_shop_score"
        const val ITEM_STATIC_TIME = "zxh_item_static_time" //统计时间段
        const val IS_MONITOR_STREAMER_LIVE = "TikTok_IS_MONITOR_STREAMER_LIVE"//是否在播直播

        /**
         * These two omit the "item" segment that the other interval keys in this object use. The
         * lookup needs only "zxh", so it still returns ZXH.
         */
        const val ITEM_INTERVAL_AMOUNT = "zxh_interval_amount"
        const val ITEM_INTERVAL_VOLUME = "zxh_interval_volume"

        /**
         * Names like ITEM_INCLUDE_TIME and ITEM_PUBLISH_TIME recur across objects with different
         * values, for example ZhiKuan.ITEM_PUBLISH_TIME is "ZhiKuan_item_publish_time". The module
         * text inside each value keeps them distinct.
         */
        const val ITEM_INCLUDE_TIME = "zxh_item_include_time"
        const val ITEM_PUBLISH_TIME = "zxh_item_publish_time"
    }

    /**
     * No Module constant has a fabric keyword, and none of these values contains another module's
     * keyword. getModuleByFilterItemType therefore returns null for each of them, as it does for
     * the companion keys.
     */
    object FABRIC{
        const val ITEM_INTERVAL_PRICE = "fabric_item_interval_price" //价格区间
        const val ITEM_PATTERN = "fabric_item_pattern" //花型元素
        const val ITEM_CRAFT = "fabric_item_craft" //工艺
        const val ITEM_PURPOSE = "fabric_item_purpose" //用途
        const val ITEM_COMPOSITION = "fabric_item_composition" //产品成分
        const val ITEM_FUNCTIONALITY = "fabric_item_functionality" //功能效果
        const val ITEM_MERCHANT_RECOMMEND = "fabric_item_merchant_recommend" //商家推荐面料
        const val ITEM_SEASON = "fabric_item_season" //季节
    }

}
