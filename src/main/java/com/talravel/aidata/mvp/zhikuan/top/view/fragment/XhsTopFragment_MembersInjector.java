/*
 * Supplies an XhsTopFragment with its ZkTopPresenter through Dagger, the same presenter type the
 * InsTopFragment injector uses. The provider is stored once, and each injectMembers call fetches a
 * presenter and hands it, with the fragment, to the base-fragment injector.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XhsTopFragment_MembersInjector implements MembersInjector<XhsTopFragment> {
  private final Provider<ZkTopPresenter> mPresenterProvider;

  public XhsTopFragment_MembersInjector(Provider<ZkTopPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * create only wraps the provider; no presenter is requested until injectMembers runs.
   */
  public static MembersInjector<XhsTopFragment> create(Provider<ZkTopPresenter> mPresenterProvider) {
    return new XhsTopFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(XhsTopFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
