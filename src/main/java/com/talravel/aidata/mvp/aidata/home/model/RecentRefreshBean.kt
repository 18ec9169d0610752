/*
 * Carries a nullable DataType that is TAOBAO_SHOP when no argument is given.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class RecentRefreshBean(
    var type: RecentItemBean.DataType? = RecentItemBean.DataType.TAOBAO_SHOP
)
