/*
 * Function object that passes one DateBean's start and end dates to whichever sell-goods fragment
 * it is invoked on.
 */
package com.talravel.aidata.mvp.tiktok.host.view.activity

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.tiktok.host.view.fragment.BaseTikTokHostSellGoodsFragment

internal class SellGoodsDateSetter(
    private val dateItem: DateBean
) : (BaseTikTokHostSellGoodsFragment<*, *>) -> Unit {

    override fun invoke(it: BaseTikTokHostSellGoodsFragment<*, *>) {
        it.setDate(dateItem.startDate, dateItem.endDate)
    }
}
