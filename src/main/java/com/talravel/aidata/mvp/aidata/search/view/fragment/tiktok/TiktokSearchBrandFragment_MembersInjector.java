/*
 * Gives a TiktokSearchBrandFragment its TiktokSearchBrandPresenter, which is imported from the
 * tiktok search presenter package although the fragment sits under the aidata search views. The
 * provider waits in a final field until injectMembers runs.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchBrandPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokSearchBrandFragment_MembersInjector implements MembersInjector<TiktokSearchBrandFragment> {
  private final Provider<TiktokSearchBrandPresenter> mPresenterProvider;

  public TiktokSearchBrandFragment_MembersInjector(
      Provider<TiktokSearchBrandPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokSearchBrandFragment> create(
      Provider<TiktokSearchBrandPresenter> mPresenterProvider) {
    return new TiktokSearchBrandFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokSearchBrandFragment instance) {
    // Each call fetches one presenter and hands it, together with the fragment, to the base
    // fragment injector's static method.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
