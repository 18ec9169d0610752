/*
 * Supplies the note library's tab container with two fixed tabs, "全部笔记" and "智能推荐". For each tab
 * it creates a NoteLibFilterFragment, passing that tab's request JSON, title and the container's
 * tab type as arguments. It also registers a ZoneRule for each tab with ZxhNoteZoneRuleDataSource
 * under mTabType.
 */
package com.talravel.aidata.mvp.zxh.note.view.fragment.note_lib

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.talravel.aidata.mvp.zxh.note.model.ZoneRule
import com.talravel.aidata.mvp.zxh.note.model.ZxhOfficialQueryTemplateBean
import com.talravel.aidata.mvp.zxh.note.view.adapter.ZxhLibTabItem
import com.talravel.aidata.mvp.zxh.note.view.fragment.base.BaseLibTitleContainerFragment
import com.talravel.aidata.mvp.zxh.note.view.support.ZxhNoteZoneRuleDataSource
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.FragmentHelper

class NoteLibTitleContainerFragment : BaseLibTitleContainerFragment() {

    override fun initInject() {
        super.initInject()
        // Runs after super.initInject() and hands this fragment to fragmentComponent for
        // injection.
        fragmentComponent.inject(this)
    }

    override fun injectPinChannelList(dataList: MutableList<ZxhLibTabItem<ZxhOfficialQueryTemplateBean>>) {
        // Both template beans set only a title, so their requestContentJson is not filled in. They
        // therefore pass "" under REQUEST_PARAMS and get false as the third ZoneRule argument.
        mutableListOf<ZxhOfficialQueryTemplateBean>().apply {
            add(ZxhOfficialQueryTemplateBean(title = "全部笔记"))
            add(ZxhOfficialQueryTemplateBean(title = "智能推荐"))
        }.forEach { bean ->
            dataList.add(
                ZxhLibTabItem(
                    bean.title ?: "",
                    item = bean
                )
            )
        }
    }

    override fun injectSubFragment(channelList: List<ZxhLibTabItem<ZxhOfficialQueryTemplateBean>>): List<Fragment> {
        // Builds one fragment per channel, in the same order as channelList.
        return channelList.map {
            FragmentHelper.newInstance(NoteLibFilterFragment::class.java, Bundle().apply {
                putString(
                    ApiConstants.REQUEST_PARAMS,
                    it.item?.requestContentJson ?: ""
                )
                putString("title", it.title)
                putString("type", mTabType.name)
            })
        }
    }

    override fun generateChannelRule(list: MutableList<ZxhLibTabItem<ZxhOfficialQueryTemplateBean>>) {
        // For each item, the second ZoneRule argument is false only when the title is "智能推荐". The
        // third is true only when the item's requestContentJson is non-null and not blank, and a
        // missing title becomes "".
        ZxhNoteZoneRuleDataSource.setZoneRuleList(mTabType, list.map { item ->
            ZoneRule(item.title ?: "", item.title != "智能推荐", !item.item?.requestContentJson.isNullOrBlank())
        })
    }
}
