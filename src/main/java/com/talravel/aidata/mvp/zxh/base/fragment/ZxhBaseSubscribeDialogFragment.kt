/*
 * A dialog hosts one ZxhSubscribeDialogFragment child and passes its own arguments to it, and that
 * child sends the subscribe or cancel request. initView adds the child under a fixed tag the first
 * time. If a child with that tag already exists, initView reuses it, gives it the current
 * arguments and shows it. initDialogConfig turns off the dim behind the dialog and makes the
 * status bar transparent or translucent, depending on the API level. The child dismisses this
 * dialog when its request finishes.
 */
package com.talravel.aidata.mvp.zxh.base.fragment

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFixDialogFragment
import com.talravel.aidata.mvp.zxh.base.fragment.subscribe.ZxhSubscribeDialogFragment

/**
 *详情：展示监控信息的
 */
class ZxhBaseSubscribeDialogFragment : BaseFixDialogFragment()   {

    /**
     * Set only in the branch that creates a new child; it stays null when the child is found by
     * tag.
     */
    private var mSubFragment: ZxhSubscribeDialogFragment? = null

    /**
     * Tag for finding the child in childFragmentManager, so the existing child is reused rather
     * than added again.
     */
    private val mTag = "ZxhSubscribeDialogFragment"


    override fun initView(view: View, savedInstanceState: Bundle?) {
        val transaction = childFragmentManager
            .beginTransaction()
        // After state restore the child may already exist, and adding it again would put two
        // children in the same container.
        val fragment = childFragmentManager.findFragmentByTag(mTag)
        if (fragment == null) {
            // 首次创建时把参数交给子页面
            val subFragment = ZxhSubscribeDialogFragment().apply {
                arguments = this@ZxhBaseSubscribeDialogFragment.arguments
            }
            mSubFragment = subFragment
            transaction.add(R.id.fl_base_zxh_sub_fragment, subFragment, mTag)
        } else {
            // The reused child gets the latest arguments, so its loadData reads this dialog's
            // current type, id and status.
            fragment.arguments = arguments
            transaction.show(fragment)
        }
        transaction.commit()
    }


    override fun initDialogConfig(dialog: Dialog) {
        super.initDialogConfig(dialog)
        val params = dialog.window?.attributes
        // A dim of 0 leaves the content behind the dialog fully visible.
        params?.dimAmount = 0f
        dialog.window?.let {
            // From Lollipop on, a transparent status bar plus the layout flags lets the content
            // draw under the status bar. KitKat only offers the translucent-status flag.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                it.statusBarColor = Color.TRANSPARENT
                it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                it.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_dialog_zxh_subcribe
    }
}
