/*
 * Injects a PublishDetailFragment with a PublishDetailPresent via
 * BaseInjectFragment_MembersInjector.injectMPresenter. The provider is resolved afresh each time
 * injectMembers runs.
 */
package com.talravel.aidata.mvp.zhikuan.publish.view;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.publish.present.PublishDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishDetailFragment_MembersInjector implements MembersInjector<PublishDetailFragment> {
  private final Provider<PublishDetailPresent> mPresenterProvider;

  public PublishDetailFragment_MembersInjector(
      Provider<PublishDetailPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static equivalent of the constructor that returns the instance typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<PublishDetailFragment> create(
      Provider<PublishDetailPresent> mPresenterProvider) {
    return new PublishDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PublishDetailFragment instance) {
    // If the provider's get() throws, the exception propagates and injectMPresenter is never
    // reached for this fragment.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
