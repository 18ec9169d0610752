/*
 * Reads version 1 report JSON into a ReportContentBean and collects, per page, the src of each
 * element whose linkData.linkType is 2 and whose src is non-empty.
 */
package com.talravel.aidata.mvp.aidata.report.view.support

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.report.model.ReportContentBean

class LinkExtractorV1(contentJson: String) : BaseLinkExtractor(contentJson) {

    private var mReportContentBean : ReportContentBean? = null
    override fun onExtractUrl(pageNo: Int, resultList: MutableList<String>) {
        mReportContentBean?.let {
            // getOrNull leaves resultList unchanged for a page number out of range, and a null
            // bean or page list also adds nothing.
            it.page?.getOrNull(pageNo)?.run {
                elements?.forEach { mode ->
                    if (mode.linkData?.linkType == 2) {
                        mode.linkData?.src?.takeIf { src -> !src.isNullOrEmpty() }?.run {
                            resultList.add(this)
                        }
                    }
                }
            }
        }
    }

    override fun onExtractAllUrl(resultList: MutableList<String>) {
        mReportContentBean?.let {
            // Pages are visited in order into the same list, so URLs keep page order and repeats
            // are kept.
            it.page?.forEachIndexed { index, _ ->
                onExtractUrl(index, resultList)
            }
        }
    }

    override fun convert() {
        val content: ReportContentBean = GsonUtil.mGson.fromJson<ReportContentBean>(contentJson, object : TypeToken<ReportContentBean>() {}.type)
        mReportContentBean = content
    }
}
