/*
 * Injects a presenter into a BasePictureFragment whose presenter type T is any
 * BasePicturePresenter subtype. One injector instance serves a single T, and each injectMembers
 * call takes a presenter from the provider and forwards it to the base fragment's
 * injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.base.BasePicturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePictureFragment_MembersInjector<T extends BasePicturePresenter<?>> implements MembersInjector<BasePictureFragment<T>> {
    private final Provider<T> mPresenterProvider;

    public BasePictureFragment_MembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * T is inferred from the provider's type, so the resulting injector accepts only fragments
     * parameterized with that same presenter type.
     */
    public static <T extends BasePicturePresenter<?>> MembersInjector<BasePictureFragment<T>> create(Provider<T> mPresenterProvider) {
        return new BasePictureFragment_MembersInjector<T>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BasePictureFragment<T> instance) {
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
