/*
 * Holds one filter row's settings and selection state as an item for a multi-type list adapter.
 * getItemType returns dataShowType, so that field alone picks each row's layout. The other fields,
 * such as keys, values, defaults, limit rules and an optional callback that takes a string map,
 * are plain mutable data with no logic here.
 */
package com.talravel.aidata.mvp.aidata.home.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean

/**
 * Only title and dataShowType have no default, so every caller must pass both.
 */
class BaseFilterBean(
        var title: String,
        var isNeedHide: Boolean = false,
        var key: String = "",
        var subKey: String = "",
        var subValue: String = "",
        var value: String = "",
        var isMutiChoose: Boolean = false,//多选
        var valueList: ArrayList<String> = arrayListOf(),
        var isChangeAble: Boolean = true,
        var isLabelMatrix: Boolean = false,//标签矩阵
        var deFaultValue: String? = "",
        var deFaultSubValue: String? = "",
        var relateKey: ArrayList<String>? = null,
        var subRelateKey: ArrayList<String>? = null,
        var limitRule: ArrayList<String>? = null,//限定值
        var limitKey: String? = null,//需要限定的key
        var isContainLimit: Boolean = true,//选择的值是否包含限制值
        var dataShowType: Int,
        var baseListData: ArrayList<out Any>? = null,//要展示的数据
        var keyValueMap: HashMap<String, String>? = null,//存放筛选数据返回的键值对
        var resultSetDataFunction: ((keyValueMap: HashMap<String, String>) ->Unit)? =null,
        var fliterDataBean: FliterDataBean? = null,
        var pageMessage:String ="",
        val dateSelectType: String? = ""
) : MultiItemEntity {
        /**
         * Rows with the same dataShowType get the same item type, and so the same layout.
         */
        override fun getItemType(): Int {
                return dataShowType
        }
}
