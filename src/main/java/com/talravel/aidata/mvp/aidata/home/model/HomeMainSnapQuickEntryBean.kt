package com.talravel.aidata.mvp.aidata.home.model

/**
 * 首页快速入口
 */
class HomeMainSnapQuickEntryBean(
    var titleList: ArrayList<String>
)
