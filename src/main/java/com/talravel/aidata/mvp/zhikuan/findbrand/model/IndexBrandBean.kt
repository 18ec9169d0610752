/*
 * Adapts a brand entry to the indexable list interface. The list stores display and Chinese names
 * through setFieldIndexBy, reads the label back through getFieldIndexBy, and groups entries by
 * root, with "#" when root is null.
 */
package com.talravel.aidata.mvp.zhikuan.findbrand.model

import com.talravel.aidata.widget.indexablerv.IndexableEntity

data class IndexBrandBean(
    var showName: String? = null,
    var cnName: String? = null,
    var root: String? = null,
    var season: String? = null,
    var name: String? = null,
    var type: Int? = 0,
    var category: Int? = 0
) : IndexableEntity {
    override fun setFieldIndexBy(indexField: String?, indexCnField: String?) {
        this.showName = indexField
        this.cnName = indexCnField
    }

    override fun getFieldIndexBy(): String {
        // A blank showName, not only a null one, falls back to name, and a null name gives an
        // empty label.
        return if (showName.isNullOrBlank()) {
            name ?: ""
        } else {
            showName!!
        }
    }

    override fun getFieldPinyin(): String {
        return root ?: "#"
    }

    /**
     * Pinyin input is dropped because grouping reads root instead.
     */
    override fun setFieldPinyinIndexBy(pinyin: String?) {
    }
}
