/*
 * Gives a CommentListActivity its CommentListPresenter for Dagger. The stored Provider is queried
 * inside injectMembers, and the result goes through
 * BaseInjectActivity_MembersInjector.injectMPresenter, which assigns it. The static create is a
 * shorthand for the constructor.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.picture.presenter.CommentListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentListActivity_MembersInjector
        implements MembersInjector<CommentListActivity> {
  private final Provider<CommentListPresenter> mPresenterProvider;

  public CommentListActivity_MembersInjector(Provider<CommentListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommentListActivity> create(
      Provider<CommentListPresenter> mPresenterProvider) {
    return new CommentListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommentListActivity instance) {
    // A fresh request to the provider is made for each activity injected here.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
