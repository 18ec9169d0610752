/*
 * Supplies a ZxhLiveDetailOverviewFragment with its overview presenter: the injector keeps a
 * presenter provider from its constructor or create, and injectMembers takes one presenter from it
 * and passes it to the base fragment's injector to be stored.
 */
package com.talravel.aidata.mvp.zxh.live.view.fragment.detail;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zxh.live.presenter.ZxhLiveDetailOverviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZxhLiveDetailOverviewFragment_MembersInjector implements MembersInjector<ZxhLiveDetailOverviewFragment> {
  private final Provider<ZxhLiveDetailOverviewPresenter> mPresenterProvider;

  public ZxhLiveDetailOverviewFragment_MembersInjector(
      Provider<ZxhLiveDetailOverviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZxhLiveDetailOverviewFragment> create(
      Provider<ZxhLiveDetailOverviewPresenter> mPresenterProvider) {
    return new ZxhLiveDetailOverviewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZxhLiveDetailOverviewFragment instance) {
    // The fragment already exists here; the presenter is set on it after construction rather than
    // passed to its constructor.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
