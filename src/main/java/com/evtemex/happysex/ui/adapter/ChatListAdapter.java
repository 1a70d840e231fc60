/*
 * Shows a chat conversation as a RecyclerView list of message rows, each drawn by a holder chosen
 * from the message type and direction. setData installs a new list: it inserts everything on the
 * first call and afterwards diffs against the previous list, so only changed rows are animated and
 * rebound. getItemViewType turns each entity into an integer code, onCreateViewHolder turns that
 * code into a holder with its own layout, and onBindViewHolder hands the entity and the shared
 * ChatCallback to the holder. These three dispatch methods must agree, so a new message kind needs
 * a branch in each.
 */
package com.evtemex.happysex.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.content.ChatMsgHelper;
import com.evtemex.happysex.db.entity.ChatItemEntity;
import com.evtemex.happysex.ui.viewcallback.ChatCallback;
import com.evtemex.happysex.ui.viewholders.BaseChatItemViewHolder;
import com.evtemex.happysex.ui.viewholders.ChatItemBubblesLeftAudioViewHolder;
import com.evtemex.happysex.ui.viewholders.ChatItemBubblesLeftImageViewHolder;
import com.evtemex.happysex.ui.viewholders.ChatItemBubblesLeftRedPacketViewHolder;
import com.evtemex.happysex.ui.viewholders.ChatItemBubblesLeftShortVideoViewHolder;
import com.evtemex.happysex.ui.viewholders.ChatItemBubblesLeftTextViewHolder;
import com.evtemex.happysex.ui.viewholders.ChatItemBubblesLeftWebPageViewHolder;
import com.evtemex.happysex.ui.viewholders.ChatItemBubblesRightAudioViewHolder;
import com.evtemex.happysex.ui.viewholders.ChatItemBubblesRightImageViewHolder;
import com.evtemex.happysex.ui.viewholders.ChatItemBubblesRightRedPacketViewHolder;
import com.evtemex.happysex.ui.viewholders.ChatItemBubblesRightShortVideoViewHolder;
import com.evtemex.happysex.ui.viewholders.ChatItemBubblesRightTextViewHolder;
import com.evtemex.happysex.ui.viewholders.ChatItemBubblesRightWebPageViewHolder;
import com.evtemex.happysex.ui.viewholders.ChatItemRechargeViewHolder;
import com.evtemex.happysex.ui.viewholders.ChatItemRefuseViewHolder;
import com.evtemex.happysex.ui.viewholders.ChatItemUnknownViewHolder;

import java.util.List;

import org.apache.android.commons.lang3.StringUtils;

public class ChatListAdapter extends RecyclerView.Adapter<BaseChatItemViewHolder> {

    /**
     * View type codes use the tens digit for the message kind and the units digit for the side: 0
     * for incoming (left bubble) and 1 for outgoing (right bubble). For example, an outgoing audio
     * message is 31. RecyclerView keeps a separate recycling pool per code, so the codes must stay
     * distinct.
     */
    private static final int ITEM_IN_TEXT = 10;
    private static final int ITEM_OUT_TEXT = 11;
    private static final int ITEM_IN_IMAGE = 20;
    private static final int ITEM_OUT_IMAGE = 21;
    private static final int ITEM_IN_AUDIO = 30;
    private static final int ITEM_OUT_AUDIO = 31;
    private static final int ITEM_IN_WEB_PAGE = 40;
    private static final int ITEM_OUT_WEB_PAGE = 41;
    private static final int ITEM_IN_SHORT_VIDEO = 50;
    private static final int ITEM_OUT_SHORT_VIDEO = 51;
    private static final int ITEM_IN_RED_PACKET = 60;
    private static final int ITEM_OUT_RED_PACKET = 61;
    /**
     * The refusal codes have no direction digit because those rows ignore the side, and unlike the
     * bubble codes they are public, as is ITEM_UNKNOWN.
     */
    public static final int ITEM_REFUSE = 70;
    public static final int ITEM_QUA_REFUSE = 71;
    public static final int ITEM_UNKNOWN = 90;

    /**
     * The list currently shown. It stays null until the first setData call, and getItemCount
     * treats that as an empty list. It holds the caller's list object itself, not a copy.
     */
    public List<ChatItemEntity> items;

    /**
     * Handed to every holder that gets a setup call, so all bound rows report to the same
     * receiver.
     */
    private final ChatCallback mChatCallback;

    public ChatListAdapter(ChatCallback callback) {
        this.mChatCallback = callback;
    }

