/*
 * Picks a route strategy by path prefix. Only paths starting with "排行榜/淘系" get one; all others get
 * null.
 */
package com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.parse_strategy.path_route

object PathRouteStrategyFactory {

    fun getPathRouteStrategy(source: String): BasePathRouteStrategy? {
        if (source.startsWith("排行榜/淘系")) {
            return TaoBaoLeaderBoardRouteStrategy
        }
        return null
    }


}
