/*
 * Pairs a first-level name with its mutable list of second-level strings.
 */
package com.talravel.aidata.widget.base_filter.bean

import java.util.ArrayList

class BaseDoubleFilterBean(
    var firstName: String,
    var secondList: ArrayList<String>
)
