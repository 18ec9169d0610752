package com.talravel.aidata.common.frame.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talravel.aidata.common.BaseApp;
import com.talravel.aidata.common.frame.adapter.AuthTipsAdapter;
import com.talravel.aidata.common.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity base of the common module. onCreate runs the screen's hooks in this order:
 * setScreenOrientation, initVariables, the layout of getLayoutId, initInject, initPresenter,
 * initStatusBar, initToolbar, initWidget, loadDatas (which calls loadData). It also keeps the
 * loading view, the permission auth tips, and the dialogs that want to hear of configuration
 * changes.
 */
public abstract class CommonActivity extends AppCompatActivity {

    /**
     * A dialog or popup shown over this activity that must re-measure or close when the
     * configuration (for example the orientation) changes.
     */
    public interface ActivityConfigChangeCallback {
        void onConfigChangeCallback();
    }

    /** This activity; set in onCreate. */
    protected Context mContext;

    /** The loading view, made on the first showLoading from getLoadingViewId. */
    protected View mViewLoading;

    /** How many showLoading calls are not yet matched by hideLoading; above 0 while loading. */
    protected int mLoadingCount = 0;

    private final List<ActivityConfigChangeCallback> mConfigChangeCallbacks = new ArrayList<>();

    private View mAuthTipsView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        Application application = getApplication();
        if (application instanceof BaseApp) {
            ((BaseApp) application).addActivity(this);
        }
        setScreenOrientation();
        initVariables();
        int layoutId = getLayoutId();
        // 0 means the screen sets its content itself, for example through its view binding.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initInject();
        initPresenter();
        initStatusBar();
        initToolbar();
        initWidget();
        loadDatas();
    }

    /** The layout of this screen, or 0 when the screen sets its content itself. */
    public int getLayoutId() {
        return 0;
    }

    protected void setScreenOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Reads the intent and sets up fields before the layout is made. */
    protected void initVariables() {
    }

    protected void initInject() {
    }

    protected void initPresenter() {
    }

    /** White status bar with dark icons; screens with another look override this. */
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
    }

    protected void initToolbar() {
    }

    protected void initWidget() {
    }

    protected void loadDatas() {
        loadData();
    }

    protected void loadData() {
    }

    /** The layout of the loading view, or null for a screen without one. */
    @Nullable
    public Integer getLoadingViewId() {
        return null;
    }

    /** The content area of the window, the parent of this screen's layout. */
    public View getContentView() {
        return findViewById(android.R.id.content);
    }

    public void showLoading() {
        mLoadingCount++;
        showLoadingView();
    }

    public void hideLoading() {
        if (mLoadingCount > 0) {
            mLoadingCount--;
        }
        if (mViewLoading != null && mLoadingCount == 0) {
            mViewLoading.setVisibility(View.GONE);
        }
    }

    /** Shows the loading view while mLoadingCount is above 0 and hides it otherwise. */
    public void updateLoadingStatus() {
        if (mLoadingCount > 0) {
            showLoadingView();
        } else if (mViewLoading != null) {
            mViewLoading.setVisibility(View.GONE);
        }
    }

    private void showLoadingView() {
        ViewGroup content = findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        if (mViewLoading == null) {
            Integer loadingViewId = getLoadingViewId();
            if (loadingViewId == null || loadingViewId == 0) {
                return;
            }
            mViewLoading = LayoutInflater.from(this).inflate(loadingViewId, content, false);
        }
        // The content may have been replaced since, which drops the loading view from it.
        if (mViewLoading.getParent() == null) {
            content.addView(mViewLoading);
        }
        mViewLoading.bringToFront();
        mViewLoading.setVisibility(View.VISIBLE);
    }

    /** The adapter that explains each requested permission in the auth tips. */
    public BaseQuickAdapter<?, ?> getAuthTipsAdapter() {
        return new AuthTipsAdapter();
    }

    /**
     * Shows, at the top of the screen, why each permission that is not granted yet is asked for.
     * The tips close when the permission result arrives.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void showAuthTips(String[] permissions) {
        hideAuthTips();
        List<String> notGranted = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
                    && !notGranted.contains(permission)) {
                notGranted.add(permission);
            }
        }
        ViewGroup content = findViewById(android.R.id.content);
        if (notGranted.isEmpty() || content == null) {
            return;
        }
        BaseQuickAdapter adapter = getAuthTipsAdapter();
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(notGranted);

        int padding = dp(12);
        FrameLayout card = new FrameLayout(this);
        card.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        card.setBackground(background);
        card.setElevation(dp(4));
        card.addView(recyclerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        params.setMargins(padding, StatusBarUtil.getStatusBarHeight(this) + padding, padding, 0);
        content.addView(card, params);
        mAuthTipsView = card;
    }

    private void hideAuthTips() {
        if (mAuthTipsView != null && mAuthTipsView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mAuthTipsView.getParent()).removeView(mAuthTipsView);
        }
        mAuthTipsView = null;
    }

    /** Registers a dialog or popup to be told of configuration changes; once per callback. */
    public void addDialogIntoList(ActivityConfigChangeCallback callback) {
        if (!mConfigChangeCallbacks.contains(callback)) {
            mConfigChangeCallbacks.add(callback);
        }
    }

    public void removeDialogIntoList(ActivityConfigChangeCallback callback) {
        mConfigChangeCallbacks.remove(callback);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A copy, since a callback may unregister itself.
        for (ActivityConfigChangeCallback callback : new ArrayList<>(mConfigChangeCallbacks)) {
            callback.onConfigChangeCallback();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen in front explains the permissions it requests.
        ActivityCompat.setPermissionCompatDelegate(new CommonActivityPermissionDelegate(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        hideAuthTips();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        hideAuthTips();
        mConfigChangeCallbacks.clear();
        Application application = getApplication();
        if (application instanceof BaseApp) {
            ((BaseApp) application).removeActivity(this);
        }
        super.onDestroy();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
