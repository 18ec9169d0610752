/*
 * A base dialog fragment that inflates a layout given by the subclass and pins its window to the
 * bottom of the screen at full width, dimmed, with its own animation. It also keeps the dialog
 * from being shown twice. Subclass hooks run in this order: getContentViewId and onViewBinding
 * from onCreateView, initView from onViewCreated, and initDialogConfig at the end of
 * onActivityCreated. The isShowing flag is set by the show methods and cleared in onDismiss.
 * onCancel marks the dismissal so that onDismiss skips mOnDismissCallback.
 */
package com.talravel.aidata.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.talravel.aidata.R

abstract class FixDialogFragment : DialogFragment() {
    private val TAG = "FixDialogFragment"
    /**
     * 标志变量，来区分dismiss是onCancel调用的还是dismissXXX调用
     */
    private var isCalledByCancel = false

    /**
     * 来区分对话框是否正在显示，以免重复显示
     */
    private var isShowing = false

    /**
     * Invoked from onDismiss only for dismissals that did not start in onCancel; when null,
     * nothing is called.
     */
    var mOnDismissCallback: DialogInterface.OnDismissListener? = null

    /**
     * Sets [mOnDismissCallback] from a lambda.
     */
    fun setMOnDismissCallback(callback: (DialogInterface) -> Unit) {
        mOnDismissCallback = DialogInterface.OnDismissListener { callback(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if it is called before the dialog is created, which is why it
        // is called in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.center_dialog);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(getContentViewId(), container, false)
        onViewBinding(contentView)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // These window attributes replace the size the layout asked for. Subclasses that need
        // other window settings can change them in initDialogConfig, which runs afterwards.
        val dialogWindow: Window? = dialog?.window
        super.onActivityCreated(savedInstanceState)
        dialogWindow?.run {
            attributes?.run {
                this.gravity = Gravity.BOTTOM
                this.dimAmount = 0.54f
                this.width = WindowManager.LayoutParams.MATCH_PARENT
                this.height = WindowManager.LayoutParams.WRAP_CONTENT
                this.windowAnimations = R.style.bottom_dialog_animation
            }
        }
        // Touching outside does not close the dialog; any other cancel reaches onCancel.
        dialog?.setCanceledOnTouchOutside(false)
        if (dialog != null) {
            initDialogConfig(dialog!!)
        }
    }

    /**
     * Hook that receives the non-null dialog after the window attributes and the outside-touch
     * setting have been applied.
     */
    open fun initDialogConfig(dialog: Dialog) {

    }

    /**
     * 子类返回布局文件的id
     *
     * @return
     */
    abstract fun getContentViewId(): Int


    /**
     * Called from onViewCreated with the view that onCreateView inflated and bound.
     */
    abstract fun initView(view: View, savedInstanceState: Bundle?)

    /**
     * 可在此方法中进行view binding
     */
    protected open fun onViewBinding(view: View) {

    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!isShowing) {
            try {
                super.show(manager, tag)
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
            // This is set only when super.show did not throw, so later show calls are ignored until
            // onDismiss runs.
            isShowing = true
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        var result = 0
        if (!isShowing) {
            try {
                result = super.show(transaction, tag)
            } catch (e: Exception) {
                e.printStackTrace()
                return result
            }
            isShowing = true
        }
        return result
    }

    /**
     * Unlike show, this sets the flag before calling the superclass and does not catch exceptions.
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        if (!isShowing) {
            isShowing = true
            super.showNow(manager, tag)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog!!)
        //对话框已关闭，重置isShowing
        isShowing = false
        // A dismissal that started from a cancel skips the callback. The flag is reset so that the
        // next dismissal is handled normally. For example: onCancel sets the flag, calls dismiss,
        // and onDismiss then returns early.
        if (isCalledByCancel) {
            isCalledByCancel = false
            return
        }
        if (null != mOnDismissCallback) {
            mOnDismissCallback!!.onDismiss(dialog)
        }
        Log.d(TAG, "onDismiss")
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog!!)
        Log.e(TAG, "onCancel")
        isCalledByCancel = true
        // Closes the dialog explicitly after a cancel, and onDismiss then sees isCalledByCancel.
        dismiss()
    }

    override fun dismiss() {
        // Allowing state loss means a dismiss after the state has been saved does not throw.
        dismissAllowingStateLoss()
        Log.e(TAG, "dismiss")
    }


}
