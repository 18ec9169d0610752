/*
 * Runs captcha verifications one at a time in a full-screen web dialog and reports each outcome to
 * the caller's callback as a JSON string. A single shared instance queues each accepted request
 * from verify. processNextDialog runs on the main looper and takes the next request only while no
 * dialog is showing; the dismiss listener clears the showing flag and posts the next turn. Results
 * come back from CaptchaWebViewDialog through its completion listener and are forwarded only while
 * the dialog is still marked as showing. A lifecycle hook calls release when the activity from the
 * latest verify call is destroyed.
 */
package com.aliyun.captcha;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import org.json.JSONException;
import org.json.JSONObject;

public class Captcha {
    /**
     * Holds the arguments of one verify call until the queue reaches it.
     */
    private static class DialogRequest {
        Context context;
        Map<String, String> params;
        Map<String, Object> options;
        VerificationCallback callback;

        DialogRequest(Context context, Map<String, String> params, Map<String, Object> options, VerificationCallback callback) {
            this.context = context;
            this.params = params;
            this.options = options;
            this.callback = callback;
        }
    }
    public static final String USER_ID_KEY = "userId";
    public static final String SCENE_ID_KEY = "SceneId";
    public static final String USER_USER_ID_KEY = "userUserId";
    public static final String TRACE_ID_KEY = "traceId";

    private boolean isCallBack;
    private CaptchaWebViewDialog dialog = null;
    /**
     * Gates both processNextDialog and result forwarding. It is set in showDialog and cleared by
     * the dismiss listener, a failed show, or release.
     */
    private boolean isDialogShowing = false;
    /**
     * Guarded by synchronizing on the queue itself, because verify may be called from any thread.
     */
    private Queue<DialogRequest> dialogQueue = new LinkedList<>();
    /**
     * Bound to the main looper, so dialog work runs on the UI thread whatever thread verify was
     * called from.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private VerificationCallback callback;
    Application mContext;
    /**
     * Weak so that the singleton does not keep the activity alive. Each verify call overwrites it,
     * so only the latest activity is matched in onActivityDestroyed.
     */
    private WeakReference<Activity> weakActivity;

    /**
     * Runs once, through the holder, and hooks activity lifecycle events on the Application object
     * that getApplication locates.
     */
    private Captcha() {
        getApplication().registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
    }

    public static Captcha getCaptcha() {
        return Captcha.SingletonHolder.INSTANCE;
    }

    public void verify(Context context, Map<String, String> params, VerificationCallback callback) {
        verify(context, params, null, callback);
    }

    /**
     * Rejections are reported at once through onFailure: null params gives 1003, a missing or
     * blank required key gives 1003, and a non-Activity context gives 1002. An accepted request is
     * only queued, and its result arrives later on the main thread.
     */
    public void verify(Context context, Map<String, String> params, Map<String, Object> options, VerificationCallback callback) {
        if (params == null) {
            callback.onFailure(generateResult("1003", "Z1003", "params Can't be null.", null));
            return;
        }
        if (areKeysWithNonEmptyValuesPresent(params)) {
            if (context instanceof Activity) {
                weakActivity = new WeakReference<>((Activity) context);
                synchronized (dialogQueue) {
                    DialogRequest request = new DialogRequest(context, params, options, callback);
                    dialogQueue.add(request);
                    // Posting instead of calling directly defers the show to a later loop turn,
                    // even when verify already runs on the main thread.
                    handler.post(this::processNextDialog);
                }
            } else {
                // 处理 context 不是 Activity 的情况
                xLogger.e("Context is not an instance of Activity");
                callback.onFailure(generateResult("1002", "Z1002", "Context is not an instance of Activity", null));
            }
        } else {
            callback.onFailure(generateResult("1003", "Z1003", "Invalid parameters: userId|SceneId|userUserId|traceId  must be non-empty strings.", null));
        }
    }

    /**
     * Keeps at most one dialog on screen. If one is showing, the call returns and the dismiss
     * listener's post resumes the queue later.
     */
    private void processNextDialog() {
        if (isDialogShowing)
            return;
        synchronized (dialogQueue) {
            if (dialogQueue.isEmpty())
                return;
            DialogRequest request = dialogQueue.poll();
            if (request != null) {
                showDialog(request.context, request.params, request.options, request.callback);
            }
        }
    }

