/*
 * Turns stored chat message JSON into display text and typed message objects, builds outgoing
 * image, audio, video and red packet message objects from local files, sizes chat bubbles, formats
 * message times and keeps per-conversation input drafts in MMKV. Content is read in two passes:
 * getMsgContentType parses just the msgtype, then the private toDisplay or toMsgObject parses the
 * same string again into the class for that type. Any missing, blank or unparseable type ends up
 * as "unknown", which every dispatcher treats as its fallback case.
 */
package com.evtemex.happysex.ui.modules.chat.utils

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import com.evtemex.happysex.R
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.kotlin.jsonParseTo
import com.evtemex.happysex.kotlin.jsonString
import com.evtemex.happysex.kotlin.toBitmapFile
import com.evtemex.happysex.repository.db.entity.ChatItemEntity
import com.evtemex.happysex.ui.modules.chat.ChatInputState
import com.evtemex.happysex.ui.modules.chat.adapters.data.ChatItem
import com.evtemex.happysex.ui.modules.chat.msg.AudioMsgObject
import com.evtemex.happysex.ui.modules.chat.msg.ImageMsgObject
import com.evtemex.happysex.ui.modules.chat.msg.MsgObject
import com.evtemex.happysex.ui.modules.chat.msg.RedPacketMsgContent
import com.evtemex.happysex.ui.modules.chat.msg.RedPacketMsgObject
import com.evtemex.happysex.ui.modules.chat.msg.ShortVideoMsgObject
import com.evtemex.happysex.ui.modules.chat.msg.TextMsgContent
import com.evtemex.happysex.ui.modules.chat.msg.TextMsgObject
import com.evtemex.happysex.utils.AudioUtils
import com.evtemex.happysex.utils.LocalFileUtils
import com.evtemex.happysex.utils.UIHelper
import com.evtemex.happysex.utils.VideoUtils
import com.evtemex.kotlin.text.blankToNull
import com.evtemex.kotlin.text.nullToEmpty
import com.evtemex.kotlin.times.format
import com.evtemex.kotlin.times.isSameDay
import com.evtemex.kotlin.times.minusDays
import com.evtemex.kotlin.util.Size
import com.tencent.mmkv.MMKV
import java.io.File
import java.util.Date
import java.util.UUID

object ChatMsgHelper {

    fun isDirectionIn(itemEntity: ChatItem): Boolean {
        // The match is exact and case-sensitive, so any value other than "In" counts as outgoing.
        return "In" == itemEntity.direction
    }

    fun newMessageId(loginUserId: String): String {
        // An id looks like the login user id, a hyphen, then a random UUID; the UUID alone carries
        // the uniqueness.
        return loginUserId + "-" + UUID.randomUUID()
    }

    fun toDisplay(context: Context, msgContent: String?): String? {
        // Blank content gives null rather than the unknown-message label, so callers can tell no
        // content from unrecognised content.
        if (msgContent.isNullOrBlank()) {
            return null
        }
        val msgType = getMsgContentType(msgContent)
        return toDisplay(context, msgType, msgContent)
    }

    private fun toDisplay(context: Context, msgType: String, msgContent: String): String {
        // Types must match these literals exactly; "unknown" and any new type fall through to the
        // generic label.
        return when (msgType) {
            "text" -> {
                val textMsgContent = msgContent.jsonParseTo(TextMsgContent::class.java)
                // A failed parse or missing text yields an empty string, not null.
                textMsgContent?.text.nullToEmpty()
            }
            "red_packet" -> {
                val redPacketMsgContent = msgContent.jsonParseTo(RedPacketMsgContent::class.java)
                // The packet's own text is passed as the format argument of the resource string.
                context.getString(R.string.message_red_packet, redPacketMsgContent?.text.nullToEmpty())
            }
            "audio" -> {
                context.getString(R.string.message_audio)
            }
            "image" -> {
                context.getString(R.string.message_image)
            }
            "short_video" -> {
                context.getString(R.string.message_short_video)
            }
            "webpage" -> {
                context.getString(R.string.message_web_page)
            }
            "qua_refuse_text" -> {
                context.getString(R.string.chat_item_qua_msg_refuse)
            }
            "refuse_text" -> {
                context.getString(R.string.chat_item_msg_refuse)
            }
            else -> {
                context.getString(R.string.message_unknown)
            }
        }
    }

    fun getAudioDurationViewWidth(context: Context, second: Int): Int {
        // Width grows 2 dp per second on a 20 dp base, e.g. 10 s gives 40 dp, converted to px.
        val dp2px = UIHelper.dp2px(context, second * 2 + 20)
        // Pixel results up to 320 are returned unchanged; any larger result becomes 220.
        return if (dp2px > 320) 220 else dp2px
    }

    fun getMsgContentType(msgContent: String): String {
        if (msgContent.isBlank()) {
            return "unknown"
        }
        // The same "unknown" is returned when parsing yields null or msgtype is absent.
        return msgContent.jsonParseTo(MsgContent::class.java)?.msgtype ?: "unknown"
    }

    fun findBestChatItemViewSizeForImage(resources: Resources, size: Size): Size {
        // Landscape and square images get a 140 dp cap, portrait ones 120 dp; only width is
        // compared with the cap.
        val maxWH = if (size.width >= size.height) {
            UIHelper.dipToPxInt(resources, 140F)
        } else {
            UIHelper.dipToPxInt(resources, 120F)
        }
        if (size.width > maxWH) {
            // Height keeps the aspect ratio with integer division, e.g. cap 420 px and 1000x500
            // gives 420x210.
            val height = maxWH * size.height / size.width
            return Size(maxWH, height)
        }
        return size
    }

