/*
 * Supplies each TikTokHostGoodsFragment it is given with a TikTokHostGoodsPresenter, following
 * Dagger's MembersInjector contract and a presenter provider held by this injector.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokHostGoodsFragment_MembersInjector implements MembersInjector<TikTokHostGoodsFragment> {
  private final Provider<TikTokHostGoodsPresenter> mPresenterProvider;

  public TikTokHostGoodsFragment_MembersInjector(
      Provider<TikTokHostGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TikTokHostGoodsFragment> create(
      Provider<TikTokHostGoodsPresenter> mPresenterProvider) {
    return new TikTokHostGoodsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TikTokHostGoodsFragment instance) {
    // A presenter is requested from the provider once per call, and storing it is left to
    // BaseInjectFragment_MembersInjector.injectMPresenter, which sets the shared base-class
    // member.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
