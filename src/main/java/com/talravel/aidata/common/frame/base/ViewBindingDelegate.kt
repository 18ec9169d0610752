package com.talravel.aidata.common.frame.base

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KFunction1
import kotlin.reflect.KProperty

/**
 * The binding of an activity's screen, made on first read: it inflates the layout and makes it
 * the activity's content, replacing a layout set earlier from getLayoutId.
 */
fun <T : ViewBinding> Activity.viewBinding(inflate: (LayoutInflater) -> T): ReadOnlyProperty<Any?, T> =
    ActivityViewBindingProperty(this, inflate)

/**
 * The binding of the layout an activity already shows (set from getLayoutId), bound on first
 * read. Takes a binding's bind reference, as in viewBinding(XBinding::bind).
 */
fun <T : ViewBinding> Activity.viewBinding(bind: KFunction1<View, T>): ReadOnlyProperty<Any?, T> =
    ActivityContentBindingProperty(this, bind)

/**
 * The binding of a dialog's layout, made on first read. The dialog sets it as its content itself.
 */
fun <T : ViewBinding> Dialog.viewBinding(inflate: (LayoutInflater) -> T): ReadOnlyProperty<Any?, T> =
    DialogViewBindingProperty(this, inflate)

/**
 * The binding of a fragment's view, bound on read to the view the fragment has now; read it
 * between onViewCreated and onDestroyView. A new view after a re-creation gets a new binding.
 */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Any?, T> =
    FragmentViewBindingProperty(this, bind)

private class ActivityViewBindingProperty<T : ViewBinding>(
    private val activity: Activity,
    private val inflate: (LayoutInflater) -> T
) : ReadOnlyProperty<Any?, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return binding ?: inflate(activity.layoutInflater).also {
            binding = it
            activity.setContentView(it.root)
        }
    }
}

private class ActivityContentBindingProperty<T : ViewBinding>(
    private val activity: Activity,
    private val bind: (View) -> T
) : ReadOnlyProperty<Any?, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return binding ?: run {
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            val layoutRoot = content.getChildAt(0)
                ?: throw IllegalStateException("The activity has no layout to bind yet")
            bind(layoutRoot).also { binding = it }
        }
    }
}

private class DialogViewBindingProperty<T : ViewBinding>(
    private val dialog: Dialog,
    private val inflate: (LayoutInflater) -> T
) : ReadOnlyProperty<Any?, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return binding ?: inflate(dialog.layoutInflater).also { binding = it }
    }
}

private class FragmentViewBindingProperty<T : ViewBinding>(
    private val fragment: Fragment,
    private val bind: (View) -> T
) : ReadOnlyProperty<Any?, T> {
    private var binding: T? = null
    private var boundView: View? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val view = fragment.requireView()
        val current = binding
        if (current != null && boundView === view) {
            return current
        }
        return bind(view).also {
            binding = it
            boundView = view
        }
    }
}
