/*
 * Fills a NewCategoryModelActivity with a NewCategoryModelPresenter. Both create and the
 * constructor only store the provider; each injectMembers call then fetches a presenter from it
 * and passes that to the base activity's injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.opt.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.opt.presenter.NewCategoryModelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewCategoryModelActivity_MembersInjector implements MembersInjector<NewCategoryModelActivity> {
    private final Provider<NewCategoryModelPresenter> mPresenterProvider;

    public NewCategoryModelActivity_MembersInjector(Provider<NewCategoryModelPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NewCategoryModelActivity> create(Provider<NewCategoryModelPresenter> mPresenterProvider) {
        return new NewCategoryModelActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NewCategoryModelActivity instance) {
        // Whatever get returns at this moment is passed on unchanged, so whether several
        // activities share one presenter depends on how the provider is bound.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
