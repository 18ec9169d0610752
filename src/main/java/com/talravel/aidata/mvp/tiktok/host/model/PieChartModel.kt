/*
 * Holds one pie chart entry's label, count, percentage and color, plus a selection flag required
 * by ISelectable.
 */
package com.talravel.aidata.mvp.tiktok.host.model

import com.talravel.aidata.common.utils.template.ISelectable

/**
 * Data class equality compares every field here, including isSelected and extraInfo.
 */
data class PieChartModel(
    var count: String? = null,
    val extraInfo: Any? = null,
    var item: String? = null,
    var percentage: Double? = null,
    var color: String? = null,
    var isAmount: Boolean = false,
    override var isSelected: Boolean = false
) : ISelectable
