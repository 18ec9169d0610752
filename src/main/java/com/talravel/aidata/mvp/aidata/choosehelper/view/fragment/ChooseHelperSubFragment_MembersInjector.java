/*
 * Dagger members injector for ChooseHelperSubFragment. create stores a ChooseHelperSubPresenter
 * provider, and injectMembers fetches a presenter and passes it to
 * BaseInjectFragment_MembersInjector.injectMPresenter for the actual field write.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.choosehelper.presenter.ChooseHelperSubPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseHelperSubFragment_MembersInjector implements MembersInjector<ChooseHelperSubFragment> {
  private final Provider<ChooseHelperSubPresenter> mPresenterProvider;

  public ChooseHelperSubFragment_MembersInjector(
      Provider<ChooseHelperSubPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChooseHelperSubFragment> create(
      Provider<ChooseHelperSubPresenter> mPresenterProvider) {
    return new ChooseHelperSubFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseHelperSubFragment instance) {
    // The presenter is obtained at injection time, so the provider must be able to supply one
    // whenever the fragment is injected.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
