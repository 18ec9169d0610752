/*
 * Represents one row of the template-creation form for a multi-type adapter. Each row has a type
 * key, a title, a value and required and multi-select flags, and can link to a parent row. A row
 * inserts itself into a list kept sorted by order. It does nothing if the same instance is already
 * there, because equals is not overridden.
 */
package com.talravel.aidata.mvp.aidata.choose_template.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class CreateChooseTemplateEntity(
    /**
     * 条目的类型，TYPE_NORMAL:点击进入二级界面（单选和多选）；TYPE_INPUT:编辑条目
     */
    private val itemType: Int,
    /**
     * 条目的数据类型
     */
    var dataType: String,
    /**
     * 条目的名称
     */
    var title: String,
    /**
     * 默认显示的数据，类型为二级界面条目时候该值有可能不存在
     */
    var value: String = "",
    /**
     * 是否为必选条件
     */
    var isMustBe: Boolean = false,
    /**
     * 是否是多选的条目，该字段主要用于判断弹出的弹框类型
     */
    var isMultiSelected: Boolean = false,
    /**
     * 如果不为空，则表明该条目为子菜单，如果该值不为空则表明其父菜单的条目中的关键字id
     */
    var associatedParentType: String? = null,
    /**
     * 值为二级菜单的关联显示值中的一个或多个，显示二级条目的条件对应的是父条目中value中的相关的数据
     */
    var associatedParentValues: MutableList<String>? = null
) : MultiItemEntity {
    /**
     * getItemType returns TYPE_INPUT or TYPE_NORMAL. The DATA_TYPE keys name which condition a row
     * edits.
     */
    companion object {
        const val TYPE_NORMAL = 0x002
        const val TYPE_INPUT = 0x001
        const val DATA_TYPE_TEMPLATE_NAME = "data_type_template_name"
        const val DATA_TYPE_SOURCE_TYPE = "data_type_source_type"
        const val DATA_TYPE_INDUSTRY = "data_type_industry"
        const val DATA_TYPE_CATEGORY = "data_type_category"
        const val DATA_TYPE_PRICE = "data_type_price"
        const val DATA_TYPE_MARKET = "data_type_market"
        const val DATA_TYPE_STYLE = "data_type_style"
        const val DATA_TYPE_COLOR = "data_type_color"
    }

    /**
     * 条目出现的次序
     */
    var order: Int = 0

    override fun getItemType(): Int {
        return itemType
    }

    /**
     * 装该条目按照相应的顺序插入传入的列表中
     *
     * @param targetList 最终的条目列表
     */
    fun addItemToListWithOrder(targetList: MutableList<CreateChooseTemplateEntity>) {
        //如果已经包含则直接跳过
        targetList.takeIf { it.contains(this) }?.takeUnless { it.isEmpty() }?.let { return }
        // The row goes before the first entry with a larger order, so equal orders keep the order
        // they were added in. For example, orders [1,3,5] plus a new 3 give [1,3,3,5]. A new 6
        // finds no larger entry, gets -1 and is appended.
        val position = targetList.indexOfFirst { it.order > order }
        targetList.add(if (position == -1) targetList.size else position, this)
    }

    fun removeFromList(targetList: MutableList<CreateChooseTemplateEntity>) {
        targetList.remove(this)
    }
}
