/*
 * Collects the program's fixed values in one singleton: Int request-type codes, Int platform and
 * source-type identifiers, String keys, String error and permission codes, one mutable Int and one
 * lazily created list. Callers read members by qualified name. The const members are inlined into
 * each caller at compile time, so reading them never runs the object's initializer. Reading a
 * plain val, the var or the list does run it. A nested object, Local, gives a second namespace, so
 * its keys can reuse outer names without clashing. Nothing here computes anything; equal values
 * are what tie the groups together.
 */
package com.talravel.aidata.network.support

/**
 * As an object, ApiConstants has a single instance per class loader. That instance is created on
 * the first access to a member that is not a compile-time constant. Its initializer assigns the
 * plain val strings, sets the var to 82 and builds the lazy delegate. It does not yet build the
 * list behind MOBILE_AUTH_LIST.
 */
object ApiConstants {

    /**
     * Holds the Int 20. The similarly named PAGE_SIZE further down is the String "pageSize", so
     * the two are not interchangeable, and passing one where the other's type is expected fails to
     * compile.
     */
    const val PAGE_SIZE_VALUE = 20

    var SHOP_DETAIL_TITLE_BEHAVIOR_MARIGN = 82

    /**
     * An Int sentinel of -1. PLATFORM_ID_NONE holds the same number, so a when or == check on a
     * raw Int cannot tell which of the two groups a -1 belongs to. Keep each comparison within its
     * own group.
     */
    const val HISTORY_NO_LIMIT = -1

    /**
     * Start of the request-type codes, which are Ints in the 200s. Because they are const, they
     * can serve as when-branch labels or in other constant expressions. A when whose branches list
     * two constants of equal value only ever reaches the first match, so a new code needs a number
     * not already taken in this run.
     */
    const val HOME_ACTIVITY_DATE_GET = 200

    const val HOME_GOODS_DATE_GET = 201

    const val CHOOSE_HELPER_DATE_GET = 202

    const val TYPE_SEARCH_DATE_GET = 203

    const val HOME_SHOP_ACTIVITY_DATE_GET = 204

    const val HOME_SHOP_ACTIVITY_SALE_DATE_GET = 205

    const val HOME_WORK_TAB_INSPIRATION_DATE_GET = 206

    const val CHOOSE_HELPER_MINE_GOODS_FILTER_DATE_GET = 207

    const val CHOOSE_HELPER_MINE_BUY_GOODS_FILTER_DATE_GET = 208

    const val CHOOSE_HELPER_GOODS_FILTER_DATE_GET = 209

    const val INSPIRATION_DETAIL_FILTER_DATE_GET = 210

    const val FIND_PICTURE_FILTER_DATE_GET = 211

    const val SETTING_MAIN_URL = 212

    const val SAMPLE_MANAGE_DATE_GET = 213

    const val HOME_ACTIVITY_DATE_GET_TB_DOODS_MONITOR = 214

    const val SEARCH_INSPIRATION_PIC_DATE_GET = 215

    const val TIKTOK_LIB_GOODS_COUNT_DATE_GET = 216

    const val TIKTOK_LIB_GOODS_RECORD_DATE_GET = 216

    const val TAOBAO_TOP_DATE_GET = 217

    const val TAOBAO_INDUSTRY_PRESALE_DATE_GET = 219

    const val TAOBAO_LIB_GOODS_SALE_DATE_GET = 220

    const val SEARCH_TAOBAO_GOODS_DATE_GET = 221

    /**
     * Declared after the 221 entry although it holds 218, so the numbers in this run do not follow
     * declaration order. The highest value in the 200s block is 221, on
     * SEARCH_TAOBAO_GOODS_DATE_GET. Check the whole run, not just the last line, before choosing a
     * number.
     */
    const val TIKTOK_LIB_GOODS_SALE_DATE_GET = 218

    /**
     * A second run of request-type codes covers 300 to 303, well clear of the 200s run. Both runs
     * live in one Int space, so a new entry in either run must avoid every number in the other.
     */
    const val TIKTOK_MONITOR_HOST_DATE_GET = 300

    const val TIKTOK_TOP_HOST_DATE_GET = 301

    const val TIKTOK_SEARCH_GOODS_DATE_GET = 302

    const val TIKTOK_BRAND_HOST_ANALYZE_DATE_GET = 303



    /**
     * Holds 5, the same number as SOURCE_TYPE_XHS further down. Both are plain Ints, so passing
     * one where the other is expected compiles and behaves identically for this value.
     */
    const val TYPE_BLOGGER_XHS = 5

    /**
     * From here most members are String keys. Each value is matched exactly and case-sensitively
     * by String.equals and by hash-based maps, so callers use the constant instead of retyping its
     * text. Renaming a constant is harmless, but editing its value changes every site that reads
     * it.
     */
    const val AUTOSUBSCRIBE = "autoSubscribe"
    const val SEARCH_DATE = "search_date"
    const val PATTERNS_FIRST_NAME = "patternsFirstName"
    const val PATTERNS_SECOND_NAME = "patternsSecondName"
    const val DESIGN_SILHOUETTE = "design_silhouette"
    const val DESIGN_LINING = "design_lining"
    const val INGREDIENTS_FIRST_NAME = "ingredientsFirstName"
    const val INGREDIENTS_SECOND_NAME = "ingredientsSecondName"
    const val LINING_FIRST_NAME = "liningFirstName"
    const val LINING_SECOND_NAME = "liningSecondName"
    const val TECHNOLOGY_FIRST_NAME = "technologyFirstName"
    const val TECHNOLOGY_SECOND_NAME = "technologySecondName"
    const val DEVICE_INFO = "deviceInfo"
    const val APP_CODE = "appCode"
    const val VERSION = "version"
    const val USER_ID = "userId"
    const val MOBILE = "mobile"
    //运营与排品
    const val OPERATION = "operation"
    /**
     * The value, operateAndUpdateSample, does not carry the AUTH prefix of the constant's name.
     * When tracing uses, search for both the name and the value.
     */
    const val AUTH_OPERATE_AND_UPDATESAMPLE = "operateAndUpdateSample"
    const val SALE_TYPE_STATUS = "saleTypeStatus"
    const val CHILD_INSPIRATION_ID = "childInspirationId"
    const val P_INSPIRATION_ID = "pInspirationId"
    const val PAGE = "page"
    const val TEAM_FILTER = "teamFilter"
    const val SALE_DATE = "saleDate"
    const val SOURCE_CHANNEL = "sourceChannel"
    const val BLOG_ID_LIST = "blogIdList"
    const val SHELF_TYPE = "shelfType"
    const val NEED_MARK_TIMES = "needMarkTimes"
    const val INSPIRATION_ID = "inspirationId"
    const val INS_PURCHASE_ITEM_PARAM = "insPurchaseItemParam"
    const val CATEGORY_NAME = "categoryName"
    /**
     * Values in this file mix camelCase (isVideoItem), snake_case (is_hide_sell_type) and upper
     * case (IS_PRE_SALE). Nothing here converts between styles, so each value is used exactly as
     * written.
     */
    const val IS_HIDE_SELL_TYPE = "is_hide_sell_type"
    const val ARTICLE_ID = "articleId"
    const val ITEM_DETAIL = "itemDetail"
    const val ITEM_TYPE_SOURCE = "itemTypeSource"
    const val WITH_LUBAN_ENTRY = "withLubanEntry"


    /**
     * A start/end pair held as two independent strings. Nothing in this object checks that a start
     * comes with its end or that it precedes it. The same holds for SOURCE_TIME_START and
     * SOURCE_TIME_END a few lines down.
     */
    const val SALE_START_DATE = "saleStartDate"
    const val SALE_END_DATE = "saleEndDate"
    const val SHOP_MAIN_INDUSTRY_ID_LIST="shopMainIndustryIdList"
    const val SHOP_MAIN_SALE_TYPE="shopMainSaleType"
    const val SOURCE_TIME_START = "sourceTimeStart"
    const val SOURCE_TIME_END = "sourceTimeEnd"
    const val ITEM_LIKE_NAME="itemLikeName"
    const val SHOP_LIKE_NAME="shopLikeName"
    const val MONITOR_ID="monitorId"
    const val MONITOR_TYPE="monitorType"
    const val CRAFTS = "crafts"
    const val FILTER = "filter"
    const val REPORT_KEY = "reportKey"
    const val LONG_ITEM_ROOT_CATEGORYID = "longItemRootCategoryId"
    const val LONG_ITEM_CATEGORY_ID_LIST = "longItemCategoryIdList"
    const val NEW_ROOT_CATEGORY_ID_LIST = "newRootCategoryIdList"
    const val NEW_SECOND_CATEGORY_ID_LIST = "newSecondCategoryIdList"
    /**
     * Range bounds come as separate MAX_ and MIN_ keys, and their order in the file varies (here
     * max is declared first). The order has no effect, because each is looked up by its value
     * alone.
     */
    const val MAX_SALE_VOLUME = "maxSaleVolume"
    const val MIN_SALE_VOLUME = "minSaleVolume"
    const val MAX_PER_SALE_PRICE = "maxPerSalePrice"
    const val MIN_PER_SALE_PRICE = "minPerSalePrice"
    const val IS_VIDEO_ITEM="isVideoItem"
    const val IS_NOT_TT="isNotTiktok"
    const val LIVE_STATUS = "liveStatus"
    const val FROM_PAGE = "fromPage"

    const val MEINIAN_SHARE_INSPIRATION = "meinian_share_inspiration"
    const val AGG_LONG_ITEM_ROOT_CATEGORYID = "aggLongItemRootCategoryId"
    const val AGG_LONG_ITEM_CATEGORY_ID_LIST = "aggLongItemCategoryIdList"
    const val AGG_LONG_BRAND_ID_LIST = "aggLongBrandIdList"
    const val AGG_LONG_FLAG = "aggLongFlag"

    const val NEW_SUPER_ADMIN_ID = "newSuperAdminId"
    //是否自动阅读推荐
    const val AUTO_READ_RECOMMEND = "autoReadRecommend"
    /**
     * Error codes are Strings, not Ints, so a check is an equals on text. INS0041 and INS0068
     * share the INS prefix but only match in full. A startsWith check on UP would match both UP1
     * here and SERVICE_END's UP2 near the end.
     */
    const val ERROR_CODE_NO_QUICK_INSPIRATION = "INS0068"
    const val ERROR_CODE_NO_AUTH = "INS0041"
    const val ERROR_CODE_NO_BUY = "UP1" //如果没有购买权限
    const val ERROR_CODE_INSPIRATION_NO_SPACE = "MEINIAN_MEAL_AUTH_ERROR_0020" //如果灵感空间不足
    const val ERROR_CODE_BLOG_NOT_EXISTS = "INSPIRATION_BLOG_ERROR_0006" //灵感笔记已不存在
    const val ERROR_CODE_ALREADY_ADD_TO_TEAM = "D14" //如果已存在
    /**
     * The two LOCAL_ERROR_CODE values share the Local_E prefix and differ only in the final digit
     * (E1 here, E0 on the next line). Only a full comparison tells them apart.
     */
    const val LOCAL_ERROR_CODE_TRIAL_FINISH = "Local_E1"
    const val LOCAL_ERROR_CODE_TEAM_EXPIRED = "Local_E0"

    //地区
    const val PROVINCE = "province"
    const val CITY = "city"
    const val DISTRICT = "district"
    // 推荐灵感开关
    const val MEINIAN_BLOG_RECOMMEND = "meinian_blog_recommend"

