/*
 * Injects a GoodsTiktokDetailVideoFragment with a presenter from the aidata goods package through
 * Dagger; the stored Provider yields that presenter on each injectMembers call, and the base
 * fragment injector receives it.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsTiktokDetailVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsTiktokDetailVideoFragment_MembersInjector implements MembersInjector<GoodsTiktokDetailVideoFragment> {
  private final Provider<GoodsTiktokDetailVideoPresenter> mPresenterProvider;

  public GoodsTiktokDetailVideoFragment_MembersInjector(
      Provider<GoodsTiktokDetailVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the injector as its
   * MembersInjector interface.
   */
  public static MembersInjector<GoodsTiktokDetailVideoFragment> create(
      Provider<GoodsTiktokDetailVideoPresenter> mPresenterProvider) {
    return new GoodsTiktokDetailVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsTiktokDetailVideoFragment instance) {
    // Calling this twice asks the provider twice.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
