package com.talravel.aidata.mvp.tiktok.mine.event

/**
 * des: 账号绑定状态变更
 */
class AccountBindStateChangeEvent(var platformId: Int)
