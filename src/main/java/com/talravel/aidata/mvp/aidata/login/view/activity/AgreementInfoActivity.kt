/*
 * Shows the user agreement text from the bundled asset agreement.txt under the user_agreement
 * title. initWidget opens the asset and reads it through getString inside use, so the stream is
 * closed even when reading fails. An IOException while opening is printed, and the text view is
 * left unchanged.
 */
package com.talravel.aidata.mvp.aidata.login.view.activity

import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import kotlinx.android.synthetic.main.activity_agreement.*

/**
 *@描述 展示协议内容的页面
 */
class AgreementInfoActivity: BaseActivity() {
    override fun initWidget() {
        super.initWidget()
        tv_title.text = resources.getString(R.string.user_agreement)
        tv_title.visibility = View.VISIBLE
        try {
            val inputStream = resources.assets.open("agreement.txt")
            var string = inputStream.use { getString(it) }
            tvAgreement.text = string
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // Reads the stream as UTF-8 line by line and appends a newline after every line, so "a\r\nb"
    // becomes "a\nb\n". If a read error occurs, it is printed and the lines gathered so far are
    // returned.
    fun getString(inputStream: InputStream):String{
        var inputStreamReader:InputStreamReader? = null
        try {
            inputStreamReader = InputStreamReader(inputStream,"utf-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        var reader = BufferedReader(inputStreamReader)
        var sb = StringBuffer("")
        var line: String? = ""
        try {
            while (reader.readLine().also { line = it } != null){
                sb.append(line)
                sb.append("\n")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return sb.toString()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_agreement
    }
}
