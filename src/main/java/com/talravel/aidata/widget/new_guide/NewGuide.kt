/*
 * Shows onboarding overlays for one window. addGuidePage validates and queues pages, and show
 * later builds or reuses one GuidePageViewController per page tag to place each page view inside a
 * single shared overlay. After all pages are processed, the overlay is attached to the decor view
 * if it holds pages, or removed if none were shown. The companion keeps one NewGuide per window in
 * a shared map and ties each new one to its host's lifecycle manager; onDestroy clears the caches
 * and removes the instance from that map.
 */
package com.talravel.aidata.widget.new_guide

import android.app.Dialog
import android.view.Window
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.widget.new_guide.controller.GuidePageViewController
import com.talravel.aidata.widget.new_guide.controller.GuidePageViewGroupController
import com.talravel.aidata.widget.new_guide.lifecycle.LifecycleFactory
import com.talravel.aidata.widget.new_guide.model.GuidePage
import com.talravel.aidata.widget.new_guide.model.NewGuideMap
import com.talravel.aidata.widget.new_guide.support.IDUtils

/*
* 新手引导
* */

class NewGuide private constructor(val window: Window) {

    /**
     * Pages in the order they were added; show walks them in this order, so later pages are added
     * to the overlay after earlier ones.
     */
    private val mList = ArrayList<GuidePage>()
    private val mContext = window.context
    private val mGuidePageViewGroupController = GuidePageViewGroupController(mContext)
    /**
     * Controllers keyed by page tag, so a repeated show reuses the same inflated view and counter
     * instead of building new ones.
     */
    private val mPageViewCache = ArrayMap<String, GuidePageViewController>()

    fun addGuidePage(guidePage: GuidePage): NewGuide {

        // A page equal to one already queued is recycled and not added again; the call still
        // returns this instance for chaining.
        if (mList.contains(guidePage)) {
            guidePage.recycle()
            return this
        }

        checkParams(guidePage)

        mList.add(guidePage)
        return this
    }

    private fun checkParams(page: GuidePage) {
        if (page.getAnchorView() == null) {
            throw IllegalArgumentException("anchorView不能为空")
        }
        if (page.resId == 0) {
            throw IllegalArgumentException("资源id不能为空")
        }
        mPageViewCache.containsKey(page.tag)

    }

    fun show() {
        // Posted so the work runs after the decor view is laid out; the controllers read on-screen
        // positions, which are not meaningful before layout.
        window.decorView.post {
            mList.forEach {
                this.showGuidePageView(it)
            }
            val windowDecorView = window.decorView as FrameLayout
            val isDirectChild = mGuidePageViewGroupController.isDirectChildInViewGroup(windowDecorView)
            val pageChildCount = mGuidePageViewGroupController.getGuidePageViewCount()
            // Attached but empty means every page reached its show limit, so the overlay is
            // removed; detached with pages means it gets attached now. Any other combination is
            // left unchanged.
            when {
                isDirectChild && pageChildCount == 0 -> {
                    mGuidePageViewGroupController.dismiss()
                }
                !isDirectChild && pageChildCount > 0 -> {
                    mGuidePageViewGroupController.addPageViewGroupToParent(windowDecorView)
                }
            }
        }
    }

    private fun showGuidePageView(page: GuidePage) {
        var guidePageViewController = mPageViewCache[page.tag]
        if (guidePageViewController == null) {
            // This id becomes the controller's pageId, which also keys that page's stored show
            // counter.
            val uniqueId = IDUtils.getUniqueIdInActivity(this.window, page.tag)
            guidePageViewController = GuidePageViewController(uniqueId, page, mGuidePageViewGroupController, window)
            mPageViewCache[page.tag] = guidePageViewController
        }
        guidePageViewController.showGuidePage()
    }

    fun onDestroy() {
        mPageViewCache.clear()
        mList.forEach {
            it.recycle()

        }
        mList.clear()
        mNewGuideMap.removeByValue(this)
    }

    fun dismiss() {
        mGuidePageViewGroupController.dismiss()
    }

    companion object {
        private val mNewGuideMap = NewGuideMap()

        fun with(activity: FragmentActivity): NewGuide {
            val window: Window = activity.window
            return with(window, activity)
        }


        fun with(dialog: Dialog): NewGuide {
            val dialogWindow = dialog.window!!
            return with(dialogWindow, dialog)
        }


        fun with(window: Window, windowHost: Any): NewGuide {
            // A second with call for the same window returns the existing instance, so pages added
            // through either call share one overlay.
            var newGuide = mNewGuideMap.getNewGuide(window)
            if (newGuide == null) {
                newGuide = NewGuide(window)
                val lifecycleManager = LifecycleFactory.getLifecycleManager(windowHost)
                lifecycleManager.attach(newGuide)
                mNewGuideMap.put(lifecycleManager, newGuide)
            }
            return newGuide
        }

    }
}
