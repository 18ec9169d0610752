package com.talravel.aidata.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text with a clear button: while it has focus and holds text, a round "×" shows at its
 * right end; tapping it empties the field and then calls the close callback.
 */
public class CloseEditText extends AppCompatEditText {

    private Drawable mCloseDrawable;
    private OnCloseClickListener mOnCloseClickListener;

    public CloseEditText(Context context) {
        this(context, null);
    }

    public CloseEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public CloseEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mCloseDrawable = createCloseDrawable(context);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setEditTextDrawable();
            }
        });
        setEditTextDrawable();
    }

    /**
     * Called after the field was cleared by the close button.
     */
    public void setOnCloseClick(OnCloseClickListener onCloseClickListener) {
        this.mOnCloseClickListener = onCloseClickListener;
    }

    /**
     * Shows the close button when the field has focus and is not empty, and removes it
     * otherwise. The left, top and bottom drawables are kept.
     */
    public void setEditTextDrawable() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        setCompoundDrawables(drawables[0], drawables[1], show ? mCloseDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setEditTextDrawable();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mCloseDrawable != null
                && getCompoundDrawables()[2] == mCloseDrawable) {
            // The touch area is the drawable plus the padding to the right edge.
            int left = getWidth() - getPaddingRight() - mCloseDrawable.getBounds().width() - getCompoundDrawablePadding();
            if (event.getX() >= left) {
                setText("");
                if (mOnCloseClickListener != null) {
                    mOnCloseClickListener.onCloseClick();
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * A gray disc with a white cross, sized to the text.
     */
    private Drawable createCloseDrawable(Context context) {
        int size = Math.max(1, (int) (getTextSize() * 1.1f));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#FFCCCCCC"));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(Math.max(1f, size / 10f));
        paint.setStrokeCap(Paint.Cap.ROUND);
        float inset = size * 0.32f;
        canvas.drawLine(inset, inset, size - inset, size - inset, paint);
        canvas.drawLine(size - inset, inset, inset, size - inset, paint);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        // setCompoundDrawables uses the bounds as they are, so they are set here.
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    @Override
    protected void finalize() throws Throwable {
        mCloseDrawable = null;
        mOnCloseClickListener = null;
        super.finalize();
    }

    public interface OnCloseClickListener {
        void onCloseClick();
    }

    /**
     * Never null, so callers can read the text directly: before any text is set it is an empty
     * Editable.
     */
    @Override
    @androidx.annotation.NonNull
    public Editable getText() {
        Editable text = super.getText();
        return text != null ? text : Editable.Factory.getInstance().newEditable("");
    }
}
