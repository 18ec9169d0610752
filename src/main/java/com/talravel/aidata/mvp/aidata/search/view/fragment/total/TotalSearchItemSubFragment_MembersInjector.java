/*
 * Injects a TotalSearchItemSubPresenter into TotalSearchItemSubFragment. It pulls one presenter
 * from the stored provider at injection time and hands it to the base-fragment injector's
 * injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.total;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.search.presenter.TotalSearchItemSubPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TotalSearchItemSubFragment_MembersInjector implements MembersInjector<TotalSearchItemSubFragment> {
  private final Provider<TotalSearchItemSubPresenter> mPresenterProvider;

  /**
   * Only stores the provider. No presenter is requested until injectMembers runs, so building this
   * injector never triggers presenter construction.
   */
  public TotalSearchItemSubFragment_MembersInjector(
      Provider<TotalSearchItemSubPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TotalSearchItemSubFragment> create(
      Provider<TotalSearchItemSubPresenter> mPresenterProvider) {
    return new TotalSearchItemSubFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TotalSearchItemSubFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
