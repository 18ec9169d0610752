/*
 * Holds fixed strings as compile-time constants: most are top level, two sit in the nested User
 * object, and App is empty. The object has no state or behavior. Each value is inlined by the
 * compiler into the code that names it, so editing a value changes what every caller passes, and
 * anything already saved under the old string is no longer found through the constant.
 */
package com.talravel.aidata.constants

/**
 * Callers reach these as SpConstants.NAME or SpConstants.User.NAME, and nothing here runs code at
 * load time.
 */
object SpConstants {
    const val IS_FIRST_INSTALL = "is_first_install"
    const val IS_FIRST_INSTALL_AGREE = "is_first_install_agree"
    const val TOKEN = "token"
    const val DEPARTMENT_ID = "departmentId"
    /**
     * The value mixes cases, and string comparison is case-sensitive, so "department_name" would
     * be a different key.
     */
    const val DEPARTMENT_NAME = "department_NAME"
    const val DEPARTMENT_CREATE_TIME = "department_create_time"
    const val GROUP_ID = "groupId"
    const val GROUP_NAME = "groupName"
    const val ID = "id"
    const val TEAM_SHARING_TYPE = "teamSharingType"
    const val NAME = "name"
    const val PHONE = "phone"
    const val TEAM_TYPE = "teamType"
    const val IS_WHALE_PICK = "isWhalePick"
    const val TEAM_ID = "teamId"
    const val TEAM_NAME = "teamName"
    /**
     * For these guide entries the value repeats the constant name, while many others use
     * lower-case or camel-case forms. No single rule turns a name into its value, so look up the
     * string itself when tracing data.
     */
    const val DETAIL_GOODS_MONITOR_GUIDE = "DETAIL_GOODS_MONITOR_GUIDE"
    const val DETAIL_GOODS_COLLECT_GUIDE = "DETAIL_GOODS_COLLECT_GUIDE"
    const val DETAIL_PIC_COLLECT_GUIDE = "DETAIL_PIC_COLLECT_GUIDE"
    const val ANNOTATION_DETAIL_EXPEND_GUIDE = "ANNOTATION_DETAIL_EXPEND_GUIDE"
    const val HOME_MONITOR_GUIDE = "HOME_MONITOR_GUIDE"
    const val HOME_BAR_GUIDE = "HOME_BAR_GUIDE"
    const val HOME_FILTER_GUIDE = "HOME_FILTER_GUIDE"
    const val HOME_SEARCH_UPDATE_GUIDE = "HOME_SEARCH_UPDATE_GUIDE"
    const val BRAND_MONITOR_GUIDE = "BRAND_MONITOR_GUIDE"
    const val SELECT_CHOOSE_TEMPLATE_ID = "select_choose_template_id"
    const val SHOP_MONITOR_GUIDE = "SHOP_MONITOR_GUIDE"
    const val RECOMMEND_CATEGORY_SET_TOP_GUIDE = "RECOMMEND_CATEGORY_SET_TOP_GUIDE"
    /**
     * Many values here end in a comma that is part of the string: "guide_top_tips," and
     * "guide_top_tips" are different keys. Dropping or adding the comma would stop matching data
     * written with the current value. GUIDE_PAGES and GUIDE_SHOP_DETAIL_NEW have no comma.
     */
    const val GUIDE_GROUP_TYPE_CHANGE = "guide_group_type_change,"
    const val GUIDE_TOP_TIPS = "guide_top_tips,"
    const val GUIDE_INSPIRATION_SETTING = "guide_inspiration_setting,"
    const val GUIDE_HISTORY_ITEM = "guide_history_item,"
    const val GUIDE_PAGES = "guide_pages"
    const val GUIDE_AI_DATA_GOODS = "guide_ai_data_goods,"
    const val GUIDE_AGREE_PRIVACY_POLICY = "guide_AGREE_PRIVACY_POLICY,"
    const val GUIDE_INSPIRATION_ADDED = "guide_zk_inspiration_added,"
    const val GUIDE_INSPIRATION_COLLECT_DIALOG = "guide_inspiration_dialog,"
    const val GUIDE_HOME_INSPIRATION_ADDED = "guide_home_inspiration_added,"
    const val GUIDE_BROWSE = "guide_browse,"
    const val GUIDE_ZK_TREND = "guide_zk_trend,"
    const val GUIDE_SHOP_DETAIL_ALL_AUTH = "GUIDE_SHOP_DETAIL_ALL_AUTH,"
    /**
     * The value ends in "news", though the constant name ends in NEW.
     */
    const val GUIDE_SHOP_DETAIL_NEW = "guide_shop_detail_news"
    const val GUIDE_PIC_LIB_NEW = "GUIDE_PIC_LIB_NEW"
    const val GUIDE_ZXH_NEW = "GUIDE_ZXH_NEW"
    const val GUIDE_LIB_CHANGE = "guide_lib_change,"
    const val GUIDE_FIND_BLOGGER_BLOGGER_PACK_NEW = "guide_find_blogger_blogger_pack_new"
    const val GUIDE_GOODE_DETAIL_ALL_AUTH = "GUIDE_GOODE_DETAIL_ALL_AUTH,"
    const val GUIDE_DESIGN_ITEM_CLICK = "guide_design_item_click,"
    const val GUIDE_ENTER_TREND_ALL_AUTH = "GUIDE_ENTER_TREND_ALL_AUTH,"
    const val GUIDE_HOME_MAIN_CHOOSE_TEMPLATE_SWITCH = "GUIDE_HOME_MAIN_CHOOSE_TEMPLATE_SWITCH,"
    const val GUIDE_MONITOR_TYPE_POP_WINDOW_SHOW = "guide_monitor_type_pop_window_show,"
    /**
     * HTTP_TYPE and HTTP_TYPE_VISIBILITY are separate strings, so changing one does not touch the
     * other.
     */
    const val HTTP_TYPE = "http_type"
    const val REGION = "region"
    const val MEMBER_TYPE = "memberType"
    const val APK_PATH = "apk_path"
    const val TEAM_AUTH_CODE = "TeamAuthCodeList"
    const val USER_AUTH_CODE = "userAuthCodeList"
    const val USER_CATEGORY_ID = "userCategoryId"
    const val USER_PLATFORM_AUTH_CODE = "userPlatformAuthCodeList"
    const val UNSUPPORT_PLATFORM_AUTH_CODE = "unSupportPlatformAuthCodeList"
    const val USER_PLATFORM_TAB_CODE = "userPlatformTabCodeList"
    const val USER_ID = "userId"
    const val PLATFORM_ID = "platformId"
    const val SUB_PAGE = "subPage"
    const val THIRD_GRADE_PAGE = "thirdGradePage"
    const val ENTER_TYPE = "enterType"
    /**
     * The value is a short string that does not spell out the constant name, so search by this
     * value when tracing it.
     */
    const val SERVICE_EXPIRED_END_TIME = "seet"
    const val DOUYIN_RANK_LIMIT = "douyin_rank_limit"
    const val DOUYIN_QUERY_TIME_LIMIT = "douyin_query_time_limit"
    const val TAOBAO_RANK_LIMIT = "taobao_rank_limit"
    const val TAOBAO_QUERY_TIME_LIMIT = "taobao_query_time_limit"
    const val TAOBAO_DATA_STORE_RANGE = "taobao_store_range"
    const val ITEM_ID = "itemId"
    const val BLOG_ID = "blogId"
    const val COMMENT = "comment"
    const val PERMISSION_MEINIAN_SAMPLE_MANAGER = "permission_meinian_sample_manager"
    const val MEINIAN_BLOG_LIMIT = "meinian_blog_limit"
    const val USER_RECOMMEND_STATUS = "USER_RECOMMEND_STATUS"
    const val TIKTOK_TOP_CATEGORY_LIMIT = "TIKTOK_TOP_CATEGORY_LIMIT"
    const val IS_LOGIN = "isLogin"
    const val DEPARTMENT = "department"
    const val PROFESSION = "profession"
    const val CITY = "city"
    const val SEX = "sex"
    const val AVATAR = "avatar"
    const val TAG = "tag"
    const val SELECTION_CATEGORY_TYPE = "selection_category_type"
    const val SHARE_URL = "shareUrl"
    const val HTTP_TYPE_VISIBILITY="httpTypeVisibility"
    const val BURIED_POINT_LOG_VISIBILITY = "buriedPointLogVisibility"
    const val DEEP_ENTER_TYPE = "deepEnterType"
    const val HOST_LIVE_IS_EXPAND = "host_live_is_expand"
    const val HOST_VIDEO_IS_EXPAND = "host_video_is_expand"
    const val XHS_SOURCE_WHITELIST_TYPE = "xhs_source_whitelist_type"
    const val PAGE = "page"


