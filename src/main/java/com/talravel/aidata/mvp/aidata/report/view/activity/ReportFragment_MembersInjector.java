/*
 * Gives a ReportFragment the same presenter type as ReportActivity, a ReportListPresenter, but
 * forwards it through the base fragment's injectMPresenter instead of the activity one.
 */
package com.talravel.aidata.mvp.aidata.report.view.activity;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.report.presenter.ReportListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportFragment_MembersInjector implements MembersInjector<ReportFragment> {
    private final Provider<ReportListPresenter> mPresenterProvider;

    public ReportFragment_MembersInjector(Provider<ReportListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ReportFragment> create(Provider<ReportListPresenter> mPresenterProvider) {
        return new ReportFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ReportFragment instance) {
        // Each call fetches from the provider again, so injecting the same fragment twice passes a
        // second get result.
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
