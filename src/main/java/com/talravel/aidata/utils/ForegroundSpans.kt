package com.talravel.aidata.utils

/**
 * A new span in the dark text colour (black_21) on each read, for Spanny's append(text, span).
 */
val f21ForegroundSpan: Any
    get() = getF21ForegroundSpan()
