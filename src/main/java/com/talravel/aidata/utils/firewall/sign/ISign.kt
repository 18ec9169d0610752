/*
 * Contract for producing a firewall SignModel from an outgoing request.
 */
package com.talravel.aidata.utils.firewall.sign

import com.talravel.aidata.utils.firewall.sign.model.SignModel

import okhttp3.Request

/**
 *Description: 防火墙签名
 **/
interface ISign {
    fun sign(request: Request): SignModel
}
