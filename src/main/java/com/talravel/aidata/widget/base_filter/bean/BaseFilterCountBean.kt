/*
 * Models a count-range filter option as a display title plus optional min and max bounds kept as
 * strings. obtain puts two bound strings in order, builds the title through NumberUtils and stores
 * the ordered raw bounds. The bounds-only equals overload lets getItem find the matching option in
 * a list.
 */
package com.talravel.aidata.widget.base_filter.bean

import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.ext.moreThan

data class BaseFilterCountBean(
        var title: String,
        var minCount: String?,
        var maxCount: String?
) {
    /**
     * Compares both bounds as plain strings and ignores the title; it overloads the data-class
     * equals rather than overriding it.
     */
    fun equals(minSale: String, maxSale: String): Boolean =
            minCount == minSale && maxCount == maxSale

    /**
     * As a member extension it can only be called with a BaseFilterCountBean in scope. It returns
     * the first match, or null for an empty or unmatched list.
     */
    fun List<BaseFilterCountBean>.getItem(minSale: String, maxSale: String): BaseFilterCountBean? {
        forEach {
            if (it.equals(minSale, maxSale)) {
                return it
            }
        }
        return null
    }

    companion object {
        fun obtain(minStr: String, maxStr: String): BaseFilterCountBean {
            // Swap the bounds when they are given in reverse order
            val mMin = if (minStr.moreThan(maxStr) == true) {
                maxStr
            } else {
                minStr
            }

            val mMax = if (minStr.moreThan(maxStr) == true) {
                minStr
            } else {
                maxStr
            }
            val builder = StringBuilder("")
            // One blank bound gives an open-ended title using 以上 or 以下, while two blank bounds
            // leave the title empty.
            if (mMin.isBlank() || mMax.isBlank()) {
                if (mMin.isNotBlank()) {
                    builder.append(NumberUtils.getNumberWithoutPoint(mMin))
                    builder.append("以上")
                } else if (mMax.isNotBlank()) {
                    builder.append(NumberUtils.getNumberWithoutPoint(mMax))
                    builder.append("以下")
                }
            } else {
                if (mMin == mMax) {
                    builder.append(NumberUtils.getNumberWithoutPoint(mMin))
                } else {
                    val minKw = NumberUtils.getNumberWithoutPoint(mMin, "万")
                    val maxKw = NumberUtils.getNumberWithoutPoint(mMax, "万")

                    // The last branch covers two cases: min contains 万 but max does not, and
                    // neither contains 万. In both cases it formats the already formatted strings a
                    // second time.
                    if (minKw.contains("万") && maxKw.contains("万")) {
                        builder.append(minKw).append("-").append(maxKw)

                    } else if (!minKw.contains("万") && maxKw.contains("万")) {
                        builder.append(minKw).append("-").append(NumberUtils.getNumberWithoutPoint(mMax))

                    } else {
                        builder.append(NumberUtils.getNumberWithoutPoint(minKw))
                            .append("-")
                            .append(NumberUtils.getNumberWithoutPoint(maxKw))
                    }
                }
            }
            // The bounds are stored in order but unformatted, which is the form equals compares
            // against.
            return BaseFilterCountBean(builder.toString(), mMin, mMax)
        }
    }
}
