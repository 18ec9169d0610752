/*
 * Rebuilds the display values of a saved host-library query from its request map. recoverRank
 * looks up the sort field and order in the rank list for rankSourceType to get a rank name.
 * onRecoverChoose runs the base recovery, then merges the two SEO lists into one "industry" entry.
 * buildChooseDirectionCopyTable supplies the request keys for the base class's choose-direction
 * copy table.
 */
package com.talravel.aidata.mvp.zxh.host.view.fragment.filter.recover

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.zxh.note.model.ZxhLibRankModel
import com.talravel.aidata.mvp.zxh.note.view.fragment.recover.BaseZxhParamsRecover

/**
 * rankSourceType picks which rank list recoverRank searches.
 */
class HostLibParamsRecover(val rankSourceType: String) : BaseZxhParamsRecover() {

    override fun getPageName(): String {
        return "达人库-全部"
    }

    /**
     * Scans the rank groups in the map's key order, and the first match sets rank_name. With no
     * match, rank_name is left unset, but sortField and sortOrder are still copied as read.
     */
    override fun recoverRank(requestMap: Map<String, Any>, resultMap: MutableMap<String, Any>) {
        val sortField = requestMap.getStringValue("sortField")
        val sortOrder = requestMap.getStringValue("sortOrder")
        val rankList = ZxhLibRankModel.getRankList(rankSourceType)
        for (key in rankList.keys) {
            // A match needs both order equal to sortOrder and type equal to sortField. The elvis
            // operator treats a null group the same as no match.
            val index = rankList[key]?.indexOfFirst { it.order == sortOrder && it.type == sortField }
                ?: -1
            if (index != -1) {
                // The non-null assertion holds because index is only non-negative when
                // rankList[key] was non-null.
                resultMap.put("rank_name", rankList[key]!![index].name)
                break
            }
        }
        resultMap.put("sortField", sortField)
        resultMap.put("sortOrder", sortOrder)
    }

    override fun onRecoverChoose(
        requestMap: Map<String, Any>,
        resultMap: MutableMap<String, Any>,
        chooseParamsMap: MutableMap<String, Any>
    ) {
        // The base recovery runs first, so the industry value set below takes precedence over any
        // value it wrote.
        super.onRecoverChoose(requestMap, resultMap, chooseParamsMap)
        // Root items come before second-level items, and a missing or non-list value is skipped.
        // When neither list is present, an empty list is still stored.
        val list = ArrayList<Any?>()
        (requestMap["rootSeoList"] as? List<*>)?.let { list.addAll(it) }
        (requestMap["secondSeoList"] as? List<*>)?.let { list.addAll(it) }
        resultMap["industry"] = list
    }

    /**
     * Keys are added in a fixed order, covering range pairs (min/max) and flags.
     */
    override fun buildChooseDirectionCopyTable(table: MutableList<String>) {
        table.add("metricDate")     // 时间选择
        table.add("minFanNum")     // 粉丝数_开始值
        table.add("maxFanNum")    // 粉丝数_结束值
        table.add("styleList")     // 昵称风格
        table.add("redOvType")     // 红V风格
        table.add("redOvContentList")     // 红V内容
        table.add("professionTagList")     // 专业领域

        table.add("haveBusinessCoo")     // 进行商家合作
        table.add("havePhoneOrEmail")     // 存在私域联系方式

        table.add("excludeUserBlackFlag")     // 排除黑名单
        table.add("not_show_sub_blogger_flag")     // 不展示子账号
        table.add("minAggAvgInteractionNum")     // 最近30天_平均互动数_起始值
        table.add("maxAggAvgInteractionNum")     // 最近30天_平均互动数_结束值
        table.add("minLikeNum")     // 点赞_起始值
        table.add("maxLikeNum")     // 点赞_结束值
        table.add("minAggHotNoteRate")     // 爆文率_起始值
        table.add("maxAggHotNoteRate")     // 爆文率_结束值
        table.add("minAggCooBrandNum")     // 合作品牌数 起始值
        table.add("maxAggCooBrandNum")    // 合作品牌数 结束值
        table.add("minAggInvalidNoteRate")     // 无效笔记率_起始值
        table.add("maxAggInvalidNoteRate")     // 无效笔记率_结束值
        table.add("aggLongItemRootCategoryId") // 近期更新信息
        table.add("aggLongItemCategoryIdList") // 更新类目
        table.add("aggLongFlag") // 是否更换品牌
        table.add("aggLongBrandIdList") // 更换品牌
    }
}
