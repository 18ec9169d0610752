/*
 * Wires a ZkTopHotWordsPresenter into a ZkTopHotWordsFragment for Dagger, using the same presenter
 * type as the ZkTopHotWordsFragment1 injector. injectMembers fetches one presenter per call from
 * the stored provider and delegates its assignment to the base-fragment injector.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopHotWordsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The injector holds no per-fragment state, so one instance can inject any number of
 * ZkTopHotWordsFragment objects in turn.
 */
public final class ZkTopHotWordsFragment_MembersInjector implements MembersInjector<ZkTopHotWordsFragment> {
  private final Provider<ZkTopHotWordsPresenter> mPresenterProvider;

  public ZkTopHotWordsFragment_MembersInjector(
      Provider<ZkTopHotWordsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZkTopHotWordsFragment> create(
      Provider<ZkTopHotWordsPresenter> mPresenterProvider) {
    return new ZkTopHotWordsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZkTopHotWordsFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
