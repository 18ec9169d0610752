/*
 * Picks the extractor for a report's editor version: "1" and "2" get their parsers, and any other
 * value gets ErrorLinkExtractor.
 */
package com.talravel.aidata.mvp.aidata.report.view.support

object LinkExtractorSupport {
    fun getLinkExtractor(editorVersion: String, contentJson: String): BaseLinkExtractor {
        return when (editorVersion) {
            "1" -> LinkExtractorV1(contentJson)
            "2" -> LinkExtractorV2(contentJson)
            else -> ErrorLinkExtractor(contentJson)
        }
    }
}
