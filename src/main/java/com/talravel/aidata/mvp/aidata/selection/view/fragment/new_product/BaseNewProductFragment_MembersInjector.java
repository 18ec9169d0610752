/*
 * Supplies the presenter of a BaseNewProductFragment for any presenter type T bounded by
 * BaseContract.BasePresenter. The stored provider is read in injectMembers, and the presenter goes
 * to BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.common.frame.base.BaseContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseNewProductFragment_MembersInjector<T extends BaseContract.BasePresenter<?>> implements MembersInjector<BaseNewProductFragment<T>> {
    private final Provider<T> mPresenterProvider;

    public BaseNewProductFragment_MembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * T is inferred from the provider passed in, so one generic injector covers every concrete
     * presenter type.
     */
    public static <T extends BaseContract.BasePresenter<?>> MembersInjector<BaseNewProductFragment<T>> create(Provider<T> mPresenterProvider) {
        return new BaseNewProductFragment_MembersInjector<T>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseNewProductFragment<T> instance) {
        // The provider is read anew per call, so presenter reuse is decided by its scope.
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
