/*
 * Dagger members injector for AiIndexBrandAllActivity. It stores an IndexBrandAllPresenter
 * provider, and on each injectMembers call it fetches one presenter. It then passes that presenter
 * to the base activity injector's static injectMPresenter rather than writing any field itself.
 */
package com.talravel.aidata.mvp.aidata.brand.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.findbrand.present.IndexBrandAllPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AiIndexBrandAllActivity_MembersInjector implements MembersInjector<AiIndexBrandAllActivity> {
  private final Provider<IndexBrandAllPresenter> mPresenterProvider;

  public AiIndexBrandAllActivity_MembersInjector(
      Provider<IndexBrandAllPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AiIndexBrandAllActivity> create(
      Provider<IndexBrandAllPresenter> mPresenterProvider) {
    return new AiIndexBrandAllActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AiIndexBrandAllActivity instance) {
    // The provider is asked again on every injection, so injecting the same activity twice may
    // replace its presenter.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
