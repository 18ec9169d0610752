/*
 * A Boolean placeholder for on/off filters. The default select name is "自定义" only when
 * defaultCheck is true.
 */
package com.talravel.filter_ease.core.model

class SwitchFilterEntity(itemType: String,
                         groupName: String,
                         val defaultCheck: Boolean = false,
                         affectedRule: AssociateRule = AssociateRule.ALWAYS_SHOW,
                         layoutType: FilterLayoutType = FilterLayoutType.TITLE_SWITCH,
                         filterGroupName: String = ""
) : PlaceHolderEntity<Boolean>(layoutType, itemType, groupName, if(defaultCheck) "自定义" else "",
    defaultCheck, filterGroupName = filterGroupName, affectedRule = affectedRule) {
    /**
     * Null reads as false, so callers never see null.
     */
    override var childItem: Boolean?
        get() = super.childItem ?: false
        set(value) {
            super.childItem = value
            // Turning the switch off also reselects by the blank name.
            if (value == false) {
                updateSelectByName("")
            }
        }

    override fun reset(resetExpandState: Boolean) {
        super.reset(resetExpandState)
        // Runs after the base reset so that the switch returns to defaultCheck through the setter.
        childItem = defaultCheck
    }
}
