/*
 * Fills in the presenter of an AboutZhiYiFragment by passing a value from the provider to
 * BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.about.view;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.about.presenter.AboutZhiyiPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutZhiYiFragment_MembersInjector implements MembersInjector<AboutZhiYiFragment> {
  private final Provider<AboutZhiyiPresenter> mPresenterProvider;

  public AboutZhiYiFragment_MembersInjector(Provider<AboutZhiyiPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AboutZhiYiFragment> create(Provider<AboutZhiyiPresenter> mPresenterProvider) {
    return new AboutZhiYiFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AboutZhiYiFragment instance) {
    BaseInjectFragment_MembersInjector.<AboutZhiyiPresenter>injectMPresenter(instance, mPresenterProvider.get());
  }
}
