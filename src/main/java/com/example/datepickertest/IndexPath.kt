package com.example.datepickertest

/**
 * A cell of the month list: section is the month, row the cell in that month's grid (blank
 * leading cells included). Ordered by section, then row, which is date order.
 */
data class IndexPath(val section: Int, val row: Int) : Comparable<IndexPath> {

    override fun compareTo(other: IndexPath): Int {
        return if (section != other.section) section.compareTo(other.section) else row.compareTo(other.row)
    }
}
