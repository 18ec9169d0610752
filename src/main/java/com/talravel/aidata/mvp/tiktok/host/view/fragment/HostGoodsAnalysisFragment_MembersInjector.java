/*
 * Gives a HostGoodsAnalysisFragment its HostGoodAnalyzePresenter. The injector holds only a
 * presenter provider; at injection it reads one presenter and hands both fragment and presenter to
 * BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.host.presenter.HostGoodAnalyzePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HostGoodsAnalysisFragment_MembersInjector implements
    MembersInjector<HostGoodsAnalysisFragment> {
  private final Provider<HostGoodAnalyzePresenter> mPresenterProvider;

  public HostGoodsAnalysisFragment_MembersInjector(
      Provider<HostGoodAnalyzePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HostGoodsAnalysisFragment> create(
      Provider<HostGoodAnalyzePresenter> mPresenterProvider) {
    return new HostGoodsAnalysisFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HostGoodsAnalysisFragment instance) {
    // Each call triggers a fresh provider lookup, so the presenter's lifetime follows whatever
    // scope the provider applies.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
