/*
 * Supplies a NoteLibTitleContainerFragment with a LibChannelPresenter. The provider is kept from
 * create or the constructor. injectMembers requests a presenter and routes it through the
 * fragment-level base injector, which sets the field on the given fragment.
 */
package com.talravel.aidata.mvp.zxh.note.view.fragment.note_lib;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zxh.note.presenter.LibChannelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteLibTitleContainerFragment_MembersInjector implements MembersInjector<NoteLibTitleContainerFragment> {
  /**
   * It is declared with the same presenter type as BaseLibTitleContainerFragment's injector, so
   * both kinds of fragment draw from the same kind of provider.
   */
  private final Provider<LibChannelPresenter> mPresenterProvider;

  public NoteLibTitleContainerFragment_MembersInjector(
      Provider<LibChannelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoteLibTitleContainerFragment> create(
      Provider<LibChannelPresenter> mPresenterProvider) {
    return new NoteLibTitleContainerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoteLibTitleContainerFragment instance) {
    // The presenter is looked up only when this is invoked, never at construction.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
