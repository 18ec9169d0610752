/*
 * Supplies option lists for the Pinterest palette filter panel by overriding the parent fetcher's
 * page key and intercepting three item types before handing off to it. Skin color and board style
 * options go through the inherited list-menu delegate, and its disposable is returned directly.
 * Update-time options are built locally and pushed to the view, after which the parent's getData
 * still runs.
 */
package com.talravel.aidata.mvp.zhikuan.palette.view.fragment.filter

import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.pinterest.PinterestDataFetcher
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class PinterestPaletteDataFetcher: PinterestDataFetcher() {

    override val MENU_PAGE: String
        get() = "pin_all_board"

    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {

        // Item types matching none of these keys go straight to the parent. Matching is
        // case-sensitive, so board style only matches its all-lowercase spelling.
        when (affectedItem.itemType_2) {
            "ZhiKuan_item_skin_color" -> return listMenuDelegate.showFilterItemList(
                affectedItem,
                "肤色",
                false
            )
            "zhikuan_item_board_style" -> return listMenuDelegate.showFilterItemList(
                affectedItem,
                "画板风格",
                false
            )
            "ZhiKuan_item_update_time" -> {
                // This branch has no return, so after the list reaches the view, control falls
                // through to super.getData below. The entry whose desc is 自定义 is the one flagged
                // isCustom.
                DateParseHelper.dateGenerate(29, addCustomAtLast = true)
                    .map {
                        FilterChildItem(
                            it.desc,
                            it,
                            isCustom = it.desc == "自定义"
                        )
                    }
                    .apply { mView?.onGetFilterItemDataSuccess(affectedItem, this) }
            }
        }

        return super.getData(updateItems, affectedItem)
    }
}
