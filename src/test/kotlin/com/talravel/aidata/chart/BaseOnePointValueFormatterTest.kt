/*
 * Checks that the label wrapper strips a trailing ".0" from whatever formatValue returns, while
 * keeping any unit suffix and any non-zero decimal.
 */
package com.talravel.aidata.chart

import org.junit.Assert.assertEquals
import org.junit.Test

class BaseOnePointValueFormatterTest {

    /**
     * Builds a throwaway subclass whose formatValue always returns the given text, so the test
     * covers only the wrapper's post-processing of that text.
     */
    private fun label(formatted: String) = object : BaseOnePointValueFormatter() {
        override fun formatValue(value: Float) = formatted
    }.getFormattedValue(0f)

    @Test
    fun axisLabelsDropATrailingPointZeroAndKeepTheirUnit() {
        assertEquals("3万", label("3.0万"))
        assertEquals("12", label("12.0"))
        assertEquals("2.5亿", label("2.5亿"))
    }
}
