/*
 * Signs a request through AppFireWallManager.sign, passing it the POST body's read content or
 * null. The result is wrapped in a SignModel whose hash stays empty.
 */
package com.talravel.aidata.utils.firewall.sign

import com.talravel.aidata.network.support.read
import com.talravel.aidata.utils.firewall.AppFireWallManager
import com.talravel.aidata.utils.firewall.sign.model.SignModel

import okhttp3.Request

/**
 *Description: 防火墙签名
 **/
object NormalSign : ISign {
    override fun sign(request: Request): SignModel {
        val requestBody = request.body()
        val httpMethod = request.method().uppercase()
        // GET, every other method and a POST without a body all pass null to the signer.
        val byteArray = when (httpMethod) {
            "POST" -> {
                requestBody?.read()
            }

            "GET" -> {
                null
            }

            else -> {
                null
            }
        }

        val sign = AppFireWallManager.sign(byteArray)
        return SignModel(sign = sign)
    }
}
