/*
 * Injects an OptHotTagGoodsPresenter into an OptHotTagGoodsActivity by asking the stored provider
 * for one during injectMembers and forwarding it to the base activity's injectMPresenter helper.
 */
package com.talravel.aidata.mvp.aidata.opt.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.opt.presenter.OptHotTagGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptHotTagGoodsActivity_MembersInjector implements MembersInjector<OptHotTagGoodsActivity> {
    private final Provider<OptHotTagGoodsPresenter> mPresenterProvider;

    public OptHotTagGoodsActivity_MembersInjector(Provider<OptHotTagGoodsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Works the same as calling the constructor: the provider is kept without being read, so
     * nothing is resolved until injectMembers runs.
     */
    public static MembersInjector<OptHotTagGoodsActivity> create(Provider<OptHotTagGoodsPresenter> mPresenterProvider) {
        return new OptHotTagGoodsActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(OptHotTagGoodsActivity instance) {
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
