/*
 * A TITLE_GROUP FilterEntity with an empty item type, using the given name as both the group name
 * and the filter group name.
 */
package com.talravel.filter_ease.core.model

class GroupNameFilterEntity(
    filterGroupName: String,
    uiOption: UIOptionBean = UIOptionBean()
) :
    FilterEntity<Any>(
        layoutType = FilterLayoutType.TITLE_GROUP,
        itemType = "",
        groupName = filterGroupName,
        uiOption = uiOption,
        filterGroupName = filterGroupName
    )
