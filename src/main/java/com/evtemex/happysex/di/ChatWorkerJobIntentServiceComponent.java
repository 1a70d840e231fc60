/*
 * Dagger component built from AppModule; its single method fills the injected fields of a
 * ChatWorkerJobIntentService service instance.
 */
package com.evtemex.happysex.di;

import com.evtemex.happysex.di.modules.AppModule;
import com.evtemex.happysex.services.ChatWorkerJobIntentService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface ChatWorkerJobIntentServiceComponent {
    void inject(ChatWorkerJobIntentService chatWorkerJobIntentService);
}
