/*
 * Adapts a site entry to the indexable list: the list indexes by name, root (or "#" when absent)
 * serves as the pinyin key, and computed display and Chinese names are stored back.
 */
package com.talravel.aidata.base.selector

import com.talravel.aidata.widget.indexablerv.IndexableEntity

class IndexSiteBean(
    var showName: String? = null,
    var name: String,
    var cnName: String? = null,
    val id: String,
    val root: String? = null
) : IndexableEntity {
    override fun getFieldIndexBy(): String {
        return name
    }

    override fun setFieldIndexBy(indexField: String?, indexCnField: String?) {
        this.showName = indexField
        this.cnName = indexCnField
    }

    /**
     * Ignored; the pinyin key comes from root instead.
     */
    override fun setFieldPinyinIndexBy(pinyin: String?) {
    }

    override fun getFieldPinyin(): String {
        return root ?: "#"
    }

}
