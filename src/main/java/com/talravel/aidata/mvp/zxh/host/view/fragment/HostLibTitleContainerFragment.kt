/*
 * Tab container for the XHS_USER_LIB library type, showing one HostLibFilterFragment per tab. Each
 * fragment's arguments carry the tab's request JSON, title and type name. Two pinned tabs, "全部达人"
 * and "智能推荐", are appended with templates that have only a title and no request JSON.
 * generateChannelRule records a zone rule for every tab in ZxhNoteZoneRuleDataSource under the
 * same type.
 */
package com.talravel.aidata.mvp.zxh.host.view.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zxh.note.model.ZoneRule
import com.talravel.aidata.mvp.zxh.note.model.ZxhOfficialQueryTemplateBean
import com.talravel.aidata.mvp.zxh.note.view.adapter.ZxhLibTabItem
import com.talravel.aidata.mvp.zxh.note.view.fragment.base.BaseLibTitleContainerFragment
import com.talravel.aidata.mvp.zxh.note.view.fragment.base.ZxhOfficialQueryTemplateType
import com.talravel.aidata.mvp.zxh.note.view.support.ZxhNoteZoneRuleDataSource
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.FragmentHelper

class HostLibTitleContainerFragment : BaseLibTitleContainerFragment() {

    override var mTabType: ZxhOfficialQueryTemplateType = ZxhOfficialQueryTemplateType.XHS_USER_LIB

    override fun initInject() {
        super.initInject()
        // Injection into fragmentComponent runs after the base class's own injection.
        fragmentComponent.inject(this)
    }

    override fun injectSubFragment(channelList: List<ZxhLibTabItem<ZxhOfficialQueryTemplateBean>>): List<Fragment> {
        return channelList.map {
           FragmentHelper.newInstance<HostLibFilterFragment>(HostLibFilterFragment::class.java, Bundle().apply {
                // Falls back to an empty string when the tab has no template or the template has
                // no JSON, which is the case for both pinned tabs.
                putString(ApiConstants.REQUEST_PARAMS, it.item?.requestContentJson ?: "")
                putString("title", it.title)
                putString("type", mTabType.name)
            })
        }
    }

    override fun injectPinChannelList(dataList: MutableList<ZxhLibTabItem<ZxhOfficialQueryTemplateBean>>) {
        val list = mutableListOf<ZxhOfficialQueryTemplateBean>()
        list.add(ZxhOfficialQueryTemplateBean(title = "全部达人"))
        list.add(ZxhOfficialQueryTemplateBean(title = "智能推荐"))
        // Appends after any items already in dataList, in the order "全部达人" then "智能推荐"; a null
        // title becomes an empty string.
        dataList.addAll(list.map { ZxhLibTabItem(it.title ?: "", item = it) })
    }

    override fun initWidget() {
        super.initWidget()
        mBinding.mCl.setBackgroundResource(R.drawable.shape_ffffff_left_top_right_top_16dp)
    }

    override fun generateChannelRule(list: MutableList<ZxhLibTabItem<ZxhOfficialQueryTemplateBean>>) {
        ZxhNoteZoneRuleDataSource.setZoneRuleList(ZxhOfficialQueryTemplateType.XHS_USER_LIB, list.map {
            // The second flag is false only for "智能推荐", and the third is true only when the
            // request JSON is non-blank; for example, the pinned tabs give ("全部达人", true, false)
            // and ("智能推荐", false, false).
            ZoneRule(it.title ?: "", it.title != "智能推荐", !it.item?.requestContentJson.isNullOrBlank())
        })
    }
}
