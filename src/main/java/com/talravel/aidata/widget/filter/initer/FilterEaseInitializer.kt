/*
 * Registers the app's own implementations with the FilterEase library and then starts it. `init`
 * first sets the UI services (themes, tip popups, number formatting), then a sort-and-group
 * factory, then the record/recommend config with user-id and association helpers, then a
 * common-suggestion enhancer factory. `FilterEase.init` is called last. The tip service object
 * keeps one popup manager, plus a weak reference to the context it was built for, and both are
 * shared across all tip calls.
 */
package com.talravel.aidata.widget.filter.initer

import android.app.Application
import android.content.Context
import android.view.View
import com.talravel.aidata.base.ZhiYiThemeStrategy
import com.talravel.aidata.base.ZxhThemeStrategy
import com.talravel.aidata.common.frame.base.BaseThemeStrategy
import com.talravel.aidata.mvp.tiktok.brand.view.widget.TipPopupManager
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.filter.business.ZhiYiFilterEntitySortAndGroupFactory
import com.talravel.aidata.widget.filter.business.common_suggestions.CommonSuggestionFiltersEnhancerFactory
import com.talravel.aidata.widget.filter.model.FilterItemType
import com.talravel.aidata.widget.filter.record.ZhiYiAssociateRecordHelper
import com.talravel.aidata.widget.filter.record.ZhiYiUserInfoService
import com.talravel.filter_ease.FilterEase
import com.talravel.filter_ease.config.ui.impl.DisplayNumberPointService
import com.talravel.filter_ease.config.ui.impl.FilterTipService
import com.talravel.filter_ease.config.ui.impl.IThemeLoadedService
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.UIOptionBean
import java.lang.ref.WeakReference

object FilterEaseInitializer {

    /**
     * 初始化FilterEase
     */
    fun init(application: Application) {
        //配置Filter UI配置相关
        initUIConfig()

        //配置FilterEntity 组名 以及组内Item排序 相关
        FilterEase.setFilterEntitySortAndGroupFactory(ZhiYiFilterEntitySortAndGroupFactory())

        //配置FilterEntity关联规则 以及推荐词相关
        FilterEase.getRecordRecommendConfig()
            .setUserInfoService(ZhiYiUserInfoService())
            .setAssociatedRecordHelper(ZhiYiAssociateRecordHelper())

        //公共筛选器过滤相关
        FilterEase.setCommonSuggestionFilterDataEnhancerFactory(CommonSuggestionFiltersEnhancerFactory())


        // Runs after every setter above, so all factories and services are already configured when
        // the library initialises.
        FilterEase.init(application, false)
    }

    private fun initUIConfig() {

        //配置Filter UI配置相关
        FilterEase.getUIConfig()
            //配置默认主题策略
            .setDefaultThemeStrategy(ZhiYiThemeStrategy)
            //配置动态加载主体策略接口实现 当部分筛选器需要动态更换主题时 用于动态更换
            .setThemeLoadedService(object : IThemeLoadedService {
                // Picks the theme for one filter panel. It returns the Zxh strategy if any
                // entity's itemType_2 maps to the ZXH module, and the ZhiYi default otherwise. A
                // null or empty filter list gives ZhiYi.
                override fun inflateThemeStrategy(
                    filterName: String,
                    filters: List<FilterEntity<*>>?
                ): BaseThemeStrategy {
                    // Despite its name, list holds a Boolean, and any stops at the first matching
                    // entity.
                    var list = filters.orEmpty().any {
                        FilterItemType.Module.getModuleByFilterItemType(it.itemType_2) == FilterItemType.Module.ZXH
                    }
                    return when {
                        list -> ZxhThemeStrategy
                        else -> ZhiYiThemeStrategy
                    }
                }
            })
            //配置筛选器Tip显示接口实现 该接口用于如何展示Tip弹窗
            .setFilterTipService(object : FilterTipService {

                // Shared by every showFilterTip call on this service object; the isInitialized
                // check below guards the first access to this lateinit field.
                lateinit var mFilterItemTipManager: TipPopupManager

                // Records which context the current manager was built for, without this field
                // keeping that context alive; the check below compares it by identity.
                private var mTipContextRef: WeakReference<Context>? = null

                override fun showFilterTip(
                    anchorView: View,
                    entity: FilterEntity<*>,
                    dataTip: UIOptionBean.DataTip,
                    maxWidth: Int
                ) {
                    // Other DataTip subtypes are ignored and no popup is shown.
                    if (dataTip is UIOptionBean.DataTip.DataTipImp) {
                        // Built once per anchor context, with the maxWidth of that first call.
                        // Later calls from the same context reuse it, so a different maxWidth is not applied.
                        if (!::mFilterItemTipManager.isInitialized || mTipContextRef?.get() !== anchorView.context) {
                            // The manager is also rebuilt when the old context has been collected,
                            // because get() then returns null and the identity check fails.
                            mTipContextRef = WeakReference(anchorView.context)
                            mFilterItemTipManager = TipPopupManager(anchorView.context)
                            mFilterItemTipManager.setMaxWidth(maxWidth, 3)
                        }
                        // The text is set on every call, so a reused manager shows the tip of the
                        // current entity.
                        mFilterItemTipManager.setTip(dataTip.tip)
                        mFilterItemTipManager.showPopupWindow(anchorView)
                    }
                }

            })
            //配置数值显示小数位服务代理 用于对数值格式化并显示
            .setDisplayNumberPointService(object : DisplayNumberPointService {
                // pointNum = 0 requests no decimal places and isAbs = false keeps the sign;
                // rounding and null handling are left to NumberUtils.
                override fun formatDisplayNumber(value: Any?): String {
                    return NumberUtils.getNumber(value, pointNum = 0, isAbs = false)
                }
            })
    }

}
