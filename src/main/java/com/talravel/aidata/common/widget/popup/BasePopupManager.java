package com.talravel.aidata.common.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.talravel.aidata.common.frame.base.CommonActivity;

/**
 * Base of the drop-down panels shown as a full-screen popup window under a tab or filter row.
 * A subclass gives the layout, binds it once in {@link #initView}, refreshes it in
 * {@link #updateView} before every show, and places it with {@link #configTopOffset}. A tap on
 * the content view's own background (outside the panel) closes the window.
 */
public abstract class BasePopupManager implements CommonActivity.ActivityConfigChangeCallback {

    private final Context context;

    /** The window, made on the first show and reused afterwards. */
    protected PopupWindow mWindow;

    /** The inflated layout of {@link #getLayoutId()}. */
    protected View mWindowContentView;

    public BasePopupManager(Context context) {
        this.context = context;
        this.mWindowContentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
    }

    public Context getContext() {
        return context;
    }

    public PopupWindow getMWindow() {
        return mWindow;
    }

    public View getMWindowContentView() {
        return mWindowContentView;
    }

    public abstract int getLayoutId();

    public void showPopupWindow(View parent) {
        // Built once on first show; later calls reuse the same window and content view and only
        // run updateView.
        if (mWindow == null) {
            initView(mWindowContentView);
            PopupWindow window = createPopupWindow();
            mWindow = window != null ? window
                    : new PopupWindow(mWindowContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mWindowContentView.setOnClickListener(v -> mWindow.dismiss());
            mWindow.setOutsideTouchable(true);
            mWindow.setFocusable(true);
            configWindow(mWindow);
        }
        updateView(mWindowContentView);
        // Runs before showAtLocation so the offset applies to this show.
        configTopOffset(parent);
        mWindow.showAtLocation(parent, Gravity.TOP, 0, 0);
        if (context instanceof CommonActivity) {
            ((CommonActivity) context).addDialogIntoList(this);
        }
    }

    /**
     * The window object is kept and shown again on the next call.
     */
    @Override
    public void onConfigChangeCallback() {
        if (mWindow != null) {
            mWindow.dismiss();
        }
    }

    /**
     * A window of the subclass's own type, or null for a plain full-screen one.
     */
    protected PopupWindow createPopupWindow() {
        return null;
    }

    protected void configWindow(PopupWindow window) {
    }

    protected abstract void initView(View contentView);

    protected void updateView(View contentView) {
    }

    protected abstract void configTopOffset(View parent);
}