    // 试用功能开放状态
    const val TRIAL_FUNCTION_OPEN_STATE = "trial_function_open_state"
    // 试用已创建数量
    const val TRIAL_CURRENT_NUM = "trial_current_num"
    // 试用最大数量
    const val TRIAL_LIMIT_MAX_NUM = "trial_limit_max_num"
    // 试用状态
    const val TRIAL_LIMIT = "trial_limit"

    /**
     * Declared with val rather than const val, so this is a property read through the object at
     * run time. It cannot be used in an annotation argument or in another const initializer, and
     * the first read triggers ApiConstants' initialization. The same holds for every other plain
     * val in this file.
     */
    val NEW_ITEM = "newItem"
    val IS_FROM_QUICK_ACCESS = "is_from_quick_access"

    const val OPTIONS = "options"
    const val COLOR = "color"
    const val LOCATION_PROV = "locationProv"
    const val KEY_ID="key_id"
    const val ITEM_MONITORING="itemMonitoring"
    const val SHOP_MONITORING="shopMonitoring"
    //我的素材收藏
    const val COLLECT_ID = "collectId"
    const val MARK_USER_LIST = "markUserList"
    const val COMMENT_NUM_TOTAL = "commentNumTotal"
    const val FORWARD_NUM_TOTAL = "forwardNumTotal"
    const val LIKE_NUM_TOTAL = "likeNumTotal"
    const val ITEM_ANALYSIS_TYPE = "itemAnalysisType"

    /**
     * 素材套图
     */
    const val IMAGE_GROUP_ENTITY_ID = "imageGroupEntityId"


    /**
     * 素材库-ins-帖子
     */
    const val INS_ALL_BLOGGER = "ins_all_blogger"

    const val SITE_SPECIAL_CATEGORY = "site_special_category"

    /**
     * 素材库-地址
     */
    const val SITE_CLASSIFY = "site_classify"

    /**
     * 素材库-地址
     */
    const val SITE_MOTION_SCENE = "site_motion_scene"

    /**
     * 素材库-xhs-帖子
     */
    const val XHS_ALL_BLOGGER = "xhs_all_blogger"
    /**
     * 素材库-pin-全部看板
     */
    const val PINTEREST_ALL_BOARD = "pin_all_board"
    /**
     * 素材库-pin-帖子
     */
    const val PINTEREST_ALL_BLOGGER = "pin_all_blogger"

    /**
     * 素材库-tb-全网货品
     */
    const val TB_DATA_QUERY_RANGE = "data_query_range"
    /**
     * Paired with TB_DATA_QUERY_RANGE just above; the two values, data_query_range and
     * data_store_range, differ in one word. Neither value carries the tb prefix that the constant
     * names have, unlike the dy_ values on the following lines.
     */
    const val TB_DATA_STORE_RANGE = "data_store_range"

    /**
     * 素材库-抖音较大类
     */
    const val DY_DATA_QUERY_RANGE = "dy_data_query_range"
    /**
     * This value keeps the dy_ prefix, while TB_DATA_RANKING_LIMIT near the end holds plain
     * ranking_limit, so the two limits are separate keys.
     */
    const val DY_DATA_RANKING_LIMIT = "dy_data_ranking_limit"

    /**
     * 素材库-维度分析标签
     */
    const val TYPE_SETTER = "typesetter"

    const val ENTRANCE="entrance"

    const val DATE = "date"

    const val CHANNEL = "channel"

    const val CATEGORY_CHOOSE = "categoryChoose"

    const val MARK = "mark"

    /**
     * PERIOD_LIKE_NUM near the end is initialized from this constant, so it carries the same
     * likeNumDelta value, and editing this line changes both. COMMENT_NUM_DELTA and
     * FORWARD_NUM_DELTA below are linked to PERIOD_COMMENT_NUM and PERIOD_FORWARD_NUM in the same
     * way.
     */
    const val LIKE_NUM_DELTA = "likeNumDelta"

    const val COMMENT_NUM_DELTA = "commentNumDelta"
    const val FORWARD_NUM_DELTA = "forwardNumDelta"

    const val ENTITY_ID="entityId"

    const val PLATFORM_CLASSIFICATION="platformClassification"

    const val MENU_PAGE = "menuPage"

    const val LABEL_TYPE = "labelType"

    const val SAMPLE_ID = "sampleId"

    const val ADDRESS = "address"

    const val CUSTOMER_TEAM_NAME = "customerTeamName"
    const val CUSTOMER_TEAM_ID = "customerTeamId"
    const val EVENT_TYPE = "eventType"

    const val SHOP_TAG = "shopTag"

    const val ANALYSIS_TYPE = "analysisType"

    const val COOP_SHOP_NUM_MIN = "coopShopNumMin"

    const val COOP_SHOP_NUM_MAX = "coopShopNumMax"

    const val COOP_CATE_NUM_MIN = "coopCateNumMin"

    const val COOP_CATE_NUM_MAX = "coopCateNumMax"

    const val WORDS = "words"

    const val FUZZY_SEARCH_WORD = "fuzzySearchWord"

    const val FUZZY_SEARCH_FIELD_LIST = "fuzzySearchFieldList"

    const val LABEL_MATRIX = "labelMatrix"

    const val LABEL_STYLE = "labelStyle"

    const val LABEL_INDUSTRY = "labelIndustry"

    const val STYLE_PLAN = "stylePlan"
    /**
     * Distinct from ADDRESS (address) and SHIP_ADDRESS (shipAddress). The three values do not
     * overlap, so each names a separate entry.
     */
    const val DELIVERY_ADDRESS = "deliveryAddress"
    // 购买者年龄
    const val APPLY_AGE = "applyAge"
    // 穿着场景
    const val PURPOSES = "purposes"
    // 服饰季节
    const val SUITABLE_SEASONS = "suitableSeasons"
    // 功能性
    const val FUNCTIONALITY_LISTS = "functionalityLists"
    // 身材体型
    const val BODY_SHAPE = "bodyShape"
    // 身材类型
    const val BODY_TYPE = "bodyType"
    // 肤色
    const val SKIN_COLOR = "skinColor"
    // 肤色元素
    const val SKIN_COLOR_LIST = "skinColorList"
    // 风格
    const val STYLES  = "styles"
    // 面料
    const val COMPOSITION_LISTS = "compositionLists"
    // 购买者年龄
    const val APPLY_AGE_LIST = "applyAgeList"

    const val COUNT_START_DATE="countStartDate"

    const val COUNT_END_DATE="countEndDate"

    const val TABLE_TYPE="tableType"

    /**
     * The value writes realtime as one lowercase word, so realTimeFlag, as the constant name
     * suggests, would be a different string.
     */
    const val REAL_TIME_FLAG = "realtimeFlag"

    const val MARK_STATUS = "markStatus"

    const val STATE = "state"

    const val DATE_START = "dateStart"

    const val DATE_END = "dateEnd"

    const val METRIC_FIELD = "metricField"

    const val GROUP_QUERY_TYPE = "groupQueryType"

    const val AGE_LEVEL_LIST = "ageLevelList"

    const val CATEGORY_LIST = "categoryList"

    const val CATEGORY_ID_LIST = "categoryIdList"

    const val FIRST_DAY_MIN_VOLUME="firstDayMinVolume"

    const val FIRST_DAY_MAX_VOLUME="firstDayMaxVolume"

    const val MONTH_MIN_VOLUME="monthMinVolume"

    const val MONTH_MAX_VOLUME="monthMaxVolume"

    const val HAVE_LIVE = "haveLive"

    const val BLOGGER_ID="bloggerId"

    const val XHS_USER_ID="xhsUserId"

    const val RESPONSE_USER_ID="responseUserId"

    const val NAME = "name"

    const val WORD_TYPE="wordType"

    const val KEY_ADJUST_DATE="key_adjust_date"

    const val REDOV_TYPE="redOvType"

    const val CATEGORY_VERSION="categoryVersion"

    /**
     * KEYWORD_VERSION (keyWordVersion) and LAST_KEYWORD_VERSION (lastKeyWordVersion) keep a
     * capital W, while KEYWORD_CLASS and KEYWORD below use lowercase keyword. Case matters in
     * every comparison.
     */
    const val KEYWORD_VERSION="keyWordVersion"

    const val LAST_KEYWORD_VERSION="lastKeyWordVersion"

    const val KEYWORD_CLASS="keywordClass"

    /**
     * KEYWORD, KEYWORDS and KEY_WORDS hold keyword, keyWords and keywords. These are three
     * distinct strings that differ only in case or a trailing s, so the chosen constant, not how
     * its name reads, decides which entry a caller reaches.
     */
    const val KEYWORD = "keyword"

    const val ITEM_ID="itemId"

    const val ACTIVE_NAME  = "activeName"

    const val STATUS_LIST  = "statusList"

    const val STYLE_TYPE  = "styleType"

    const val INSERT_DATE  = "insertDate"

    const val DESIGNER_NAME  = "designerName"

    const val SELECT_BRAND_ID  = "selectBrandId"

    const val FULLNAME  = "fullName"

    const val REGION = "region"

    const val DETAIL_STATUS = "detailStatus"

    const val TEAM_NAME = "teamName"

    const val INSPIRATION_ID_LIST  = "inspirationIdList"

    const val PLATFORM_ID  = "platformId"

    const val SORT = "sort"

    /**
     * The value starts with a capital S (Sell_type), as does Sell_DAY_type on the next constant,
     * so a lowercase sell_type is a different key.
     */
    const val SELL_TYPE  = "Sell_type"

    const val SELL_DAY_TYPE  = "Sell_DAY_type"

    const val EXCEPT_RECENT_VIEWED = "exceptRecentViewed"

    const val EXCEPT_BLOG_ID_LIST  = "exceptBlogIdList"

    const val MAX_STREAMER_FANS_NUM  = "maxStreamerFansNum"

    const val MIN_ITEM_AVG_PRICE  = "minItemAvgPrice"

    const val MAX_ITEM_AVG_PRICE  = "maxItemAvgPrice"

    const val HOT_TYPE = "hotType"

    const val GROUP_ID = "groupId"

    const val MONITOR_GROUP_IDS = "monitorGroupIds"

    const val DATA_SCOPE = "dataScope"

    const val GRANULARITY = "granularity"

    const val GROUPS = "groups"

    const val RANK_DATE_START = "rankDateStart"

    const val RANK_DATE_END = "rankDateEnd"

    const val FROM_CS_FLAG = "fromCsFlag"

    const val STEP_STATUS= "stepStatus"

    const val DESIGN_PATTERN = "design_pattern"

    const val DESIGN_ELEMENT = "design_element"

    const val DESIGN_COLOR = "design_color"

    const val DESIGN_STYLE = "design_style"

    const val DESIGN_COLLAR_TYPE = "design_collar_type"

    const val DESIGN_SLEEVE_TYPE = "design_sleeve_type"

    const val DESIGN_OUTSIDE_SLEEVE = "design_outside_sleeve"

    const val DESIGN_INGREDIENTS = "design_ingredients"

    const val DESIGN_TECHNOLOGY = "design_technology"

    const val ACCESSORIES = "accessories"

    /**
     * HISTORY_ and QUERY_ values come in pairs per time span. The two-year query value,
     * ai_data_query_two_year, uses a different prefix from its siblings, so no pattern such as
     * query_ plus span rebuilds it.
     */
    const val HISTORY_ONE_YEAR = "history_one_year"

    const val QUERY_ONE_YEAR = "query_one_year"

