/*
 * Adapts the inherited Pinterest filter layout for the blogger monitor screen. It puts a gender
 * item in front of the inherited items, drops the suit-only image search item from the result, and
 * hides items flagged as not shown for monitored bloggers.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.blogger.pinterest.pic

import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.pinterest.HomePinterestItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class MonitorBloggerPinterestPicItemRegister(activity: FragmentActivity):HomePinterestItemRegister(activity){

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Added before super fills the list, so the gender item always ends up first.
        list.add(//排在最前面
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_gender",
                "行业",
                isRecord = true,
            )
        )

        super.injectFilterItem(list)

        // Runs after super so the removal also catches this item if the base register added it.
        list.removeAll { it.itemType_2 == "zhikuan_item_image_search_only_suit" }

    }

    override fun isShow(itemType: String): Boolean {
        // Forced off here; every other item type defers to the base rule.
        if(itemType == "zhikuan_item_show_no_monitor_blog"){
            return false
        }

        return super.isShow(itemType)
    }
}
