/*
 * Sets the presenter of a TiktokSearchGoodsFragment: the factory method and the constructor only
 * record the provider, and the presenter itself is fetched when injectMembers is called.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokSearchGoodsFragment_MembersInjector implements MembersInjector<TiktokSearchGoodsFragment> {
  private final Provider<TiktokSearchGoodsPresenter> mPresenterProvider;

  public TiktokSearchGoodsFragment_MembersInjector(
      Provider<TiktokSearchGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokSearchGoodsFragment> create(
      Provider<TiktokSearchGoodsPresenter> mPresenterProvider) {
    return new TiktokSearchGoodsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokSearchGoodsFragment instance) {
    // The base fragment injector does the assignment, so this class only chooses the
    // TiktokSearchGoodsPresenter provider and asks it for one value per call.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
