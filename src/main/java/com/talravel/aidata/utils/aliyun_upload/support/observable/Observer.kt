/*
 * Single-method listener that Observable calls from notifyAllObservers.
 */
package com.talravel.aidata.utils.aliyun_upload.support.observable

interface Observer {
    fun onChanged()
}