    fun findBestChatItemViewSizeForVideo(resources: Resources, size: Size): Size {
        // Videos share one 96 dp width cap; e.g. cap 288 px and 1280x720 gives 288x162, while
        // narrower sizes pass through.
        val maxWH = UIHelper.dipToPxInt(resources, 96F)
        if (size.width > maxWH) {
            val height = maxWH * size.height / size.width
            return Size(maxWH, height)
        }
        return size
    }

    fun saveChatInputState(context: Context, chatInputState: ChatInputState) {
        // The key joins the login user id and the peer id, so each account keeps a separate draft
        // per conversation; getChatInputState must build the identical key.
        MMKV.defaultMMKV().putString(
            "chat_input_state_" + SettingHelper.getLoginUserId(context) + "_" + chatInputState.userId,
            chatInputState.jsonString()
        )
    }

    fun getChatInputState(context: Context, userId: String): ChatInputState? {
        val jsonString =
            MMKV.defaultMMKV().getString("chat_input_state_" + SettingHelper.getLoginUserId(context) + "_" + userId, null)
        return jsonString.jsonParseTo(ChatInputState::class.java)
    }

    fun toChatMsgTimeString(millis: Long): String {
        // Zero means no timestamp; the empty string lets showChatMsgTime hide the time view.
        if (0L == millis) {
            return ""
        }
        val time = Date(millis)
        val now = Date()
        // Checks run today, yesterday, the day before in that order, labelled in Chinese; older
        // times show month and day without a year.
        return when {
            time.isSameDay(now) -> time.format("HH:mm")
            time.isSameDay(now.minusDays(1)) -> time.format("昨天 HH:mm")
            time.isSameDay(now.minusDays(2)) -> time.format("前天 HH:mm")
            else -> time.format("MM月dd日 HH:mm")
        }
    }

    /**
     * 创建图片消息对象，缩略图生成失败时返回 null
     */
    @Suppress("BlockingMethodInCoroutine")
    fun toImageMsgObject(uid: String, userId: String, context: Context, imgFile: File): ImageMsgObject? {

        // The original's size is read before the thumbnail is made, so both sizes travel with the
        // object.
        val imgSize = imgFile.toBitmapFile().getBitmapSize(context)
        val imgThumbnailFile = LocalFileUtils.createChatImageMsgThumbFile(context, imgFile.absolutePath) ?: return null
        val imgThumbnailSize = imgThumbnailFile.toBitmapFile().getBitmapSize(context)

        return ImageMsgObject(
            uid, userId,
            imgFile.absolutePath,
            imgSize,
            imgThumbnailFile.absolutePath,
            imgThumbnailSize
        )
    }

    fun toAudioMsgObject(uid: String, userId: String, audioFile: File): AudioMsgObject {
        // Only the absolute path is stored, so the message depends on the file staying at that
        // location.
        val audioDuration = AudioUtils.getAudioDuration(audioFile)
        return AudioMsgObject(uid, userId, audioFile.absolutePath, audioDuration)
    }

    fun toShortVideoMsgObject(uid: String, userId: String, context: Context, videoFile: File): ShortVideoMsgObject? {

        val videoDuration = VideoUtils.getVideoDuration(videoFile)
        // As with images, a failed thumbnail returns null; only the thumbnail's size is recorded,
        // not the video's.
        val videoThumbnailFile = LocalFileUtils.createChatVideoMsgThumbFile(context, videoFile.absolutePath) ?: return null
        val videoThumbnailSize = videoThumbnailFile.toBitmapFile().getBitmapSize(context)

        return ShortVideoMsgObject(
            uid, userId,
            videoFile.absolutePath,
            videoDuration,
            videoThumbnailFile.absolutePath,
            videoThumbnailSize
        )
    }

    fun toRedPacketMsgObject(uid: String, userId: String, redPacketId: String, text: String): RedPacketMsgObject {
        // The fourth argument is fixed at 0F for every red packet built here.
        return RedPacketMsgObject(uid, userId, redPacketId, 0F, text)
    }

    fun showChatMsgTime(itemEntity: ChatItemEntity, tvTime: TextView) {
        // Only a showTime of exactly 1 shows the time; an empty time string from a zero logTime
        // also hides it.
        if (1 == itemEntity.showTime) {
            toChatMsgTimeString(itemEntity.logTime).blankToNull()?.let {
                tvTime.text = it
                tvTime.visibility = View.VISIBLE
            } ?: let {
                tvTime.visibility = View.GONE
            }
        } else {
            tvTime.visibility = View.GONE
        }
    }

    fun toMsgObject(msgType: String, msgObject: String): MsgObject? {
        // This covers fewer types than toDisplay: webpage and the refuse types return null here.
        return when (msgType) {
            "image" -> msgObject.jsonParseTo(ImageMsgObject::class.java)
            "short_video" -> msgObject.jsonParseTo(ShortVideoMsgObject::class.java)
            "red_packet" -> msgObject.jsonParseTo(RedPacketMsgObject::class.java)
            "audio" -> msgObject.jsonParseTo(AudioMsgObject::class.java)
            "text" -> msgObject.jsonParseTo(TextMsgObject::class.java)
            else -> null
        }
    }
}