    const val HISTORY_TWO_YEAR = "history_two_year"

    const val QUERY_TWO_YEAR = "ai_data_query_two_year"

    const val HISTORY_SIX_MONTH = "history_six_month"

    const val QUERY_SIX_MONTH = "query_six_month"

    const val MAX_HISTORY_MIN_LEFT_CPRICE = "maxHistoryMinLeftCprice"

    const val MAX_PERIOD_AVG_COUPON_CPRICE = "maxPeriodAvgCouponCPrice"

    const val MIN_WINDOW_VIEW_NUM_30DAY = "minWindowViewNum30day"

    const val MAX_WINDOW_VIEW_NUM_30DAY = "maxWindowViewNum30day"

    const val STATUS = "status"

    const val REQUEST_TYPE = "requestType"

    const val KEY_TYPE = "keyType"

    const val MCN_ID = "mcnId"

    const val ON_SHELVES = "onShelves"

    const val KEYWORDS = "keyWords"

    const val QUERY_THREE_MONTH = "query_three_month"

    const val QUERY_LIMIT_2021 = 2021

    const val DATA_TOTAL_COUNT="data_total_count"

    const val PRODUCT_NUM_MIN="productNumMin"

    const val PRODUCT_NUM_MAX="productNumMax"

    const val DOUYIN_DATE_LIMIT="douyin_date_limit"

    const val LABEL_ID="labelId"

    const val CATEGORY_CHOOSE_TEMPLATE_EDIT="categoryChooseTemplateEdit"

    const val CATEGORY_CHOOSE_TEMPLATE_CREATE="categoryChooseTemplateCreate"

    const val KEY_ITEM_NAME="key_item_name"

    const val PRICE="price"

    const val CATEGORY_DETAIL="categoryDetail"

    const val PROCESS_ID="processId"

    const val CATEGORY_CHOOSE_DETAIL="categoryChooseDetail"

    const val SHARE_URL="shareUrl"

    const val SHARE="share"

    const val SHARE_STATUS="shareStatus"

    const val SELECTED= "selected"

    const val LIMIT="limit"

    const val NOT_SHOW_SUB_BLOGGER_FLAG="not_show_sub_blogger_flag"

    const val SOURCE="source"

    const val MIN_PRICE="minPrice"

    const val MAX_PRICE="maxPrice"

    const val POSITION="position"

    const val MIN_AVERAGE_PRICE="minAveragePrice"

    const val MAX_AVERAGE_PRICE="maxAveragePrice"

    const val FANS_LEVEL="fansLevel"

    const val SHOW_CLASSIFY="showClassify"

    const val IS_DELETE= "is_delete"

    const val BOARD_ID= "boardId"

    const val CATEGORY="category"

    const val FILTER_STAR_BLOGGER="filterStarBlogger"

    const val CATEGORY_FIRST_NAME="categoryFirstName"

    const val CATEGORY_SECOND_NAME="categorySecondName"

    const val CATEGORY_SECOND_VALUE="categorySecondValue"

    /**
     * The value is the upper-case IS_PRE_SALE, identical to the constant name. IS_PRE_SALE_TIME
     * near the end is the lowercase is_pre_sale_time, so the two are separate keys.
     */
    const val IS_PRE_SALE="IS_PRE_SALE"

    const val PRICE_START="priceStart"

    const val PRICE_END="priceEnd"

    const val FANS_NUM_START="fansNumStart"

    const val FANS_NUM_END="fansNumEnd"

    const val SEX="sex"

    /**
     * The value local_HEADERS mixes lower and upper case. It differs from USER_AGENT's User-Agent
     * and from every other value in this object.
     */
    const val KEY_HEADERS="local_HEADERS"

    const val KEY_WORDS="keywords"

    /**
     * SELECTED_BLOGGER and STORE_BLOGGER have values starting with zk_, a prefix their constant
     * names do not show.
     */
    const val SELECTED_BLOGGER="zk_selected_blogger"

    const val STORE_BLOGGER="zk_store_blogger"

    const val AVATAR="avatar"

    const val INTRODUTION="introduction"

    const val NICK_NAME="nickName"

    const val STYLE_SECOND_NAME="styleSecondName"

    const val STYLE_NAME="styleFirstName"

    const val COLLAR_TYPE_SECOND_NAME="collarTypeSecondName"

    const val COLLAR_TYPE_FIRST_NAME="collarTypeFirstName"

    const val SEARCH_RESULT_BLOGGER = "searchResultBlogger"

    const val SEARCH_RESULT_GOODS = "searchResultGoods"

    const val SEARCH_RESULT_SHOP = "searchResultShop"

    const val SEARCH_RESULT_BRAND = "searchResultBrand"

    const val SEARCH_RESULT_TOPIC = "searchResultTopic"

    const val SEARCH_RESULT_PUBLISHED = "searchResultPublished"

    const val SEARCH_RESULT_ITEM = "searchResultItem"

    const val FANS_HIGHER = "fansHigher"

    const val FANS_LOWER = "fansLower"

    const val GOODS_TYPE= "goodsType"

    const val BLOG_TOPIC_NAME = "blogTopicName"

    const val ENTER_TYPE ="enterType"

    const val BUSINESS ="business"

    const val PRODUCT_TAG ="productTag"

    const val HOT_PROPERTIES ="hotProperties"

    /**
     * PAGE_NO and PAGE_SIZE are the String keys pageNo and pageSize. The Int PAGE_SIZE_VALUE at
     * the top has a different type, so the compiler stops a caller from swapping them. PAGE (page)
     * earlier is yet another key.
     */
    const val PAGE_NO = "pageNo"
    const val PAGE_SIZE = "pageSize"
    const val SOURCE_TYPE = "sourceType"

    const val PLATFORM_LOCATIONS = "platformLocations"

    const val PLATFORM = "platform"

    const val SHOP_RANK = "shopRank"

    const val DATE_TYPE = "dateType"

    /**
     * COOP_TYPE (coopType), COOPER_TYPE (cooperType) and COOPERATION_TYPE (cooperationType)
     * further down are three distinct strings.
     */
    const val COOP_TYPE = "coopType"

    const val SELECTED_FLAG = "selectedFlag"

    /**
     * Platform identifiers are Ints, declared out of numeric order and mixing positive and
     * negative values. Before picking a number for a new entry, check the whole block, since
     * values such as 201, 999 and -1011 sit far from their neighbours.
     */
    const val PLATFORM_ID_SSENSE = 44

    const val PLATFORM_ID_FARFETCH = 43

    const val PLATFORM_ID_ZXH = 49

    const val PLATFORM_ID_PINTEREST = 50

    const val PLATFORM_ID_ZXH_ITEM = 60

    const val PLATFORM_ID_N_A_P = 42

    const val PLATFORM_ID_MUSINSA = 51

    const val PLATFORM_ID_SHOPBOP = 48

    const val PLATFORM_ID_FASHION_SHOOTS = 47

    const val PLATFORM_ID_JIEPAI = 39

    const val PLATFORM_ID_DEWU = 38

    const val PLATFORM_ID_XHS = 37

    const val PLATFORM_ID_INS_ITEM = 41

    /**
     * Negative identifiers share the Int space with the positive ones: -1001 here, and -1004,
     * -998, -999, -1000, -1003, -1011, -1002, -100 and -1 below. Code that assumes ids are
     * non-negative, for example by using them as list indices, does not fit these values.
     */
    const val PLATFORM_ID_INSPIRATION = -1001

    const val PLATFORM_ID_TIKTOK = 18

    const val PLATFORM_ID_TIKTOK_GALLERY = 19

    const val PLATFORM_ID_TIKTOK_LIVE = -1004

    const val PLATFORM_ID_USER_UPLOAD = 26

    const val PLATFORM_ID_COLLECT_BY_PLUG_IN = 27

    const val PLATFORM_ID_CROSS_PATTERN = 201

    const val PLATFORM_ID_ZHIKUAN = -998

    const val PLATFORM_ID_PUBLISHED = 2

    const val PLATFORM_ID_BRAND = 9

    /**
     * PLATFORM_ID_ALL_SITE (-999) and PLATFORM_ID_ALL (999) differ only in sign. A dropped minus
     * sign turns one into the other with no compile error.
     */
    const val PLATFORM_ID_ALL_SITE = -999

    const val PLATFORM_ID_ALL = 999

    /**
     * SOURCE_TYPE_PINTEREST_BOARD also holds -1000, so an Int of -1000 matches both constants.
     * Source types and platform ids only keep their meaning when compared within their own group.
     */
    const val PLATFORM_ID_REPORT = -1000

    /**
     * This is -1, the same Int as HISTORY_NO_LIMIT at the top.
     */
    const val PLATFORM_ID_NONE = -1

    const val PLATFORM_ID_PUBLISHED_DETAIL = 46

    const val PLATFORM_ID_RETAIL = 6

    const val PLATFORM_ID_MARKET = 7

    const val PLATFORM_ID_TAOBAO = 8

    const val PLATFORM_ID_RUNNWAY_AND_PRESELL = -1003

    const val PLATFORM_ID_INS = 11

    const val PLATFORM_ID_HOME_RECOMMEND = -1011

    const val PLATFORM_ID_ANNOTAION = -1002

    const val PLATFORM_ID_DESIGNER = -100

    const val SHORT_CUT_ID = "shortcutId"

    const val PUB_TIME = "pubTime"

    const val PATH_NAME = "pathName"

    const val LIKE_NUM_YESTERDAY = "likeNumYesterday"

    const val COMMENT_TYPE = "commentType"

    const val COMMENT_NUM_YESTERDAY = "commentNumYesterday"

    const val COMMENT_NUM_TODAY = "commentNumToday"

    const val COMMENT_NUM_7DAY = "commentNum7day"

    const val COMMERCE_TYPE = "commerceType"

    const val COMMENT_NUM_15DAY = "commentNum15day"

    const val COMMENT_NUM_30DAY = "commentNum30day"

    const val LIKE_NUM_TODAY = "likeNumToday"

    const val LIKE_NUM_3DAY = "likeNum3day"

    const val LIKE_NUM_7DAY = "likeNum7day"

    const val LIKE_NUM_30_DAY = "likeNum30day"

    const val LIKE_NUM_15DAY = "likeNum15day"

    const val FORWARD_NUM_3DAY = "forwardNum3day"

    const val FORWARD_NUM_7DAY = "forwardNum7day"

    const val FORWARD_NUM_30DAY = "forwardNum30day"

    const val FORWARD_NUM_15DAY = "forwardNum15day"

    const val COLUMN_NAME = "columnName"

    const val COLUMN_NAMES = "columnNames"

    const val SORT_TYPE = "sortType"

    const val SORT_ORDER = "sortOrder"

    const val CATEGORY_ID = "categoryId"

    const val BRAND_LIST = "brandList"

    const val BRAND_ID_LIST = "brandIdList"

    const val ROOT_CATEGORY_ID_LIST = "rootCategoryIdList"

    /**
     * The constant named COLORS_2 holds colors, while COLORS in the sorted block near the end
     * holds colorName. Choose by the value needed, not by the name.
     */
    const val COLORS_2 = "colors"

    /**
     * Source types run 1 to 5, then 7 and 8, with 6 absent and -1000 for the board type. Like the
     * platform ids, these are plain Ints, so nothing restricts a caller to these values.
     */
    const val SOURCE_TYPE_INS = 1

    const val SOURCE_TYPE_WB = 2

    const val SOURCE_TYPE_BRAND = 3

    const val SOURCE_TYPE_TOPIC = 4

