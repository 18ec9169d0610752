/*
 * Reads version 2 report JSON as a list of ReportContentBeanV2, one per page, and collects the
 * href of each element whose hrefType is "2" and whose type is "image" or "shape".
 */
package com.talravel.aidata.mvp.aidata.report.view.support

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.report.model.ReportContentBeanV2

class LinkExtractorV2(contentJson: String) : BaseLinkExtractor(contentJson) {

    private var mReportContentList: List<ReportContentBeanV2>? = null
    private var supportImageList = listOf("image", "shape")
    override fun onExtractUrl(pageNo: Int, resultList: MutableList<String>) {
        mReportContentList?.getOrNull(pageNo)?.run {
            elements?.forEach { mode ->
                if (mode?.hrefType == "2" && supportImageList.contains(mode?.type)){
                    // Unlike version 1, whitespace-only hrefs are skipped too, since isNullOrBlank
                    // is used.
                    mode.href?.takeIf { !it.isNullOrBlank() }?.run {
                        resultList.add(this)
                    }
                }
            }
        }
    }

    override fun onExtractAllUrl(resultList: MutableList<String>) {
        // Appends every page's links in page order into the one list.
        mReportContentList?.forEachIndexed { index, _ ->
            onExtractUrl(index, resultList)
        }
    }
    override fun convert() {
        mReportContentList = GsonUtil.mGson.fromJson(contentJson, object : TypeToken<List<ReportContentBeanV2>>(){}.type)
    }
}
