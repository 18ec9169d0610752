/*
 * Base dialog fragment that shows its content layout anchored to the bottom at full width. It also
 * keeps the same instance from being shown twice. Subclasses give the layout id, fill views in
 * initView and may adjust the dialog in initDialogConfig. isShowing is set by the show methods and
 * cleared in onDismiss, so show calls made while the dialog is displayed do nothing.
 * isCalledByCancel is set in onCancel and makes the next onDismiss skip mOnDismissCallback, so the
 * callback only hears about dismissals that were not cancels.
 */
package com.talravel.filter_ease.frame

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.talravel.filter_ease.R

abstract class FixDialogFragment : DialogFragment() {
    /**
     * Called from onDismiss, except for the dismissal that follows a cancel.
     */
    var mOnDismissCallback: DialogInterface.OnDismissListener? = null
    abstract fun getContentViewId(): Int
    private var isShowing = false
    private var isCalledByCancel = false
    private val TAG = "FixDialogFragment"
    /**
     * Runs after the default window settings in onActivityCreated, so settings made here take
     * precedence.
     */
    open fun initDialogConfig(dialog: Dialog) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.center_dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container, because the dialog hosts the returned view.
        return inflater.inflate(getContentViewId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The window's attributes object is edited in place. It pins the dialog to the bottom,
        // makes it span the full width, wraps its height and dims what lies behind by 0.54. A null
        // dialog or window skips all of it.
        val window = dialog?.window
        super.onActivityCreated(savedInstanceState)
        if (window != null) {
            val params = window.attributes
            if (params != null) {
                params.gravity = Gravity.BOTTOM
                params.dimAmount = 0.54f
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                params.windowAnimations = R.style.bottom_dialog_animation
            }
        }
        // Touches outside no longer cancel the dialog, but other cancels, such as the back key,
        // can still reach onCancel.
        dialog?.setCanceledOnTouchOutside(false)
        if (dialog != null) {
            initDialogConfig(dialog!!)
        }
    }

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    override fun show(manager: FragmentManager, tag: String?) {
        // If super.show throws, the exception is printed and isShowing stays false, so a later
        // show can try again.
        if (!isShowing) {
            try {
                super.show(manager, tag)
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
            // Set only when super.show did not throw. Only onDismiss resets it.
            isShowing = true
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // Returns 0 when the dialog is already showing or when the show threw; otherwise it
        // returns the value from super.show.
        var i = 0
        if (!isShowing) {
            try {
                i = super.show(transaction, tag)
            } catch (e: Exception) {
                e.printStackTrace()
                return i
            }
            isShowing = true
        }
        return i
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (!isShowing) {
            isShowing = true
            super.showNow(manager, tag)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cleared before the early return, so the fragment can be shown again after a cancel too.
        isShowing = false
        if (isCalledByCancel) {
            isCalledByCancel = false
            return
        }
        if (mOnDismissCallback != null) {
            mOnDismissCallback!!.onDismiss(dialog)
        }
        Log.d(TAG, "onDismiss")
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        Log.e(TAG, "onCancel")
        // Set before dismiss, so the onDismiss it leads to skips mOnDismissCallback.
        isCalledByCancel = true
        dismiss()
    }

    override fun dismiss() {
        // Allowing state loss avoids the IllegalStateException that a plain dismiss after
        // onSaveInstanceState would raise.
        dismissAllowingStateLoss()
        Log.e(TAG, "dismiss")
    }
}
