/*
 * Both arguments are cast to FilterEntity despite the generic T, so comparing any other type
 * throws ClassCastException.
 */
package com.talravel.filter_ease.core.base

import com.talravel.filter_ease.core.model.FilterEntity

/**
 * 按照[FilterEntity.processOrder]升序排序的比较
 */
class ProcessOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as FilterEntity<*>).processOrder,
            (o2 as FilterEntity<*>).processOrder
        )
    }
}
