package com.talravel.aidata.mvp.tiktok.live.presenter

/**
 * 构造直播带货分析请求参数
 */
fun buildBringGoodsAnalyzeParams(
    liveId: String,
    keyType: String,
    tabType: String
): HashMap<String, String>{
    return HashMap<String, String>().apply {
        this["keyType"] = keyType
        this["tabType"] = tabType
        this["liveId"] = liveId
        // 最新类目库版本
        this["categoryVersion"] = "latest"
        // Only the category analysis tab sends a root category id; other tabs leave it out.
        if (tabType == "categoryAnalyse"){
            this["rootCategoryId"] = "-1"
        }
    }

}
