/*
 * Holds a count and a limit, both as Long values.
 */
package com.talravel.aidata.mvp.aidata.choose_template.model

data class ChooseTemplateLimitBean(
    val count: Long,
    val limit: Long
)