    const val SOURCE_TYPE_XHS = 5

    const val SOURCE_TYPE_PINTEREST = 7

    const val SOURCE_TYPE_SITE = 8

    const val SOURCE_TYPE_PINTEREST_BOARD = -1000

    const val HOT_FLAG= "hotFlag"

    const val MIN_STREAMER_NUM = "minStreamerNum"

    const val MAX_STREAMER_NUM = "maxStreamerNum"

    const val MIN_HAS_GOODS_STREAMER_NUM = "minHasGoodsStreamerNum"

    const val MAX_HAS_GOODS_STREAMER_NUM = "maxHasGoodsStreamerNum"

    const val MAX_LIVE_ITEM_NUM = "maxLiveItemNum"

    const val MIN_RELATE_STREAMER_NUM_TODAY = "minRelateStreamerNumToday"

    const val MAX_RELATE_STREAMER_NUM_TODAY = "maxRelateStreamerNumToday"

    const val MIN_AGG_SALE_VOLUME = "minAggSaleVolume"

    const val MAX_AGG_SALE_VOLUME = "maxAggSaleVolume"

    const val VIDEO_TITLE = "videoTitle"

    const val LIVE_TITLE = "liveTitle"

    const val GOODS_TITLE = "goodsTitle"

    const val CREATE_TIME_START = "createdTimeStart"

    const val CREATE_TIME_END = "createdTimeEnd"

    const val STREAMER_ID = "streamerId"

    const val CODE = "code"

    const val UNION_ID = "unionId"

    const val VIDEO_ID = "videoId"

    const val FILTER_TAG = "filterTag"

    const val IS_TT = "isTiktok"

    const val MIN_AGG_SALE_AMOUNT = "minAggSaleAmount"

    const val MAX_AGG_SALE_AMOUNT = "maxAggSaleAmount"

    const val SAME_CLOTHES = "sameClothes"

    const val BATCH_FLAG  = "batchFlag"

    const val HOT_ROOT_CATE_ID_LIST  = "hotRootCateIdList"

    const val HOT_CATE_ID_LIST = "hotCateIdList"

    const val ONLY_BRAND = "onlyBrand"

    const val ONLY_CLOTHES = "onlyClothes"

    /**
     * The value is inSuit, without the only of the constant name. It also differs from
     * LOCAL_ONLY_SUIT's onlySuit near the end.
     */
    const val ONLY_IN_SUIT  = "inSuit"


    const val IS_SHOW_SHOP_TYPE  = "isShowShopType"


    const val IDS= "ids"

    const val TYPE= "type"

    const val RANK_TYPE= "rankType"

    const val RANK_TYPES= "rankTypes"

    const val RANK_SOURCE= "rankSource"

    const val RANK_STATUS= "rankStatus"

    const val LIST_TYPE_STATUS= "listTypeStatus"

    const val ONLY_FIRST_NEW_FLAG= "onlyFirstNewFlag"

    const val MERGE_SAME_SHOP = "mergeSameShop"

    const val IS_LONGING = "isLonging"

    const val GENDER_STATUS = "genderStatus"


    /**
     * 营销达人类型
     */
    const val PROMISING_USER_TYPE = "promisingUserType"


    const val LAST_SHOP_ID = "lastShopId"

    const val LAST_ITEM_ID = "lastItemId"

    const val MERGE_BLOG_STATUS= "mergeBlogStatus"

    const val RECOMMEND_FLAG  = "recommendFlag"

    const val REGION_LIST = "regionList"


    const val REGION_NAME_LIST = "regionNameList"

    const val BRAND_NAME = "brandName"

    const val BRAND_TYPE_LIST  = "brandTypeList"

    const val TOP_TYPE = "topType"

    const val BRAND_NAME_LIST = "brandNameList"

    const val BRAND_TYPE_NAME_LIST = "brandTypeNameList"

    const val PINTEREST_BLOG_TYPE = "pinterestBlogType"

    const val PINTEREST_BOARD_ID = "pinterestBoardId"

    const val SHOP_TYPE_LIST = "shopTypeList"

    const val SHOP_LABEL_LIST = "shopLabelList"

    const val SHOP_STYLE_LIST = "shopStyleList"

    const val BLOGGER_GROUP_IDS = "bloggerGroupIds"

    const val STREAMER_GROUP_IDS = "streamerGroupIds"

    const val SHOP_GROUP_IDS = "shopGroupIds"

    const val ITEM_ID_LIST = "itemIdList"

    const val SHOP_ID_LIST = "shopIdList"

    const val MIN_USER_FANS_NUM = "minUserFansNum"

    const val MAX_USER_FANS_NUM = "maxUserFansNum"

    const val MAX_FOLLOWER_NUM = "maxFollowerNum"

    const val CATEGORIES = "categories"

    const val IDENTITYS = "identitys"

    const val USERS = "users"

    /**
     * USERLIST and USER_LIST (near the end) both hold userList, so they are the same key in any
     * map or equals check. USERS (users) on the line above is a different key.
     */
    const val USERLIST = "userList"

    const val MIN_FOLLOWER_NUM = "minFollowerNum"

    const val IS_COOP_SHOP_USER = "isCoopShopUser"

    const val MAX_FANS_NUM = "maxFansNum"

    const val MIN_FANS_NUM = "minFansNum"

    const val USER_STYLE_LIST  = "userStyleList"

    const val MONTH_RANGE  = "monthRange"

    const val COLLECT_ID_LIST  = "collectIdList"

    const val EXCLUDE_COLLECT_ID_LIST  = "excludeCollectIdList"

    const val IS_FILTER_COLLECTED  = "isFilterCollected"

    const val POSITION_ID  = "positionId"

    const val IS_LIVE_ITEM   = "isLiveItem"

    const val IS_MALL_ITEM   = "isMallItem"

    const val IS_JUHUASUAN   = "isJhsItem"

    const val IS_NOT_LIVE_ITEM   = "isNotLiveItem"

    const val IS_NOT_MALL_ITEM   = "isNotMallItem"

    const val IS_NOT_JUHUASUAN   = "isNotJhsItem"

    const val IS_VIDEO_SHOP   = "isVideoShop"

    const val IS_LIVE_SHOP   = "isLiveShop"

    const val IS_PREHEATED   = "isPreheated"

    const val TYPE_LIST  = "typeList"

    const val EXCLUDE_GOV_MEDIA  = "excludeGovMedia"

    const val BRAND_ID  = "brandId"

    const val ID= "id"

    const val IS_YINLIU= "isYinLiu"

    const val VIEW_BLOGS= "viewBlogs"

    const val INTRO= "intro"

    const val SHOP_DETAIL= "shopDetail"

    const val FREEZE_STATUS= "freezeStatus"

    const val PROPERTY_LIST = "propertyList"

    const val PROPERTY_KEY = "propertyKey"

    const val PROPERTY_VALUE = "propertyValue"

    const val IS_HOT_STYLE_RANK = "isHotStyleRank"

    const val SEARCH_FIELD_LIST = "searchFieldList"

    const val DUPLICATE_FILTER = "duplicateFilter"

    const val LENGTH ="length"

    const val ANNOTATION_URL_LIST = "annotationUrlList"

    const val SHOP_DETAIL_HOT_GOODS= "shopDetailHotGoods"

    const val SHOP_DETAIL_OVER_VIEW= "shopDetailOverview"

    const val SHOP_DETAIL_HOT_RISE= "shopDetailHotRise"

    const val SHOP_DETAIL_HOT= "shopDetailCategoryHot"

    const val SHOP_DETAIL_CATEGORY_HOT= "shopDetailCategoryHot"

    const val SHOP_DETAIL_NEW_FIRST= "shopDetailNewFirst"

    const val SHOP_DETAIL_NEW_NOT_FIRST= "shopDetailNewNotFirst"

    const val SHOP_DETAIL_PRESALE_BOOK= "shopDetailPresaleBook"

    const val SHOP_DETAIL_PRESALE_FULL_BOOK = "shopDetailPresaleFullBook"

    const val SHOP_PRE_SALE = "shop_pre_sale"

    const val SHOP_DETAIL_PRESALE_NEW_HOT= "shopDetailPresaleNewHot"

    const val SHOP_DETAIL_ALL= "shopDetailAll"

    const val TAB_TYPE= "tabType"

    const val FRONT_COVER_IMG= "frontCoverImg"

    const val COVER_IMG_URL= "coverImgUrl"

    const val ROOT_CATEGORY= "rootCategory"

    const val ITEM_PROPERTY= "itemProperty"

    const val BOX_LABEL_RET_LIST= "boxLabelRetList"

    const val TOPIC_ID= "topicId"

    const val IS_OFFICIAL_BRAND  = "isOfficialBrand"

    const val HAVE_PHONE_OR_EMAIL  = "havePhoneOrEmail"

    const val HAVE_USER_CONTACT  = "haveUserContact"

    const val QUERY_NAME= "queryName"

    const val QUERY_TYPE= "queryType"

    const val MIN_SCORE= "minScore"

    const val MAX_SCORE= "maxScore"

    const val MIN_IMAGE_NUM= "minImageNum"

    const val MAX_IMAGE_NUM= "maxImageNum"

    const val MIN_COMMENT_COUNT= "min_comment_count"

    const val MAX_COMMENT_COUNT= "max_comment_count"

    const val MIN_FORWARD_COUNT= "min_forward_count"

    const val MAX_FORWARD_COUNT= "max_forward_count"

    const val MIN_LIKE_COUNT= "min_like_count"

    const val MAX_LIKE_COUNT= "max_like_count"

    const val MIN_DAY= "minDay"

    const val MAX_DAY= "maxDay"

    const val BLOG_ID= "blogId"

    const val RESPONSE_ID= "responseId"

    const val GROUP_ID_LIST= "groupIdList"

    const val CONTENT= "content"

    const val UPDATE_DATE= "updateDate"

    const val TOPIC_LIST= "topicList"

    const val CHILDREN_FLAG= "childrenFlag"

    const val SHOP_IDS= "shopIds"

    const val EXCLUDE_USER_MONITOR_FLAG = "excludeUserMonitorFlag"

    const val EXCLUDE_USER_BLACK_FLAG = "excludeUserBlackFlag"

    const val MEMBER_IDS  = "memberIds"

    const val EXCLUDE_USER_BLACK_WORD_FLAG  = "excludeUserBlackWordFlag"

    const val TOPIC_TOP_NUM= "topicTopNum"

    const val INDUSTRY= "industry"

    const val HOT_BLOGGER= "hot_blogger"

    const val UPDATE_FREQUENCY= "update_frequency"

    const val BLOGGER_NUM = "blogNum"

    const val FANS_NUM = "fansNum"

    const val REMARKS = "remarks"

    const val DELIVERY_TYPE = "deliveryType"

    const val CHILD_ID = "childId"

    const val PRE_HEAT_MIN_DAY= "preHeatMinDay"

    const val PRE_HEAT_MAX_DAY ="preHeatMaxDay"

    const val SHOP_STYLE= "shopStyle"

    const val BLOGGER_ID_LIST= "bloggerIdList"

    const val SHOP_LABEL = "shopLabel"

    const val PRICE_LEVEL="priceLevel"

    const val SHOP_TYPE="shopType"

    const val STYLE_LIST="styleList"

    const val SHOW_ID="showId"

    const val ORDER_BY_NUM = "orderByNum"

    const val ORDER_BY_BLOG_TIME = "orderByBlogTime"

    const val NOT_SHOW_INSPIRATION_SELECTOR = "notShowInspirationSelector"

