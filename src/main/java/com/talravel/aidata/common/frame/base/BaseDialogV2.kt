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

/**
 * A dialog centred over a dimmed shadow; a tap on the shadow calls shadowDismiss.
 *
 * The layout comes from inflate (layoutId names the same layout). It is placed and initView runs
 * in the constructor, or, with isLazyAddContentView, in onCreate when the dialog is first shown.
 */
abstract class BaseDialogV2<VB : ViewBinding>(
    context: Context,
    @LayoutRes layoutId: Int,
    private val isLazyAddContentView: Boolean,
    inflate: (LayoutInflater) -> VB
) : Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {

    constructor(context: Context, @LayoutRes layoutId: Int, inflate: (LayoutInflater) -> VB) :
        this(context, layoutId, false, inflate)

    /**
     * Without an inflate, the layout itself is inflated and its root is the binding (VB must then
     * be ViewBinding).
     */
    @Suppress("UNCHECKED_CAST")
    constructor(context: Context, @LayoutRes layoutId: Int) :
        this(context, layoutId, false, { inflater ->
            val root = inflater.inflate(layoutId, null, false)
            ViewBinding { root } as VB
        })

    protected val mBinding: VB = inflate(LayoutInflater.from(getContext()))

    init {
        if (!isLazyAddContentView) {
            attachContent()
        }
    }

    /**
     * Sizes and sets up the layout; its root already has layout params here.
     */
    abstract fun initView(rootView: View)

    /**
     * A tap on the shadow closes the dialog; dialogs that must stay open override this.
     */
    open fun shadowDismiss() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (isLazyAddContentView) {
            attachContent()
        }
    }

    private fun attachContent() {
        val root = mBinding.root
        setContentView(
            DialogShadowLayout(getContext(), root, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER) {
                shadowDismiss()
            }
        )
        initView(root)
    }
}
