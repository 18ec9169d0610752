/*
 * Process-wide, in-memory store of zone rule lists keyed by query template type. setZoneRuleList
 * replaces a type's whole list, and the getters read it back.
 */
package com.talravel.aidata.mvp.zxh.note.view.support

import com.talravel.aidata.mvp.zxh.note.model.ZoneRule
import com.talravel.aidata.mvp.zxh.note.view.fragment.base.ZxhOfficialQueryTemplateType

object ZxhNoteZoneRuleDataSource {

    //各个模板类型对应的规则列表
    private val mZoneRuleMap = mutableMapOf<ZxhOfficialQueryTemplateType,  List<ZoneRule>>()

    fun setZoneRuleList(type: ZxhOfficialQueryTemplateType, ruleList: List<ZoneRule>) {
        mZoneRuleMap[type] = ruleList
    }

    fun getZoneRuleList(type: ZxhOfficialQueryTemplateType) : List<ZoneRule> {
        // A type that was never set yields an empty list, so getZoneRule then returns null.
        return mZoneRuleMap[type] ?: emptyList()
    }

    fun getZoneRule(type: ZxhOfficialQueryTemplateType, ruleTypeName: String) : ZoneRule? {
        // The first rule whose targetTypeName matches wins.
        return getZoneRuleList(type).firstOrNull { it.targetTypeName == ruleTypeName}
    }
}
