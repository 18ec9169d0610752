/*
 * Shows the user agreement by setting the header to a string resource and filling a text view with
 * the whole agreement.txt asset. initWidget opens the asset and passes the stream to getString,
 * which reads it as UTF-8 line by line. The use block then closes the stream.
 */
package com.talravel.aidata.mvp.aidata.login.view.activity.tips

import android.view.View
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException

class AgreementInfoActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_agreement
    }

    override fun enableAutoIdentifyLink(): Boolean {
        return false
    }

    override fun initWidget() {
        super.initWidget()
        findViewById<TextView>(R.id.tv_title).text = resources.getString(R.string.user_agreement)
        findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE

        // If the asset cannot be opened, the error is only printed and tvAgreement keeps whatever
        // text the layout gave it.
        try {
            var inputStream: InputStream = resources.assets.open("agreement.txt")
            val result = inputStream.use { getString(it) }
            findViewById<TextView>(R.id.tvAgreement).text = result
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Every line, the last one included, gets a trailing "\n". So "a\r\nb" comes back as "a\nb\n",
     * and an empty asset gives "". A read error ends the loop and returns what was read up to that
     * point.
     */
    fun getString(inputStream: InputStream): String {
        var inputStreamReader: InputStreamReader? = null
        try {
            // UTF-8 is supported on every Java platform, so this catch is not reached in practice.
            inputStreamReader = InputStreamReader(inputStream, "utf-8")
        } catch (e1: UnsupportedEncodingException) {
            e1.printStackTrace()
        }

        val reader = BufferedReader(inputStreamReader)
        val sb = StringBuffer("")
        var line: String?
        try {
            line = reader.readLine()
            while (line != null) {
                sb.append(line)
                sb.append("\n")
                line = reader.readLine()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return sb.toString()
    }

}
