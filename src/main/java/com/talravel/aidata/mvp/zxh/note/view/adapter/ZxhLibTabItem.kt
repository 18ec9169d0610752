/*
 * Holds one tab's title, badge flag, optional payload and selection state for tab adapters.
 */
package com.talravel.aidata.mvp.zxh.note.view.adapter

import com.talravel.aidata.common.utils.template.ISelectable

data class ZxhLibTabItem<T>(
    val title: String,
    var isShowIdentify: Boolean = false,//是否显示标识
    var item: T? = null,//标签携带的数据
    override var isSelected: Boolean = false
) : ISelectable
