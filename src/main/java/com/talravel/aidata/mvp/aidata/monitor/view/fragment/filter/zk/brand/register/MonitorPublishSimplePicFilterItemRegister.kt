/*
 * Builds the brand simple-picture register's filter items, then removes every entry of the
 * suit-only image-search type; if there is none, the list stays unchanged.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.brand.register

import androidx.fragment.app.FragmentActivity

import com.talravel.filter_ease.core.model.FilterEntity

class MonitorPublishSimplePicFilterItemRegister(activity: FragmentActivity) : MonitorBrandSimplePicFilterItemRegister(activity) {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        super.injectFilterItem(list)

        list.removeAll {
            it.itemType_2 == "zhikuan_item_image_search_only_suit"
        }
    }


}
