/*
 * Adds a live-type dropdown to the monitor title screen for the three live tabs. Tapping the
 * dropdown opens a popup listing the three tab labels. Picking a label asks the parent
 * ZxhMonitorLiveContainerFragment to switch to the fragment with that tag, and dismissing the
 * popup collapses the dropdown again. Each subclass returns its own label from getLiveType(),
 * which sets both the dropdown text and the preselected popup row.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.fragment.host.live

import android.view.View
import android.widget.PopupWindow
import com.talravel.aidata.R
import com.talravel.aidata.base.ZxhThemeStrategy
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.zxh.monitor.view.fragment.ZxhBaseMonitorTitleFragment
import com.talravel.aidata.widget.DropDownView

abstract class ZxhMonitorLiveBaseFilterFragment : ZxhBaseMonitorTitleFragment() {
    /**
     * This field is set in initLiveTypeManager, which runs before the dropdown callback that reads
     * it is registered.
     */
    private lateinit var mLiveTypeManager: SimpleRankPopupManager

    override fun initWidget() {
        super.initWidget()
        initLiveType()
    }

    private fun initLiveType() {
        view?.findViewById<DropDownView>(R.id.mDvLiveType)!!.visibility = View.VISIBLE
        // The manager must exist before the expand callback below can be triggered, because that
        // callback calls it directly.
        initLiveTypeManager()
        view?.findViewById<DropDownView>(R.id.mDvLiveType)!!.setOnDropDownCallback(object :
            DropDownView.OnDropDownCallback {
            override fun onExpand() {
                // The popup is anchored to mClFilter. If the view is gone when the dropdown
                // expands, the `!!` throws.
                mLiveTypeManager.showPopupWindow(view?.findViewById(R.id.mClFilter)!!)
            }

            override fun onShrink() {
            }
        })
        view?.findViewById<DropDownView>(R.id.mDvLiveType)!!.setContent(getLiveType())
    }

    private fun initLiveTypeManager() {
        // These labels must equal ZxhMonitorLiveContainerFragment's TYPE_ constants, since the
        // selected label is passed on as a fragment tag. Their order also defines the popup
        // positions: 0 is real-time, 1 is all live, 2 is goods.
        val rankList = listOf("实时直播", "全部直播", "直播商品")
        // This guard builds the manager only once, so repeated initWidget calls keep the existing
        // popup and its selection.
        if (!::mLiveTypeManager.isInitialized) {
            mLiveTypeManager = SimpleRankPopupManager(
                mContext!!,
                object : SimpleRankPopupManager.OnDropDownPopupCallback {
                    // The as? cast makes the selection do nothing when this fragment is not hosted
                    // by the container.
                    override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                        (parentFragment as? ZxhMonitorLiveContainerFragment)?.changeFragmentByTag(
                            rankList[position]
                        )
                    }

                    override fun configWindows(window: PopupWindow) {
                        // The dropdown collapses whenever the popup is dismissed, not only after
                        // an item is picked.
                        window.setOnDismissListener {
                            this@ZxhMonitorLiveBaseFilterFragment.view?.findViewById<DropDownView>(R.id.mDvLiveType)!!
                                .shrink()
                        }
                    }
                },
                themeStrategy = ZxhThemeStrategy
            )
            mLiveTypeManager.setAdapterData(rankList)
            // indexOf returns -1 if getLiveType() is not one of the three labels. For example, the
            // goods tab returns "直播商品", which gives index 2.
            mLiveTypeManager.setSelect(rankList.indexOf(getLiveType()))
        }
    }

    /**
     * This must return exactly one of the labels in rankList.
     */
    abstract fun getLiveType(): String
}
