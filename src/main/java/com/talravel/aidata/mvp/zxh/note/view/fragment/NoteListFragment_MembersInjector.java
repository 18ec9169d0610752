/*
 * Gives a NoteListFragment its NoteListPresenter. The injector keeps the provider it was built
 * with. injectMembers asks that provider for a presenter and passes it to the fragment-level base
 * injector, which assigns the presenter field.
 */
package com.talravel.aidata.mvp.zxh.note.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zxh.note.presenter.NoteListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteListFragment_MembersInjector implements MembersInjector<NoteListFragment> {
  private final Provider<NoteListPresenter> mPresenterProvider;

  public NoteListFragment_MembersInjector(Provider<NoteListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoteListFragment> create(
      Provider<NoteListPresenter> mPresenterProvider) {
    return new NoteListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoteListFragment instance) {
    // No presenter is obtained until this runs. Building the injector only stores the provider, so
    // an unused injector never creates a presenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
