/*
 * The three check states that Node.setSelectState maps onto its two flags.
 */
package com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level.strategy

enum class State {
    UNCHECKED,
    PARTIALLY_CHECKED,
    CHECKED
}
