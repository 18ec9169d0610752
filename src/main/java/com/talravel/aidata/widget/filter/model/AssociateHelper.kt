/*
 * Applies filter associations. For each entity with an associated group, the child mapped by its
 * current selectName replaces, in place, the first list entry of the same itemType_2.
 */
package com.talravel.aidata.widget.filter.model

object AssociateHelper {

    fun associateChanged(newEntity: FilterEntity, list: MutableList<FilterEntity>) {
        val index = list.indexOfFirst {
            it.itemType_2 == newEntity.itemType_2
        }
        if (index != -1) {
            list.removeAt(index)
            list.add(index, newEntity)
        }
    }

    /**
     * 处理列表完成关联
     */
    fun processList(list: MutableList<FilterEntity>) {
        // filter makes a separate list, so replacing entries in list does not disturb this
        // iteration.
        list.filter {
            it.associatedGroup != null
        }.forEach {
            val associatedGroup = it.associatedGroup
                ?: return@forEach
            val associatedEntity = associatedGroup.childItemMap[it.selectName] ?: return@forEach
            associateChanged(associatedEntity, list)
        }
    }

}
