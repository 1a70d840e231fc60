/*
 * Sets the message, chat and user repository fields of a ChatViewModel from three providers. The
 * constructor and the static create only store the providers. injectMembers later calls each get()
 * in turn and passes the result to the matching static setter, which only writes the field.
 * Because the providers are read at injection time, an injector can be made before the
 * repositories exist.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.ChatRepository;
import com.evtemex.happysex.repository.MessageRepository;
import com.evtemex.happysex.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatViewModel_MembersInjector implements MembersInjector<ChatViewModel> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ChatViewModel_MembersInjector(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ChatViewModel> create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ChatViewModel_MembersInjector(messageRepositoryProvider, chatRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(ChatViewModel instance) {
    // Each setter is independent, so the order does not change the end result. However, if one
    // provider throws, the fields after it are left unset.
    injectMessageRepository(instance, messageRepositoryProvider.get());
    injectChatRepository(instance, chatRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectMessageRepository(ChatViewModel instance,
      MessageRepository messageRepository) {
    instance.messageRepository = messageRepository;
  }

  public static void injectChatRepository(ChatViewModel instance, ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void injectUserRepository(ChatViewModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
