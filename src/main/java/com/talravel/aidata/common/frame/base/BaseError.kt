package com.talravel.aidata.common.frame.base

/**
 * A response that carries the backend's error code and text; the subscriber may rewrite the text.
 */
interface BaseError {
    var errorCode: String?
    var errorDesc: String?
}
