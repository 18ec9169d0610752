package com.talravel.aidata.utils.trial_limit.interceptor.support

/**
 * Like [MapTypeAdapter], but numbers are kept as the text they were written with ("1", "0.50"),
 * so request parameters stored as JSON are sent back unchanged.
 */
class MapTypeNumberToStringAdapter : MapTypeAdapter() {

    override fun readNumber(text: String): Any = text
}
