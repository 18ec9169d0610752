/*
 * Injects a SearchShopPresenter into a SearchShopFragment, taking the presenter from the stored
 * provider at injection time and passing it to the base fragment's injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.search.presenter.SearchShopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchShopFragment_MembersInjector implements MembersInjector<SearchShopFragment> {
    private final Provider<SearchShopPresenter> mPresenterProvider;

    public SearchShopFragment_MembersInjector(Provider<SearchShopPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Same as the constructor, but it returns the injector typed as MembersInjector, so callers
     * depend only on that interface.
     */
    public static MembersInjector<SearchShopFragment> create(Provider<SearchShopPresenter> mPresenterProvider) {
        return new SearchShopFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SearchShopFragment instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
