package com.talravel.aidata.start;

import static org.junit.Assert.assertEquals;

import com.talravel.aidata.mvp.aidata.choosehelper.presenter.ChooseHelperFindPresenter;
import com.talravel.aidata.network.api.ApiService;
import com.talravel.aidata.network.helper.RetrofitHelper;

import java.lang.reflect.Proxy;

import org.junit.Test;

/**
 * The customer list (ChooseHelperFindPresenter) pages 20 at a time: the offset it sends as "start"
 * moves on by a page for each load-more, and only a new sort starts the list again from the first page.
 */
public class CustomerListPagingTest extends JobTestBase {

    @Test
    public void pickingTheSortInUseKeepsTheNextPageOffset() {
        ApiService api = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[] {ApiService.class}, (proxy, method, args) -> {
                    throw new UnsupportedOperationException(method.getName());
                });
        ChooseHelperFindPresenter presenter = new ChooseHelperFindPresenter(new RetrofitHelper(api));
        presenter.getFirstCustomerList("");
        presenter.getNextCustomerList();
        presenter.getNextCustomerList();
        assertEquals(40, presenter.getMStart());

        presenter.updateSort(2); // the sort the list starts with
        presenter.getNextCustomerList();
        assertEquals("the next page after three", 60, presenter.getMStart());

        presenter.updateSort(1); // another sort: the first page again
        assertEquals(0, presenter.getMStart());
    }
}
