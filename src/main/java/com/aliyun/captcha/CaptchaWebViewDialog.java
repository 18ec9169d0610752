/*
 * Shows a full-screen dialog whose WebView hosts the captcha page and links it to Java through an
 * object the page sees as AndroidInterface. When loading finishes, the page is told to pull the
 * merged params and options through getCaptchaConfig and pass them back to setCaptchaConfig, which
 * calls the page's setCaptchaConfigAndInit. The page then reports through postMessage, whose
 * action field selects a completion or error call on the CaptchaCompletionListener, or closes the
 * dialog. verifyResult sends the caller's verdict back into the page and closes the dialog on
 * success. The options map also controls cancelling and can swap the bundled page for a custom
 * URI.
 */
package com.aliyun.captcha;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import java.util.Map;

import org.json.JSONObject;

public class CaptchaWebViewDialog extends Dialog {

    /**
     * Both methods receive JSON strings built by Captcha.generateResult.
     */
    public interface CaptchaCompletionListener {
        void onCaptchaCompleted(String response);

        void onCaptchaError(String message);
    }

    /**
     * Before the page sees the params, a traceId entry is renamed to UserCertifyId.
     */
    private final String TRACE_ID_KEY = "traceId";
    private final String USER_CERTIFY_ID_KEY = "UserCertifyId";
    private final Map<String, String> mParams;
    /**
     * May be null. Only "cancelable" (Boolean) and "customUri" (String) are read here, but every
     * entry is forwarded to the page.
     */
    private final Map<String, Object> options;
    private CaptchaCompletionListener captchaCompletionListener;
    private WebView webView;

    /**
     * Only stores the arguments; the views and the WebView are set up in onCreate.
     */
    public CaptchaWebViewDialog(@NonNull Context context, Map<String, String> params, Map<String, Object> options, CaptchaCompletionListener captchaCompletionListener) {
        super(context, R.style.full_Screen_dialog);
        mParams = params;
        this.options = options;
        this.captchaCompletionListener = captchaCompletionListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.captcha_layout);

        Window window = getWindow();
        // A hook for subclasses; the default of 0 requests no special system UI flags.
        window.getDecorView().setSystemUiVisibility(getSystemUiVisibility());

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            //设置状态栏为全透明
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // The window background is replaced only when a subclass supplies a drawable.
        if (getBackGroundDrawable() != null) {
            window.setBackgroundDrawable(getBackGroundDrawable());
        }

