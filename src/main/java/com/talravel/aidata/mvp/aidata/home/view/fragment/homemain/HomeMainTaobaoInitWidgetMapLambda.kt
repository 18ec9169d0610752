/*
 * Reinitializes the fragment from a new parameter map only when that map's content differs from
 * the map the fragment already holds.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

internal class HomeMainTaobaoInitWidgetMapLambda(
    private val fragment: HomeMainTaobaoFragment
) : (Map<String, Any>) -> Unit {
    override fun invoke(p1: Map<String, Any>) {
        if (fragment.mChooseResultParams == p1) return
        fragment.initMap(p1)
    }
}
