package com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover

/**
 * 恢复排序字段 + chooseParamsMap + request 中额外的一些需要恢复的参数
 */
interface IQuickAccessRecover : IRecover<String, Map<String, Any>>
