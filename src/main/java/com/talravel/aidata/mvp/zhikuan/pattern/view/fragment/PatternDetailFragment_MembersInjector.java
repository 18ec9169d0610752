/*
 * Gives a PatternDetailFragment its PatternDetailPresenter: the provider supplied at creation is
 * held until injectMembers, which fetches a presenter and passes it, with the fragment, to the
 * fragment-base injector.
 */
package com.talravel.aidata.mvp.zhikuan.pattern.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.pattern.presenter.PatternDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatternDetailFragment_MembersInjector implements MembersInjector<PatternDetailFragment> {
  private final Provider<PatternDetailPresenter> mPresenterProvider;

  public PatternDetailFragment_MembersInjector(
      Provider<PatternDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point; it does the same as the constructor but returns the MembersInjector
   * interface type.
   */
  public static MembersInjector<PatternDetailFragment> create(
      Provider<PatternDetailPresenter> mPresenterProvider) {
    return new PatternDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PatternDetailFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
