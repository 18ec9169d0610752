/*
 * Extractor for unknown editor versions; it parses nothing and adds nothing, so extractUrl always
 * returns an empty list.
 */
package com.talravel.aidata.mvp.aidata.report.view.support

class ErrorLinkExtractor(contentJson: String) : BaseLinkExtractor(contentJson) {

    override fun onExtractUrl(pageNo: Int, resultList: MutableList<String>) {

    }

    override fun onExtractAllUrl(resultList: MutableList<String>) {
    }
    override fun convert() {

    }
}
