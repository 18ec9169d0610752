/*
 * Supplies a HotBloggerListDetailFragment with a HotBloggerListDetailPresent under Dagger's
 * MembersInjector contract. The static create and the constructor both just store the presenter
 * provider. injectMembers fetches a presenter from it and passes it to the base fragment's
 * injector helper.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment;

import com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.findblogger.present.HotBloggerListDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotBloggerListDetailFragment_MembersInjector
    implements MembersInjector<HotBloggerListDetailFragment> {
  private final Provider<HotBloggerListDetailPresent> mPresenterProvider;

  public HotBloggerListDetailFragment_MembersInjector(
      Provider<HotBloggerListDetailPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HotBloggerListDetailFragment> create(
      Provider<HotBloggerListDetailPresent> mPresenterProvider) {
    return new HotBloggerListDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HotBloggerListDetailFragment instance) {
    // The fragment is handed over as given, and a presenter is requested from the provider on each
    // call, not reused from an earlier one.
    BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
