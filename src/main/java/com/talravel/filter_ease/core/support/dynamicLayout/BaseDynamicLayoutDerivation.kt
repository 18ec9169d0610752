/*
 * Lets a filter entity whose layout type is a dynamic placeholder be switched to a concrete
 * layout. layoutDerivation first checks eligibility. On the first pass it saves the placeholder
 * into dynamicLayout and sets isDynamicLayout. It then hands the entity to the subclass's
 * onLayoutDerivation, which rewrites layoutType.
 */
package com.talravel.filter_ease.core.support.dynamicLayout

import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

/**
 * 动态布局类型
 * 可以动态根据数据来决定渲染布局类型, 只需要继承 [BaseDynamicLayoutDerivation] 就行了, 并且填充
 * 1. [supportLayoutTypeList]: 代表可以动态显示哪几种布局类型
 * 2. [dynamicLayoutType]: 代表对应的动态布局类型
 */
abstract class BaseDynamicLayoutDerivation {
    /**
     * Filled once from supportLayoutTypeList on the first check that gets past the first-pass
     * test, then reused.
     */
    private val mSupportDynamicLayoutTypeList = mutableListOf<FilterLayoutType>()

    /**
     * 首次推断时记录原布局类型并标记为动态布局, 然后回调 [onLayoutDerivation]
     */
    fun layoutDerivation(entity: FilterEntity<*>) {
        if (!checkDynamicLayout(entity.layoutType, entity.isDynamicLayout)) {
            return
        }
        // The flag is set before onLayoutDerivation overwrites layoutType, so later calls go
        // through the already-derived check against the supported list.
        if (!entity.isDynamicLayout) {
            entity.dynamicLayout = entity.layoutType
            entity.isDynamicLayout = true
        }
        onLayoutDerivation(entity)
    }

    /**
     * 动态布局类型
     */
    abstract val dynamicLayoutType: FilterLayoutType

    /**
     * 支持根据数据动态改变的类型
     */
    abstract val supportLayoutTypeList: List<FilterLayoutType>

    /**
     * 判断是否需要进行动态布局推断
     */
    private fun checkDynamicLayout(
        currentLayoutType: FilterLayoutType?,
        dynamicLayout: Boolean
    ): Boolean {
        //尚未推断过, 当前布局类型即为动态布局类型
        if (!dynamicLayout && currentLayoutType == dynamicLayoutType) {
            return true
        }
        //已推断过, 当前布局类型需在支持的类型中
        if (mSupportDynamicLayoutTypeList.isEmpty()) {
            mSupportDynamicLayoutTypeList.addAll(supportLayoutTypeList)
        }
        return dynamicLayout && mSupportDynamicLayoutTypeList.contains(currentLayoutType)
    }

    /**
     * 满足动态布局条件时回调该方法
     */
    abstract fun onLayoutDerivation(entity: FilterEntity<*>)
}
