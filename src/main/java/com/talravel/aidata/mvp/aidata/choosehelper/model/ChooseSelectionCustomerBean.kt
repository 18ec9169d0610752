/*
 * Holds customer teams in two nullable lists, latest and normal, each of which may be absent on
 * its own.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.model

data class ChooseSelectionCustomerBean(
    val latestCustomers: List<Customer>? = null,
    val normalCustomers: List<Customer>? = null
) {
    /**
     * Fields match ChooseSelectionCustomerAdapterBean except type and title, which only the row
     * has.
     */
    data class Customer(
        val canCancelSelection: Boolean? = null,
        val customerTeamId: String? = null,
        val customerTeamName: String? = null,
        val isSelection: Boolean? = null,
        val signTime: String? = null,
    )
}
