/*
 * Mutable holder of a customer flag and a count; as a plain class, it compares by reference.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.model

class UpdateCustomerCountBean(
    var hasCustomer: Boolean,
    var count: Int
)
