/*
 * Rewrites path prefixes in both directions using a map filled by the subclass and its inverse.
 * buildRouteMap runs inside the base init, before subclass properties are initialised, so it must
 * not read them. When two origins share a target, the later origin wins in the inverse map.
 */
package com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.parse_strategy.path_route

abstract class BasePathRouteStrategy {
    private val mOriginToTargetRouteMap = mutableMapOf<String, String>()

    private val mTargetToOriginRouteMap = mutableMapOf<String, String>()

    init {
        buildRouteMap(mOriginToTargetRouteMap)

        mOriginToTargetRouteMap.forEach { entry ->
            mTargetToOriginRouteMap[entry.value] = entry.key
        }
    }

    open fun mapToTargetPath(originPath: String): String {
        // mutableMapOf keeps insertion order, so the first matching key added by buildRouteMap
        // wins.
        for ((key, value) in mOriginToTargetRouteMap) {
            if (originPath.startsWith(key)) {
                return originPath.replace(key, value)
            }
        }
        return originPath
    }


    open fun mapToOriginPath(targetPath: String): String {
        for ((key, value) in mTargetToOriginRouteMap) {
            if (targetPath.startsWith(key)) {
                return targetPath.replace(key, value)
            }
        }
        return targetPath
    }


    protected abstract fun buildRouteMap(routeMap: MutableMap<String, String>)
}
