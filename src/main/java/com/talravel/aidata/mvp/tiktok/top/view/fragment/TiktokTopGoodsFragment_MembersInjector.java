/*
 * Gives a TiktokTopGoodsFragment its TiktokTopGoodsPresenter from a held provider, via Dagger's
 * MembersInjector.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokTopGoodsFragment_MembersInjector implements MembersInjector<TiktokTopGoodsFragment> {
  private final Provider<TiktokTopGoodsPresenter> mPresenterProvider;

  public TiktokTopGoodsFragment_MembersInjector(
      Provider<TiktokTopGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the provider and resolves nothing.
   */
  public static MembersInjector<TiktokTopGoodsFragment> create(
      Provider<TiktokTopGoodsPresenter> mPresenterProvider) {
    return new TiktokTopGoodsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokTopGoodsFragment instance) {
    // A presenter is fetched from the provider for each call, then the base fragment injector sets
    // it on the fragment, so repeated calls fetch repeatedly.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
