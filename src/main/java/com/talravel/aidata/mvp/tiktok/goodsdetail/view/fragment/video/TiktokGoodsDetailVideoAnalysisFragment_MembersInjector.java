/*
 * Wires a TiktokGoodsDetailVideoAnalysisPresenter into a TiktokGoodsDetailVideoAnalysisFragment.
 * create and the constructor both capture the presenter provider. injectMembers resolves one
 * presenter from it per call and forwards it, together with the fragment, to
 * BaseInjectFragment_MembersInjector, which performs the field assignment.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.video;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailVideoAnalysisPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokGoodsDetailVideoAnalysisFragment_MembersInjector implements MembersInjector<TiktokGoodsDetailVideoAnalysisFragment> {
  private final Provider<TiktokGoodsDetailVideoAnalysisPresenter> mPresenterProvider;

  public TiktokGoodsDetailVideoAnalysisFragment_MembersInjector(
      Provider<TiktokGoodsDetailVideoAnalysisPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokGoodsDetailVideoAnalysisFragment> create(
      Provider<TiktokGoodsDetailVideoAnalysisPresenter> mPresenterProvider) {
    return new TiktokGoodsDetailVideoAnalysisFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokGoodsDetailVideoAnalysisFragment instance) {
    // The provider is resolved before injectMPresenter is called, so a provider that throws leaves
    // the fragment untouched.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
