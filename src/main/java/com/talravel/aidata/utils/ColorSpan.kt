/*
 * Each call returns a new F21ForegroundSpan or AppColorForegroundSpan, typed as Any.
 */
package com.talravel.aidata.utils

fun getF21ForegroundSpan(): Any = F21ForegroundSpan()
fun getAppColorForegroundSpan(): Any = AppColorForegroundSpan()
