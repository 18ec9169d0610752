/*
 * Routes monitoring-center quick-access paths to the home page. The init block fills
 * mSupportPathSegmentList with the known segment names, and onParse uses that list to cut the path
 * where the first unknown segment begins. navigate reads module and sub-page from what is left and
 * posts a HomePageSelectEvent carrying the raw content. checkPathEffect checks that a sub-page
 * belongs to the string array of its module.
 */
package com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.parse_strategy

import android.content.Context
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.aidata.home.model.HomePageSelectEvent
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.QuickAccessManager
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ext.toString
import org.greenrobot.eventbus.EventBus

/**
 * 监控中心路径解析
 */
object MonitorParseStrategy : BaseParseStrategy() {

    /**
     * Runs once, when the object is first used. onParse depends on this list, so a segment name
     * missing from these arrays ends the page path early.
     */
    init {
        mSupportPathSegmentList.add("监控中心")
        mSupportPathSegmentList.addAll(AppUtils.getStringArray(R.array.monitor_type).toList())
        mSupportPathSegmentList.addAll(AppUtils.getStringArray(R.array.monitoring_shop_tb).toList())
        mSupportPathSegmentList.addAll(AppUtils.getStringArray(R.array.monitoring_goods).toList())
        mSupportPathSegmentList.addAll(AppUtils.getStringArray(R.array.monitoring_host).toList())
        mSupportPathSegmentList.addAll(AppUtils.getStringArray(R.array.monitoring_shop_tiktok).toList())
        mSupportPathSegmentList.addAll(AppUtils.getStringArray(R.array.monitoring_blogger).toList())
        mSupportPathSegmentList.addAll(AppUtils.getStringArray(R.array.monitoring_brand).toList())
        mSupportPathSegmentList.addAll(AppUtils.getStringArray(R.array.monitoring_topic).toList())
    }

    override fun onParse(context: Context, path: String, params: Map<String, Any>): List<String> {
        var pathSegs = path.split("/").toMutableList()

        // 过滤得到 params 参数
        var startIndex = -1
        // For example, with segments [A, B, C, D] where C is the first not in the list, startIndex
        // is 2, the query part becomes "C/D" and pathSegs becomes [A, B]. If every segment is
        // known, startIndex stays -1 and the whole path is kept.
        for ((index, s) in pathSegs.withIndex()) {
            if (!mSupportPathSegmentList.contains(s)) {
                startIndex = index
                break
            }
        }
        val queryParams = if (startIndex != -1) {
            pathSegs.subList(startIndex, pathSegs.size).joinToString(separator = "/").also {
                // subList is a view over the split list, so the popFirst call below acts on that
                // view.
                pathSegs = pathSegs.subList(0, startIndex)
            }
        } else ""

        QuickAccessManager.popFirst(pathSegs)
        // The cut-off tail in queryParams is only logged; it is not returned.
        KhLog.e("QuickAccessManager parseStrategy $queryParams $pathSegs", )
        return pathSegs
    }

    /**
     * 判断传递的参数是否有效
     */
    override fun checkPathEffect(pathList: MutableList<String>): Boolean {
        val dataSource = QuickAccessManager.popFirst(pathList)
        val board = QuickAccessManager.popFirst(pathList)
        return this.getSupportBoardTypeList(dataSource, board)
    }

    private fun getSupportBoardTypeList(
        dataSource: String,
        leaderBoardType: String
    ): Boolean {
        // Each module name selects one string array, and the sub-page must be an entry of it; an
        // unknown module gives false.
        when (dataSource) {
            "博主" -> {
                return AppUtils.resource.getStringArray(R.array.monitoring_blogger)
                    .contains(leaderBoardType)
            }

            "品牌" -> {
                return AppUtils.resource.getStringArray(R.array.monitoring_brand)
                    .contains(leaderBoardType)
            }

            // 话题
            "话题" -> {
                return AppUtils.resource.getStringArray(R.array.monitoring_topic)
                    .contains(leaderBoardType)
            }

            // 抖音
            "抖音店铺" -> {
                return AppUtils.resource.getStringArray(R.array.monitoring_shop_tiktok)
                    .contains(leaderBoardType)
            }

            "抖音达人" -> {
                return AppUtils.resource.getStringArray(R.array.monitoring_host)
                    .contains(leaderBoardType)
            }

            // 淘系
            "淘系商品" -> {
                return AppUtils.resource.getStringArray(R.array.monitoring_goods)
                    .contains(leaderBoardType)
            }

            "淘系店铺" -> {
                return AppUtils.getStringArray(R.array.monitoring_shop_tb)
                    .toList().contains(leaderBoardType)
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
        // 模块
        val module = QuickAccessManager.popFirst(pathList)
        // 子页面
        val subPage = QuickAccessManager.popFirst(pathList)
        KhLog.e("QuickAccessManager  module = $module  subPage = $subPage params $params")
        // The fixed first argument and the unparsed content go into the event; params are used
        // only in the log.
        EventBus.getDefault().post(HomePageSelectEvent(2, module, subPage, content))
    }
}
