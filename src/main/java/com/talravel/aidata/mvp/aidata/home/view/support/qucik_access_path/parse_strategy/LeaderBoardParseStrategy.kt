/*
 * Turns a leaderboard quick-access path of data source, module and board into a home-page
 * selection event. onParse splits the path on "/" and runs popFirst on the pieces. navigate then
 * reads data source, module and board from that list through three popFirst calls, maps the source
 * name to a numeric code and posts the event with the raw content. checkPathEffect reads the same
 * three segments in the same order and tests the board against the names that
 * getSupportBoardTypeList builds for that source and module.
 */
package com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.parse_strategy

import android.content.Context
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.aidata.home.model.HomeSelectionPageSelectEvent
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.QuickAccessManager
import com.talravel.aidata.network.support.ApiConstants
import org.greenrobot.eventbus.EventBus

object LeaderBoardParseStrategy : BaseParseStrategy() {

    override fun onParse(context: Context, path: String, params: Map<String, Any>): List<String> {
        // split keeps empty pieces, so a path like "/抖音/作品" yields ["", "抖音", "作品"] before
        // popFirst runs.
        val pathSeg = path.split("/").toMutableList()
        QuickAccessManager.popFirst(pathSeg)
        KhLog.e("QuickAccessManager parseStrategy $path $pathSeg")
        return pathSeg
    }

    /**
     * 判断传递的参数是否有效
     */
    override fun checkPathEffect(pathList: MutableList<String>): Boolean {
        // The segment order here must match navigate: source, then module, then board. A source or
        // module with no branch in getSupportBoardTypeList gives an empty list, so the check
        // returns false.
        val dataSource = QuickAccessManager.popFirst(pathList)
        val type = QuickAccessManager.popFirst(pathList)
        val board = QuickAccessManager.popFirst(pathList)
        return board in this.getSupportBoardTypeList(dataSource, type)
    }

    /**
     * Builds a new list on each call. The 淘系 names are fixed in code, while the other sources read
     * string arrays through App.instance, so the application instance must exist when this runs.
     */
    private fun getSupportBoardTypeList(dataSource: String, module: String): ArrayList<String> {
        val leaderBoardTypeList = ArrayList<String>()
        when (dataSource) {
            // 抖音
            "抖音" -> {
                when (module) {
                    "作品" -> leaderBoardTypeList.addAll(App.instance.resources.getStringArray(R.array.array_tiktok_top_video).toList())
                    "商品" -> leaderBoardTypeList.addAll(App.instance.resources.getStringArray(R.array.array_tiktok_top_goods).toList())
                    "达人" -> leaderBoardTypeList.addAll(App.instance.resources.getStringArray(R.array.array_tiktok_top_host).toList())
                    "店铺" -> leaderBoardTypeList.addAll(App.instance.resources.getStringArray(R.array.array_tiktok_top_shop).toList())
                    "直播" -> leaderBoardTypeList.addAll(App.instance.resources.getStringArray(R.array.array_tiktok_top_live).toList())
                    "品牌" -> leaderBoardTypeList.addAll(App.instance.resources.getStringArray(R.array.array_tiktok_top_brand).toList())
                    "话题" -> leaderBoardTypeList.addAll(App.instance.resources.getStringArray(R.array.array_tiktok_top_topic).toList())
                }
            }
            // 淘系
            "淘系" -> {
                when (module) {
                    "商品榜" -> leaderBoardTypeList.addAll( listOf("热销销量榜","飙升销量榜", "新品销量榜", "热销销售额榜","飙升销售额榜", "新品销售额榜", "热门收藏榜","飙升收藏榜","定金预售榜","全网爆款榜","热门访客榜","飙升访客榜","热门加购榜","飙升加购榜") )
                    "品牌榜" -> leaderBoardTypeList.addAll(listOf("热销品牌榜", "热销商品榜","飙升品牌榜","飙升商品榜","上新商品榜","定金预售榜" ))
                    "热词榜" -> leaderBoardTypeList.addAll(listOf("热词榜","热搜榜","飙升榜", "新增词") )
                    "店铺榜" -> leaderBoardTypeList.addAll(listOf("热销销量榜","飙升销量榜", "新品销量榜", "热销销售额榜","飙升销售额榜", "新品销售额榜", "上新款式榜", "热门收藏榜","飙升收藏榜"))
                }
            }
            // 小红书
            "小红书" -> {
                when (module) {
                    "帖子" -> leaderBoardTypeList.addAll(App.instance.resources.getStringArray(R.array.array_xhs_top_picture).toList())
                }

            }
            // ins
            "INS" -> {
                when (module) {
                    "帖子" -> leaderBoardTypeList.addAll(App.instance.resources.getStringArray(R.array.array_ins_top_picture).toList())
                }

            }
        }
        return leaderBoardTypeList
    }

    override fun navigate(
        context: Context,
        path: String,
        pathList: MutableList<String>,
        content: String,
        params: Map<String, Any>
    ) {
        val dataSourceText = QuickAccessManager.popFirst(pathList)
        // 选品库二级导航 获取
        val module = QuickAccessManager.popFirst(pathList)
        // 选品库三级导航 获取
        val leaderBoardType = QuickAccessManager.popFirst(pathList)
        // Only these four source names are routed; any other text yields null and stops navigation
        // before anything is posted.
        val dataSource = when (dataSourceText) {
            "INS" -> 11
            "抖音" -> 18
            "淘系" -> 8
            "小红书" -> 37
            else -> null
        }

        // 不支持的平台，不做跳转
        if (dataSource == null) {
            return
        }

        KhLog.e("QuickAccessManager dataSource = $dataSourceText module = $module " +
                "leaderBoardType = $leaderBoardType params $params")
        // The original content string, not the parsed params, travels in the event under
        // ApiConstants.REQUEST_PARAMS; params appear only in the log above.
        EventBus.getDefault().post(
            HomeSelectionPageSelectEvent(
                "榜单",
                dataSource,
                module,
                leaderBoardType,
                mapOf(Pair(ApiConstants.REQUEST_PARAMS, content))
            )
        )
    }

}
