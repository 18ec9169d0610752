/*
 * Models one sale range filter option. obtain puts the lower bound first and builds a display
 * title from the pair, and getItem finds an existing option in a list by its bounds. Which title
 * form is used depends on which bounds are blank or equal.
 */
package com.talravel.aidata.mvp.aidata.goods.model

import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.ext.moreThan

/**
 * The constructor takes max before min, and obtain passes them in that order.
 */
data class SaleBean(var maxSale: String?, var minSale: String?, var title: String) {

    /**
     * This overloads rather than overrides Any.equals: it compares only the bounds, ignores title,
     * and is what getItem relies on.
     */
    fun equals(minSale: String, maxSale: String): Boolean {
        return this.minSale == minSale && this.maxSale == maxSale
    }

    companion object {
        fun obtain(minSaleStr: String, maxSaleStr: String): SaleBean {
            var minSale: String = minSaleStr
            var maxSale: String = maxSaleStr

            // keep the smaller value as the lower bound
            val compare = minSale.moreThan(maxSale)
            // moreThan returns a nullable result, so only a definite true swaps the bounds.
            if (compare == true) {
                val temp = minSale
                minSale = maxSale
                maxSale = temp
            }

            val title = StringBuilder().apply {
                // If both bounds are blank, the title stays an empty string.
                if (minSale.isNullOrBlank() && maxSale.isNullOrBlank()) {

                } else if (minSale.isNullOrBlank()) {
                    append(NumberUtils.getNumberWithoutPoint(maxSale))
                    append("以下")
                } else if (maxSale.isNullOrBlank()) {
                    append(NumberUtils.getNumberWithoutPoint(minSale))
                    append("以上")
                } else if (minSale == maxSale) {
                    append(NumberUtils.getNumberWithoutPoint(minSale))
                } else {
                    var minStr = NumberUtils.getNumberWithoutPoint(minSale, "万")
                    var maxStr = NumberUtils.getNumberWithoutPoint(maxSale, "万")
                    if (minStr.contains("万") && maxStr.contains("万")) {
                        append(minStr)
                        append("-")
                        append(maxStr)
                    } else if (!minStr.contains("万") && maxStr.contains("万")) {
                        append(minStr)
                        append("-")
                        append(maxStr)
                    } else {
                        minStr = NumberUtils.getNumberWithoutPoint(minStr)
                        maxStr = NumberUtils.getNumberWithoutPoint(maxStr)
                        append(minStr)
                        append("-")
                        append(maxStr)
                    }
                }
            }.toString()

            return SaleBean(maxSale, minSale, title)
        }
    }


}

/**
 * Returns the first item whose bounds match exactly, or null when none does.
 */
fun List<SaleBean>.getItem(minSale: String, maxSale: String): SaleBean? {
    return this.find {
        it.equals(minSale, maxSale)
    }
}
