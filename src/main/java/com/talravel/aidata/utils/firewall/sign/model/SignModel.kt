package com.talravel.aidata.utils.firewall.sign.model

/**
 *Description: 签名模型
 **/
data class SignModel(var sign: String = "", var hash: String = "")