        // The size is set here and again in the attributes applied by setAttributes at the end, so
        // both places agree on full-screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;//支持刘海顶部
        }
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);

        settingWebView();

        // The flag is applied only when it is a Boolean; otherwise the Dialog defaults stay in
        // effect.
        if (this.options != null && this.options.containsKey("cancelable") && this.options.get("cancelable") instanceof Boolean) {
            setCancelable((Boolean) this.options.get("cancelable"));
            setCanceledOnTouchOutside((Boolean) this.options.get("cancelable"));
        }
        // A tap on the container cancels only when cancelable is explicitly true, and it reports a
        // 1005 "user cancel" result before cancel(). When the flag is false or absent, the tap
        // does nothing.
        findViewById(R.id.constraintLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (options != null && options.containsKey("cancelable") && options.get("cancelable") instanceof Boolean) {
                    if ((Boolean) options.get("cancelable")) {
                        if (captchaCompletionListener != null) {
                            captchaCompletionListener.onCaptchaError(Captcha.generateResult("1005", "Z1005", "user cancel", null));
                        }
                        cancel();
                    }
                }

            }
        });

    }
    protected Drawable getBackGroundDrawable() {
        return null;
    }

    protected int getSystemUiVisibility() {
        return 0;
    }

    /**
     * Must run after setContentView, because it looks up the WebView in the inflated layout.
     */
    private void settingWebView() {
        webView = findViewById(R.id.web_view);

        //设置WebView属性
        setWebViewSettings(webView);

        //设置WebView 背景
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setVerticalScrollBarEnabled(false);

        ViewGroup.LayoutParams params = webView.getLayoutParams();
        webView.setLayoutParams(params); // 刷新布局

        //添加JavaScript接口
        webView.addJavascriptInterface(new Object() {
            // Example: params {traceId: "t1", userId: "u"} become
            // {"UserCertifyId":"t1","userId":"u"}. Options are added afterwards, so an option with
            // the same key overwrites the param. Any exception yields "{}".
            @JavascriptInterface
            public String getCaptchaConfig() {
                //传递给js的参数
                try {
                    JSONObject jsonObject = new JSONObject();
                    for (Map.Entry<String, String> entry : mParams.entrySet()) {
                        if (entry.getKey().equals(TRACE_ID_KEY)) {
                            jsonObject.put(USER_CERTIFY_ID_KEY, entry.getValue());
                        } else jsonObject.put(entry.getKey(), entry.getValue());
                    }
                    if (options != null) {
                        for (Map.Entry<String, Object> entry : options.entrySet()) {
                            jsonObject.put(entry.getKey(), entry.getValue());
                        }
                    }
                    return jsonObject.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "{}";
            }

            // Bridge methods run on a WebView background thread, so the evaluation is posted to
            // the WebView's thread. Below KitKat nothing is sent.
            @JavascriptInterface
            public void setCaptchaConfig(String config) {
                webView.post(() -> {
                    // 以转义后的字符串字面量传入，避免配置中的引号破坏脚本
                    String code = "javascript:setCaptchaConfigAndInit(" + JSONObject.quote(config) + ")";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        webView.evaluateJavascript(code, null);
                    }
                });
            }

            // The message must be JSON with an "action" field. A missing field or bad JSON throws
            // inside the posted block, and the exception is only printed. Unknown actions are
            // ignored.
            @JavascriptInterface
            public void postMessage(String message) {
                webView.post(() -> {
                    try {
                        xLogger.d("postMessage: " + message);
                        JSONObject messageData = new JSONObject(message);
                        String action = messageData.getString("action");
                        if ("setHeight".equals(action)) {
                            int height = messageData.getInt("height");
                            // The page-reported height is passed to setWebViewHeight.
                            setWebViewHeight(height);
                        } else if ("initComplete".equals(action)) {
                            handleInitComplete();
                        } else if ("sendAliyunCaptchaVerifyData".equals(action)) {
                            // The page's data becomes the certifyId of a 1000 success result. For
                            // example, data "abc" gives code 1000, retCode Z1000, message
                            // "success", certifyId "abc".
                            if (captchaCompletionListener != null) {
                                String data = messageData.getString("data");
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("success", true);
                                jsonObject.put("message", data);
                                captchaCompletionListener.onCaptchaCompleted(Captcha.generateResult("1000", "Z1000", "success", data.toString()));
                            }
                        } else if ("closeAliyunCaptca".equals(action)) {
                            // Dismisses without notifying the listener.
                            close();
                        } else if("hideLoading".equals(action)) {
                            xLogger.d("hideLoading");
                        } else if ("sendAliyunCaptchaErrorInfo".equals(action)) {
                            // The data is wrapped as {"success":false,"message":data}, and that
                            // string becomes the message of a 1002 result.
                            if (captchaCompletionListener != null) {
                                String data = messageData.getString("data");
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("success", false);
                                jsonObject.put("message", data);
                                captchaCompletionListener.onCaptchaError(Captcha.generateResult("1002", "Z1002", jsonObject.toString(), null));
                            }
                        } else if ("success".equals(action)) {
                            // Produces the same 1000 result shape as the verify-data action.
                            String data = messageData.getString("data");
                            if (captchaCompletionListener != null) {
                                captchaCompletionListener.onCaptchaCompleted(Captcha.generateResult("1000", "Z1000", "success", data));
                            }
                        } else if ("fail".equals(action)) {
                            // Passes the raw data as the message of a 1001 result.
                            String data = messageData.getString("data");
                            if (captchaCompletionListener != null) {
                                captchaCompletionListener.onCaptchaError(Captcha.generateResult("1001", "Z1001", data, null));
                            }
                        } else if ("initError".equals(action)) {
                            if (captchaCompletionListener != null) {
                                captchaCompletionListener.onCaptchaError(Captcha.generateResult("1002", "Z1002", "init error", null));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        }, "AndroidInterface");

        //设置WebViewClient以处理页面加载完成事件
        webView.setWebViewClient(new WebViewClient() {
            // Starts the config round trip, once per finished page load. Below KitKat the page
            // never receives its config.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    String code = "javascript:AndroidInterface.setCaptchaConfig(AndroidInterface.getCaptchaConfig());";
                    view.evaluateJavascript(code, null);
                }
                xLogger.d("onPageFinished");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Subframe loads are never intercepted. A main-frame navigation proceeds only if
                // its scheme and host match the current URL, and returning true cancels it. For
                // example, a link to a page on another host over the same scheme differs by host
                // and is not loaded.
                if (!request.isForMainFrame()) {
                    return false;
                }
                // String.valueOf turns a null current URL into the text "null" before parsing.
                Uri current = Uri.parse(String.valueOf(view.getUrl()));
                Uri target = request.getUrl();
                return !TextUtils.equals(current.getScheme(), target.getScheme()) || !TextUtils.equals(current.getHost(), target.getHost());
            }
        });
        // A non-null customUri that is a non-empty String is loaded. A non-null value that is not
        // a String, or is empty, falls back to the bundled asset, as does a missing or null value.
        // If loadUrl throws, a 1003 error is reported.
        if (options != null && options.containsKey("customUri") && options.get("customUri") != null) {
            if (!(options.get("customUri") instanceof String) || TextUtils.isEmpty((String) options.get("customUri"))) {
                //加载本地html文件
                webView.loadUrl("file:///android_asset/captcha_index.html");
            }else{
                try {
                    //加载自定义地址
                    webView.loadUrl((String) options.get("customUri"));
                } catch (Exception e) {
                    if (captchaCompletionListener != null) {
                        captchaCompletionListener.onCaptchaError(Captcha.generateResult("1003", "z1003", "customUri is not String", null));
                    }
                }
            }
        } else {
            //加载本地html文件
            webView.loadUrl("file:///android_asset/captcha_index.html");
        }
    }

    private void setWebViewSettings(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // 启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 启用宽view模式
        webSettings.setUseWideViewPort(true);
        // 设置布局算法
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 以概览模式加载页面
        webSettings.setLoadWithOverviewMode(true);
        //启用 dom存储
        webSettings.setDomStorageEnabled(true);
        // 允许WebView在加载内容时访问内容提供商
        webSettings.setAllowContentAccess(true);
        // 设置允许WebView文件访问
        webSettings.setAllowFileAccess(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // An HTTPS page here cannot load HTTP subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Starts at 100 percent zoom instead of the WebView's default scaling.
        webView.setInitialScale(100);
    }

    private void setWebViewHeight(int height) {
    }

    private void handleInitComplete() {
        xLogger.d("阿里云验证码初始化完成");

    }

    // 验证结果返回
    public void verifyResult(boolean result) {
        // The close is posted, so setVerifyResult below runs first and the page gets the verdict
        // before the dialog goes away. A false verdict leaves the dialog open.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result) {
                close();
            }
        });
        // Calls the WebView directly, so verifyResult must be called on the main thread; Captcha
        // calls it from listener code that runs in webView.post.
        setVerifyResult(result);

    }
    //设置js callback
    private void setVerifyResult(boolean result) {
        // Example: true produces getResultFromNative('{"captchaResult":true}'). The JSON holds
        // only a boolean, so it contains no single quote that would end the literal.
        try {   // send result to js
            JSONObject jsonResult = new JSONObject();
            jsonResult.put("captchaResult", result);
            // JavaScript code to pass result
            String code = String.format("getResultFromNative('%s');", jsonResult.toString());
            // Call JavaScript function and handle response
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript(code, value -> {
                    if (value != null) {
                        xLogger.d("Error calling JavaScript: " + value);
                    }
                });
            }
        } catch (Exception e) {
            xLogger.e("Error converting result to JSON: " + e.getMessage());
        }
    }

    /**
     * Dismisses only while showing, so repeated close calls do nothing extra.
     */
    private void close() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * super cancels only if the dialog is cancelable. The 1005 result is reported when options are
     * null, or cancelable is not a Boolean, or it is true, which matches Dialog's default of
     * cancelable. With cancelable false, nothing is dismissed and nothing is reported.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (options == null || !(options.get("cancelable") instanceof Boolean) || (Boolean) options.get("cancelable")) {
            if (captchaCompletionListener != null) {
                captchaCompletionListener.onCaptchaError( Captcha.generateResult("1005", "Z1005", "user cancel", null));
            }
        }
        xLogger.d("onBackPressed");
    }

     @Override
    public Bundle onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        xLogger.i("onRestoreInstanceState");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        xLogger.i("onWindowFocusChanged: " + hasFocus);
    }
}
