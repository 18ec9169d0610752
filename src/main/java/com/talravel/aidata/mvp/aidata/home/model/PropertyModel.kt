/*
 * A mutable name and values pair, both nullable and null by default.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class PropertyModel(
    var name: String? = null,
    var values: String? = null
)
