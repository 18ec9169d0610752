package com.talravel.aidata.start;

import static org.junit.Assert.assertEquals;

import com.talravel.aidata.common.frame.base.BaseResponse;
import com.talravel.aidata.mvp.aidata.record.impl.AutoIdentifyLinkContract;
import com.talravel.aidata.mvp.aidata.record.presenter.AutoIdentifyLinkPresenter;
import com.talravel.aidata.network.api.ApiService;
import com.talravel.aidata.network.helper.RetrofitHelper;

import io.reactivex.Flowable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

/**
 * An INS blogger link (AutoIdentifyLinkPresenter): the bind-status check comes first, then the blogger
 * is looked up by the nickname the link gave. A bind-status answer that is not a success still leads
 * to the lookup, as a failed request does, so the link is shown and the screen does not wait for good.
 */
public class InsLinkIdentifyTest extends JobTestBase {

    @Test
    public void unsuccessfulBindStatusStillShowsTheBlogger() {
        List<String> asked = new ArrayList<>();
        ApiService api = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[] {ApiService.class}, (proxy, method, args) -> {
                    asked.add(method.getName());
                    switch (method.getName()) {
                        case "getInsBloggerBindStatus":
                            return Flowable.just(new BaseResponse<>("E1", "查询失败", null, false, null, 0));
                        case "getInsBloggerInfoByNickName":
                            // the blogger is not included yet: success with no result
                            return Flowable.just(new BaseResponse<>(null, null, null, true, null, 0));
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
        List<HashMap<String, String>> shown = new ArrayList<>();
        AutoIdentifyLinkContract.View view = (AutoIdentifyLinkContract.View) Proxy.newProxyInstance(
                AutoIdentifyLinkContract.View.class.getClassLoader(), new Class<?>[] {AutoIdentifyLinkContract.View.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("showZkIncludeView")) {
                        @SuppressWarnings("unchecked")
                        HashMap<String, String> map = (HashMap<String, String>) args[1];
                        shown.add(map);
                    }
                    return method.getDeclaringClass() == Object.class ? method.invoke(this, args) : null;
                });
        AutoIdentifyLinkPresenter presenter = new AutoIdentifyLinkPresenter(new RetrofitHelper(api));
        presenter.attachView(view);

        presenter.getInsBloggerBindStatus("https://www.instagram.com/someone/", "someone");

        host.await("the blogger shown", () -> !shown.isEmpty());
        assertEquals("someone", shown.get(0).get("username"));
        assertEquals("notIncluded", shown.get(0).get("status"));
        assertEquals(2, asked.size());
    }
}
