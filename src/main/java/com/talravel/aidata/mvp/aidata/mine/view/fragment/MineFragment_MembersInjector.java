/*
 * Supplies MineFragment with a MineFragmentPresenter for Dagger. injectMembers fetches a presenter
 * from the stored provider and passes it, together with the fragment, to
 * BaseInjectFragment_MembersInjector.injectMPresenter, the fragment counterpart of the base
 * injection step the activities use.
 */
package com.talravel.aidata.mvp.aidata.mine.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.mine.presenter.MineFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MineFragmentPresenter> mPresenterProvider;

  public MineFragment_MembersInjector(Provider<MineFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<MineFragmentPresenter> mPresenterProvider) {
    return new MineFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * The provider is asked once per call, so injecting the fragment again requests another
   * presenter.
   */
  @Override
  public void injectMembers(MineFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
