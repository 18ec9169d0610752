/*
 * Ties a first-level value to second-level values and a required count, compared with GT, GTE or
 * EQ, where EQ is the default.
 */
package com.talravel.filter_ease.core.model

data class MultiLevelRule(
    val firstLevel: String,
    val secondLeveList: List<String>,
    val secondLevelNeedNum: Int,
    val compareOp: CompareOp = CompareOp.EQ
) {
    enum class CompareOp(desc: String) {
        GT("大于"), GTE("大于等于"), EQ("等于")
    }

    override fun toString(): String {
        return "MultiLevelRule(firstLevel='$firstLevel', secondLeveList=$secondLeveList, secondLevelNeedNum=$secondLevelNeedNum, compareOp=$compareOp)"
    }
}