    const val MAX_TOTAL_COOP_NUM= "maxTotalCoopNum"

    const val LAST_UPDATE_DATE="lastUpdateDate"

    const val MIN_LIKE_FANS_RATIO="minLikeFansRatio"

    const val MAX_LIKE_FANS_RATIO="maxLikeFansRatio"

    const val MIN_LIKE_COLLECT_RATIO="minLikeCollectRatio"

    const val MAX_LIKE_COLLECT_RATIO="maxLikeCollectRatio"

    const val SALE_VOLUME_MAX  = "saleVolumeMax"

    const val SALE_VOLUME_MIN  = "saleVolumeMin"

    const val TMALL_STATUS  = "tmallStatus"

    const val URL_LIST= "urlList"

    const val URL= "url"

    const val TIME= "time"

    const val BRAND= "brand"

    const val STYLE_TAG= "styleTag"

    const val MAIN_URL= "mainUrl"

    const val INDUSTRY_LIST= "industryList"

    const val TITLE= "title"

    /**
     * Permission codes are Strings made of digits, not Ints, so compare them as text. 100 and
     * 100000001 are distinct strings even though one begins with the other. The codes are not in
     * order: 106 is declared after 122.
     */
    const val AUTH_CODE_MOBILE_ZHIYI= "100"

    const val AUTH_CODE_MOBILE_TAOBAO= "101"

    const val AUTH_CODE_MOBILE_TIKTOK= "102"

    const val AUTH_CODE_MOBILE_INS= "103"

    const val AUTH_CODE_MOBILE_XHS= "104"

    const val AUTH_CODE_MOBILE_RUNWAY= "105"

    const val AUTH_CODE_MOBILE_MARKET= "107"

    const val AUTH_CODE_MOBILE_WEIBO= "108"

    const val AUTH_CODE_MOBILE_DEWU= "109"

    const val AUTH_CODE_MOBILE_JIEPAI= "110"

    const val AUTH_CODE_MOBILE_INE_ITEM= "111"

    const val AUTH_CODE_MOBILE_FARFETCH= "112"

    const val AUTH_CODE_MOBILE_N_A_P= "113"

    const val AUTH_CODE_MOBILE_SHOPBOP= "114"

    const val AUTH_CODE_MOBILE_PINTEREST= "115"

    const val AUTH_CODE_MOBILE_SSENSE= "116"

    const val AUTH_CODE_MOBILE_MUSINSA= "117"

    const val AUTH_CODE_MOBILE_FASHION_SHOOTS= "118"

    const val AUTH_CODE_MOBILE_ZXH = "119"

    const val AUTH_CODE_MOBILE_SITE= "121"

    const val AUTH_CODE_MOBILE_PATTERN= "122"

    const val AUTH_CODE_MOBILE_BRAND_SELECTED = "106"

    const val AUTH_CODE_MOBILE_ALL_SITE = "100000001"

    /**
     * This is the String "-100", while PLATFORM_ID_DESIGNER is the Int -100. Kotlin rejects ==
     * between a String and an Int at compile time, so a direct comparison cannot mix them up. A
     * toString or toInt conversion, however, would make them equal.
     */
    const val AUTH_CODE_PRE_SALE = "-100"

    /**
     * NEW_RADAR, WHALE_PICK and WEB_ZXB hold short codes (7, 21, 25), outside the range of the
     * mobile codes above. They are still Strings.
     */
    const val AUTH_CODE_NEW_RADAR = "7"

    const val AUTH_CODE_WHALE_PICK = "21"

    const val AUTH_CODE_WEB_ZXB = "25"

    const val BLACK_ID= "blackId"

    const val BLACK_TYPE= "blackType"

    const val MARK_TIMES= "markTimes"

    const val STAT_TIME= "statTime"

    const val MAX_DIS_PRICE  = "maxDisPrice"

    const val MIN_DIS_PRICE  = "minDisPrice"

    const val ROOT_CATEGORY_ID= "rootCategoryId"

    const val ROOT_CATEGORY_NAME= "rootCategoryName"

    const val BRAND_LIKE_NAME= "brandLikeName"

    const val WHITE_BG_FLAG= "whiteBgFlag"

    const val CLIENT= "client"

    const val DESCRIPTION= "description"

    const val PUBLISH_TIME= "publishTime"

    const val ROLE = "role"
    const val HEAD_IMG= "headImg"

    const val ORIGIN_ITEM_NUM= "originItemNum"

    const val FIRST_ON_SHELF_FLAG= "firstOnShelfFlag"

    const val COMPETITOR_NEW= "competitorNew"

    const val COMPETITOR_HOT= "competitorHot"

    const val COMPETITOR_PRESALE= "competitorPresale"

    const val BLOGGER_STYLES  = "bloggerStyles"

    const val SHOPBOP_DETAI_LLIST= "shopbopDetailList"

    const val SHOPBOP_POSITION_LIST= "shopbopPositionList"

    const val SHOPBOP_VIEW_TYPE= "shopbopViewType"

    const val LOW_FANS_HOT_STYLE= "lowFansHotStyle"

    const val LOW_FANS_HOT_LIKE= "lowFansHotLike"

    const val LOW_FANS_HOT_SALE= "lowFansHotSale"

    const val ROOT_SEO_LIST= "rootSeoList"

    const val SECOND_SEO_LIST= "secondSeoList"

    const val STYLES_LIST=  "stylesList"

    const val UMENG_CHANNEL= "UMENG_CHANNEL"

    const val STYLE_TAGS= "styleTags"

    const val STREAMER_STYLE_TAG= "streamerStyleTag"

    const val STREAMER_STYLE_TAGS= "streamerStyleTags"

    const val ALL_STYLE_TAGS= "allStyleTags"

    const val TOPIC_INDUSTRY= "topicIndustry"

    const val RED_OV_CONTENT_LIST= "redOvContentList"

    const val ALL_STAFF= "allStaff"

    const val IS_STREAMER_RECOMMEND= "isStreamerRecommend"

    const val TEAM_FILTER_STATUS= "teamFilterStatus"

    const val PERMISSION_MEINIAN_SAMPLE_MANAGER = "meinian_sample_manager"

    const val QUARTER_TYPE= "quarterType"

    const val SHOW_LIST_GUIDE = "SHOW_LIST_GUIDE"

    const val MIN_SHOP_SCORE= "minShopScore"
    const val MAX_SHOP_SCORE= "maxShopScore"

    const val MIN_SHOP_FOLLOWER_NUM= "minShopFollowerNum"
    /**
     * 爆款等级字符串集合字段
     */
    val LEVEL_NAME_LIST= "levelNameList"

    const val MAX_SHOP_FOLLOWER_NUM= "maxShopFollowerNum"
    const val MIN_SHOP_REPUTATION= "minShopReputation"
    const val MAX_SHOP_REPUTATION= "maxShopReputation"
    const val MIN_FIRST_RECORD_TIME= "minFirstRecordTime"
    const val MAX_FIRST_RECORD_TIME= "maxFirstRecordTime"
    /**
     * 排中 智能筛选开关
     */
    const val WISE_FILTER_FLAG = "wiseFilterFlag"

    /**
     * The value is newest, without the only of the constant name.
     */
    const val ONLY_NEWEST= "newest"

    const val MAX_FIRST_RECORD_DATE = "maxFirstRecordDate"

    const val MIN_FIRST_RECORD_DATE = "minFirstRecordDate"

    /**
     * User-Agent is the standard HTTP request header name. HTTP treats header names
     * case-insensitively, but this String still compares case-sensitively in Kotlin code, for
     * example as a map key.
     */
    const val USER_AGENT ="User-Agent"

    const val SUB_PLATFORM_ID ="sub_platformid"

    const val SHIP_ADDRESS ="shipAddress"

    const val SOURCE_PAGE = "source_page"

    const val SHOP_ID = "shopId"


    const val UPDATE_FREQ = "updateFreq"
    const val QUALITY_FLAG = "qualityFlag"
    const val SIZE="size"

    /**
     * The MIN_ and MAX_ sales keys below split by span (Total, Yesterday, Today, 30day) and by
     * measure (Volume, Amount). Each combination is its own string, so span and measure are never
     * parsed out of a key.
     */
    const val MAX_VOLUME ="maxVolume"
    const val MIN_VOLUME ="minVolume"
    const val MAX_SALE_VOLUME_TOTAL ="maxSaleVolumeTotal"
    const val MAX_SALE_VOLUME_YESTERDAY ="maxSaleVolumeYesterday"
    const val MAX_SALE_VOLUME_TODAY ="maxSaleVolumeToday"
    const val MAX_SALE_AMOUNT_TOTAL ="maxSaleAmountTotal"
    const val MAX_SALE_AMOUNT_YESTERDAY ="maxSaleAmountYesterday"
    const val MAX_SALE_AMOUNT_TODAY ="maxSaleAmountToday"
    const val MIN_SALE_VOLUME_TOTAL ="minSaleVolumeTotal"
    const val MIN_SALE_VOLUME_YESTERDAY ="minSaleVolumeYesterday"
    const val MIN_SALE_VOLUME_TODAY ="minSaleVolumeToday"
    const val MIN_SALE_AMOUNT_TOTAL ="minSaleAmountTotal"
    const val MIN_SALE_AMOUNT_YESTERDAY ="minSaleAmountYesterday"
    const val MIN_SALE_AMOUNT_TODAY ="minSaleAmountToday"

    const val MIN_SALE_AMOUNT_30_DAY ="minSaleAmount30day"
    const val MAX_SALE_AMOUNT_30_DAY ="maxSaleAmount30day"
    const val MIN_SALE_VOLUME_30_DAY ="minSaleVolume30day"
    const val MAX_SALE_VOLUME_30_DAY ="maxSaleVolume30day"
    const val MIN_SALE_AMOUNT ="minSaleAmount"
    const val MAX_SALE_AMOUNT ="maxSaleAmount"
    const val MONTH_VIEWS_START ="monthViewsStart"

    const val MIN_PRESELL_DELIVERY_DAY_NUM ="minPresellDeliveryDayNum"
    const val MAX_PRESELL_DELIVERY_DAY_NUM ="maxPresellDeliveryDayNum"
    const val MONTH_VIEWS_END ="monthViewsEnd"
    const val MAX_PUBLISH_TIME ="maxPublishTime"
    const val MIN_PUBLISH_TIME ="minPublishTime"
    const val MAX_RECORD_TIME ="maxRecordTime"
    const val MIN_RECORD_TIME ="minRecordTime"
    const val MAX_RECORD_DATE ="maxRecordDate"
    const val MIN_RECORD_DATE ="minRecordDate"
    const val MAX_COMMENT_NUM ="maxCommentNum"
    const val MIN_COMMENT_NUM ="minCommentNum"
    const val MAX_FORWARD_NUM ="maxForwardNum"
    const val MIN_FORWARD_NUM ="minForwardNum"
    const val MAX_SALE_COUNT ="maxSaleCount"
    const val MIN_SALE_COUNT ="minSaleCount"
    const val MAX_MONTH_SALE_COUNT ="maxMonthSaleCount"
    const val MIN_MONTH_SALE_COUNT ="minMonthSaleCount"
    /**
     * MAX_SALE_YESTERDAY holds the same maxSaleVolumeYesterday text as MAX_SALE_VOLUME_YESTERDAY
     * above, and MIN_SALE_YESTERDAY two lines down repeats minSaleVolumeYesterday. Either name
     * reaches the same entry.
     */
    const val MAX_SALE_YESTERDAY ="maxSaleVolumeYesterday"
    const val MAX_SALE ="maxSale"
    const val MIN_SALE_YESTERDAY ="minSaleVolumeYesterday"
    const val MIN_SALE ="minSale"
    /**
     * maxCollect and maxCollectNum are distinct keys, as are minCollect and minCollectNum.
     * MAX_COLLECT_RADAR and MIN_COLLECT_RADAR further down form a third pair, maxCollectCount and
     * minCollectCount.
     */
    const val MAX_COLLECT ="maxCollect"
    const val MIN_COLLECT_NUM ="minCollectNum"
    const val MIN_COLLECT ="minCollect"
    const val MAX_COLLECT_NUM ="maxCollectNum"
    const val MAX_LIKE_NUM ="maxLikeNum"
    const val MAX_LIKE_NUM_TODAY ="maxLikeNumToday"
    const val MIN_LIKE_NUM ="minLikeNum"
    const val MIN_LIKE_NUM_TODAY ="minLikeNumToday"

