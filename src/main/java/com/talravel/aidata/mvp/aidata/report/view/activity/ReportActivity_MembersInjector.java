/*
 * Gives a ReportActivity a ReportListPresenter: the provider kept at construction is read once per
 * injectMembers call, and its result is forwarded to the base activity's injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.report.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.report.presenter.ReportListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {
    private final Provider<ReportListPresenter> mPresenterProvider;

    public ReportActivity_MembersInjector(Provider<ReportListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ReportActivity> create(Provider<ReportListPresenter> mPresenterProvider) {
        return new ReportActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ReportActivity instance) {
        // The activity receives no presenter from this class until this method is called on it.
        BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
