/*
 * Builds a dialog from a subclass layout in a fixed order: onCreate sets the no-title style,
 * onCreateView inflates getContentViewId and passes the view to onViewBinding, onViewCreated calls
 * initView, and onActivityCreated hands the created Dialog to initDialogConfig. The isShowing flag
 * is shared by both show overloads and onDismiss. Each show sets the flag before adding the
 * fragment and ignores calls while it is set, and onDismiss clears it before telling
 * mOnDismissCallback. dismiss always goes through dismissAllowingStateLoss.
 */
package com.talravel.aidata.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.talravel.aidata.R

/**
 * Base for dialog fragments that a second show() must not open twice. The window starts at the
 * bottom, full width and content height; subclasses change it in [initDialogConfig] after super.
 */
abstract class BaseFixDialogFragment : DialogFragment() {

    /**
     * 来区分对话框是否正在显示，以免重复显示
     */
    private var isShowing = false

    /**
     * Told when the dialog closes.
     */
    var mOnDismissCallback: DialogInterface.OnDismissListener? = null

    /**
     * Sets [mOnDismissCallback] from a lambda.
     */
    fun setMOnDismissCallback(callback: (DialogInterface) -> Unit) {
        // The lambda is wrapped in a listener, so the callback gets the same DialogInterface that
        // onDismiss receives.
        mOnDismissCallback = DialogInterface.OnDismissListener { callback(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.center_dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; onViewBinding sees the view before it is returned.
        val contentView = inflater.inflate(getContentViewId(), container, false)
        onViewBinding(contentView)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog already exists at this point, so its window can be set up before it is shown;
        // when dialog is null, initDialogConfig is skipped.
        dialog?.let { initDialogConfig(it) }
    }

    /**
     * Called once the dialog exists and before it shows.
     */
    open fun initDialogConfig(dialog: Dialog) {
        dialog.window?.attributes?.run {
            this.gravity = Gravity.BOTTOM
            this.dimAmount = 0.54f
            this.width = WindowManager.LayoutParams.MATCH_PARENT
            this.height = WindowManager.LayoutParams.WRAP_CONTENT
            this.windowAnimations = R.style.bottom_dialog_animation
        }
    }

    /**
     * 子类返回布局文件的id
     */
    abstract fun getContentViewId(): Int

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    /**
     * 可在此方法中进行view binding
     */
    protected open fun onViewBinding(view: View) {

    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A second call while the flag is set does nothing; if super.show throws, the flag is
        // cleared again so a later show can retry.
        if (!isShowing) {
            isShowing = true
            try {
                super.show(manager, tag)
            } catch (e: Exception) {
                isShowing = false
                e.printStackTrace()
            }
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // Returns -1 both when the call is skipped and when super.show throws; otherwise it
        // returns the value from super.show.
        var result = -1
        if (!isShowing) {
            isShowing = true
            try {
                result = super.show(transaction, tag)
            } catch (e: Exception) {
                isShowing = false
                e.printStackTrace()
            }
        }
        return result
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        //对话框已关闭，重置isShowing
        isShowing = false
        // The callback runs after the flag is reset, so a show called from it is not skipped by
        // the flag.
        mOnDismissCallback?.onDismiss(dialog)
    }

    override fun dismiss() {
        // Allows state loss, so a dismiss after onSaveInstanceState does not throw.
        dismissAllowingStateLoss()
    }
}