    /**
     * COOPER_TYPE holds cooperType, which is neither COOP_TYPE's coopType nor COOPERATION_TYPE's
     * cooperationType.
     */
    const val COOPER_TYPE ="cooperType"
    const val ITEMS_VIEWED_RECENTLY ="itemsViewedRecently"
    const val READ_ITEM_LIST ="readItemList"
    const val ITEM_SALE_VOLUME_DELTA ="itemSaleVolumeDelta"
    const val ITEM_SALE_AMOUNT_DELTA ="itemSaleAmountDelta"
    const val IMAGE_CATELIST ="imageCateList"
    const val ITEM_STATUS ="itemStatus"
    const val IMAGE_ROOT_CATELIST ="imageRootCateList"
    const val IMAGE_STYLE_LIST ="imageStyleList"
    const val BLOGGER_REGION_LIST ="bloggerRegionList"
    const val BLOGGER_TAG ="bloggerTag"
    const val BLOGGER_TAGS ="bloggerTags"
    const val SUB_TYPE ="sub_type"

    const val MAIN_ROOT_CATE_IDS  = "mainRootCateIds"
    const val FABRIC_SPECIFICATION_PICS  = "fabricSpecificationPics"
    const val DL_MOBILE_PLATFORM_ZXH  = "dl_mobile_platform_zxh"
    const val DL_MOBILE_PLATFORM_PINTEREST  = "dl_mobile_platform_pinterest"
    const val DL_MOBILE_PLATFORM_MUSINSA = "dl_mobile_platform_musinsa"
    const val DL_MOBILE_PLATFORM_FASHION_SHOOTS = "dl_mobile_platform_fmp"
    /**
     * Many dl_ values follow the dl_mobile_platform_ pattern, but not uniformly: JIEPAI maps to
     * snap_shot, FASHION_SHOOTS to fmp, N_A_P to porter and SITE to zk_site. The trend and
     * rank-list values use other forms, so no value can be derived from its constant name.
     */
    const val DL_MOBILE_PLATFORM_XHS ="dl_mobile_platform_xhs"//小红书
    const val DL_MOBILE_PLATFORM_JIEPAI ="dl_mobile_platform_snap_shot"
    const val DL_MOBILE_PLATFORM_DY ="dl_mobile_platform_dy"//抖音灵感
    /**
     * The three rank-list values differ only in the trailing 100, 200 or 500, and they start with
     * ai_data_ rather than the dl_ that the constant names suggest.
     */
    const val DL_RANK_LIST_TOP_100 ="ai_data_rank_list_top_100"//top100
    const val DL_RANK_LIST_TOP_200 ="ai_data_rank_list_top_200"//top200
    const val DL_RANK_LIST_TOP_500 ="ai_data_rank_list_top_500"//top500
    const val DL_MOBILE_PLATFORM_TAOBAO ="dl_mobile_platform_taobao"//淘宝灵感
    const val DL_MOBILE_PLATFORM_SITE = "dl_mobile_platform_zk_site"
    const val DL_MOBILE_PLATFORM_DEWU = "dl_mobile_platform_dewu"
    const val DL_MOBILE_TREND = "dl_mobile_trend"  // 潮品洞察
    const val DL_MOBILE_ZK_STYLE = "dl_mobile_zk_style"  // 找款式
    const val DL_MOBILE_INDUSTRY_PRE_SALE = "dl_mobile_industry_pre_sale"  // 行业预热数据
    const val DL_MOBILE_CHOICENESS="dl_mobile_choiceness"//优选货品
    const val DL_NEW_ITEM_RADAR="dl_new_item_radar"//新货雷达
    const val DL_TIKTOK_DATA="dl_tiktok_data"//Tiktok数据
    const val DL_MOBILE_PLATFORM_PATTERN="dl_mobile_platform_pattern"
    const val DL_MOBILE_PLATFORM_INS_ITEM = "dl_mobile_platform_ins_item"
    const val DL_MOBILE_PLATFORM_MARKET = "dl_mobile_platform_market"
    const val DL_MOBILE_PLATFORM_INS =  "dl_mobile_platform_ins"
    const val DL_MOBILE_PLATFORM_SSENSE =  "dl_mobile_platform_ssense"
    const val DL_MOBILE_PLATFORM_FARFETCH =  "dl_mobile_platform_farfetch"
    const val DL_MOBILE_PLATFORM_N_A_P =  "dl_mobile_platform_porter"
    const val DL_MOBILE_PLATFORM_RUNWAY =  "dl_mobile_platform_runway"
    const val DL_MOBILE_PLATFORM_BRAND_SELECTED =  "dl_mobile_platform_brand_selected"
    const val DL_MOBILE_PLATFORM_SHOPBOP =  "dl_mobile_platform_shopbop"
    const val NEW_CATEGORY_ID_LIST ="newCategoryIdList"
    const val RECOMMEND_PROPERTY = "recommendProperty"
    const val PRE_HOT_DAY_TYPE = "pre_hot_day_type"
    const val CLASSIFY_TYPE = "classifyType"

    /**
     * 新款库、潮品库时间类型
     */
    const val SORT_START_DATE ="sortStartDate"
    const val SORT_END_DATE ="sortEndDate"
    const val METRIC_DATE ="metricDate"
    const val ITEM_VIEW_NUM_DELTA ="itemViewNumDelta"


    const val SILHOUETTE ="silhouette"
    const val SITE_PLATFORM_ID ="sitePlatformId"
    const val PATTERNS ="patterns"
    const val FABRIC ="fabric"


    const val PLATFORM_ID_LIST ="platformIdList"
    const val MAIN_SALE_TYPE ="mainSaleType"
    const val ONLY_ORIGIN_CATEGORY ="onlyOriginCategory"

    const val ONLY_MONITOR_SHOP ="onlyMonitorShop"

    const val ONLY_MONITOR_STREAMER ="onlyMonitorStreamer"



    const val TIME_LIST ="timeList"
    const val COLLECT_OR_SAMPLE_ID ="collectOrSampleId"
    const val CLEAR_DATA ="clearData"
    const val ITEM_COLLECT_OR_CANCEL ="item_collect_or_cancel"
    const val SHOP_FOLLOW_OR_CANCEL ="shop_follow_or_cancel"
    val MARK_PARAM_LIST ="markParamList"
    const val PRESELL_STATUS ="presellStatus"

    const val TREND_TYPE = "trendType"
    const val TIME_FLAG = "timeFlag"

    const val HOT_SELL_TIME  = "hotSellTime"

    const val SEASON_LIST ="seasonList"

    const val MIN_STREAMER_FANS_NUM ="minStreamerFansNum"
    const val TEMPLATE_NAME ="templateName"
    const val ITEM_LIST ="itemList"
    const val LIVE_NUM_MIN ="liveNumMin"
    const val LIVE_NUM_MAX ="liveNumMax"
    const val ENTITY_NAME ="entityName"
    const val TEMPLATE_ID ="templateId"
    const val COLLECT_ITEMS ="collectItems"

    const val TARGET_ID ="targetId"
    const val PROJECT_ID ="projectId"
    const val TARGET_TYPE ="targetType"

    const val MAIN_IMG_URL ="mainImgUrl"
    const val PRODUCT_TYPE ="productType"
    const val STYLE_TERM ="styleTerm"


    const val PRICE_MIN ="priceMin"

    const val PRICE_MAX ="priceMax"

    const val MIN_PERIOD_AVG_COUPON_CPRICE ="minPeriodAvgCouponCPrice"

    val BLOGGER_SKIN_COLORS="bloggerSkinColors"


    val BLOGGER_BODY_SHAPES="bloggerBodyShapes"

    const val MIN_COS_RATIO ="minCosRatio"
    const val MAX_COS_RATIO ="maxCosRatio"
    /**
     * These follow-related codes are Strings in three formats (R1301, R07, DLR1402). DLR1402
     * contains R1402, so a contains or endsWith test on R-codes could match it; a full equals
     * keeps them apart.
     */
    const val CAN_NOT_FOLLOW_SHOP ="R1301"
    const val CAN_NOT_FOLLOW_GOODS ="R07"
    const val CAN_NOT_CANCEL_FOLLOW_SHOP ="DLR1402"
    const val SORT_VALUES     = "sortValues"
    const val BRAND_CATE_LIST     = "brandCateList"

    /**
     * LOGIN_ERROR and TOKEN_INVALID share the L prefix (L09, L19) and differ in one digit.
     */
    const val LOGIN_ERROR     = "L09"
    const val TOKEN_INVALID     ="L19"


    const val LIVE_ID ="liveId"

    /**
     * A nested object reached as ApiConstants.Local, whose members form a separate namespace.
     * Local.DATE_TYPE (date_type) does not clash with the outer DATE_TYPE (dateType), nor
     * Local.RANK_NAME with the outer RANK_NAME (rank_name). An unqualified name resolves to the
     * member of the scope it is written in.
     */
    object Local{
        const val CATEGORY_DATAS     = "category_datas"
        const val BLOG_TIME_TYPE     = "blog_time_type"
        const val FIRST_RECORD_TYPE  = "first_record_type"
        const val SORT_DATE_TYPE     = "sort_date_type"
        const val SALE_DATE_TYPE     = "sale_date_type"
        const val DATE_TYPE          = "date_type"
        const val RANK_NAME          = "blog_time_type"
        /**
         * RECOVER_EXTRA_PARAMS and RECOVER_OTHER_CHOOSE_PARAMS exist only inside Local and have no
         * outer counterpart.
         */
        const val RECOVER_EXTRA_PARAMS  = "recover_extra_params"
        const val RECOVER_OTHER_CHOOSE_PARAMS  = "recover_other_choose_params"
    }

    /**
     * Blogger pack keys come in singular and plural pairs (bloggerPackId, bloggerPackIds).
     * BLOGGER_GROUPID_LIST below holds bloggerGroupIdList, which differs from BLOGGER_GROUP_IDS
     * (bloggerGroupIds) earlier.
     */
    const val BLOGGER_PACK_TYPE ="bloggerPackType"
    const val BLOGGER_PACK_IDS ="bloggerPackIds"
    const val BLOGGER_PACK_ID ="bloggerPackId"

    const val BLOGGER_GROUP_ID ="bloggerGroupId"
    const val BLOGGER_GROUP_NAME ="bloggerGroupName"
    const val BLOGGER_GROUPID_LIST ="bloggerGroupIdList"
    const val NEW_GROUP_NAME ="newGroupName"

    val IS_BOOK="is_book"


