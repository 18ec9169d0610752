/*
 * Defines a display item with a required name, an id that may be left out, and a tag color that
 * defaults to the black_4d color resource.
 */
package com.talravel.aidata.mvp.zxh.note.model

import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

data class Item(

    /**
     *id属性
     */
    val id:String="",

    /**
     * 项目名称
     */
    val name:String,

    /**
     * color 颜色
     */
    val tagColor: Int = AppUtils.getColor(R.color.black_4d)

)
