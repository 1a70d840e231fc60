/*
 * Dagger component built from AppModule; its single method fills the injected fields of a
 * ChatJobIntentService.
 */
package com.evtemex.happysex.di;

import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.services.ChatJobIntentService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface ChatJobIntentServiceComponent {
    void inject(ChatJobIntentService chatJobIntentService);
}
