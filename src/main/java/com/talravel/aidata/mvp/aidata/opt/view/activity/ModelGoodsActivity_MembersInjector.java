/*
 * Supplies a ModelGoodsActivity with its ModelGoodsPresenter: the stored provider is asked for a
 * presenter on each injection, and the result is handed to the base activity's injectMPresenter
 * helper.
 */
package com.talravel.aidata.mvp.aidata.opt.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.opt.presenter.ModelGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModelGoodsActivity_MembersInjector implements MembersInjector<ModelGoodsActivity> {
    private final Provider<ModelGoodsPresenter> mPresenterProvider;

    public ModelGoodsActivity_MembersInjector(Provider<ModelGoodsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ModelGoodsActivity> create(Provider<ModelGoodsPresenter> mPresenterProvider) {
        return new ModelGoodsActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ModelGoodsActivity instance) {
        // The provider is read here and not in the constructor, so a null provider fails with a
        // NullPointerException only when injection runs.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
