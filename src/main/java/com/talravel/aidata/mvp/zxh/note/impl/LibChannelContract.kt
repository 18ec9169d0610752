/*
 * Defines the MVP contract for a library channel. The presenter loads official query templates of
 * a given type. The view receives them as tab items, each wrapping one template bean.
 */
package com.talravel.aidata.mvp.zxh.note.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zxh.note.model.ZxhOfficialQueryTemplateBean
import com.talravel.aidata.mvp.zxh.note.view.adapter.ZxhLibTabItem
import com.talravel.aidata.mvp.zxh.note.view.fragment.base.ZxhOfficialQueryTemplateType

interface LibChannelContract {

    interface View: BaseContract.BaseView{

        fun onShowTabList(lists:List<ZxhLibTabItem<ZxhOfficialQueryTemplateBean>>)

    }

    interface Presenter<in T>: BaseContract.BasePresenter<T>{

        fun getZxhOfficialQueryTemplateList(type: ZxhOfficialQueryTemplateType)

    }
}
