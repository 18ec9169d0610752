/*
 * Provides a ZkTopHotWordsFragment1 with its ZkTopHotWordsPresenter via Dagger's MembersInjector.
 * The provider given to the constructor or create is kept final, and injectMembers pulls a
 * presenter from it and passes it, with the fragment, to
 * BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopHotWordsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZkTopHotWordsFragment1_MembersInjector implements MembersInjector<ZkTopHotWordsFragment1> {
  private final Provider<ZkTopHotWordsPresenter> mPresenterProvider;

  public ZkTopHotWordsFragment1_MembersInjector(
      Provider<ZkTopHotWordsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZkTopHotWordsFragment1> create(
      Provider<ZkTopHotWordsPresenter> mPresenterProvider) {
    return new ZkTopHotWordsFragment1_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZkTopHotWordsFragment1 instance) {
    // Presenter lookup waits for this call, so building the injector never touches the presenter's
    // own dependencies.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
