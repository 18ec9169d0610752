/*
 * Holds a tag's title and color; its isEnable flag starts true.
 */
package com.talravel.aidata.mvp.aidata.goods.model

import com.talravel.aidata.common.utils.template.IEnable

data class TrendTagBean(
    val title: String,
    val color:Int,
    override var isEnable: Boolean = true,
) : IEnable
