/*
 * Shows a report from the url extra. A link whose path ends in .pdf is downloaded once into
 * cacheDir and shown in pdfView, and any other link loads in the WebView. loadData records a view
 * through the presenter first. The download runs on an OkHttp thread, writes to a .tmp file that
 * is renamed into place, and hands the result back to the UI thread. onDestroy cancels any call
 * still running.
 */
package com.talravel.aidata.mvp.aidata.report.view.activity

import android.content.Intent
import android.view.View
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityPdfViewerBinding
import com.talravel.aidata.mvp.aidata.report.impl.PdfViewerContract
import com.talravel.aidata.mvp.aidata.report.presenter.PdfViewerPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * PDF 报告查看：下载报告到缓存后逐页显示；不是 PDF 的地址用网页打开。打开时记录一次浏览。
 * extras：title 标题，url 报告地址，id 报告 id
 */
class PdfViewerActivity : BaseInjectActivity<PdfViewerPresenter>(), PdfViewerContract.View {

    private val mBinding by viewBinding(ActivityPdfViewerBinding::inflate)

    private var mTitle = ""
    private var mUrl = ""
    private var mReportId = ""
    /**
     * The running download, kept so onDestroy can cancel it. It stays null when the file comes
     * from cache or the url is not a PDF.
     */
    private var mCall: Call? = null

    override fun getLayoutId(): Int = R.layout.activity_pdf_viewer

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        // The window draws under the status bar, so the title bar is pushed down by the bar's
        // height. If its params are not ConstraintLayout params, the margin is left as it was.
        StatusBarUtil.setLightMode(this)
        (mBinding.mClTitle.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin =
            StatusBarUtil.getStatusBarHeight(this)
    }

    override fun initWidget() {
        super.initWidget()
        mTitle = intent.getStringExtra("title") ?: ""
        mUrl = intent.getStringExtra("url") ?: ""
        mReportId = intent.getStringExtra("id") ?: ""
        // removeSuffix is case-sensitive, so "Report.PDF" keeps its suffix and only a trailing
        // lower-case ".pdf" is dropped.
        mBinding.mTvTitle.text = mTitle.removeSuffix(".pdf")
        mBinding.mTvPage.visibility = View.GONE
        mBinding.mTvBack.setOnClickListener { finish() }
        mBinding.mIconShare.setOnClickListener { shareReport() }
    }

    override fun loadData() {
        // Runs before the url check, so a blank url still records a view.
        mPresenter.addViewHistory(mReportId)
        if (mUrl.isBlank()) {
            ToastUtils.showToast("报告地址无效")
            return
        }
        if (isPdf(mUrl)) {
            mBinding.mWebView.visibility = View.GONE
            mBinding.pdfView.visibility = View.VISIBLE
            // A cached file with at least one byte is shown without a network call. A missing or
            // empty file is downloaded again.
            val file = File(cacheDir, cacheFileName())
            if (file.exists() && file.length() > 0) {
                showPdf(file)
            } else {
                downloadPdf(file)
            }
        } else {
            mBinding.pdfView.visibility = View.GONE
            mBinding.mWebView.visibility = View.VISIBLE
            mBinding.mWebView.webViewClient = WebViewClient()
            mBinding.mWebView.loadUrl(mUrl)
        }
    }

    /**
     * Drops the query before testing, so "a.pdf?t=1" counts as a PDF while "view?f=a.pdf" does
     * not. Case is ignored, so ".PDF" also passes.
     */
    private fun isPdf(url: String): Boolean = url.substringBefore("?").endsWith(".pdf", ignoreCase = true)

    /**
     * 以报告 id（没有时用地址）命名缓存文件，同一报告只下载一次
     */
    private fun cacheFileName(): String {
        // The key is the report id, or the url's hashCode when there is no id. Characters other
        // than letters, digits, '_' and '-' become '_'. For example, id "12/34" gives
        // report_12_34.pdf, and a hash of -123 gives report_-123.pdf.
        val key = mReportId.ifBlank { mUrl.hashCode().toString() }
        return "report_" + key.replace(Regex("[^A-Za-z0-9_-]"), "_") + ".pdf"
    }

    private fun downloadPdf(dest: File) {
        showLoading()
        val request = Request.Builder().url(mUrl).build()
        // A new OkHttpClient is built for each download. Its callbacks arrive off the main thread,
        // which is why the UI work below goes through runOnUiThread.
        mCall = OkHttpClient().newCall(request)
        mCall?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    // The activity may have closed while the request ran. In that case no view is
                    // touched.
                    if (isFinishing) return@runOnUiThread
                    hideLoading()
                    ToastUtils.showToast("报告加载失败")
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body()
                val saved = try {
                    if (response.isSuccessful && body != null) {
                        // Copies into a .tmp sibling and renames only after the full copy. A
                        // broken download therefore never leaves a partial file under the cache
                        // name, which the exists-and-non-empty check would otherwise accept.
                        val temp = File(dest.parentFile, dest.name + ".tmp")
                        body.byteStream().use { input ->
                            temp.outputStream().use { output -> input.copyTo(output) }
                        }
                        // renameTo's Boolean becomes saved, so a failed rename is reported as a
                        // failed load.
                        temp.renameTo(dest)
                    } else {
                        false
                    }
                } catch (e: IOException) {
                    false
                } finally {
                    response.close()
                }
                runOnUiThread {
                    if (isFinishing) return@runOnUiThread
                    hideLoading()
                    if (saved) showPdf(dest) else ToastUtils.showToast("报告加载失败")
                }
            }
        })
    }

    private fun showPdf(file: File) {
        // pdfView reads straight from the file. loadData has already made it visible and hidden
        // the WebView.
        mBinding.pdfView.fromFile(file).load()
    }

    private fun shareReport() {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, mTitle)
            // The shared text is the title, a space, then the url. For example, title "A" and url
            // "u" give "A u".
            putExtra(Intent.EXTRA_TEXT, "$mTitle $mUrl")
        }
        try {
            startActivity(Intent.createChooser(intent, "分享报告"))
        } catch (e: Exception) {
            ToastUtils.showToast("暂无可分享的应用")
        }
    }

    override fun onDestroy() {
        // Cancelling ends a download that is still running. Its callbacks check isFinishing before
        // touching views.
        mCall?.cancel()
        // The WebView is destroyed before super.onDestroy, even when only pdfView was used.
        mBinding.mWebView.destroy()
        super.onDestroy()
    }
}
