/*
 * Gives a PatternLibActivity its PatternLibPresenter by requesting one from the stored provider
 * and passing both to the shared activity-base injector's injectMPresenter.
 */
package com.talravel.aidata.mvp.zhikuan.pattern.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.pattern.presenter.PatternLibPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatternLibActivity_MembersInjector implements MembersInjector<PatternLibActivity> {
  private final Provider<PatternLibPresenter> mPresenterProvider;

  public PatternLibActivity_MembersInjector(Provider<PatternLibPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PatternLibActivity> create(
      Provider<PatternLibPresenter> mPresenterProvider) {
    return new PatternLibActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The provider is queried on every call, not once in the constructor, so each injection gets the
   * provider's current result.
   */
  @Override
  public void injectMembers(PatternLibActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
