/*
 * Template for pulling link strings out of report content JSON: subclasses parse contentJson in
 * convert(), which runs once on the first extractUrl call, then fill a fresh list for one page or
 * all pages.
 */
package com.talravel.aidata.mvp.aidata.report.view.support

abstract class BaseLinkExtractor(val contentJson: String) {

    private var isContentJsonConvert = false
    abstract fun onExtractUrl(pageNo: Int, resultList: MutableList<String>)
    abstract fun onExtractAllUrl(resultList: MutableList<String>)
    abstract fun convert()
    fun extractUrl(pageNo: Int = -1): List<String> {

        if (!isContentJsonConvert) {
            try {
                convert()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Set even when convert() throws, so a failed parse is not retried.
            isContentJsonConvert = true

        }

        return arrayListOf<String>().apply {
            if (pageNo == -1) {
                onExtractAllUrl(this)
            } else {
                onExtractUrl(pageNo, this)
            }
        }
    }
}
