/*
 * Injects a ZkTopDetailPresenter, rather than a picture-named presenter type, into a
 * ZkTopPictureFragment through Dagger. The provider is captured at construction, and injectMembers
 * requests a presenter and passes it with the fragment to the shared base-fragment injector.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZkTopPictureFragment_MembersInjector implements MembersInjector<ZkTopPictureFragment> {
  private final Provider<ZkTopDetailPresenter> mPresenterProvider;

  public ZkTopPictureFragment_MembersInjector(
      Provider<ZkTopDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZkTopPictureFragment> create(
      Provider<ZkTopDetailPresenter> mPresenterProvider) {
    return new ZkTopPictureFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZkTopPictureFragment instance) {
    // Each call makes a new request to the provider, so the binding's scope decides whether these
    // fragments share a detail presenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
