/*
 * Hosts AboutZhiYiFragment inside a dialog and lays the dialog's window out behind a transparent
 * status bar. The base class inflates the layout from getContentViewId. onViewBinding binds the
 * view, and initView then adds or shows the child fragment and wires the close area to dismiss the
 * dialog.
 */
package com.talravel.aidata.mvp.aidata.about.view

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFixDialogFragment
import com.talravel.aidata.databinding.FragmentAboutBinding

class AboutZhiYiDialogFragment : BaseFixDialogFragment() {

    private lateinit var mBinding: FragmentAboutBinding

    override fun onViewBinding(view: View) {
        mBinding = FragmentAboutBinding.bind(view)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The child is looked up by its tag before anything is added. If initView runs again while
        // the fragment is kept, for example after recreation, the existing instance is shown and
        // no second copy is stacked in the container.
        val beginTransaction = childFragmentManager.beginTransaction()
        val findFragmentByTag = childFragmentManager.findFragmentByTag("AboutZhiYiFragment")
        if (findFragmentByTag == null) {
            // It is built with the plain constructor, not newInstance, so it has no arguments and
            // its title-hiding branch stays off here.
            beginTransaction.add(R.id.aboutZhiyi, AboutZhiYiFragment(), "AboutZhiYiFragment")
        } else {
            beginTransaction.show(findFragmentByTag)
        }
        beginTransaction.commit()
        mBinding.mViewCloseArea.setOnClickListener {
            dismiss()
        }
    }

    override fun initDialogConfig(dialog: Dialog) {
        super.initDialogConfig(dialog)
        val window = dialog.window
        if (window != null) {
            // From Lollipop on, the status bar is made transparent and content is laid out under
            // it. On KitKat the translucent-status flag does the same job. Below KitKat the window
            // is left unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = Color.TRANSPARENT
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                )
            }
        }
    }


    override fun getContentViewId(): Int {
        return R.layout.fragment_about
    }
}
