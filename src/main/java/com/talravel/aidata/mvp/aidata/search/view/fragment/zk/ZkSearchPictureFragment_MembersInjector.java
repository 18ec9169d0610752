/*
 * Gives a ZkSearchPictureFragment its SearchPicturePresenter. It requests one from the stored
 * provider each time injectMembers is called and forwards it to the base-fragment injector.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.search.presenter.SearchPicturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZkSearchPictureFragment_MembersInjector implements MembersInjector<ZkSearchPictureFragment> {
  private final Provider<SearchPicturePresenter> mPresenterProvider;

  /**
   * Keeps the provider unresolved, so creating the injector costs nothing beyond the reference.
   */
  public ZkSearchPictureFragment_MembersInjector(
      Provider<SearchPicturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZkSearchPictureFragment> create(
      Provider<SearchPicturePresenter> mPresenterProvider) {
    return new ZkSearchPictureFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZkSearchPictureFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
