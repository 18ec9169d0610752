/*
 * Describes a paid feature with its logo and illustrated detail items.
 */
package com.talravel.aidata.mvp.aidata.trial.model

data class PaidFunctionDetailIntroBean(val name: String, val desc: String, val logoRes: Int, val infoList: List<Item>) {
    data class Item(val name: String, val desc: String, val imageRes: Int)
}