    /**
     * The first call has nothing to diff against, so it reports the whole new list as inserted at
     * position 0; for example, 25 messages give notifyItemRangeInserted(0, 25). Later calls
     * compute a diff between the old and new lists instead.
     */
    public void setData(final List<ChatItemEntity> data) {
        if (this.items == null) {
            this.items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            // calculateDiff runs synchronously on the calling thread and reads both lists through
            // this callback, so neither list may change while it runs.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return items.size();
                }

                @Override
                public int getNewListSize() {
                    return data.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Rows are matched by msgId, so a message whose fields change but whose id
                    // stays the same is treated as the same row, updated or moved, not as a
                    // removal plus an insertion.
                    ChatItemEntity old = items.get(oldItemPosition);
                    ChatItemEntity entity = data.get(newItemPosition);
                    return StringUtils.equals(old.msgId, entity.msgId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    // Only these six fields decide whether a matched row is redrawn, and a change
                    // in any other field of the entity leaves the on-screen row as it was. When
                    // one of them differs, DiffUtil reports a change and the row is bound again.
                    ChatItemEntity old = items.get(oldItemPosition);
                    ChatItemEntity entity = data.get(newItemPosition);
                    return old.status == entity.status
                            && old.audioState == entity.audioState
                            && old.redPacketState == entity.redPacketState
                            && old.showTime == entity.showTime
                            && StringUtils.equals(old.imgThumbFile, entity.imgThumbFile)
                            && StringUtils.equals(old.videoThumbFile, entity.videoThumbFile);
                }
            });
            // The swap comes after calculateDiff because the callback reads items as the old list;
            // assigning first would diff the new list against itself and report nothing. It comes
            // before dispatch because the notifications make RecyclerView query getItemCount and
            // getItemViewType, which must already see the new list.
            this.items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    /**
     * Checks msgType against fixed strings in order, with the literal as the receiver of equals,
     * so a null msgType matches nothing. For the six bubble kinds, ChatMsgHelper.isDirectionIn
     * picks the incoming or outgoing code; for example, an incoming "image" gives 20. The two
     * refusal types skip the direction check, and any other value, including null, falls through
     * to ITEM_UNKNOWN.
     */
    @Override
    public int getItemViewType(int position) {
        ChatItemEntity item = items.get(position);
        if ("text".equals(item.msgType)) {
            if (ChatMsgHelper.isDirectionIn(item)) {
                return ITEM_IN_TEXT;
            } else {
                return ITEM_OUT_TEXT;
            }
        }
        if ("image".equals(item.msgType)) {
            if (ChatMsgHelper.isDirectionIn(item)) {
                return ITEM_IN_IMAGE;
            } else {
                return ITEM_OUT_IMAGE;
            }
        }
        if ("audio".equals(item.msgType)) {
            if (ChatMsgHelper.isDirectionIn(item)) {
                return ITEM_IN_AUDIO;
            } else {
                return ITEM_OUT_AUDIO;
            }
        }
        if ("webpage".equals(item.msgType)) {
            if (ChatMsgHelper.isDirectionIn(item)) {
                return ITEM_IN_WEB_PAGE;
            } else {
                return ITEM_OUT_WEB_PAGE;
            }
        }
        if ("short_video".equals(item.msgType)) {
            if (ChatMsgHelper.isDirectionIn(item)) {
                return ITEM_IN_SHORT_VIDEO;
            } else {
                return ITEM_OUT_SHORT_VIDEO;
            }
        }
        if ("red_packet".equals(item.msgType)) {
            if (ChatMsgHelper.isDirectionIn(item)) {
                return ITEM_IN_RED_PACKET;
            } else {
                return ITEM_OUT_RED_PACKET;
            }
        }
        if ("qua_refuse_text".equals(item.msgType)) {
            return ITEM_QUA_REFUSE;
        }
        if ("refuse_text".equals(item.msgType)) {
            return ITEM_REFUSE;
        }
        return ITEM_UNKNOWN;
    }

