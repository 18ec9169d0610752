/*
 * Collects the program's fixed keys and codes in one place: page and tab names, monitoring
 * category keys, integer event identifiers, library labels, key strings for passing values,
 * image-resize URL fragments, a list of pixel widths, and four families of short action codes.
 * Nothing here holds state or runs logic. Every member except SIZE_LIST is a compile-time
 * constant, so its value is copied into each caller when that caller is compiled, and a changed
 * value takes effect only after callers are recompiled. Callers rely on exact values: renaming a
 * constant is harmless, but editing its value changes behavior wherever it is matched.
 */
package com.talravel.aidata.constants

/**
 * Members sit in a companion object of an interface, so Kotlin callers reach them through the type
 * name, as Constants.HOME, without any instance.
 */
interface Constants {
    companion object {
        const val HOME = "home"
        const val DATA_SOURCE = "dataSource"
        /**
         * The value is Chinese text, so any comparison against it must use exactly these
         * characters; source files must stay in an encoding that keeps them intact.
         */
        const val TAG_RECOMMEND = "推荐"

        /**
         * The monitoring keys are distinct lowercase snake_case strings, so an equality check or a
         * when branch over them matches at most one key.
         */
        const val MONITORING_BLOGGER = "blogger"
        const val MONITORING_BRAND = "brand"
        const val MONITORING_TOPIC = "topic"
        const val MONITORING_SHOP_TB = "shop_tb"
        const val MONITORING_GOODS_TB = "goods_tb"
        const val MONITORING_SITE = "site"
        const val MONITORING_HOST_TIKTOK = "host_tiktok"
        const val MONITORING_SHOP_TIKTOK = "shop_tiktok"

        /**
         * Page keys use snake_case, except HOME_MONITOR, whose value has no home_ prefix; match on
         * the value, not the constant name.
         */
        const val HOME_MAIN = "home_main"
        const val HOME_SELECTION = "home_selection"
        const val HOME_GOOD_IDEA = "home_good_idea"
        const val HOME_DISCOVERY = "home_discovery"
        const val HOME_MONITOR = "monitor"
        const val HOME_MINE = "home_mine"
        const val WORK_TAB_INSPIRATION_TYPE = "WORK_TAB_INSPIRATION_TYPE"
        /**
         * Integer event ids fall into two ranges: small numbers up to 104, and seven-digit numbers
         * grouped by their leading digits 51, 52, 53 and 54. They are not listed in numeric order,
         * so check a new value against the whole list, including the unprefixed ids further down.
         */
        const val EVENT_HTTP_TYPE_SHOW = 9
        const val EVENT_SELECT_PIC_LAYOUT = 1
        /**
         * Although listed among the small ids, this value lies in the seven-digit 51 range next to
         * EVENT_COLLECT and EVENT_ENTER_HISTORY.
         */
        const val EVENT_BATCH = 5100010
        const val EVENT_LOAD_CATEGORY_DATA = 39
        const val EVENT_SHOW_BRAND_MAIN_CHOOSE_VIEW = 48
        const val EVENT_INSPIRATION_SHOW_CHILD_INSPIRATION = 100
        const val EVENT_SHOW_DESIGN_CHOOSE_VIEW = 64
        const val EVENT_REFRESH_INSPIRATION = 66
        const val EVENT_PIC_MARK = 18
        const val EVENT_INSPIRATION_ADDED = 17
        const val EVENT_ADD_INTO_INSPIRATION = 16
        const val EVENT_EDIT_GROUP_FOR_RESULT = 21
        const val EVENT_SHOW_HOT_BLOGGER_CHOOSE_VIEW_RETURN = 54
        const val EVENT_BROWSE_MODEL_START = 52
        const val EVENT_SHOW_HOT_BLOGGER_CHOOSE_VIEW = 55
        const val EVENT_SHOW_FIND_PICTURE_CHOOSE_VIEW = 56
        const val EVENT_ADD_REPORT_VIEW = 19
        const val EVENT_SUBSCRIBE_CHOOSE_VIEW_RETRUN = 40
        const val EVENT_CLOSE_KEYBOARD = 38
        const val EVENT_SELECT_HISTORY_PIC = 33
        const val EVENT_SEARCH_PIC_RESULT_START = 35
        const val EVENT_REFRESH_UPDATE_BLOGGER = 37
        const val EVENT_REFRESH_INVITE_COUNT = 70
        const val EVENT_REFRESH_SHOP_DETAIL_NEW_NUM = 23
        const val EVENT_REFRESH_SHOP_LIST = 73
        const val EVENT_REFRESH_GOODS_LIST = 80
        const val EVENT_CHANGE_SHOP_SHIELD_STATE = 101
        const val EVENT_CHANGE_GOODS_SHIELD_STATE = 101
        const val EVENT_JUMP_INTO_HOME_SITE_PAGE = 102
        const val EVENT_FABRIC_PICTURE_CURRENT_INDEX = 103
        const val EVENT_JUMP_INTO_HOME_TAOBAO = 104
        const val EVENT_BATCH_ACTIVITY_START = 91
        const val EVENT_BRAND_SELECT_FOR_RESULT = 90
        const val EVENT_EDIT_TIKTOK_HOST_GROUP_FOR_RESULT = 98
        const val EVENT_EDIT_TIKTOK_SHOP_GROUP_FOR_RESULT = 97
        const val EVENT_RECCOMEND_SETTING = 96
        const val EVENT_OPEN_BIG_PIC_MODE = 95
        const val EVENT_OPEN_INSPIRATION_DETAIL_PIC_LIST = 99
        const val EVENT_ACCEPT_NEW_MEMBER = 94
        const val EVENT_EDIT_DEPARTMENT_FOR_RESULT = 93
        const val EVENT_EDIT_BLOGGER_GROUP_FOR_RESULT = 92
        const val EVENT_REFRESH_CHOOSE_SELECTION_COUNT = 83
        const val EVENT_REFRESH_CHOOSE_ITEM_SELECTION_STATUS = 84
        const val EVENT_REFRESH_CHOOSE_ITEM_TODAY_SELECTION_STATUS = 85
        const val EVENT_SAMPLE_LIST_DATA = 87
        const val EVENT_SAMPLE_LIST_REFRESH = 88
        /**
         * The seven-digit ids with leading 51 run from 5100001 to 5100021 with gaps, so the order
         * of these lines says nothing about the numbering.
         */
        const val EVENT_ZHIYI_ITEM_ON_CLICK = 5100021
        const val EVENT_COLLECT = 5100001
        const val EVENT_SHARE_LINK = 5100007
        const val EVENT_CREATE_INSPIRATION = 5100002
        const val EVENT_SMART_SORT_TAB_BUTTON_PRESS = 5100014
        const val EVENT_SMART_SORT_DETAIL = 5100015
        const val EVENT_ENTER_INSPIRATION = 5100003
        const val EVENT_MARK = 5100017
        const val EVENT_INSPIRATION_REMOVE = 5100019
        const val EVENT_ENTER_HISTORY = 5100009
        const val EVENT_ZHIKUAN_ITEM_ON_CLICK = 5200001
        const val EVENT_ZHIKUAN_JUMP_INTO_BLOGGER_DETAIL = 5200002
        const val EVENT_ZHIKUAN_JUMP_INTO_PICTURE_DETAIL = 5200003
        const val EVENT_ZHIKUAN_JUMP_INTO_BRAND_DETAIL = 5200004
        /**
         * The 53 group starts at 5300003; 5300006 is listed before the lower members of its group.
         */
        const val EVENT_ZHIKUAN_RECOMMEND_SHOW_PICTURE = 5300006
        const val EVENT_ZHIKUAN_RECOMMEND_CLICK_PIC = 5300003
        const val EVENT_ZHIKUAN_RECOMMEND_DOWNLOAD_PIC = 5300004
        const val EVENT_ZHIKUAN_RECOMMEND_COLLECT_PIC = 5300005
        const val EVENT_TOP_TAB_CLICK = 5400002
        const val EVENT_BOTTOM_TAB_CLICK = 5400001
        const val EVENT_FIND_PAGE_BANNER_CLICK = 5400004
        const val EVENT_PIC_COLLECT = 5400009
        const val EVENT_PIC_DETAIL_ENTER = 5400008
        const val EVENT_MEINIAN_QUICK_DIALOG_CLICK = 5400007
        const val EVENT_MEINIAN_PAGE_TAB_CLICK = 5400006
        const val EVENT_DETAIL_PAGE_ENTER = 5400010
        const val EVENT_HOME_MAIN_CARD_VIEW_CLICK = 5400003
        const val EVENT_MONITOR_PAGE_TAB_CLICK = 5400005
        const val EVENT_SHOP_BLOGGER_MONITOR = 5400011
        const val EVENT_BRAND_DETAIL_ENTER = 5400012

        /**
         * Detail-page keys use lowerCamelCase, unlike the snake_case page keys above, and string
         * equality is case-sensitive, so "BloggerDetail" would not match.
         */
        const val BLOGGER_DETAIL = "bloggerDetail"
        const val IMAGE_DETAIL = "imageDetail"
        const val GOODS_DETAIL_TIKTOK_DETAIL = "goodsDetailTiktokDetail"
        const val GOODS_DETAIL_TIKTOK_VIDEO = "goodsDetailTiktokVideo"
        const val GOODS_DETAIL_TIKTOK_HOST = "goodsDetailTiktokHost"
        /**
         * Library labels are mostly Chinese text, with a few in Latin letters; they are matched as
         * whole strings, so "INS" and "INS博主" are different labels.
         */
        const val BOUND_BOOK = "成册"
        const val IMAGE_SET_DETAIL = "imageSetDetail"
        const val SIMPLE_GRAPH = "单图"
        const val TAOBAO_GOODS_LIB = "淘系"
        const val TAOBAO_SHOP_LIB = "淘系店铺"
        const val TIKTOK_GOODS_LIB = "抖音"
        const val TIKTOK_SHOP_LIB = "抖音店铺"
        const val TIKTOK_HOST_LIB = "抖音达人"
        const val TIKTOK_VIDEO_LIB = "抖音作品"
        const val XHS_PICTURE_LIB = "小红书"
        const val SITE_LIB = "站点"
        const val INS_PICTURE_LIB = "INS"
        const val BOUND_BOOK_MONITOR = "监控成册"
        const val SIMPLE_GRAPH_MONITOR = "监控单图"
        const val BLOGGER_PACK = "博主包"
        const val SITE_PACK = "站点合辑"
        const val XHS_BLOGGER_LIB = "小红书博主"
        const val INS_BLOGGER_LIB = "INS博主"
        const val PINTEREST_BLOGGER_LIB = "Pinterest博主"
        const val PINTEREST_PALETTE_LIB = "Pinterest画板"
        const val BEAUTIDEA = "beautidea"
        const val BEAUTIDEA_IMAGE_DETAIL = "beautideaImageDetail"
        const val FIND = "find"
        const val TALENT_DETAIL = "talentDetail"
        const val SHOP_DETAIL = "shopDetail"
        const val BRAND_DETAIL = "brandDetail"
        const val ITEM_DETAIL = "itemDetail"
        const val TAB = "tab"
        const val EXCLUSIVE_FEATURES = "exclusive_features"
        const val IS_ZK = "isZk"

        /**
         * These five keys share the prefix tiktokGoodsDetail and differ only in their last word.
         */
        const val TIKTOK_GOODS_DETAIL_FEED = "tiktokGoodsDetailFeed"
        const val TIKTOK_GOODS_DETAIL_DY = "tiktokGoodsDetailDY"
        const val TIKTOK_GOODS_DETAIL_LIVE = "tiktokGoodsDetailLive"
        const val TIKTOK_GOODS_DETAIL_TB = "tiktokGoodsDetailTB"
        const val TIKTOK_GOODS_DETAIL_SIMILAR = "tiktokGoodsDetailSimilar"

        /**
         * Both values have the form of Android application package names, which identify an
         * installed app rather than a display name.
         */
        const val XHS_APP_NAME = "com.xingin.xhs"
        const val INS_APP_NAME = "com.instagram.android"


        /**
         * These are plain key strings; a value stored under one of them can be read back only with
         * the identical key.
         */
        const val FEATURES = "features"
        const val EXTRA_DISCOVERY = "extra_discovery"
        const val EXTRA_COOKIE = "extra_cookie"
        const val EXTRA_NEXTLIST = "extra_nextList"
        const val EXTRA_POSITION = "extra_position"
        const val EXTRA_TID = "extra_tid"
        const val EXTRA_TITLE = "extra_title"

        const val MONITORED = "monitored"
        const val MONITORED_ENTITY = "monitored_entity"
        /**
         * Both fragments end at "w_", so the caller appends the width digits: base + PIC_WIDTH +
         * 300 gives base?x-oss-process=image/resize,w_300. Both start with "?", so the base URL
         * must carry no query string of its own, or the result would contain a second "?".
         */
        const val CDN_PIC_WIDTH = "?image_process=resize,w_"
        const val PIC_WIDTH = "?x-oss-process=image/resize,w_"
        const val CHOOSE_HELPER_TODAY = "choose_helper_today"
        const val CHOOSE_HELPER_FIND = "choose_helper_find"
        const val CHOOSE_HELPER_MINE = "choose_helper_mine"

        //关于权益
        const val ENABLE_TRI_LIMIT = "enable_trial_limit"

        //最近一天
        const val IS_CONTAIN_TODAY = "isContainToday"
        const val IS_NOT_CONTAIN_YESTERDAY = "isNotContainYesterday"

        /*wx, dingtalk*/
        const val WX_APP_ID = "WX_APP_ID_PLACEHOLDER"
        const val DD_APP_ID = "DD_APP_ID_PLACEHOLDER"

        /**
         * These two status values are distinct integers, so a status equal to neither matches
         * neither constant.
         */
        const val BLOGGER_IS_INCLUDING = 3
        const val BLOGGER_IS_DELETED = 0

        /**
         * SIZE_LIST is a plain val because const allows only primitives and String. It holds 50
         * widths in strictly ascending order from 16 to 800, so a search for the first entry at or
         * above a wanted size can stop at the first hit.
         */
        val SIZE_LIST = arrayOf(16, 20, 24, 30, 32, 36, 40, 48, 60, 64, 70, 72, 80, 90, 100, 110, 120,
                128, 130, 145, 160, 170, 180, 190, 200, 210, 220, 230, 234, 240, 250, 270, 290, 300, 310,
                315, 320, 336, 350, 360, 400, 430, 460, 468, 480, 490, 540, 570, 670, 800)

        /**
         * This id and the two below lack the EVENT_ prefix but use the same small integer range as
         * the event ids, so they take part in the same clash check.
         */
        const val REFRESH_USER_INFO = 71

        const val PICTURE_CURRENT_INDEX = 72

        const val CHOOSE_PICTURE_CURRENT_INDEX = 82


        //灵感
        const val INSPIRATION_VIEW = "F01"
        /**
         * The action codes in the four blocks below are strings of a letter prefix plus a
         * two-digit number; F, FC, FS and FCS prefixes keep each family separate, and codes are
         * compared as whole strings, so "F01" and "FC01" never match each other.
         */
        const val INSPIRATION_DETAIL_VIEW = "F02"
        const val INSPIRATION_DETAIL_EDIT = "F03"
        const val INSPIRATION_DELETE = "F04"
        const val INSPIRATION_MOVE = "F05"
        const val INSPIRATION_CHECK_COOPERATION = "F06"
        const val INSPIRATION_ADD_COOPERATION = "F07"
        const val INSPIRATION_DELETE_COOPERATION = "F08"
        const val INSPIRATION_GET_SHARE_LINK = "F09"
        const val INSPIRATION_SET_SHARE_LINK = "F10"
        const val INSPIRATION_SEARCH = "F14"
        const val INSPIRATION_GIVE_AUTH = "F15"

        //子灵感
        const val CHILD_CREATE = "FC01"
        /**
         * Child codes are numbered independently of the F family: child viewing is FC02, while
         * top-level viewing is F01.
         */
        const val CHILD_VIEW = "FC02"
        const val CHILD_DETAIL_VIEW = "FC03"
        const val CHILD_DETAIL_EDIT = "FC04"
        const val CHILD_DELETE = "FC05"
        const val CHILD_MOVE = "FC06"
        const val CHILD_CHECK_COOPERATION = "FC07"
        const val CHILD_ADD_COOPERATION = "FC08"
        const val CHILD_DELETE_COOPERATION = "FC09"
        const val CHILD_GET_SHARE_LINK = "FC10"
        const val CHILD_SET_SHARE_LINK = "FC11"
        const val CHILD_SEARCH = "FC13"

        //实体文件
        const val ENTITY_VIEW = "FS01"
        /**
         * Entity codes are not listed in numeric order, and the numbering has gaps.
         */
        const val ENTITY_CREATE = "FS02"
        const val ENTITY_DELETE = "FS03"
        const val ENTITY_MOVE = "FS04"
        const val ENTITY_CHECK_MARK_STATUS = "FS06"
        const val ENTITY_COMMIT_MARK = "FS07"
        const val ENTITY_CHANGE_MARK_STATUS = "FS08"
        /**
         * The edit code FS05 is listed after FS08, so read each code from its value, not from its
         * position.
         */
        const val ENTITY_EDIT = "FS05"
        const val ENTITY_SAMPLE_GENERATE = "FS13"
        const val ENTITY_EDIT_HISTORY = "FS16"
        const val ENTITY_EDIT_ANNOTATION = "FS19"

        //子灵感实体文件
        const val CHILD_ENTITY_VIEW = "FCS01"
        /**
         * Child entity codes follow the entity list but with different numbers, for example FCS07
         * against FS06 for checking mark status, so one family's code cannot be derived from the
         * other's.
         */
        const val CHILD_ENTITY_CREATE = "FCS02"
        const val CHILD_ENTITY_DELETE = "FCS03"
        const val CHILD_ENTITY_MOVE = "FCS04"
        const val CHILD_ENTITY_CHECK_MARK_STATUS = "FCS07"
        const val CHILD_ENTITY_COMMIT_MARK = "FCS08"
        const val CHILD_ENTITY_CHANGE_MARK_STATUS = "FCS09"
        /**
         * As with ENTITY_EDIT, the edit code FCS06 is listed out of numeric order.
         */
        const val CHILD_ENTITY_EDIT = "FCS06"
        const val CHILD_ENTITY_SAMPLE_GENERATE = "FCS14"
        const val CHILD_ENTITY_EDIT_HISTORY = "FCS16"
        const val CHILD_ENTITY_EDIT_ANNOTATION = "FCS18"
    }
}
