/*
 * Color option with nested ChildrenBean children; all of its fields are nullable and default to
 * null.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.model

data class ColorsBean(val children: ArrayList<ChildrenBean>? = null, val name: String? = null, val code: String? = null, val averageHue: String? = null, val colorNum: String? = null)
