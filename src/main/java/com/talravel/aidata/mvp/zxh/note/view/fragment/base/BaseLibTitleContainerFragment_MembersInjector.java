/*
 * Gives a BaseLibTitleContainerFragment its LibChannelPresenter. The injector holds the provider
 * from construction. injectMembers obtains a presenter from it and delegates the assignment to the
 * fragment-level base injector.
 */
package com.talravel.aidata.mvp.zxh.note.view.fragment.base;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zxh.note.presenter.LibChannelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLibTitleContainerFragment_MembersInjector implements MembersInjector<BaseLibTitleContainerFragment> {
  /**
   * This is the same LibChannelPresenter type used by the note-lib and real-time title container
   * injectors in this package family.
   */
  private final Provider<LibChannelPresenter> mPresenterProvider;

  public BaseLibTitleContainerFragment_MembersInjector(
      Provider<LibChannelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BaseLibTitleContainerFragment> create(
      Provider<LibChannelPresenter> mPresenterProvider) {
    return new BaseLibTitleContainerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseLibTitleContainerFragment instance) {
    // One provider call happens per injection; the provider alone decides whether the presenter is
    // shared.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
