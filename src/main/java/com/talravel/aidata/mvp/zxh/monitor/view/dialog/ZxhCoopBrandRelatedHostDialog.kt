/*
 * Shows a dialog listing hosts related to one brand's cooperation, inside an embedded host list
 * fragment. Brand name, id, publish-time range, group and sort settings arrive as string
 * arguments. initView turns them into two maps and pushes them into the fragment through
 * OnZxhFilterChangeListener before the fragment is added or shown. A tag lookup in the child
 * fragment manager reuses an existing list fragment rather than adding a second one. The window is
 * set to draw under a transparent status bar.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFixDialogFragment
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.mvp.zxh.host.view.fragment.ZxhHostListFragment
import com.talravel.aidata.mvp.zxh.monitor.view.dialog.presenter.ZxhCoopBrandRelatedHostPresenter

class ZxhCoopBrandRelatedHostDialog : BaseFixDialogFragment() {
    override fun getContentViewId(): Int {
        return R.layout.dialog_fragment_brand_coop_host
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        getView()?.findViewById<IconFontTextView>(R.id.iconClose)!!.setOnClickListener {
            dismiss()
        }
        getView()?.findViewById<TextView>(R.id.tvTitle)!!.apply {
            // The title shows the brandName argument, and a missing argument leaves it null.
            text = arguments?.getString("brandName")
        }
        val transaction = childFragmentManager.beginTransaction()
        // The child fragment manager restores child fragments after recreation, so this tag lookup
        // finds the existing list and avoids stacking a duplicate in fl_container.
        var fragment: Fragment? =
            childFragmentManager.findFragmentByTag("brandCoopHostListFragment")
        //筛选数据
        val brandId = arguments?.getString("brandId")
        val minPublishTime = arguments?.getString("minPublishTime")
        val maxPublishTime = arguments?.getString("maxPublishTime")
        val groupId = arguments?.getString("groupId")
        val sortOrder = arguments?.getString("sortOrder")
        val sortField = arguments?.getString("sortField")
        if (fragment == null) {
            val hostListFragment = ZxhHostListFragment()
            // Swaps in the presenter whose request targets the cooperation-brand host list instead
            // of the default host query.
            hostListFragment.setChildPresenter(ZxhCoopBrandRelatedHostPresenter())

            (hostListFragment as? OnZxhFilterChangeListener)?.also {
                it.setFilterResult("filter", HashMap<String, Any?>().apply {
                    put("minPublishTime", minPublishTime)
                    put("maxPublishTime", maxPublishTime)
                    put("sortOrder", sortOrder)
                    put("sortField", sortField)
                    put("brandId", brandId)

                    // Only one group is sent, wrapped as a one-element list, and if groupId is
                    // absent the list holds a single null.
                    put("groupIdList", listOf<String?>(groupId))
                })
            }

            (hostListFragment as? OnZxhFilterChangeListener)?.also {
                it.setFilterResult("otherParams", HashMap<String, Any?>().apply {
                    put("sortOrder", sortOrder)
                    put("sortField", sortField)
                })
            }
            fragment = hostListFragment
            transaction.add(R.id.fl_container, fragment, "brandCoopHostListFragment")
        } else {
            (fragment as? OnZxhFilterChangeListener)?.also {
                // When the fragment is reused, this filter map carries only the time range, brand
                // and group, and the sort settings travel through otherParams below.
                it.setFilterResult("filter", HashMap<String, Any?>().apply {
                    put("minPublishTime", minPublishTime)
                    put("maxPublishTime", maxPublishTime)
                    put("brandId", brandId)

                    put("groupIdList", listOf<String?>(groupId))
                })
            }

            (fragment as? OnZxhFilterChangeListener)?.also {
                it.setFilterResult("otherParams", HashMap<String, Any?>().apply {
                    put("sortOrder", sortOrder)
                    put("sortField", sortField)
                })
            }
            transaction.show(fragment)
        }
        transaction.commit()

    }

    override fun initDialogConfig(dialog: Dialog) {
        super.initDialogConfig(dialog)
        dialog.window?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                statusBarColor = Color.TRANSPARENT
                // LAYOUT_FULLSCREEN lets the dialog content extend under the transparent status
                // bar, while LAYOUT_STABLE keeps the insets steady.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // 透明状态栏
                setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                )
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }
}
