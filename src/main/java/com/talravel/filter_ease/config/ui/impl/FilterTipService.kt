package com.talravel.filter_ease.config.ui.impl

import android.view.View

import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.UIOptionBean

/**
 * 筛选项提示按钮Tip服务，业务方自行选择实现
 */
interface FilterTipService {

    /**
     * @param dataTip [UIOptionBean.DataTip]
     */
    fun showFilterTip(anchorView: View,entity: FilterEntity<*>,dataTip: UIOptionBean.DataTip,maxWidth:Int)

}
