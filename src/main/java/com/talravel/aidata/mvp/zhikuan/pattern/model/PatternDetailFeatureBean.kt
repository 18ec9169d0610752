/*
 * Describes one titled feature section holding type names, colour names or a colour-value map.
 */
package com.talravel.aidata.mvp.zhikuan.pattern.model

data class PatternDetailFeatureBean(
    val title: String,
    val typeList: List<String>? = null,
    val colorList: List<String>? = null,

    val colorValueList: Map<String, String>? = null
) {
    /**
     * Preset title strings for the type and colour sections.
     */
    companion object {
        const val PATTERN_TYPE = "图案类型"
        const val PATTERN_COLOR = "图案颜色"
    }
}
