/*
 * Provides a SearchGoodsFragment with a SearchGoodsPresenter by reading the stored provider inside
 * injectMembers and passing the result to the base fragment's injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.search.presenter.SearchGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchGoodsFragment_MembersInjector implements MembersInjector<SearchGoodsFragment> {
    private final Provider<SearchGoodsPresenter> mPresenterProvider;

    public SearchGoodsFragment_MembersInjector(Provider<SearchGoodsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SearchGoodsFragment> create(Provider<SearchGoodsPresenter> mPresenterProvider) {
        return new SearchGoodsFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SearchGoodsFragment instance) {
        // Resolution is deferred to this point, so a null provider surfaces as a
        // NullPointerException on injection rather than on create.
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
