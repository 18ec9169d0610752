/*
 * Injects a TiktokGoodsDetailHostFragment with its TiktokGoodsDetailHostPresenter via Dagger: a
 * Provider kept from construction yields the presenter, and injectMembers forwards it to the base
 * fragment injector.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.host;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailHostPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokGoodsDetailHostFragment_MembersInjector implements MembersInjector<TiktokGoodsDetailHostFragment> {
  private final Provider<TiktokGoodsDetailHostPresenter> mPresenterProvider;

  public TiktokGoodsDetailHostFragment_MembersInjector(
      Provider<TiktokGoodsDetailHostPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the constructor; the provider is stored unchanged.
   */
  public static MembersInjector<TiktokGoodsDetailHostFragment> create(
      Provider<TiktokGoodsDetailHostPresenter> mPresenterProvider) {
    return new TiktokGoodsDetailHostFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokGoodsDetailHostFragment instance) {
    // The presenter is requested at call time, not when the injector is made.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
