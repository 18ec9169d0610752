/*
 * Supplies a TypeSearchActivity with a TypeSearchPresenter, drawing it from the provider during
 * injectMembers and handing it to the base activity's injectMPresenter.
 * TypeSearchPresenter_Factory is one provider that fits here, and its get builds a new presenter
 * per call.
 */
package com.talravel.aidata.mvp.aidata.search.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.search.presenter.TypeSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TypeSearchActivity_MembersInjector implements MembersInjector<TypeSearchActivity> {
    private final Provider<TypeSearchPresenter> mPresenterProvider;

    public TypeSearchActivity_MembersInjector(Provider<TypeSearchPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TypeSearchActivity> create(Provider<TypeSearchPresenter> mPresenterProvider) {
        return new TypeSearchActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TypeSearchActivity instance) {
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
