/*
 * Injects a TopListDesignFragment's presenter: the stored provider supplies one
 * TopListDesignPresent per injectMembers call, and the base fragment injector performs the
 * assignment.
 */
package com.talravel.aidata.mvp.zhikuan.toplist.view;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.toplist.present.TopListDesignPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopListDesignFragment_MembersInjector implements MembersInjector<TopListDesignFragment> {
  private final Provider<TopListDesignPresent> mPresenterProvider;

  /**
   * The provider is only stored here; nothing is requested from it until injectMembers runs.
   */
  public TopListDesignFragment_MembersInjector(
      Provider<TopListDesignPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopListDesignFragment> create(
      Provider<TopListDesignPresent> mPresenterProvider) {
    return new TopListDesignFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopListDesignFragment instance) {
    // Each call queries the provider again.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