    private void showDialog(Context context, Map<String, String> params, Map<String, Object> options, VerificationCallback callback) {
        isDialogShowing = true;
        this.callback = callback;
        isCallBack = false;
        // On success, verifyResult(true) first sends the verdict to the page and posts a close.
        // Because the close is only posted, isDialogShowing is still true when it is checked, so
        // onSuccess fires. Results that arrive after dismissal are dropped.
        dialog = new CaptchaWebViewDialog(context, params, options, new CaptchaWebViewDialog.CaptchaCompletionListener() {
            @Override
            public void onCaptchaCompleted(String result) {
                verifyResult(true);
                if (callback != null && isDialogShowing) {
                    callback.onSuccess(result);
                    isCallBack = true;
                }
            }

            @Override
            public void onCaptchaError(String error) {
                if (callback != null && isDialogShowing) {
                    callback.onFailure(error);
                    isCallBack = true;
                }
            }
        });
        // Clears the flag before posting, so the queued processNextDialog is able to start the
        // next request in its own loop turn.
        dialog.setOnDismissListener(dialogInterface -> {
            xLogger.i("onDismissListener");
            isDialogShowing = false;
            //延迟执行下一个请求
            handler.post(this::processNextDialog);
        });
        dialog.setOnShowListener(dialogInterface -> {
        });
        // If show throws, the flag is reset and a 1004 result is reported. No next request is
        // posted from here, so the queue moves on with the next verify call's post.
        try {
            dialog.show();
        } catch (Exception e) {
            xLogger.i("e:" + e.toString() + " callback:");
            isDialogShowing = false;
            dialog = null;
            if (callback != null) {
                callback.onFailure(generateResult("1004", "Z1004", "Dialog show error:" + e.getMessage(), null));
            }
        }
    }

    /**
     * For example, ("1003", "Z1003", "params Can't be null.", null) produces a JSON object with
     * code, retCode and message only; certifyId is added only when it is non-null.
     */
    public static String generateResult(String code, String retCode, String message, String certifyId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            jsonObject.put("retCode", retCode);
            jsonObject.put("message", message);
            if (certifyId != null) {
                jsonObject.put("certifyId", certifyId);
            }
        } catch (JSONException e) {
            // Only string values are put, so a JSONException is rethrown unchecked instead of
            // being declared.
            throw new RuntimeException(e);
        }

        return jsonObject.toString();
    }

    /**
     * A key passes only when it is present with a non-null value that is not blank once trimmed.
     * For example, userId "  " fails and the whole request is rejected.
     */
    private boolean areKeysWithNonEmptyValuesPresent(Map<String, String> params) {
        String[] requiredKeys = {USER_ID_KEY, SCENE_ID_KEY, USER_USER_ID_KEY, TRACE_ID_KEY};
        for (String key : requiredKeys) {
            if (!params.containsKey(key) || params.get(key) == null || params.get(key).trim().isEmpty()) {
                return false; // 任一 key 不存在或值为空字符串，返回 false
            }
        }
        return true; // 所有 key 存在且都具有非空字符串值，返回 true
    }

    /**
     * Forwards to the current dialog. Before the first dialog or after release the field is null,
     * and the call only logs.
     */
    public void verifyResult(boolean result) {
        if (dialog != null) {
            dialog.verifyResult(result);
        } else {
            xLogger.e("Dialog is not initialized.");
        }
    }

    /**
     * Posts to the main handler, so it can be called from any thread. A real dismissal then
     * triggers the dismiss listener, which moves the queue on.
     */
    public void dismissDialog() {
        handler.post(this::innerDismissDialog);
    }

    private void innerDismissDialog(){
        if (dialog != null && dialog.isShowing()) {
            xLogger.e("dialog.isShowing():" + dialog.isShowing());
            dialog.dismiss();
        } else {
            xLogger.e("dialog is hide");
        }
    }

    /**
     * Dismisses, empties the queue, resets the flag and removes every pending post from the
     * handler. A processNextDialog that is posted later finds an empty queue and does nothing.
     */
    public void release() {
        // 释放 dialog
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }

        // 清空队列
        dialogQueue.clear();

        // 重置状态
        isDialogShowing = false;

        // 移除所有待处理的消息
        handler.removeCallbacksAndMessages(null);

    }


    /**
     * The class initializer creates the instance on the first getCaptcha call, and the JVM makes
     * that initialization thread-safe.
     */
    private static class SingletonHolder {
        private final static Captcha INSTANCE = new Captcha();
    }

    /**
     * Both methods receive JSON strings built by generateResult.
     */
    public interface VerificationCallback {
        void onSuccess(String message);

        void onFailure(String message);
    }

    Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        private int activityReferences = 0;
        private boolean isActivityChangingConfigurations = false;
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
             xLogger.d("onActivityDestroyed" + activity.getClass());
           // Compares by identity, so destroying any other activity leaves the dialog and queue
           // alone.
           if (weakActivity != null && weakActivity.get() != null && weakActivity.get() == activity) {
                xLogger.d("onActivityDestroyed ==" + activity.getClass());
               release();
           }
        }
    };

    /**
     * Caches the result in mContext. Otherwise it reads the current Application through reflection
     * on ActivityThread and returns null if any step throws.
     */
    private Application getApplication() {
        try {
            if (mContext != null)
                return mContext;
            @SuppressLint("PrivateApi") Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object at = activityThread.getMethod("currentActivityThread").invoke(null);
            Object app = activityThread.getMethod("getApplication").invoke(at);
            mContext = (Application) app;
            return mContext;
        } catch (Exception e) {
            return null;
        }
    }

}
