/*
 * Declares a Singleton-scoped injector, backed by AppModule, whose inject fills a
 * FollowingViewModel's dependencies.
 */
package com.evtemex.happysex.di;

import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.ui.viewmodel.FollowingViewModel;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface FollowingViewModelComponent {
    void inject(FollowingViewModel viewModel);
}
