package com.talravel.aidata.constants

/**
 * Route paths of pages opened through ARouter ("/group/page").
 */
object ARouterPath {
    /** The page that picks the year and season of goods (returns the choice for result). */
    const val AIDATA_SELECT_GOODS_SEASON_ACTIVITY = "/aidata/select_goods_season_activity"
}
