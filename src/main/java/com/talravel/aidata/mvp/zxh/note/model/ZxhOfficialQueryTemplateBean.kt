/*
 * Holds one official query template read from JSON, with requestContent parsed through a
 * number-to-string adapter and its raw JSON kept in requestContentJson. preProcessRequestContent
 * copies the non-null entries of requestContent into the mutable realRequestParams map that is
 * used at request time. CREATOR rebuilds instances through the Parcel constructor, and
 * writeToParcel writes only the scalar fields.
 */
package com.talravel.aidata.mvp.zxh.note.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.talravel.aidata.common.ext.toNotNullValueMap
import com.talravel.aidata.utils.trial_limit.interceptor.support.MapTypeNumberToStringAdapter

data class ZxhOfficialQueryTemplateBean(
    val content: Any? = null,
    val id: String? = null,
    val intro: String? = null,
    val isHot: Int? = null,
    val rankIndex: Int? = null,
    val remark: String? = null,
    @JsonAdapter(MapTypeNumberToStringAdapter::class)
    val requestContent: Map<String, Any>? = null,
    val tags: String? = null,
    val title: String? = null,
    val topFlag: Boolean? = null,
    /**
     * requestContent解析之前的json字段
     */
    var requestContentJson: String? = null
) : Parcelable {

    /**
     * 实际请求时注入的参数对象
     */
    val realRequestParams: MutableMap<String, Any> = mutableMapOf()

    constructor(parcel: Parcel) : this(
        content = TODO("content")
    ) {
    }

    /**
     * Entries are added to realRequestParams via toNotNullValueMap and overwrite any existing
     * keys. A null requestContent leaves the map unchanged.
     */
    private fun preProcessRequestContent(requestContent: Map<String, Any>?) {
        requestContent?.let {
            val realParams = mutableMapOf<String, Any>()
            it.forEach {
                if (it.value != null) {
                    realParams[it.key] = it.value
                }
            }
            realParams.toNotNullValueMap()?.let { notNullParams ->
                realRequestParams.putAll(notNullParams)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in this order: id, intro, isHot, rankIndex, remark, tags, title,
        // topFlag. Any reader must use the same order, and writeValue keeps null Int and Boolean
        // values distinguishable.
        parcel.writeString(id)
        parcel.writeString(intro)
        parcel.writeValue(isHot)
        parcel.writeValue(rankIndex)
        parcel.writeString(remark)
        parcel.writeString(tags)
        parcel.writeString(title)
        parcel.writeValue(topFlag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZxhOfficialQueryTemplateBean> {
        override fun createFromParcel(parcel: Parcel): ZxhOfficialQueryTemplateBean {
            return ZxhOfficialQueryTemplateBean(parcel)
        }

        override fun newArray(size: Int): Array<ZxhOfficialQueryTemplateBean?> {
            return arrayOfNulls(size)
        }
    }
}
