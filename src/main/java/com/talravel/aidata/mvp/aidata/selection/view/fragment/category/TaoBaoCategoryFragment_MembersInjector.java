/*
 * Gives a TaoBaoCategoryFragment its TabBaoCategoryPresenter. The stored provider is only read
 * inside injectMembers, which hands the result to
 * BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.category;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.selection.presenter.TabBaoCategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaoBaoCategoryFragment_MembersInjector implements MembersInjector<TaoBaoCategoryFragment> {
    private final Provider<TabBaoCategoryPresenter> mPresenterProvider;

    public TaoBaoCategoryFragment_MembersInjector(Provider<TabBaoCategoryPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Nothing is fetched here: no presenter is requested until injectMembers runs.
     */
    public static MembersInjector<TaoBaoCategoryFragment> create(Provider<TabBaoCategoryPresenter> mPresenterProvider) {
        return new TaoBaoCategoryFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TaoBaoCategoryFragment instance) {
        // One provider call per injection, so injecting the same fragment twice asks the provider
        // twice.
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
