/*
 * Sets up ZkTopPictureFragment1 with a ZkTopDetailPresenter: injectMembers pulls one from the held
 * Provider and delegates the assignment to the base fragment injector's injectMPresenter.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZkTopPictureFragment1_MembersInjector implements MembersInjector<ZkTopPictureFragment1> {
  private final Provider<ZkTopDetailPresenter> mPresenterProvider;

  public ZkTopPictureFragment1_MembersInjector(
      Provider<ZkTopDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZkTopPictureFragment1> create(
      Provider<ZkTopDetailPresenter> mPresenterProvider) {
    return new ZkTopPictureFragment1_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZkTopPictureFragment1 instance) {
    // Each injection queries the provider afresh, so the fragment gets whatever presenter it
    // yields at that call.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
