/*
 * Injects a ZxhSubscribeDialogFragment's presenter: each injectMembers call draws one
 * ZxhSubscribePresenter from the stored provider and hands it to the base fragment injector for
 * assignment.
 */
package com.talravel.aidata.mvp.zxh.base.fragment.subscribe;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZxhSubscribeDialogFragment_MembersInjector implements MembersInjector<ZxhSubscribeDialogFragment> {
  /**
   * ZxhSubscribePresenter lives in this same package, so it needs no import.
   */
  private final Provider<ZxhSubscribePresenter> mPresenterProvider;

  public ZxhSubscribeDialogFragment_MembersInjector(
      Provider<ZxhSubscribePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZxhSubscribeDialogFragment> create(
      Provider<ZxhSubscribePresenter> mPresenterProvider) {
    return new ZxhSubscribeDialogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZxhSubscribeDialogFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
