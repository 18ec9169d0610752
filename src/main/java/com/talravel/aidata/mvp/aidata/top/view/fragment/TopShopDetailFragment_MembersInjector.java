/*
 * Supplies a TopShopDetailFragment with a TopShopDetailPresenter drawn from a held provider, via
 * Dagger's MembersInjector.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.top.presenter.TopShopDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopShopDetailFragment_MembersInjector implements MembersInjector<TopShopDetailFragment> {
  private final Provider<TopShopDetailPresenter> mPresenterProvider;

  public TopShopDetailFragment_MembersInjector(Provider<TopShopDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the provider without resolving it.
   */
  public static MembersInjector<TopShopDetailFragment> create(
      Provider<TopShopDetailPresenter> mPresenterProvider) {
    return new TopShopDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopShopDetailFragment instance) {
    // Pulls a presenter from the provider when called and hands it to the base fragment injector,
    // which assigns it; this class sets no presenter on the fragment until then.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
