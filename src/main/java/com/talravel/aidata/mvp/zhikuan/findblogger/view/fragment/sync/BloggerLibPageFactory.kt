/*
 * Describes which filter items take part in the blogger library sync page: one page id paired with
 * a fixed list of item ids.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.sync

import com.talravel.aidata.utils.sync.model.SyncPage

object BloggerLibPageFactory {
    /**
     * Each call returns a new SyncPage; its seven ids are the same keys that XhsBloggerLibModule
     * and XhsBloggerLibSyncRecover map.
     */
    fun getXhsBloggerLibSyncPage(pageId: String): SyncPage {
        return SyncPage(
            pageId,
            listOf(
                "ZhiKuan_item_identify",
                "ZhiKuan_item_update_frequency",
                "ZhiKuan_item_interval_fans",
                "ZhiKuan_item_not_show_subscribe_blogger",
                "ZhiKuan_item_show_feature_blogger",
                "ZhiKuan_item_fans_age",
                "ZhiKuan_item_fans_gender",
            )
        )
    }
}
