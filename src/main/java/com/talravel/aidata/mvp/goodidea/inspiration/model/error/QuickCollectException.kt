/*
 * Exception that carries a string code alongside its message, which defaults to empty.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.model.error

class QuickCollectException(message: String = "", val code: String) : Exception(message) {
}
