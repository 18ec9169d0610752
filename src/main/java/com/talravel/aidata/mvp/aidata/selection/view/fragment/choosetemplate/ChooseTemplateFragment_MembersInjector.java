/*
 * Gives a ChooseTemplateFragment a HomeMainChooseTemplatePresenter, a presenter type taken from
 * the home package rather than the selection one. injectMembers reads the stored provider once per
 * call and hands the value to BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.choosetemplate;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainChooseTemplatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseTemplateFragment_MembersInjector implements MembersInjector<ChooseTemplateFragment> {
    private final Provider<HomeMainChooseTemplatePresenter> mPresenterProvider;

    public ChooseTemplateFragment_MembersInjector(Provider<HomeMainChooseTemplatePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Only wraps the provider; no presenter is requested at this point.
     */
    public static MembersInjector<ChooseTemplateFragment> create(Provider<HomeMainChooseTemplatePresenter> mPresenterProvider) {
        return new ChooseTemplateFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ChooseTemplateFragment instance) {
        // A fresh provider call per injection, so sharing depends on the provider's scope.
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
