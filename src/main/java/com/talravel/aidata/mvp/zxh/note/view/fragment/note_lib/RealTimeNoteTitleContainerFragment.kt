/*
 * Builds the real-time notes library tab strip on top of the base title container. Every tab item
 * becomes a RealTimeNoteFilterFragment whose arguments carry the item's request JSON, its title
 * and this container's tab type name. Two fixed title-only entries are appended to the channel
 * list. A zone rule per tab is registered with ZxhNoteZoneRuleDataSource under the same tab type.
 */
package com.talravel.aidata.mvp.zxh.note.view.fragment.note_lib

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.talravel.aidata.mvp.zxh.note.model.ZoneRule
import com.talravel.aidata.mvp.zxh.note.model.ZxhOfficialQueryTemplateBean
import com.talravel.aidata.mvp.zxh.note.view.adapter.ZxhLibTabItem
import com.talravel.aidata.mvp.zxh.note.view.fragment.base.BaseLibTitleContainerFragment
import com.talravel.aidata.mvp.zxh.note.view.fragment.base.ZxhOfficialQueryTemplateType
import com.talravel.aidata.mvp.zxh.note.view.support.ZxhNoteZoneRuleDataSource
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.FragmentHelper

class RealTimeNoteTitleContainerFragment : BaseLibTitleContainerFragment() {

    override var mTabType: ZxhOfficialQueryTemplateType =
        ZxhOfficialQueryTemplateType.NOTE_LIB_REAL_TIME

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }
    override fun injectSubFragment(channelList: List<ZxhLibTabItem<ZxhOfficialQueryTemplateBean>>): List<Fragment> {
        // Maps items in order, so page i always matches tab i; a null item or null JSON sends an
        // empty string as the request params.
        return channelList.map {
            FragmentHelper.newInstance(
                RealTimeNoteFilterFragment::class.java,
                Bundle().apply {
                    putString(
                        ApiConstants.REQUEST_PARAMS,
                        it.item?.requestContentJson ?: ""
                    )
                    putString("title", it.title)
                    putString("type", mTabType.name)
                }
            )
        }
    }

    override fun injectPinChannelList(dataList: MutableList<ZxhLibTabItem<ZxhOfficialQueryTemplateBean>>) {
        // These beans are built with only a title and are appended after whatever dataList already
        // holds.
        val pinChannelSet = listOf(
            ZxhOfficialQueryTemplateBean(title = "热门笔记"),
            ZxhOfficialQueryTemplateBean(title = "低粉爆文")
        )
        pinChannelSet.forEach {
            dataList.add(ZxhLibTabItem(title = it.title ?: "", item = it))
        }
    }

    override fun generateChannelRule(list: MutableList<ZxhLibTabItem<ZxhOfficialQueryTemplateBean>>) {
        // Rules keep the list order; resetDataWhenShow is true only when the item has non-blank
        // request JSON, so a tab with a null item gets false.
        ZxhNoteZoneRuleDataSource.setZoneRuleList(mTabType,list.map {
            ZoneRule(
                it.title ?: "",
                resetDataWhenShow = !it.item?.requestContentJson.isNullOrBlank()
            )
        })
    }



}
