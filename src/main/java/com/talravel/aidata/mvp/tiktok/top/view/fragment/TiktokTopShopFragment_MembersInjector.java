/*
 * Supplies a TiktokTopShopFragment with a TiktokTopShopPresenter from a held provider via Dagger's
 * MembersInjector.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopShopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokTopShopFragment_MembersInjector implements MembersInjector<TiktokTopShopFragment> {
  /**
   * Unresolved until injectMembers calls get() on it.
   */
  private final Provider<TiktokTopShopPresenter> mPresenterProvider;

  public TiktokTopShopFragment_MembersInjector(
      Provider<TiktokTopShopPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokTopShopFragment> create(
      Provider<TiktokTopShopPresenter> mPresenterProvider) {
    return new TiktokTopShopFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokTopShopFragment instance) {
    // Each call fetches a presenter from the provider and forwards it with the fragment to the
    // base fragment injector, which sets the field.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
