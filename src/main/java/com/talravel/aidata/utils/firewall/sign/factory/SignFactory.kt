/*
 * Chooses the signer for each request: CustomSign when the encoded URL path contains any entry of
 * mCustomSignPathList as a substring, otherwise NormalSign.
 */
package com.talravel.aidata.utils.firewall.sign.factory

import com.talravel.aidata.utils.firewall.sign.CustomSign
import com.talravel.aidata.utils.firewall.sign.ISign
import com.talravel.aidata.utils.firewall.sign.NormalSign

import okhttp3.Request

object SignFactory {
    // 使用自定义签名的接口路径
    private val mCustomSignPathList = mutableListOf<String>()

    fun getSigner(request: Request): ISign {
        val path = request.url().encodedPath()
        return if (isHit(path)) {
            CustomSign
        } else {
            NormalSign
        }
    }

    /**
     * The match is by substring, so an entry "/a" also hits "/api/x", and an empty list matches
     * nothing.
     */
    private fun isHit(path: String): Boolean {
        for (item in mCustomSignPathList) {
            if (path.contains(item)) {
                return true
            }
        }
        return false
    }
}
