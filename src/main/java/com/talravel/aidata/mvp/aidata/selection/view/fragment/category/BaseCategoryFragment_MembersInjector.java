/*
 * Supplies the presenter of a BaseCategoryFragment, for any RDATA and any presenter type T, under
 * Dagger's MembersInjector contract. It stores one provider, and each injectMembers call pulls a
 * presenter from it and passes it to BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.category;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.common.frame.base.BaseContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCategoryFragment_MembersInjector<RDATA, T extends BaseContract.BasePresenter<?>> implements MembersInjector<BaseCategoryFragment<RDATA, T>> {
    private final Provider<T> mPresenterProvider;

    public BaseCategoryFragment_MembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Only wraps the provider. RDATA and T are inferred at the call site, so one class serves
     * every pairing.
     */
    public static <RDATA, T extends BaseContract.BasePresenter<?>> MembersInjector<BaseCategoryFragment<RDATA, T>> create(Provider<T> mPresenterProvider) {
        return new BaseCategoryFragment_MembersInjector<RDATA, T>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseCategoryFragment<RDATA, T> instance) {
        // The provider is asked again on every call, so whether fragments share a presenter
        // depends on that provider's scope, not on this class.
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
