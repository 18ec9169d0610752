/*
 * Turns the numbers 1 to 9 into single Chinese numerals and builds an audit status label from a
 * status code, the number of audits done and the number needed, putting the numeral for the round
 * into the label.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.manager

object AuditManager {

    private val numWords = mutableMapOf<Int, String>()

    private val characters = ("一二三四五六七八九")

    /**
     * The pre-increment makes keys start at 1, so 1 through 9 map to the nine characters in order.
     */
    init {
        var count = 0
        for (i in 0 until characters.length) {
            characters[i].let {
                numWords[++count] = it.toString()
            }
        }
    }

    //数字变成中文
    fun getChineseNum(num: Int): String {
        // Any number outside 1 to 9, including 0 and negatives, returns an empty string.
        return numWords[num] ?: ""
    }

    fun getPermissionText(
        markStatus: Int?,// 审核状态（0待提审 1已通过 2已拒回 3审核中）
        markTimes: Int?,//已审核过的次数
        needMarkTimes: Int?,//需要审核的次数
    ): String {
        return when (markStatus) {
            0 -> "待提审"
            1 -> "已通过"
            2 -> {
                // Text for a specific round is used only when more than one audit is needed, and a
                // null needMarkTimes counts as 1. For example, markTimes 2 with needMarkTimes 3
                // gives 二审拒回, while needMarkTimes 1 gives 已拒回.
                if (markTimes != null && markTimes != 0 && (needMarkTimes
                        ?: 1) > 1
                ) {
                    "${getChineseNum(markTimes)}审拒回"
                } else {
                    "已拒回"
                }
            }

            3 -> {
                // Unlike status 2, needMarkTimes is not checked here, so markTimes 1 gives 一审通过
                // even when only one audit is needed.
                if (markTimes != null && markTimes != 0) {
                    "${getChineseNum(markTimes)}审通过"
                } else {
                    "待审核"
                }
            }

            else -> ""
        }
    }
}
