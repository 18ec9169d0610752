/*
 * Serialises an OkHttp RequestBody into an okio Buffer so its content can be read back as text or
 * bytes.
 */
package com.talravel.aidata.network.support

import okhttp3.RequestBody
import okio.Buffer
import java.io.IOException

fun RequestBody.readString(): String {
    val buffer  = getBuffer(this)
    val charset  = Charsets.UTF_8
    // Decodes with the content type's charset, falling back to UTF-8 when there is none.
    return buffer.readString(this.contentType()?.charset(charset) ?: charset)
}


private fun getBuffer(requestBody: RequestBody): Buffer {
    val buffer = Buffer()
    try {
        requestBody.writeTo(buffer)
    } catch (e: IOException) {
        // The buffer still holds whatever was written before the failure.
        e.printStackTrace()
    }
    return buffer
}

fun RequestBody.read(): ByteArray {
    return getBuffer(this).readByteArray()
}
