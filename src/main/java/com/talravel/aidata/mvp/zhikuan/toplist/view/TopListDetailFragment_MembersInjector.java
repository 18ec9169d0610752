/*
 * Injects TopListDetailFragment with a TopListDetailPresent for Dagger. The provider is stored
 * when the injector is built, and each injectMembers call resolves it and passes the value to the
 * base injector.
 */
package com.talravel.aidata.mvp.zhikuan.toplist.view;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.toplist.present.TopListDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects TopListDetailFragment. The presenter field is inherited from BaseInjectFragment, so
 * the base injector sets it.
 */
public final class TopListDetailFragment_MembersInjector implements MembersInjector<TopListDetailFragment> {
  /**
   * Kept as a provider so that every injection can request its own value.
   */
  private final Provider<TopListDetailPresent> mPresenterProvider;

  public TopListDetailFragment_MembersInjector(Provider<TopListDetailPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same result as calling the constructor, exposed statically for callers that obtain injectors
   * through create.
   */
  public static MembersInjector<TopListDetailFragment> create(
      Provider<TopListDetailPresent> mPresenterProvider) {
    return new TopListDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopListDetailFragment instance) {
    // A second call on the same fragment overwrites the presenter with the provider's next value.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
