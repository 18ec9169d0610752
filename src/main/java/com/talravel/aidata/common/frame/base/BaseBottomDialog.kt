package com.talravel.aidata.common.frame.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.talravel.aidata.common.utils.findActivity

/**
 * A sheet that rises from the bottom over a dimmed shadow; a tap on the shadow calls shadowDismiss.
 *
 * The layout comes from inflate (layoutId names the same layout). The binding is made, the layout
 * placed, and initRootView and initView run, all in this constructor: subclass properties that
 * have an initializer are not set yet inside them. initWindow runs when the dialog is first shown.
 * While shown, the dialog hears of configuration changes of a CommonActivity behind it and then
 * re-applies refreshViewProperty.
 */
abstract class BaseBottomDialog<VB : ViewBinding>(
    context: Context,
    @LayoutRes layoutId: Int,
    // Without an inflate, the layout itself is inflated and its root is the binding (VB must then
    // be ViewBinding).
    @Suppress("UNCHECKED_CAST")
    inflate: (LayoutInflater) -> VB = { inflater ->
        val root = inflater.inflate(layoutId, null, false)
        ViewBinding { root } as VB
    }
) : Dialog(context, android.R.style.Theme_Translucent_NoTitleBar), CommonActivity.ActivityConfigChangeCallback {

    protected val mBinding: VB = inflate(LayoutInflater.from(getContext()))

    /** The root of the dialog's layout. */
    protected var mRoot: View? = null

    private val mHostActivity = context.findActivity()

    init {
        val root = mBinding.root
        setContentView(
            DialogShadowLayout(getContext(), root, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM) {
                shadowDismiss()
            }
        )
        initRootView(root)
        initView(root)
    }

    /**
     * Sets up the views of the layout; runs in the constructor.
     */
    abstract fun initView(rootView: View)

    /**
     * Keeps the root; subclasses size it here.
     */
    open fun initRootView(rootView: View) {
        mRoot = rootView
    }

    /**
     * Re-applies sizes that depend on the screen; nothing by default.
     */
    open fun refreshViewProperty(rootView: View) {
    }

    /**
     * The window fills the screen (the shadow is part of it) and slides in from the bottom.
     */
    open fun initWindow() {
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setWindowAnimations(android.R.style.Animation_InputMethod)
        }
    }

    /**
     * A tap on the shadow closes the dialog; dialogs that must stay open override this.
     */
    open fun shadowDismiss() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindow()
    }

    override fun show() {
        super.show()
        (mHostActivity as? CommonActivity)?.addDialogIntoList(this)
    }

    override fun dismiss() {
        (mHostActivity as? CommonActivity)?.removeDialogIntoList(this)
        super.dismiss()
    }

    override fun onConfigChangeCallback() {
        mRoot?.let { refreshViewProperty(it) }
    }
}
