/*
 * Provides a HostVideoAnalysisFragment with its HostVideoAnalyzePresenter. The injector keeps a
 * presenter provider, and on injectMembers it fetches one presenter and passes it to
 * BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.host.presenter.HostVideoAnalyzePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HostVideoAnalysisFragment_MembersInjector implements
    MembersInjector<HostVideoAnalysisFragment> {
  private final Provider<HostVideoAnalyzePresenter> mPresenterProvider;

  public HostVideoAnalysisFragment_MembersInjector(
      Provider<HostVideoAnalyzePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HostVideoAnalysisFragment> create(
      Provider<HostVideoAnalyzePresenter> mPresenterProvider) {
    return new HostVideoAnalysisFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HostVideoAnalysisFragment instance) {
    // This is the only member this injector sets, and the presenter is fetched fresh from the
    // provider each time this method runs.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
