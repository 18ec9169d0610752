/*
 * Gives data-source picture items an optional bottom area under the binding done by
 * ZkBasePictureAdapter. convert runs the parent binding, hides the vsBottomContainer frame, and
 * then, if showBottomContainer says so, shows it. It inflates bottomViewLayoutRes into the frame
 * once and calls bindBottomContainerData. Subclasses supply the layout and the binding. By default
 * no bottom area is shown.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.widget.changeVisibleState

abstract class ZkDataSourcePictureAdapter(
    activity: Activity,
    @LayoutRes layoutRes: Int = R.layout.item_base_zk_picture,
) : ZkBasePictureAdapter(activity, layoutRes) {
    override fun convert(helper: BaseViewHolder, item: BasePictureBean) {
        super.convert(helper, item)
        val bottomViewContainer = helper.getView<FrameLayout>(R.id.vsBottomContainer)
        // Holders are recycled, so the container is hidden first. Otherwise a holder that showed
        // it for an earlier item would keep it visible.
        bottomViewContainer.changeVisibleState(false)
        if (showBottomContainer(item)) {
            bottomViewContainer.changeVisibleState(true)
            //初始化底部子容器
            if (bottomViewContainer.childCount == 0) {
                inflateBottomContainer(bottomViewContainer)
            }
            bindBottomContainerData(helper, item)
        }
    }

    private fun inflateBottomContainer(bottomViewContainer: FrameLayout) {
        // The view is inflated with attachToRoot false and then added, so it gets FrameLayout
        // layout params without being attached twice.
        bottomViewContainer.addView(
            LayoutInflater.from(bottomViewContainer.context).inflate(bottomViewLayoutRes, bottomViewContainer, false)
        )
    }


    /**
     * 数据源列表item是否显示底部容器
     */
    open fun showBottomContainer(item: BasePictureBean): Boolean {
        return false
    }

    /**
     * 数据源列表item底部容器布局id
     */
    abstract val bottomViewLayoutRes: Int

    /**
     * 数据源列表item底部容器数据绑定
     */
    abstract fun bindBottomContainerData(helper: BaseViewHolder, item: BasePictureBean)
}