    /**
     * Account and team status codes are T-prefixed Strings: T142 here and NO_TEAM's T112 near the
     * end differ in one digit, so match them in full.
     */
    const val ACCOUNT_IS_DISABLE="T142"

    /**
     * These IS_ values are upper case like IS_PRE_SALE, unlike lowercase is_ values such as
     * is_book just above.
     */
    const val IS_HIDE_BRAND="IS_HIDE_BRAND"

    const val IS_SHOW_GENDER="IS_SHOW_GENDER"

    const val IS_SHOW_CATEGORY="IS_SHOW_CATEGORY"

    const val IS_ALL_PLATFORM_PIC="IS_ALL_PLATFORM_PIC"


    const val HOT_SELL_TYPE  ="hotSellType"
    const val SHOW_SUB_BLOGGER_FLAG  ="showSubBloggerFlag"
    const val SHOW_SUB_BRAND_FLAG  ="showSubBrandFlag"

    const val SAMPLE_CODE  ="sampleCode"
    const val SAMPLE_MARKER  ="sampleMaker"
    const val IMG_URL_LIST  ="imgUrlList"
    const val ORIGINAL_PIC_URL  ="originalPicUrl"

    /**
     * An alias: a const val may be initialized from another const val, so PERIOD_LIKE_NUM is the
     * compile-time string likeNumDelta and is inlined wherever used. Changing LIKE_NUM_DELTA
     * changes it too. The next two lines alias the comment and forward deltas the same way.
     */
    const val PERIOD_LIKE_NUM  =LIKE_NUM_DELTA
    const val PERIOD_COMMENT_NUM  =COMMENT_NUM_DELTA
    const val PERIOD_FORWARD_NUM  =FORWARD_NUM_DELTA
    const val MAX_COLLECT_RADAR ="maxCollectCount"
    const val MIN_COLLECT_RADAR ="minCollectCount"

    const val COOPERATION  ="cooperation"

    const val NEW_FLAG  ="newFlag"
    const val COOPERATION_TYPE  ="cooperationType"

    const val MAIN_TYPE  ="mainType"
    /**
     * From here several keys are plain vals again, mixed with const vals such as DISTRIBUTION.
     * Either way the string is the same at run time, but only the const ones can appear in
     * annotations or const initializers.
     */
    val TYPE_NAME = "type_name"
    val FIRST_RANK_NAME = "first_rank_name"
    val SECOND_RANK_NAME = "second_rank_name"
    val CHOOSE_PARAMS = "choose_params"
    val REQUEST_PARAMS = "request_params"
    val DEEP_LINK_PARAMS = "deepLink_params"
    val REQUEST_PARAMS_TITLE = "request_params_title"
    const val DISTRIBUTION = "distribution"
    val COOP_BRAND_ID = "coop_brand_id"
    val COOP_SHOP_ID = "coop_shop_id"
    val BRAND_STYLE_LIST = "brandStyleList"
    /**
     * The value ends in expire_time while the constant name ends in DOT. Trace its uses by value.
     */
    const val HOME_TREND_UPDATE_DOT = "home_trend_update_dot_expire_time"
    const val IS_FIRST_LOAD = "is_first_load"
    const val IS_MOVE_ON = "is_move_on"

    const val RANK_ORDER="rankOrder"
    const val GROUP_TYPE = "groupType"

    val MIN_AGG_NOTE_NUM = "minAggNoteNum"
    val MAX_AGG_NOTE_NUM = "maxAggNoteNum"
    val IS_PRE_SALE_TIME = "is_pre_sale_time"
    val BLOGGER_TYPE = "bloggerTypes"
    val UPDATE_TIME_START = "updateTimeStart"
    val UPDATE_TIME_END = "updateTimeEnd"
    val ONLY_SHOW_LARGE_STYLE = "onlyShowLargeStyle"
    val ONLY_OLD_PIC = "only_old_pic"
    val PROCESS_PARAM = "processParam"

    /**
     * The one collection in this object. The lazy delegate creates an empty ArrayList on first
     * read, and because lazy uses synchronized initialization by default, every thread gets the
     * same single list. The reference cannot be reassigned, but any caller can add to or clear the
     * contents, and ArrayList itself has no locking. Until something adds to it, contains returns
     * false and iteration yields nothing.
     */
    val MOBILE_AUTH_LIST: ArrayList<String> by lazy { arrayListOf<String>() }

