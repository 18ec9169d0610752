/*
 * Sets up the parameter converters for the Ins picture blogger filter by registering all of the
 * parent blogger converters first and then appending the Ins note-type converter after them.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.blogger.ins

import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.blogger.MonitorBloggerParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.ZkFilerItemConvert
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList

class MonitorInsPicBloggerParamsConvert : MonitorBloggerParamsConvert() {
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(ZkFilerItemConvert.getInsNoteTypeFilterParamsConvert())
    }
}