    /**
     * Inflates a layout and wraps it in the holder that matches the code: incoming codes get the
     * Left holders and outgoing codes the Right ones. Inflation passes attachToRoot false because
     * RecyclerView adds the view to the parent itself; the parent still supplies the layout
     * parameters.
     */
    @NonNull
    @Override
    public BaseChatItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (ITEM_IN_TEXT == viewType) {
            return new ChatItemBubblesLeftTextViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_left_text, parent, false)
            );
        }
        if (ITEM_OUT_TEXT == viewType) {
            return new ChatItemBubblesRightTextViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_right_text, parent, false)
            );
        }
        if (ITEM_IN_IMAGE == viewType) {
            return new ChatItemBubblesLeftImageViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_left_image, parent, false)
            );
        }
        if (ITEM_OUT_IMAGE == viewType) {
            return new ChatItemBubblesRightImageViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_right_image, parent, false)
            );
        }
        if (ITEM_IN_AUDIO == viewType) {
            return new ChatItemBubblesLeftAudioViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_left_audio, parent, false)
            );
        }
        if (ITEM_OUT_AUDIO == viewType) {
            return new ChatItemBubblesRightAudioViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_right_audio, parent, false)
            );
        }
        if (ITEM_IN_WEB_PAGE == viewType) {
            return new ChatItemBubblesLeftWebPageViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_left_webpage, parent, false)
            );
        }
        if (ITEM_OUT_WEB_PAGE == viewType) {
            return new ChatItemBubblesRightWebPageViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_right_webpage, parent, false)
            );
        }
        if (ITEM_IN_SHORT_VIDEO == viewType) {
            return new ChatItemBubblesLeftShortVideoViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_left_short_video, parent, false)
            );
        }
        if (ITEM_OUT_SHORT_VIDEO == viewType) {
            return new ChatItemBubblesRightShortVideoViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_right_short_video, parent, false)
            );
        }
        if (ITEM_IN_RED_PACKET == viewType) {
            return new ChatItemBubblesLeftRedPacketViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_left_red_packet, parent, false)
            );
        }
        if (ITEM_OUT_RED_PACKET == viewType) {
            return new ChatItemBubblesRightRedPacketViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_right_red_packet, parent, false)
            );
        }
        if (ITEM_REFUSE == viewType) {
            return new ChatItemRefuseViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_refuse, parent, false)
            );
        }
        // ITEM_QUA_REFUSE is served by ChatItemRechargeViewHolder, which is the only non-bubble
        // holder that onBindViewHolder sets up.
        if (ITEM_QUA_REFUSE == viewType) {
            return new ChatItemRechargeViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_qua_refuse, parent, false)
            );
        }
        // Any code not handled above, ITEM_UNKNOWN included, gets the unknown placeholder layout,
        // so an unexpected type still produces a row.
        return new ChatItemUnknownViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bubbles_unknown, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseChatItemViewHolder holder, int position) {
        // The holder class decides how to bind. The item is read at the position argument. Refuse
        // and unknown holders match no branch here and receive no setup call.
        if (holder instanceof ChatItemBubblesLeftTextViewHolder) {
            ((ChatItemBubblesLeftTextViewHolder) holder).setup(items.get(position), mChatCallback);
            // Each branch returns after binding, so at most one setup call runs per holder.
            return;
        }
        if (holder instanceof ChatItemBubblesRightTextViewHolder) {
            ((ChatItemBubblesRightTextViewHolder) holder).setup(items.get(position), mChatCallback);
            return;
        }
        if (holder instanceof ChatItemBubblesLeftImageViewHolder) {
            ((ChatItemBubblesLeftImageViewHolder) holder).setup(items.get(position), mChatCallback);
            return;
        }
        if (holder instanceof ChatItemBubblesRightImageViewHolder) {
            ((ChatItemBubblesRightImageViewHolder) holder).setup(items.get(position), mChatCallback);
            return;
        }
        if (holder instanceof ChatItemBubblesLeftAudioViewHolder) {
            ((ChatItemBubblesLeftAudioViewHolder) holder).setup(items.get(position), mChatCallback);
            return;
        }
        if (holder instanceof ChatItemBubblesRightAudioViewHolder) {
            ((ChatItemBubblesRightAudioViewHolder) holder).setup(items.get(position), mChatCallback);
            return;
        }
        if (holder instanceof ChatItemBubblesLeftWebPageViewHolder) {
            ((ChatItemBubblesLeftWebPageViewHolder) holder).setup(items.get(position), mChatCallback);
            return;
        }
        if (holder instanceof ChatItemBubblesRightWebPageViewHolder) {
            ((ChatItemBubblesRightWebPageViewHolder) holder).setup(items.get(position), mChatCallback);
            return;
        }
        if (holder instanceof ChatItemBubblesLeftShortVideoViewHolder) {
            ((ChatItemBubblesLeftShortVideoViewHolder) holder).setup(items.get(position), mChatCallback);
            return;
        }
        if (holder instanceof ChatItemBubblesRightShortVideoViewHolder) {
            ((ChatItemBubblesRightShortVideoViewHolder) holder).setup(items.get(position), mChatCallback);
            return;
        }
        if (holder instanceof ChatItemBubblesLeftRedPacketViewHolder) {
            ((ChatItemBubblesLeftRedPacketViewHolder) holder).setup(items.get(position), mChatCallback);
            return;
        }
        if (holder instanceof ChatItemBubblesRightRedPacketViewHolder) {
            ((ChatItemBubblesRightRedPacketViewHolder) holder).setup(items.get(position), mChatCallback);
            return;
        }
        if (holder instanceof ChatItemRechargeViewHolder) {
            ((ChatItemRechargeViewHolder) holder).setup(items.get(position), mChatCallback);
        }
    }

    /**
     * Reports 0 until setData has run, so RecyclerView never asks for a view type or a binding
     * while items is null.
     */
    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }
}
