/*
 * Hands an IndexBrandAllFragment an IndexBrandAllPresenter, the same presenter type the activity
 * injector uses, fetched from the stored Provider when injectMembers runs and passed to the base
 * fragment injector.
 */
package com.talravel.aidata.mvp.zhikuan.findbrand.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.findbrand.present.IndexBrandAllPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexBrandAllFragment_MembersInjector implements MembersInjector<IndexBrandAllFragment> {
  private final Provider<IndexBrandAllPresenter> mPresenterProvider;

  public IndexBrandAllFragment_MembersInjector(Provider<IndexBrandAllPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IndexBrandAllFragment> create(
      Provider<IndexBrandAllPresenter> mPresenterProvider) {
    return new IndexBrandAllFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IndexBrandAllFragment instance) {
    // The provider is read here rather than in the constructor, so a presenter is obtained only
    // when a fragment is actually injected.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
