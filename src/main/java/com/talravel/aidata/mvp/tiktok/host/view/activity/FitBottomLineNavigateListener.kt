/*
 * Adapts the bottom of the host detail screen when the navigation bar reports its state, making
 * room for a short, visible bar.
 */
package com.talravel.aidata.mvp.tiktok.host.view.activity

import android.graphics.Color
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NavigateBarUtils
import com.talravel.aidata.widget.nest_scroll.behavior.DragStateBottomSheetBehavior

internal class FitBottomLineNavigateListener(
    private val statusBarHeight: Int,
    private val activity: TikTokHostDetailActivity
) :
    NavigateBarUtils.OnNavigationStateListener {
    override fun onNavigationState(isShowing: Boolean, height: Int) {
        // Acts only when the bar is showing with a nonzero height below statusBarHeight; with
        // statusBarHeight 72, a 48 px bar applies, while 0 or 96 leaves the layout untouched.
        if (height != 0 && height < statusBarHeight && isShowing) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            activity.window.navigationBarColor = Color.TRANSPARENT
            // The placeholder view takes the bar's height so content sits above the bar.
            activity.mBinding.mNavigateBar.layoutParams.height = height
            (activity.mBinding.mScrollBottomView.root.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior?.let { behavior ->
                (behavior as? DragStateBottomSheetBehavior<*>)?.let {
                    // Peek height becomes 64 dp plus the bar height so the collapsed sheet stays
                    // above it; other behavior types are skipped.
                    it.setPeekHeight(AppUtils.dp2px(64f) + height)
                }
            }
        }
    }
}
