package com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.inspiration.present.InspirationBatchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field that InspirationBatchFragment inherits from its base fragment. Only
 * that one field is injected, and the assignment is delegated to
 * BaseInjectFragment_MembersInjector.
 */
public final class InspirationBatchFragment_MembersInjector implements MembersInjector<InspirationBatchFragment> {
  private final Provider<InspirationBatchPresenter> mPresenterProvider;

  public InspirationBatchFragment_MembersInjector(
      Provider<InspirationBatchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InspirationBatchFragment> create(
      Provider<InspirationBatchPresenter> mPresenterProvider) {
    return new InspirationBatchFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InspirationBatchFragment instance) {
    // Queried once per call, so injecting the same fragment twice reads the provider twice.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