    /**
     * The remaining outer members are sorted by constant name. Sorting makes a repeated name easy
     * to spot but does nothing about repeated values. Short keys here such as NUM and COUNT are
     * distinct from longer ones like BLOGGER_NUM (blogNum) earlier.
     */
    const val ACTIVITY_NAME = "activityName"
    const val AGE = "age"
    const val ANNOTATION_CONTENT = "annotationContent"
    const val ANNOTATION_URL = "annotationUrl"
    const val AVER_AGE_PRICE = "averagePrice"
    const val BLOCK_FOLLOWED_SHOP = "blockFollowedShop"
    const val BLOG_LIST = "blogList"
    const val BLOG_PUBLISH_TIME_END = "blogPublishTimeEnd"
    const val BLOG_PUBLISH_TIME_START = "blogPublishTimeStart"
    const val BLOG_TIME_END = "blogTimeEnd"
    const val BLOG_TIME_START = "blogTimeStart"
    const val BROWSE_MODE = "browseMode"
    const val CHILD_ID_LIST = "childIdList"
    const val CITY_LIST = "cityList"
    const val COLLOCATION_FLAG = "collocationFlag"
    const val COLORS = "colorName"
    const val COMMENT_FLAG = "commentFlag"
    const val COMMENT_NUM_3DAY = "commentNum3day"
    const val COMMENT_NUM_MAX = "commentNumMax"
    const val COMMENT_NUM_MIN = "commentNumMin"
    const val COMPANY_NAME = "companyName"
    const val CONTENT_EDIT_FLAG = "contentEditFlag"
    const val COUNT = "count"
    const val CURRENT_DATE = "currentDate"
    const val DATALINE_MOBILE_AUTH = "dataline_mobile_auth"
    const val DATE_RANGE = "dateRange"
    const val DEFAULT_FIRST_STATUS = "defaultFirstStatus"
    const val DEFAULT_STATUS = "defaultStatus"
    const val DEPARTMENT_ID = "departmentId"
    const val DESIGNER_ASSISTANT_ID = "designerAssistantId"
    const val DESIGNER_ASSISTANT_NAME = "designerAssistantName"
    const val DESIGNER_ID = "designerId"
    const val DESIGNER_ID_LIST = "designerIdList"
    const val DL_INS = "dl_ins"
    const val DL_MOBILE_PLATFORM_WB = "dl_mobile_platform_wb"
    const val END_DATE = "endDate"
    const val END_LIVE_DATE = "endLiveDate"
    const val END_TIME = "endTime"
    const val FABRIC_ID = "fabricId"
    const val FANS_AGE = "fansAge"
    const val FANS_AGE_END = "fansAgeEnd"
    const val FANS_AGE_NAME = "fansAgeName"
    const val FANS_AGE_PCT_LIST = "fansAgePctList"
    const val FANS_AGE_PCT_START = "fansAgePctStart"
    const val FANS_AGE_START = "fansAgeStart"
    const val FANS_GENDER = "fansGender"
    const val FANS_GENDER_NAME = "fansGenderName"
    const val FANS_LOCATION = "fansLocation"
    const val FANS_LOCATION_NAME = "fansLocationName"
    const val FANS_PROVINCE = "fansProvince"
    const val FEMALE_PCT_START = "femalePctStart"
    const val FIRST_RECORD_TIME_END = "firstRecordTimeEnd"
    const val FIRST_RECORD_TIME_START = "firstRecordTimeStart"
    const val FOLLOWS = "follows"
    const val FOLLOW_NUM = "followNum"
    const val FORWARD_NUM_MAX = "forwardNumMax"
    const val FORWARD_NUM_MIN = "forwardNumMin"
    const val FORWARD_NUM_TODAY = "forwardNumToday"
    const val FORWARD_NUM_YESTERDAY = "forwardNumYesterday"
    const val GENDER = "gender"
    const val GROUP_NAME = "groupName"
    const val HAS_CARD_SALE = "hasCardSale"
    const val HAS_GOODS_LIVE = "hasGoodsLive"
    const val HAS_GOODS_PRODUCT = "hasGoodsProduct"
    const val HAS_LIVE_SALE = "hasLiveSale"
    const val HAS_OFFICIAL_BRAND = "hasOfficialBrand"
    const val HAS_SALE_GOODS = "hasSaleGoods"
    const val HAS_VIDEO_SALE = "hasVideoSale"
    const val HAVE_BUSINESS_COO = "haveBusinessCoo"
    const val INDUSTRY_ANYLYSIS = "industry_anylysis"
    const val INSERT_END_DATE = "insertEndDate"
    const val INSERT_START_DATE = "insertStartDate"
    const val IS_CLEAR_BACKGROUND = "isClearBackground"
    const val IS_EMPTY = "isEmpty"
    const val IS_MONITOR_SHOP = "isMonitorShop"
    const val IS_MONITOR_STREAMER = "isMonitorStreamer"
    const val IS_RECOMMEND = "isRecommend"
    const val IS_SHIELD = "is_shield"
    const val IS_SHOW_DEFAULT = "isShowDefault"
    const val IS_TODAY = "isToday"
    const val IS_TODAY_SALE = "IsTodaySale"
    const val ITEM_LIST_CUSTOM_RECOMMENDED = "itemListCustomRecommended"
    const val ITEM_LIST_HOT = "itemListHot"
    const val ITEM_LIST_NEW_RECOMMENDED = "itemListNewRecommended"
    const val ITEM_PRICE = "itemPrice"
    const val ITEM_URL = "itemUrl"
    const val LIKE_NAME = "likeName"
    const val LIKE_NUM_MAX = "likeNumMax"
    const val LIKE_NUM_MIN = "likeNumMin"
    /**
     * Most LOCAL_ values start with local_, but LOCAL_ONLY_SUIT holds onlySuit. The LOCAL_RATDIO_
     * names and values share that exact spelling, so search for ratdio as written.
     */
    const val LOCAL_COMPOSITION_LISTS = "local_compositionLists"
    const val LOCAL_CRAFTS = "local_crafts"
    const val LOCAL_FABRIC_ATTRS_JSON = "local_fabric_attrs_json"
    const val LOCAL_GOODS_TYPE = "local_goods_type"
    const val LOCAL_JSON_DATA = "local_json_data"
    const val LOCAL_ONLY_SUIT = "onlySuit"
    const val LOCAL_PIC_LISTS = "local_pic_lists"
    const val LOCAL_RATDIO_CHAIN = "local_ratdio_chain"
    const val LOCAL_RATDIO_TYPE = "local_ratdio_type"
    const val LOCAL_RATDIO_YOY = "local_ratdio_yoy"
    const val LOCAL_REQUEST_PARAMS_MAP = "local_request_params_map"
    const val LOCAL_SHOW_CHAIN_RATIO = "local_show_chain_ratio"
    const val LOCAL_TAOBAO_ADAPTER_SORT_TYPE = "local_taobao_adapter_sort_type"
    const val LOCAL_TAOBAO_ADAPTER_TYPE = "local_taobao_adapter_type"
    const val LOCAL_WECHAT_QR = "local_wechat_qr"
    const val MAGAZINE_ID = "magazineId"
    const val MAGAZINE_NAME = "magazineName"
    const val MALE_PCT_START = "malePctStart"
    const val MARKET_NAME = "marketName"
    const val MAX_ACC_VIEWER_NUM = "maxAccViewerNum"
    const val MAX_AGG_AVG_INTERACTION_NUM = "maxAggAvgInteractionNum"
    const val MAX_AGG_AVG_LIKE_FAN_RATE = "maxAggAvgLikeFanRate"
    const val MAX_AGG_AVG_LIKE_NUM = "maxAggAvgLikeNum"
    const val MAX_AGG_COLLECT_NUM = "maxAggCollectNum"
    const val MAX_AGG_COMMENT_NUM = "maxAggCommentNum"
    const val MAX_AGG_COO_BRAND_NUM = "maxAggCooBrandNum"
    const val MAX_AGG_HOT_NOTE_NUM = "maxAggHotNoteRate"
    const val MAX_AGG_HOT_NOTE_RATE = "maxAggHotNoteRate"
    const val MAX_AGG_INTERACTION_NUM = "maxAggInteractionNum"
    const val MAX_AGG_INVALID_NOTE_RATE = "maxAggInvalidNoteRate"
    const val MAX_AGG_LIKE_NUM = "maxAggLikeNum"
    const val MAX_AGG_LIVE_NUM = "maxAggLiveNum"
    const val MAX_AGG_LIVE_SALE_AMOUNT = "maxAggLiveSaleAmount"
    const val MAX_AGG_LIVE_SALE_VOLUME = "maxAggLiveSaleVolume"
    const val MAX_AGG_ON_SALE_ITEM_NUM = "maxAggOnsaleItemNum"
    const val MAX_AGG_SHARE_NUM = "maxAggShareNum"
    const val MAX_BRAND_ATV_AVG = "maxBrandAtvAvg"
    const val MAX_COUPON_CPRICE = "maxCouponCprice"
    const val MAX_FAN_NUM = "maxFanNum"
    const val MAX_LIVE_SALE_AMOUNT = "maxLiveSaleAmount"
    const val MAX_LIVE_SALE_VOLUME = "maxLiveSaleVolume"
    const val MAX_SALE_PRICE_LEVEL = "maxSalePriceLevel"
    const val MAX_START_TIME = "maxStartTime"
    const val MAX_WINDOW_SALE_VOLUME_30DAY = "maxWindowSaleVolume30day"
    const val MEINIAN_BLOG_LIMIT = "meinian_blog_limit"
    const val MEINIAN_DUPLICATE_IMAGES = "meinian_duplicate_images"
    const val MEINIAN_MARK_TIMES = "meinian_mark_times"
    const val MEINIAN_SAMPLE_CLOTHING = "meinian_sample_clothing"
    const val MEMBER_TYPE = "memberType"
    const val MIN_ACC_VIEWER_NUM = "minAccViewerNum"
    const val MIN_AGG_AVG_INTERACTION_NUM = "minAggAvgInteractionNum"
    const val MIN_AGG_AVG_LIKE_FAN_RATE = "minAggAvgLikeFanRate"
    const val MIN_AGG_AVG_LIKE_NUM = "minAggAvgLikeNum"
    const val MIN_AGG_COLLECT_NUM = "minAggCollectNum"
    const val MIN_AGG_COMMENT_NUM = "minAggCommentNum"
    const val MIN_AGG_COO_BRAND_NUM = "minAggCooBrandNum"
    const val MIN_AGG_HOT_NOTE_NUM = "minAggHotNoteRate"
    const val MIN_AGG_HOT_NOTE_RATE = "minAggHotNoteRate"
    const val MIN_AGG_INTERACTION_NUM = "minAggInteractionNum"
    const val MIN_AGG_INVALID_NOTE_RATE = "minAggInvalidNoteRate"
    const val MIN_AGG_LIKE_NUM = "minAggLikeNum"
    const val MIN_AGG_LIVE_NUM = "minAggLiveNum"
    const val MIN_AGG_LIVE_SALE_AMOUNT = "minAggLiveSaleAmount"
    const val MIN_AGG_LIVE_SALE_VOLUME = "minAggLiveSaleVolume"
    const val MIN_AGG_ON_SALE_ITEM_NUM = "minAggOnsaleItemNum"
    const val MIN_AGG_SHARE_NUM = "minAggShareNum"
    const val MIN_BRAND_ATV_AVG = "minBrandAtvAvg"
    const val MIN_COUPON_CPRICE = "minCouponCprice"
    const val MIN_FAN_NUM = "minFanNum"
    const val MIN_HISTORY_MIN_LEFT_CPRICE = "minHistoryMinLeftCprice"
    const val MIN_INS_ITEM_NUM = "minInsItemNum"
    const val MIN_LIVE_ITEM_NUM = "minLiveItemNum"
    const val MIN_LIVE_SALE_AMOUNT = "minLiveSaleAmount"
    const val MIN_LIVE_SALE_VOLUME = "minLiveSaleVolume"
    const val MIN_SALE_PRICE_LEVEL = "minSalePriceLevel"
    const val MIN_START_TIME = "minStartTime"
    const val MIN_TOTAL_COOP_NUM = "minTotalCoopNum"
    const val MIN_WINDOW_SALE_VOLUME_30DAY = "minWindowSaleVolume30day"
    const val MONITORING_TYPE = "monitoringType"
    const val NEED_EXTRA_INFO = "needExtraInfo"
    const val NEW_ROOT_CATEGORY_ID = "newRootCategoryId"
    const val NOTE_ID = "noteId"
    const val NOTE_TYPE = "noteType"
    const val NO_TEAM = "T112"
    const val NUM = "num"
    const val ONLY_EXIST_INSPIRATION = "onlyExistInspiration"
    /**
     * The value is keyRecommendFlag, which does not echo the constant name. Trace its uses by
     * value.
     */
    const val ONLY_FEATURE_BLOGGER = "keyRecommendFlag"
    const val ONLY_MAIN_BOX = "onlyMainBox"
    const val ORDER_TYPE = "orderType"
    const val PACK_ID = "packId"
    const val PACK_TYPE = "packType"
    const val PARENT_DEPARTMENT_TITLE = "parentDepartmentTitle"
    const val PARENT_ID = "parentId"
    const val PARENT_NAME = "parentName"
    const val PATTERN_COLOR_LIST = "patternColorList"
    const val PATTERN_POSITION_LIST = "patternPositionList"
    const val PATTERN_TYPE_LIST = "patternTypeList"
    const val PERIOD_MAX_PRE_SALE_VOLUME = "periodMaxPreSalesVolume"
    const val PERIOD_MIN_PRE_SALE_VOLUME = "periodMinPreSalesVolume"
    const val PHONE = "phone"
    const val PRICE_PER_CUST_MAX = "pricePerCustMax"
    const val PRICE_PER_CUST_MIN = "pricePerCustMin"
    const val PROFESSION = "profession"
    const val PROFESSION_TAG_LIST = "professionTagList"
    const val PROPERTY_MAP = "propertyMap"
    const val PROPERTY_NAME = "propertyName"
    const val PROPERTY_STRING = "propertyString"
    const val PROPERTY_TYPE = "propertyType"
    const val PUBLISH_END_DATE = "publishEndDate"
    const val PUBLISH_START_DATE = "publishStartDate"
    const val QRCODE = "qrCode"
    const val QUALITY_STATUS = "qualityStatus"
    const val QUERY_TITLE = "queryTitle"
    /**
     * RADAR_TIME_END and RADAR_TIME_START hold endSaleDate and startSaleDate. These differ from
     * SALE_END_DATE and SALE_START_DATE (saleEndDate, saleStartDate) only in word order, so the
     * pairs are different keys.
     */
    const val RADAR_TIME_END = "endSaleDate"
    const val RADAR_TIME_START = "startSaleDate"
    const val RANK_NAME = "rank_name"
    const val RECORD_STATUS = "recordStatus"
    const val RECORD_TIME = "recordTime"
    const val RECORD_TYPE = "recordType"
    const val RED_ID = "redId"
    const val RELATED_INSPIRATION_URL = "relatedInspirationUrl"
    const val REPORT_ID = "reportId"
    const val RESORT_BY_COMPOSITE = "resortByComposite"
    const val SEARCH_LIKE = "searchLike"
    const val SEARCH_START = "searchStart"
    const val SEARCH_TYPE = "searchType"
    const val SEASON = "season"
    const val SENTIMENT = "sentiment"
    /**
     * UP2, one digit away from ERROR_CODE_NO_BUY's UP1.
     */
    const val SERVICE_END = "UP2"
    const val SHOP_WATCH_RECOMMEND = "shopwatch_recommend"
    /**
     * The only sort-direction values here, lowercase asc and desc. SORT_ORDER and SORT_TYPE
     * earlier are key names, not directions.
     */
    const val SORT_ASC = "asc"
    const val SORT_DESC = "desc"
    const val SORT_END_TIME = "sortEndTime"
    const val SORT_FIELD = "sortField"
    const val SORT_ORDER_STATUS = "sortOrderStatus"
    const val SORT_START_TIME = "sortStartTime"
    const val START = "start"
    const val START_DATE = "startDate"
    const val START_LIVE_DATE = "startLiveDate"
    const val START_TIME = "startTime"
    const val STREAMER_CITY = "streamerCity"
    const val STREAMER_PRODUCT_TYPE = "streamerProductType"
    const val STREAMER_PROVINCE = "streamerProvince"
    const val STREAMER_STYLE = "streamerStyle"
    const val STYLE = "style"
    const val SUBSCRIBE_FLAG = "subscribeFlag"
    const val SUBSCRIBE_STATUS = "subscribeStatus"
    const val SUBSCRIBE_TYPE = "subscribeType"
    const val SUB_PAGE = "sub_page"
    const val TAG_ID_LIST = "tagIdList"
    const val TAG_LIST = "tagList"
    const val TAG_NAME_LIST = "tagNameList"
    const val TAG_TYPE = "tagType"
    const val TARGET_PLATFORM_ID = "target_platform_id"
    /**
     * The value ranking_limit carries no prefix, unlike DY_DATA_RANKING_LIMIT's
     * dy_data_ranking_limit.
     */
    const val TB_DATA_RANKING_LIMIT = "ranking_limit"
    const val TEAM_ID = "teamId"
    const val TIME_RANGE_TYPE = "timeRangeType"
    const val TITLE_KEY = "titleKey"
    const val TOP_FIRST_STATUS = "topFirstStatus"
    const val TOP_N = "topN"
    const val USER_ID_LIST = "userIdList"
    const val USER_LIST = "userList"
    const val USER_NAME = "userName"
    const val VIDEO_LIBRARY_ALL = "VideoLibraryAll"
    const val VIDEO_LIBRARY_HOT = "VideoLibraryHot"
    const val VIDEO_LIBRARY_HOT_SALE = "VideoLibraryHotSale"
    const val VIDEO_LIBRARY_TOPIC = "VideoLibraryTopic"
    const val VIDEO_URL_FLAG = "videoUrlFlag"
    const val WHALE_USER_ID_LIST = "whaleUserIdList"
    const val WHERE_USED = "whereUsed"
    const val XHS_USER_ID_LIST = "xhsUserIdList"
    const val YEAR_MONTH = "yearMonth"
    const val YEAR_SEASON = "yearSeason"
    const val YEAR_SEASON_LIST = "yearSeasonList"
    /**
     * The last outer constant. Because const values are inlined, callers compiled separately keep
     * whatever text they were built with until they are recompiled.
     */
    const val ZY_DOUYIN_CATEGORY_INFO = "zy_douyin_category_info"

}
