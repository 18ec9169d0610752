/*
 * Hands a SearchInsFragment its SearchInsPresenter: the constructor or create keeps the provider,
 * and every injectMembers call asks it for a presenter and forwards that to the base fragment's
 * injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.search.presenter.SearchInsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchInsFragment_MembersInjector implements MembersInjector<SearchInsFragment> {
    private final Provider<SearchInsPresenter> mPresenterProvider;

    public SearchInsFragment_MembersInjector(Provider<SearchInsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SearchInsFragment> create(Provider<SearchInsPresenter> mPresenterProvider) {
        return new SearchInsFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SearchInsFragment instance) {
        // The presenter returned is passed on as is; this class adds no checks or caching.
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
