/*
 * Holds mutable UI options, each with a default, so callers can set only the ones that differ.
 */
package com.talravel.filter_ease.core.model

data class UIOptionBean(
    var inputNumSize: Int = -1,
    var inputMinTips: String = "最低",
    var inputMaxTips: String = "最高",
    var isSupportSign: String = "",
    var useOldExpand: Boolean = false,
    var isShowFirstLevelName: Boolean = false,
    var isNeedRenameSameTitle: Boolean = false,
    var expandMoreText: String = "展开更多",
    var paddingTop: Int = 0,
    var dataTip: DataTip = DataTip.Null
) {
    /**
     * A tip is either the single Null object or a wrapper that carries text.
     */
    sealed class DataTip {
        object Null : DataTip()
        class DataTipImp(val tip: String) : DataTip()
    }
}
