/*
 * Gives AiInspirationEditActivity an InspirationEditPresent by keeping its provider and, in
 * injectMembers, passing the fetched presenter to the base activity injector's static
 * injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.inspiration.present.InspirationEditPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AiInspirationEditActivity_MembersInjector implements MembersInjector<AiInspirationEditActivity> {
  private final Provider<InspirationEditPresent> mPresenterProvider;

  public AiInspirationEditActivity_MembersInjector(
      Provider<InspirationEditPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AiInspirationEditActivity> create(
      Provider<InspirationEditPresent> mPresenterProvider) {
    return new AiInspirationEditActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The presenter is handed over together with the instance, and this class keeps no reference to
   * either after the call.
   */
  @Override
  public void injectMembers(AiInspirationEditActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
