package com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.parse_strategy.path_route

/**
 * Quick-access paths of the Taobao goods leaderboards saved under the old board names point to
 * the boards that replaced them (热销榜 → 热销销量榜 ...); paths are stored with the new names.
 */
object TaoBaoLeaderBoardRouteStrategy : BasePathRouteStrategy() {

    private const val GOODS_BOARD = "排行榜/淘系/商品榜/"

    override fun buildRouteMap(routeMap: MutableMap<String, String>) {
        routeMap["${GOODS_BOARD}热销榜"] = "${GOODS_BOARD}热销销量榜"
        routeMap["${GOODS_BOARD}新品热销榜"] = "${GOODS_BOARD}新品销量榜"
        routeMap["${GOODS_BOARD}收藏飙升榜"] = "${GOODS_BOARD}飙升收藏榜"
        routeMap["${GOODS_BOARD}销量飙升榜"] = "${GOODS_BOARD}飙升销量榜"
    }
}
