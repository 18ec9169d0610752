package com.talravel.aidata.mvp.aidata.trial.model

/**
 * 试用模块
 */
enum class TrialFunction {
    //知衣
    TYPE_ZHI_YI,
    //知款
    TYPE_ZHI_KUAN,
    //移动端
    TYPE_MOBILE,
    //抖音
    TYPE_TIKTOK,
    //海外探款
    TYPE_PROBE
}
