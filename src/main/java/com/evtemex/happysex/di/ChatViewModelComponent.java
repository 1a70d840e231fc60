/*
 * Dagger component built from AppModule; its single method fills the injected fields of a
 * ChatViewModel.
 */
package com.evtemex.happysex.di;

import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.ui.viewmodel.ChatViewModel;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface ChatViewModelComponent {
    void inject(ChatViewModel chatViewModel);
}
