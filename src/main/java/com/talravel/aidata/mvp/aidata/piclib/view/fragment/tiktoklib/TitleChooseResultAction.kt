/*
 * Applies a filter-choice result map to the goods list. When the map differs from the fragment's
 * current filters, the presenter's map and the fragment's map are both replaced with the non-blank
 * entries. The fragment then processes its map and the goods data is reloaded.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib

import com.talravel.aidata.mvp.aidata.lib.presenter.HomeTiktokLibraryDetailPresenter
import com.talravel.aidata.utils.AppUtils
import kotlin.jvm.functions.Function1

internal class TitleChooseResultAction(private val fragment: HomeTikTokGoodsLibrarySubFragment):Function1<HashMap<String, String>, Unit> {
    override fun invoke(it: HashMap<String, String>) {

        // An unchanged selection returns here, so neither map is touched and no reload happens.
        if (AppUtils.strMapIsEquals(fragment.mMap, it)) {
            return
        }
        (fragment.mPresenter as HomeTiktokLibraryDetailPresenter).mMap.clear()
        (fragment.mPresenter as HomeTiktokLibraryDetailPresenter).mMap.putAll(it.filterValues { it.isNotBlank() })//去掉value值为空的键值对
        fragment.mMap.clear()
        fragment.mMap.putAll(it.filterValues { it.isNotBlank() })//去掉value值为空的键值对
        fragment.processChooseParams(fragment.mMap)
        (fragment.mPresenter as HomeTiktokLibraryDetailPresenter).mMap.remove("Sell_type")
        fragment.getGoodsData(true, true)
    }
}
