/*
 * Holds one blogger pack. Every constructor field has a default, so any subset can be built. Two
 * properties declared in the body are left out of equals, hashCode and copy.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.model

import com.talravel.aidata.mvp.aidata.record.model.InsBloggerInfoBean

data class BloggerPackBean(
    val bloggerAccountList: List<String>? = null,
    val bloggerNum: Int? = 0,
    val bloggerUrlList: List<String>? = null,
    val bloggerList: List<InsBloggerInfoBean>? = null,
    var createdAt: String? = null,
    val creatorName: String? = null,
    val id: String? = null,
    val packName: String? = null,
    val packWeight: Int? = null,
    val status: Int? = null,
    val coverImgUrl: String? = null,
    var updatedAt: String? = null,
) {
    var localLastUpdateTime: String? = null
    /**
     * Defaults to CREATE, and each constant carries its own desc label string.
     */
    var localLastUpdateTimeType: UpdateTimeType = UpdateTimeType.CREATE

    enum class UpdateTimeType(val desc: String) {
        CREATE("上线"), UPDATE("更新")
    }
}
