package com.brisafen.titlebar.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisafen.titlebar.R;

/**
 * The library's default bar, and the lookups both the title bar widget and the activity support
 * share. A bar layout of the app's own carries the same four ids: titleBarIvBack,
 * titleBarTvCenterTitle, titleBarIvRightIcon and titleBarTvRightText.
 */
public final class TitleBarViews {

    public static final int DEFAULT_HEIGHT_DP = 44;

    public static final int DEFAULT_TEXT_COLOR = 0xFF212121;

    private TitleBarViews() {
    }

    /**
     * Inflates layoutId, or builds the default bar when it is 0. parent only supplies layout
     * params; the view is not attached.
     */
    @NonNull
    public static View create(@NonNull Context context, @LayoutRes int layoutId,
            @Nullable ViewGroup parent) {
        if (layoutId != 0) {
            return LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        return createDefault(context);
    }

    /**
     * A 44dp white bar: back on the left, the title centred, the right icon and right text on
     * the right.
     */
    @NonNull
    public static View createDefault(@NonNull Context context) {
        FrameLayout bar = new FrameLayout(context);
        bar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dp2px(context, DEFAULT_HEIGHT_DP)));
        bar.setBackgroundColor(Color.WHITE);
        int padding = dp2px(context, 12);

        TextView back = new TextView(context);
        back.setId(R.id.titleBarIvBack);
        back.setText("返回");
        back.setTextColor(DEFAULT_TEXT_COLOR);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        back.setGravity(Gravity.CENTER);
        back.setPadding(padding, 0, padding, 0);
        bar.addView(back, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        TextView title = new TextView(context);
        title.setId(R.id.titleBarTvCenterTitle);
        title.setTextColor(DEFAULT_TEXT_COLOR);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams titleLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        // Room for back and right views on both sides keeps a long title centred.
        titleLp.leftMargin = dp2px(context, 64);
        titleLp.rightMargin = dp2px(context, 64);
        bar.addView(title, titleLp);

        // Icon and text sit side by side at the end, so both can show without overlapping.
        LinearLayout right = new LinearLayout(context);
        right.setOrientation(LinearLayout.HORIZONTAL);
        bar.addView(right, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        TextView rightIcon = new TextView(context);
        rightIcon.setId(R.id.titleBarIvRightIcon);
        rightIcon.setText("更多");
        rightIcon.setTextColor(DEFAULT_TEXT_COLOR);
        rightIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightIcon.setGravity(Gravity.CENTER);
        rightIcon.setPadding(padding, 0, padding, 0);
        right.addView(rightIcon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        TextView rightText = new TextView(context);
        rightText.setId(R.id.titleBarTvRightText);
        rightText.setTextColor(DEFAULT_TEXT_COLOR);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightText.setGravity(Gravity.CENTER);
        rightText.setPadding(padding, 0, padding, 0);
        rightText.setVisibility(View.GONE);
        right.addView(rightText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return bar;
    }

    /**
     * The activity behind a view's context, or null when there is none.
     */
    @Nullable
    public static Activity findActivity(@Nullable Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static int dp2px(@NonNull Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(@NonNull Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
