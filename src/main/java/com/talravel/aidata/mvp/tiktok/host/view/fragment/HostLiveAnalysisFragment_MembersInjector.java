/*
 * Injects a HostLiveAnalyzePresenter into a HostLiveAnalysisFragment. The presenter comes from the
 * stored provider when injectMembers runs and is assigned through
 * BaseInjectFragment_MembersInjector.injectMPresenter rather than by code in this class.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.host.presenter.HostLiveAnalyzePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HostLiveAnalysisFragment_MembersInjector implements
    MembersInjector<HostLiveAnalysisFragment> {
  private final Provider<HostLiveAnalyzePresenter> mPresenterProvider;

  public HostLiveAnalysisFragment_MembersInjector(
      Provider<HostLiveAnalyzePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HostLiveAnalysisFragment> create(
      Provider<HostLiveAnalyzePresenter> mPresenterProvider) {
    return new HostLiveAnalysisFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HostLiveAnalysisFragment instance) {
    // Since the lookup happens per call, reusing this injector on several fragments can give each
    // one its own presenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
