/*
 * Holds one row of a multi-type list, and the adapter picks the row's layout from getItemType.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ChooseSelectionCustomerAdapterBean(
    var type: Int,
    val canCancelSelection: Boolean? = null,
    val customerTeamId: String? = null,
    val customerTeamName: String? = null,
    var isSelection: Boolean? = null,
    var title: String = "",
    var signTime: String? = "",
) : MultiItemEntity {
    /**
     * Since type is a var, changing it later changes the view type this row reports.
     */
    override fun getItemType(): Int  = type
}
