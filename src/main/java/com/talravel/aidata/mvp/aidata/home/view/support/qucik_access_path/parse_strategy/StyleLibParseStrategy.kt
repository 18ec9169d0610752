/*
 * Parses and opens quick-access paths for the style library. onParse splits the path on "/", keeps
 * only the leading run of segments found in mSupportPathSegmentList, hands that list to
 * QuickAccessManager.popFirst (discarding the result), and returns what remains. checkPathEffect
 * reads a data source and a board type through popFirst and validates them against per-platform
 * rules. navigate reads platform and type the same way, then starts PicLibManageActivity with
 * platform-specific extras.
 */
package com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.parse_strategy

import android.content.Context
import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.QuickAccessManager
import com.talravel.aidata.mvp.aidata.piclib.view.activity.PicLibManageActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ext.toString
import java.io.Serializable

object StyleLibParseStrategy : BaseParseStrategy() {

    /**
     * Only contains() reads this list, so entry order and the repeated "淘系" do not change parsing.
     */
    init {
        with(mSupportPathSegmentList) {
            add("款式库")
            add("淘系")

            add("淘系")
            add("抖音")
            add("INS")
            add("小红书")

            addAll(AppUtils.getStringArray(R.array.array_title_taobao_goods_libs))
            addAll(AppUtils.getStringArray(R.array.array_tiktok_lib_goods))

            add("今日")
        }
    }

    override fun onParse(
        context: Context,
        path: String,
        params: Map<String, Any>
    ): MutableList<String> {
        // Example: with "款式库/淘系/A/x", where A is in the Taobao array and x is not supported, the
        // index is 3, other is "x", and pathSegments becomes [款式库, 淘系, A].
        var pathSegments = path.split("/").toMutableList()
        // Segments from the first unsupported one onwards are cut off the path
        val firstUnsupportedIndex =
            pathSegments.indexOfFirst { string: String ->
                !mSupportPathSegmentList.contains(string)
            }

        // When every segment is supported, the index is -1, nothing is cut, and other stays empty.
        val other = if (firstUnsupportedIndex == -1) {
            ""
        } else {
            val subList = pathSegments.subList(firstUnsupportedIndex, pathSegments.size)
            val other = subList.toString("/")
            pathSegments = pathSegments.subList(0, firstUnsupportedIndex)
            other
        }
        QuickAccessManager.popFirst(pathSegments)
        // other is only logged and is never returned.
        KhLog.e("QuickAccessManager parseStrategy $other $pathSegments")
        return pathSegments
    }

    override fun checkPathEffect(pathList: MutableList<String>): Boolean {
        val dataSource = QuickAccessManager.popFirst(pathList)
        val leaderBoardType = QuickAccessManager.popFirst(pathList)
        return getSupportBoardTypeList(dataSource, leaderBoardType)
    }

    /**
     * 淘系 and 抖音 require the type to be in their resource array. 小红书 and INS accept any type. Any
     * other source is rejected.
     */
    private fun getSupportBoardTypeList(dataSource: String, leaderBoardType: String): Boolean {
        when (dataSource) {
            "淘系" -> {
                val timeArray = AppUtils.getResource()
                    .getStringArray(R.array.array_title_taobao_goods_libs)
                return timeArray.contains(leaderBoardType)
            }

            "抖音" -> {
                val timeArray = AppUtils.getResource()
                    .getStringArray(R.array.array_tiktok_lib_goods)
                return timeArray.contains(leaderBoardType)
            }

            "小红书" -> {
                return true
            }

            "INS" -> {
                return true
            }
        }
        return false
    }

    override fun navigate(
        context: Context,
        path: String,
        pathList: MutableList<String>,
        content: String,
        params: Map<String, Any>
    ) {
        val platform = QuickAccessManager.popFirst(pathList)
        val type = QuickAccessManager.popFirst(pathList)

        val intent = Intent(context, PicLibManageActivity::class.java)

        // An unrecognised platform falls back to 淘系, so it gets the Taobao extras below.
        val typeEnum = when (platform) {
            "淘系" -> "淘系"
            "抖音" -> "抖音"

            "小红书" -> "小红书"
            "INS" -> "INS"

            else -> "淘系"
        }

        intent.putExtra("platform", typeEnum)
        intent.putExtra("type", type)
        // A missing or non-ArrayList value leaves this list empty. Each element is stringified
        // with its template form.
        val categoryIdList = ArrayList<String>()
        (params["categoryIdList"] as? ArrayList<*>)
            ?.map { "$it" }
            ?.apply {
                if (isNotEmpty()) {
                    categoryIdList.addAll(this)
                }
            }
        // 淘系 gets rootCategoryId, with "" if absent, plus the category list. 抖音 gets neither
        // extra. 小红书 and INS get only gender, with "" if absent.
        if (typeEnum == "淘系") {
            val finalRootCategoryId = "${params["rootCategoryId"] ?: ""}"
            intent.putExtra("rootCategoryId", finalRootCategoryId)
            intent.putExtra("categoryIdList", categoryIdList as Serializable)
        } else if (typeEnum != "抖音") {
            val finalGender = "${params["gender"] ?: ""}"
            intent.putExtra("gender", finalGender)
        }

        // The raw content string is forwarded unchanged for the activity to use as request
        // parameters.
        intent.putExtra(ApiConstants.REQUEST_PARAMS, content)

        KhLog.e("QuickAccessManager platform = $typeEnum type = $type params $params")
        context.startActivity(intent)
    }
}
