/*
 * Extends the search-shop filter register for the shop library by adding an average-price item and
 * giving the Douyin category picker first claim on child-item clicks.
 */
package com.talravel.aidata.mvp.aidata.lib.view.fragment.tiktok.shop.filter

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.filter.shop.TiktokSearchShopItemFilterRegister
import com.talravel.aidata.mvp.tiktok.category.view.DouyinCategoryFilterPicker
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class TiktokShopLibFilterItemRegister(activity: AppCompatActivity) : TiktokSearchShopItemFilterRegister(activity) {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // The 客单价 entity is added before super injects its items; its itemType matches the key
        // used by the data fetcher and params converter.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "TikTok_interval_AVERAGE_PRICE",
                groupName = "客单价"
            )
        )
        super.injectFilterItem(list)
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // A true result means the picker consumed the click, so the base handling is skipped.
        if (DouyinCategoryFilterPicker.handleClick(host, entity)) return true
        return super.onChildItemClick(host, view, entity, selectChildItemName)
    }
}
