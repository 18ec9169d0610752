/*
 * Tests how WorkTabSmartSortPresenter combines five smart-sort requests when one of them fails.
 * The ApiService is a dynamic proxy that answers by method name: the time list fails with an
 * IOException, and the other four return canned success responses. A recording view is attached
 * and getSmartSortDetail is called. The test then waits on host until the view receives a bean,
 * and checks which lists were filled and which error text was shown.
 */
package com.talravel.aidata.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.reflect.TypeToken;
import com.talravel.aidata.common.frame.base.BaseListResponse;
import com.talravel.aidata.common.frame.base.BasePageResponse;
import com.talravel.aidata.common.utils.GsonUtil;
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean;
import com.talravel.aidata.mvp.aidata.worktab.impl.WorkTabSmartSortContract;
import com.talravel.aidata.mvp.aidata.worktab.model.WorkTabSmartSortBean;
import com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabSmartSortPresenter;
import com.talravel.aidata.mvp.zhikuan.inspiration.model.AllInspirationBean;
import com.talravel.aidata.network.api.ApiService;
import com.talravel.aidata.network.helper.RetrofitHelper;

import io.reactivex.Flowable;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.junit.Test;

/**
 * 智能分类 asks five lists at once (来源, 品类, 设计要素, 色系, 时间) and hands the screen one answer when all five have
 * come back: one that fails on the way (the connection drops) still counts, and the screen gets the other four.
 */
public class SmartSortRequestsTest extends JobTestBase {

    @Test
    public void aDroppedRequestStillLetsTheOthersReachTheScreen() {
        // Any ApiService method other than these five throws UnsupportedOperationException, so an
        // extra call by the presenter fails the test instead of quietly returning null.
        ApiService api = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[] {ApiService.class},
            (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getSmartSortTimeList":
                        return Flowable.error(new IOException("connection reset"));
                    case "getSmartSortDesignElementList":
                        // The design-element result is a list of lists, so its TypeToken nests the
                        // item type in an ArrayList, unlike the three flat lists below.
                        return Flowable.just(answer("[[{\"rootClassifyName\":\"示例名称3\",\"type\":3}]]",
                            new TypeToken<BaseListResponse<ArrayList<WorkTabSmartSortBean.ItemBean>>>() { }.getType()));
                    case "getSmartSortCategoryList":
                    case "getSmartSortColorList":
                    case "getSmartSortSourceList":
                        return Flowable.just(answer("[{\"rootClassifyName\":\"示例名称1\",\"classifyName\":\"示例名称1\"}]",
                            new TypeToken<BaseListResponse<WorkTabSmartSortBean.ItemBean>>() { }.getType()));
                    default:
                        throw new UnsupportedOperationException(method.getName());
                }
            });
        WorkTabSmartSortPresenter presenter = new WorkTabSmartSortPresenter(new RetrofitHelper(api));
        ScreenStandIn screen = new ScreenStandIn();
        presenter.attachView(screen);

        presenter.getSmartSortDetail();
        // Polls until onGetSmartSortDataSuc stores a bean, so the assertions below run only after
        // the presenter has delivered its combined answer.
        host.await("the five answers handed to the screen", () -> screen.answer != null);
        assertEquals("示例名称1", screen.answer.getCategoryList().get(0).getClassifyName());
        assertEquals("示例名称1", screen.answer.getColor().get(0).getClassifyName());
        assertEquals("示例名称3", screen.answer.getDesignList().get(0).getRootClassifyName());
        // The failed time request leaves only the year list null, while its IOException still
        // reaches showError as this message.
        assertNull("the dropped 时间 list", screen.answer.getYearList());
        assertEquals("网络连接失败，请稍后重试", screen.error);
    }

    /** A successful answer holding this result, read as the app reads the request's answer. */
    private static BaseListResponse<?> answer(String result, Type type) {
        // Wraps the result in a success envelope, for example "[{...}]" becomes
        // {"success":true,"result":[{...}]}, and parses it into the given generic response type.
        return GsonUtil.INSTANCE.getMGson().fromJson("{\"success\":true,\"result\":" + result + "}", type);
    }

    /** What the smart-sort screen is told. */
    private static final class ScreenStandIn implements WorkTabSmartSortContract.View {
        /**
         * Stays null until the presenter delivers its combined answer, which is the condition the
         * test's await polls.
         */
        WorkTabSmartSortBean answer;
        /**
         * Holds the last message passed to showError.
         */
        String error;

        @Override public void onGetSmartSortDataSuc(WorkTabSmartSortBean bean) { answer = bean; }
        /**
         * The remaining callbacks are no-ops because this test checks only the smart-sort answer
         * and the error.
         */
        @Override public void OnMemberListSuc(BasePageResponse<MemberInfoBean> bean) { }
        @Override public void onAllInspirationResultSuc(AllInspirationBean bean) { }
        @Override public void hideLoading() { }
        @Override public void showLoading() { }
        @Override public void showInvalidAccount(int type) { }
        @Override public void complete() { }
        @Override public void showError(String msg) { error = msg; }
    }
}
