/*
 * Builds ChatViewModel instances for Dagger. The constructor stores three providers: two for
 * ChatRepository and one for RedPacketRepository. Each get call fetches a value from all three and
 * passes them to newInstance, which runs the ChatViewModel constructor.
 */
package com.evtemex.happysex.ui.viewmodel;

import com.evtemex.happysex.repository.ChatRepository;
import com.evtemex.happysex.repository.RedPacketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<ChatRepository> messageRepositoryProvider;

  /**
   * A second ChatRepository provider, held apart from messageRepositoryProvider. Each is called
   * separately in get, so whether the two constructor arguments are the same object depends only
   * on how these providers are bound.
   */
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<RedPacketRepository> redPacketRepositoryProvider;

  public ChatViewModel_Factory(Provider<ChatRepository> messageRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<RedPacketRepository> redPacketRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.redPacketRepositoryProvider = redPacketRepositoryProvider;
  }

  @Override
  public ChatViewModel get() {
    // The order is fixed by the constructor: the messageRepository value first, the chatRepository
    // value second, and RedPacketRepository last. Swapping the first two still compiles, because
    // both have the same type.
    return newInstance(messageRepositoryProvider.get(), chatRepositoryProvider.get(), redPacketRepositoryProvider.get());
  }

  public static ChatViewModel_Factory create(Provider<ChatRepository> messageRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<RedPacketRepository> redPacketRepositoryProvider) {
    return new ChatViewModel_Factory(messageRepositoryProvider, chatRepositoryProvider, redPacketRepositoryProvider);
  }

  public static ChatViewModel newInstance(ChatRepository messageRepository,
      ChatRepository chatRepository, RedPacketRepository redPacketRepository) {
    return new ChatViewModel(messageRepository, chatRepository, redPacketRepository);
  }
}