    /**
     * These values equal their constant names in upper case.
     */
    const val INDUSTRY_PRE_SALE = "INDUSTRY_PRE_SALE"
    const val MEMBER_COUNT = "MEMBER_COUNT"
    const val ADMIN_SHOW_CHILDREN_INSPIRATION_PICS = "ADMIN_SHOW_CHILDREN_INSPIRATION_PICS"
    const val GUIDE = "guide"
    const val SUB_TITLE = "subTitle"
    const val HOME_SELECT_TAOBAO_NO_AUTH = "home_select_taobao_no_auth"
    /**
     * The PAGE_TAG_* values are short lower-case words, unlike the longer keys around them, and
     * fabricSupply is in camel case.
     */
    const val PAGE_TAG_ALL = "all"
    const val PAGE_TAG_HOT = "hot"
    const val PAGE_TAG_NEW = "new"
    const val PAGE_TAG_PRESALE = "presale"
    const val PAGE_TAG_FABRIC_SUPPLY = "fabricSupply"

    const val INS_BIND = "ins_bind"

    const val SELECT_SELECTED_PLATFORM_ID = "SELECT_SELECTED_PLATFORM_ID"

    const val XHS_BIND = "xhs_bind"
    const val HAS_ZXB_AUTH = "has_zxb_auth"

