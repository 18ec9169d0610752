/*
 * Injects a RealTimeNoteTitleContainerFragment with a LibChannelPresenter. The provider passed in
 * at construction is the only state. Each injectMembers call gets a presenter from it and passes
 * both the fragment and the presenter to the fragment-level base injector for assignment.
 */
package com.talravel.aidata.mvp.zxh.note.view.fragment.note_lib;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zxh.note.presenter.LibChannelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RealTimeNoteTitleContainerFragment_MembersInjector implements MembersInjector<RealTimeNoteTitleContainerFragment> {
  /**
   * The provider is final and non-static, so each injector instance may be wired to a different
   * provider.
   */
  private final Provider<LibChannelPresenter> mPresenterProvider;

  public RealTimeNoteTitleContainerFragment_MembersInjector(
      Provider<LibChannelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RealTimeNoteTitleContainerFragment> create(
      Provider<LibChannelPresenter> mPresenterProvider) {
    return new RealTimeNoteTitleContainerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RealTimeNoteTitleContainerFragment instance) {
    // Repeated injection of the same fragment asks the provider again and overwrites the previous
    // presenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
