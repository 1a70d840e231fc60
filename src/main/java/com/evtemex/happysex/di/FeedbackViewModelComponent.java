/*
 * Declares a Singleton-scoped injector, backed by AppModule, whose inject fills a
 * FeedbackViewModel's dependencies.
 */
package com.evtemex.happysex.di;

import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.ui.viewmodel.FeedbackViewModel;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface FeedbackViewModelComponent {
    void inject(FeedbackViewModel viewModel);
}
