/*
 * Injects a TopicDetailActivity's presenter: the provider given at construction is kept, and each
 * injectMembers call passes one TopicDetailPresent from it to the base activity injector, which
 * sets the field.
 */
package com.talravel.aidata.mvp.zhikuan.topic.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.topic.present.TopicDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicDetailActivity_MembersInjector implements MembersInjector<TopicDetailActivity> {
  private final Provider<TopicDetailPresent> mPresenterProvider;

  public TopicDetailActivity_MembersInjector(Provider<TopicDetailPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopicDetailActivity> create(
      Provider<TopicDetailPresent> mPresenterProvider) {
    return new TopicDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopicDetailActivity instance) {
    // Provider.get() runs on every injection, so whether instances are shared depends on how the
    // provider's binding is scoped.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
