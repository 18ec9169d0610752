/*
 * Wires a FindBloggerListPresent into a FindBloggerListFragment through Dagger's MembersInjector.
 * The stored provider is read once per injectMembers call, and the presenter is handed to the base
 * fragment's injector helper along with the fragment.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment;

import com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.findblogger.present.FindBloggerListPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindBloggerListFragment_MembersInjector
    implements MembersInjector<FindBloggerListFragment> {
  private final Provider<FindBloggerListPresent> mPresenterProvider;

  public FindBloggerListFragment_MembersInjector(Provider<FindBloggerListPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindBloggerListFragment> create(Provider<FindBloggerListPresent> mPresenterProvider) {
    return new FindBloggerListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindBloggerListFragment instance) {
    // The lookup happens here rather than in the constructor, so the presenter's own dependencies
    // are only needed once injection actually runs.
    BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
