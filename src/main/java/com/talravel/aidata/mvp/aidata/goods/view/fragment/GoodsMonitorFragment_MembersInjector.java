/*
 * Dagger members injector for GoodsMonitorFragment. It keeps a GoodsMonitorPresenter provider from
 * create, and for each injectMembers call it fetches one presenter. It then passes the presenter
 * to the shared BaseInjectFragment_MembersInjector, which does the field write.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsMonitorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsMonitorFragment_MembersInjector implements MembersInjector<GoodsMonitorFragment> {
  private final Provider<GoodsMonitorPresenter> mPresenterProvider;

  public GoodsMonitorFragment_MembersInjector(
      Provider<GoodsMonitorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsMonitorFragment> create(
      Provider<GoodsMonitorPresenter> mPresenterProvider) {
    return new GoodsMonitorFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsMonitorFragment instance) {
    // Each injection asks the provider anew, so reinjecting may give the fragment a different
    // presenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
