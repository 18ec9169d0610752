/*
 * Supplies a ZxhLiveDetailAnalyseFragment with its analyse presenter under Dagger's
 * MembersInjector contract; create wraps a provider in a new injector, and injectMembers pulls one
 * presenter from that provider and delegates the field assignment to the base fragment's injector.
 */
package com.talravel.aidata.mvp.zxh.live.view.fragment.detail;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zxh.live.presenter.ZxhLiveDetailAnalysePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZxhLiveDetailAnalyseFragment_MembersInjector implements MembersInjector<ZxhLiveDetailAnalyseFragment> {
  private final Provider<ZxhLiveDetailAnalysePresenter> mPresenterProvider;

  public ZxhLiveDetailAnalyseFragment_MembersInjector(
      Provider<ZxhLiveDetailAnalysePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZxhLiveDetailAnalyseFragment> create(
      Provider<ZxhLiveDetailAnalysePresenter> mPresenterProvider) {
    return new ZxhLiveDetailAnalyseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZxhLiveDetailAnalyseFragment instance) {
    // Whether repeated injections share one presenter depends on how the provider is scoped, not
    // on this class.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
