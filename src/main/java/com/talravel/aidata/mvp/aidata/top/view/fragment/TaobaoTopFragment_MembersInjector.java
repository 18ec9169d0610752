/*
 * Supplies a TaobaoTopFragment with a TopPresenter from a held provider through Dagger's
 * MembersInjector.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.top.presenter.TopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaobaoTopFragment_MembersInjector implements MembersInjector<TaobaoTopFragment> {
  /**
   * Held as a provider, not a presenter, so resolution waits until injection.
   */
  private final Provider<TopPresenter> mPresenterProvider;

  public TaobaoTopFragment_MembersInjector(Provider<TopPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaobaoTopFragment> create(
      Provider<TopPresenter> mPresenterProvider) {
    return new TaobaoTopFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaobaoTopFragment instance) {
    // Each call asks the provider for a presenter and passes it, with the fragment, to the base
    // fragment injector, which performs the assignment.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
