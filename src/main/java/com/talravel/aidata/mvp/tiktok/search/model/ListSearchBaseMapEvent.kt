package com.talravel.aidata.mvp.tiktok.search.model

import java.util.HashMap

/**
 * Each instance built without an argument gets its own empty HashMap; values may be null.
 */
class ListSearchBaseMapEvent(
    var anyMap: Map<String, Any?> = HashMap()
) {
    /** The same map as anyMap, under the name most senders set. */
    var map: Map<String, Any?>
        get() = anyMap
        set(value) {
            anyMap = value
        }
}
