/*
 * Supplies ZkSearchPublishFragment with a SearchPublishPresent. It obtains one from the held
 * provider when injectMembers runs and delegates setting it to the base-fragment injector.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.search.presenter.SearchPublishPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZkSearchPublishFragment_MembersInjector implements MembersInjector<ZkSearchPublishFragment> {
  private final Provider<SearchPublishPresent> mPresenterProvider;

  public ZkSearchPublishFragment_MembersInjector(
      Provider<SearchPublishPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static counterpart of the constructor that returns the injector under the MembersInjector
   * interface type.
   */
  public static MembersInjector<ZkSearchPublishFragment> create(
      Provider<SearchPublishPresent> mPresenterProvider) {
    return new ZkSearchPublishFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZkSearchPublishFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
