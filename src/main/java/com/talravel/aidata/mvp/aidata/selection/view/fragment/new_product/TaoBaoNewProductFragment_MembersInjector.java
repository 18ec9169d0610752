/*
 * Gives a TaoBaoNewProductFragment its TaoBaoNewProductPresenter. injectMembers pulls one from the
 * stored provider and passes it to BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.selection.presenter.TaoBaoNewProductPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaoBaoNewProductFragment_MembersInjector implements MembersInjector<TaoBaoNewProductFragment> {
    private final Provider<TaoBaoNewProductPresenter> mPresenterProvider;

    public TaoBaoNewProductFragment_MembersInjector(Provider<TaoBaoNewProductPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Only wraps the provider; no presenter is built until injectMembers runs.
     */
    public static MembersInjector<TaoBaoNewProductFragment> create(Provider<TaoBaoNewProductPresenter> mPresenterProvider) {
        return new TaoBaoNewProductFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TaoBaoNewProductFragment instance) {
        // One provider call per injection, so injecting twice asks the provider twice; reuse
        // depends on the provider's scope.
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
