/*
 * Implements Window.Callback by forwarding each call to the wrapped callback and returning its
 * result unchanged. It is meant to be set as a window's callback in place of the original one,
 * with subclasses overriding single methods to watch or intercept events. An override that returns
 * without calling super keeps that event from the wrapped callback entirely. Since every method
 * delegates, a plain instance changes nothing about how the window behaves.
 */
package com.talravel.aidata.widget.new_guide.support

import android.view.ActionMode
import android.view.KeyEvent
import android.view.KeyboardShortcutGroup
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

/**
 * A window callback that passes every call on to [mWrapped], the window's original callback.
 * Subclasses override the calls they want to watch and call super to keep the original
 * behaviour.
 */
open class WindowCallbackWrapper(private val mWrapped: Window.Callback) : Window.Callback {

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean = mWrapped.dispatchKeyEvent(event)

    override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean = mWrapped.dispatchKeyShortcutEvent(event)

    /**
     * Every touch on the window passes here before the wrapped callback sees it; an override that
     * consumes the event here keeps it from the window's views.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean = mWrapped.dispatchTouchEvent(event)

    override fun dispatchTrackballEvent(event: MotionEvent?): Boolean = mWrapped.dispatchTrackballEvent(event)

    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean = mWrapped.dispatchGenericMotionEvent(event)

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean =
        mWrapped.dispatchPopulateAccessibilityEvent(event)

    /**
     * A null result passes through unchanged, which lets the window build its default panel view.
     */
    override fun onCreatePanelView(featureId: Int): View? = mWrapped.onCreatePanelView(featureId)

    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean = mWrapped.onCreatePanelMenu(featureId, menu)

    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean =
        mWrapped.onPreparePanel(featureId, view, menu)

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean = mWrapped.onMenuOpened(featureId, menu)

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean = mWrapped.onMenuItemSelected(featureId, item)

    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) = mWrapped.onWindowAttributesChanged(attrs)

    override fun onContentChanged() = mWrapped.onContentChanged()

    override fun onWindowFocusChanged(hasFocus: Boolean) = mWrapped.onWindowFocusChanged(hasFocus)

    override fun onAttachedToWindow() = mWrapped.onAttachedToWindow()

    override fun onDetachedFromWindow() = mWrapped.onDetachedFromWindow()

    override fun onPanelClosed(featureId: Int, menu: Menu) = mWrapped.onPanelClosed(featureId, menu)

    /**
     * The two overloads forward separately, so a subclass that watches search requests has to
     * override both.
     */
    override fun onSearchRequested(): Boolean = mWrapped.onSearchRequested()

    override fun onSearchRequested(searchEvent: SearchEvent?): Boolean = mWrapped.onSearchRequested(searchEvent)

    /**
     * As with search, both action mode overloads forward on their own; a subclass watching action
     * modes needs both overrides.
     */
    override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? =
        mWrapped.onWindowStartingActionMode(callback)

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? =
        mWrapped.onWindowStartingActionMode(callback, type)

    override fun onActionModeStarted(mode: ActionMode?) = mWrapped.onActionModeStarted(mode)

    override fun onActionModeFinished(mode: ActionMode?) = mWrapped.onActionModeFinished(mode)

    override fun onProvideKeyboardShortcuts(data: MutableList<KeyboardShortcutGroup>?, menu: Menu?, deviceId: Int) =
        mWrapped.onProvideKeyboardShortcuts(data, menu, deviceId)

    override fun onPointerCaptureChanged(hasCapture: Boolean) = mWrapped.onPointerCaptureChanged(hasCapture)
}
