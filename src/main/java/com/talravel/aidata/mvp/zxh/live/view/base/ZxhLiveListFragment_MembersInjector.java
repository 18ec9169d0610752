/*
 * Fills a ZxhLiveListFragment's presenter field through Dagger's MembersInjector contract: the
 * injector holds a presenter provider, and each injectMembers call fetches one presenter from it
 * and hands it to the base fragment's injector, which performs the actual field write.
 */
package com.talravel.aidata.mvp.zxh.live.view.base;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zxh.live.presenter.ZxhLiveListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZxhLiveListFragment_MembersInjector implements MembersInjector<ZxhLiveListFragment> {
  /**
   * Queried once per injectMembers call, never at construction.
   */
  private final Provider<ZxhLiveListPresenter> mPresenterProvider;

  public ZxhLiveListFragment_MembersInjector(Provider<ZxhLiveListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZxhLiveListFragment> create(
      Provider<ZxhLiveListPresenter> mPresenterProvider) {
    return new ZxhLiveListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZxhLiveListFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
