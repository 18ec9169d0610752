/*
 * Builds a firewall signature from an OkHttp request. POST requests supply their body's read
 * content and GET requests supply the UTF-8 bytes of the encoded URL path.
 * AppFireWallManager.hashAndSign turns these into a sign and hash pair.
 */
package com.talravel.aidata.utils.firewall.sign

import com.talravel.aidata.network.support.read
import com.talravel.aidata.utils.firewall.AppFireWallManager
import com.talravel.aidata.utils.firewall.sign.model.SignModel

import kotlin.text.Charsets

import okhttp3.Request

object CustomSign : ISign {

    override fun sign(request: Request): SignModel {
        val requestBody = request.body()
        val httpMethod = request.method().uppercase()
        // The returns inside the branches leave sign itself, so other methods and POSTs without a
        // body get an empty SignModel and nothing is hashed.
        return when (httpMethod) {
            "POST" -> {
                (requestBody ?: return SignModel()).read()
            }
            "GET" -> {
                val formatPath = request.url().encodedPath()
                formatPath.toByteArray(Charsets.UTF_8)
            }
            else -> {
                return SignModel()
            }
        }.let {
            val signModel = SignModel()
            val (sign, hash) = AppFireWallManager.hashAndSign(httpMethod, it)
            signModel.sign = sign
            signModel.hash = hash
            return@let signModel
        }
    }
}
