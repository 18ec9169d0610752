/*
 * Injects a FindBloggerListDetailPresent into a FindBloggerListDetailFragment by implementing
 * Dagger's MembersInjector. The injector keeps only a presenter provider. Each injectMembers call
 * fetches one presenter and delegates the actual assignment to the base fragment's injector
 * helper, together with the target fragment.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment;

import com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.findblogger.present.FindBloggerListDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindBloggerListDetailFragment_MembersInjector implements MembersInjector<FindBloggerListDetailFragment> {
  private final Provider<FindBloggerListDetailPresent> mPresenterProvider;

  public FindBloggerListDetailFragment_MembersInjector(
      Provider<FindBloggerListDetailPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindBloggerListDetailFragment> create(
      Provider<FindBloggerListDetailPresent> mPresenterProvider) {
    return new FindBloggerListDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindBloggerListDetailFragment instance) {
    // The provider is queried on every injection, so injecting the same fragment twice passes
    // whatever the provider yields each time.
    BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
