/*
 * Collects child names from filter data. The first FliterDataBean with a matching itemName has its
 * itemTreeValue round-tripped through Gson into ItemTreeValueBean, and the non-null child names
 * are kept in order. A missing item or any parse exception yields an empty list.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.model

import com.talravel.aidata.common.utils.GsonUtil

fun List<FliterDataBean>.getNameListInItemTreeValueBean(itemName:String):List<String>{
    val result = this.find { fliterDataBean ->
        fliterDataBean.itemName == itemName
    }
    return result?.parseToItemTreeValue() ?: emptyList()
}
fun FliterDataBean.parseToItemTreeValue():java.util.ArrayList<String>{
    val list = java.util.ArrayList<String>()
    try {
        val itemTreeValueString = GsonUtil.mGson.toJson(this.itemTreeValue)
        GsonUtil.mGson.fromJson(itemTreeValueString, ItemTreeValueBean::class.java)
                .children?.forEach {bean->
                    bean.name?.let { list.add(it) }
                }
    }catch (e:Exception){
    }
    return list
}
