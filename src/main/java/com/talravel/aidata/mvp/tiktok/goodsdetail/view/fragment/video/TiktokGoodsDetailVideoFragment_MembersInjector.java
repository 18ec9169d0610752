/*
 * Supplies a TiktokGoodsDetailVideoFragment with a TiktokGoodsDetailVideoPresenter. The injector
 * holds a single presenter provider. Each injectMembers call fetches from it and hands the result
 * to the base-fragment helper, so the presenter type is the only thing that differs from the
 * sibling fragment injectors.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.video;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokGoodsDetailVideoFragment_MembersInjector implements MembersInjector<TiktokGoodsDetailVideoFragment> {
  private final Provider<TiktokGoodsDetailVideoPresenter> mPresenterProvider;

  public TiktokGoodsDetailVideoFragment_MembersInjector(
      Provider<TiktokGoodsDetailVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokGoodsDetailVideoFragment> create(
      Provider<TiktokGoodsDetailVideoPresenter> mPresenterProvider) {
    return new TiktokGoodsDetailVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokGoodsDetailVideoFragment instance) {
    // One provider lookup per injected fragment; nothing is cached between calls.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
