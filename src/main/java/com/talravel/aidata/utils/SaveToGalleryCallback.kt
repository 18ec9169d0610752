/*
 * An OkHttp callback that copies a response body into the OutputStream held in a Ref.ObjectRef,
 * then reports back to the subscriber. It calls onSuccess("") after the copy. It calls onError()
 * on a transport failure, a non-200 status or an IOException while copying. onResponse closes the
 * stream in finally on every path it takes.
 */
package com.talravel.aidata.utils

import com.talravel.aidata.base.BaseSubscriber
import java.io.IOException
import java.io.OutputStream
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class SaveToGalleryCallback(private val subscriber: BaseSubscriber<Any>?, private val out: Ref.ObjectRef<OutputStream?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        subscriber?.onError()
    }

    override fun onResponse(call: Call, response: Response) {
        // The status is checked before the body is copied, so only a 200 body ends up in out.
        try {
            if (response.code() != 200) {
                subscriber?.onError()
                return
            }
            // use closes the body's input stream. A null body skips the copy but still reaches
            // onSuccess.
            response.body()?.byteStream()?.use {
                // The body is copied in 4096-byte chunks until read returns -1. If out.element is
                // null, the bytes are read and discarded.
                val buffer = ByteArray(4096)
                var len: Int
                while (it.read(buffer).also { len = it } != -1) {
                    out.element?.write(buffer, 0, len)
                }
                out.element?.flush()
            }
            subscriber?.onSuccess("")
        } catch (e: IOException) {
            subscriber?.onError()
        } finally {
            out.element?.close()
        }
    }
}
