/*
 * Gives a TikTokNewProductFragment its TikTokNewProductPresenter. injectMembers reads the stored
 * provider and forwards the result to BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.selection.presenter.TikTokNewProductPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokNewProductFragment_MembersInjector implements MembersInjector<TikTokNewProductFragment> {
    private final Provider<TikTokNewProductPresenter> mPresenterProvider;

    public TikTokNewProductFragment_MembersInjector(Provider<TikTokNewProductPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Only wraps the provider; nothing is requested from it here.
     */
    public static MembersInjector<TikTokNewProductFragment> create(Provider<TikTokNewProductPresenter> mPresenterProvider) {
        return new TikTokNewProductFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TikTokNewProductFragment instance) {
        // The provider is asked on every call, so each injection may get a new or a shared
        // presenter, depending on how the provider is scoped.
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
