/*
 * Supplies a fixed list of five platform ids as a zero-argument function.
 */
package com.talravel.aidata.utils

internal object AuthorizedSitePlatformIdsInitializer : Function0<List<Int>> {
    override fun invoke(): List<Int> {
        return listOf(51, 44, 48, 42, 43)
    }
}