    const val SIGN_DATE = "signDate"

    const val IS_TRIAL_TEAM_EXPIRED = "is_trial_team_expired"

    const val TIKTOK_BIND = "tiktok_bind"

    const val TAOBAO_SHOP_DETAIL_FILTER_INFO = "taobao_shop_detail_filter_info"

    const val TIKTOK_SHOP_MONITOR_GUIDE = "TIKTOK_SHOP_MONITOR_GUIDE"
    const val TIKTOK_HOST_MONITOR_GUIDE = "TIKTOK_HOST_MONITOR_GUIDE"
    const val TIKTOK_SELECTED_GROUP_ID = "tiktokSelectedGroupId"
    const val TIKTOK_HOME_HISTORY_BLOGGER_LIST = "tiktok_home_history_blogger_list"

    const val TOPIC_MONITOR_GUIDE = "TOPIC_MONITOR_GUIDE"
    const val PRECISION_SEARCH_GUIDE = "PRECISION_SEARCH_GUIDE"
    const val BLOGGER_MONITOR_GUIDE = "BLOGGER_MONITOR_GUIDE"

    /**
     * The search-history values use camel case, except ZXH_SEARCH_HISTORY, which uses underscores.
     */
    const val SEARCH_HISTORY = "searchHistory"
    const val TIKTOK_SEARCH_HISTORY = "tiktokSearchHistory"
    const val SHOP_SEARCH_HISTORY = "shopSearchHistory"
    const val ZK_SEARCH_HISTORY = "zkSearchHistory"
    const val REPORT_SEARCH_HISTORY = "reportSearchHistory"
    const val INSPIRATION_SEARCH_HISTORY = "inspirationSearchHistory"
    const val ZXH_SEARCH_HISTORY = "zxh_search_history"
    const val UNION_ID = "unionId"

    /**
     * These four related values share the "rating" prefix in camel case.
     */
    const val RATING_GUIDE_CLOSE_USER_ID = "ratingGuideCloseUserId"
    const val RATING_GUIDE_LAST_DISMISS_DATE = "ratingGuideLastDismissDate"
    const val RATING_GUIDE_LATER_UNTIL_TIME = "ratingGuideLaterUntilTime"
    const val RATING_TEST_CHANNEL = "ratingTestChannel"

    object App {

    }

    /**
     * Nesting changes only the Kotlin name, not the string:
     * SpConstants.User.TAOBAO_RISK_CONTROL_MONITOR_TIP still yields
     * "taobao_risk_control_monitor_tip".
     */
    object User {
        const val TAOBAO_RISK_CONTROL_MONITOR_TIP = "taobao_risk_control_monitor_tip"
        const val TAOBAO_SHOP_RISK_CONTROL_MONITOR_TIP="taobao_shop_risk_control_monitor_tip"
    }
}
