/*
 * Supplies each TikTokHostVideoFragment it is given with a TikTokHostVideoPresenter through
 * Dagger's MembersInjector contract.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.host.presenter.TikTokHostVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokHostVideoFragment_MembersInjector implements MembersInjector<TikTokHostVideoFragment> {
  private final Provider<TikTokHostVideoPresenter> mPresenterProvider;

  public TikTokHostVideoFragment_MembersInjector(
      Provider<TikTokHostVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TikTokHostVideoFragment> create(
      Provider<TikTokHostVideoPresenter> mPresenterProvider) {
    return new TikTokHostVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TikTokHostVideoFragment instance) {
    // No presenter is cached here. The provider is consulted on every call, and the base fragment
    // injector stores the result in the inherited presenter member.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
