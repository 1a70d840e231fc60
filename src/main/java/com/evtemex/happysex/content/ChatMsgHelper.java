/*
 * Stateless static helpers for the chat screens. They mint message ids, turn a message's JSON into
 * a one-line preview, and size audio, image and video bubbles. They also keep the bottom input
 * bar's mode and draft text per login user and partner in MMKV, and format message timestamps
 * relative to today. The preview path parses the JSON once in getChatMsgType to get the type, then
 * the private toDisplay parses it again into the matching content bean.
 */
package com.evtemex.happysex.content;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.Size;

import com.evtemex.happysex.R;
import com.evtemex.happysex.beans.RedPacketMsgContent;
import com.evtemex.happysex.beans.TextMsgContent;
import com.evtemex.happysex.db.entity.ChatItemEntity;
import com.evtemex.happysex.utils.Utils;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.apache.android.commons.lang3.StringUtils;
import org.apache.android.commons.lang3.time.DateFormatUtils;
import org.apache.android.commons.lang3.time.DateUtils;
import org.json.JSONObject;

/**
 * 聊天字符串处理类
 */
public class ChatMsgHelper {

    /**
     * The literal is compared first, so a null direction gives false; a null entity still throws.
     */
    public static boolean isDirectionIn(ChatItemEntity chatItemEntity) {
        return "In".equals(chatItemEntity.direction);
    }

    /**
     * 生成一个新的消息ID
     *
     * @param context 上下文
     * @return 消息ID
     */
    public static String newMessageId(Application context) {
        // Reads the uid from the stored login info and delegates to the string overload.
        String loginUser = SettingHelper.getLoginInfo(context).uid;
        return newMessageId(loginUser);
    }

    /**
     * 生成一个新的消息ID
     *
     * @param uid 当前登陆用户ID
     * @return 消息ID
     */
    public static String newMessageId(String uid) {
        // The result is the user id, a dash and a random UUID, e.g. "42-" followed by 36 UUID
        // characters. Uniqueness comes from the UUID; the prefix ties the id to its sender.
        return uid + "-" + UUID.randomUUID();
    }

    /**
     * 把消息转换为用于显示的字符串
     *
     * @param context   上下文
     * @param msgContent 聊天消息（json字符串）
     * @return 用于显示的字符串
     */
    public static String toDisplay(Context context, String msgContent) {
        // Returns null for blank input and for JSON that fails to parse. A missing or null
        // "msgtype" comes back as "unknown", which falls to the default branch and shows the
        // unknown-message string.
        if (StringUtils.isBlank(msgContent)) {
            return null;
        }
        String msgType = getChatMsgType(msgContent);
        if (StringUtils.isBlank(msgType)) {
            return null;
        }
        return toDisplay(context, msgType, msgContent);
    }

    /**
     * Text and red-packet messages show their own text, with null text becoming an empty string.
     * Every other type maps to a fixed resource string.
     */
    private static String toDisplay(Context context, String msgType, String msgContent) {
        String title = "";
        switch (msgType) {
            case "text": {
                TextMsgContent textMsgContent = TextMsgContent.fromJson(msgContent);
                if (textMsgContent != null) {
                    String text = textMsgContent.getText();
                    title = text != null ? text : "";
                }
                break;
            }
            case "red_packet": {
                RedPacketMsgContent msg = RedPacketMsgContent.fromJson(msgContent);
                if (msg != null) {
                    String text = msg.getText();
                    title = text != null ? text : "";
                }
                // The red-packet resource is formatted even when parsing failed, so the preview
                // then wraps an empty title.
                title = context.getString(R.string.message_red_packet, title);
                break;
            }
            case "image":
                title = context.getString(R.string.message_image);
                break;
            case "audio":
                title = context.getString(R.string.message_audio);
                break;
            case "short_video":
                title = context.getString(R.string.message_short_video);
                break;
            case "webpage":
                title = context.getString(R.string.message_web_page);
                break;
            case "qua_refuse_text": {
                title = context.getString(R.string.chat_item_qua_msg_refuse);
                break;
            }
            case "refuse_text": {
                title = context.getString(R.string.chat_item_msg_refuse);
                break;
            }
            default:
                title = context.getString(R.string.message_unknown);
        }
        return title;
    }

    /**
     * 根据语音的时长计算实际显示的内容的宽度
     *
     * @param context  上下文
     * @param duration 语音时长（单位：秒）
     * @return 语音内容实际显示的内容的宽度（单位：px）
     */
    public static int getAudioDurationViewWidth(Context context, int duration) {
        int minWidth = 20;
        int maxWidth = 320;
        // Width is 20 plus 2 per second, in dp, converted to px before the cap is checked. For
        // example, at density 3 a 10 s clip gives 40 dp = 120 px and is kept. A 60 s clip gives
        // 140 dp = 420 px, which exceeds 320, so 220 px is returned instead.
        int actualWidth = minWidth + duration * 2;
        actualWidth = Utils.dp2px(context, actualWidth);
        if (actualWidth > maxWidth) {
            actualWidth = 220;
        }
        return actualWidth;
    }

    public static String getChatMsgType(String msgContent) {
        try {
            // isNull is true both when the key is absent and when it holds JSON null. Any parse
            // error is printed and yields null.
            JSONObject json = new JSONObject(msgContent);
            String type;
            if (json.isNull("msgtype")) {
                type = "unknown";
            } else {
                type = json.getString("msgtype");
            }
            return type;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据图片宽高信息计算最适合的显示View的大小
     *
     * @param sourceSize 图片宽高信息
     * @return 最适合的显示View的大小
     */
    public static Size findBestChatItemViewSizeForImage(Resources resources, Size sourceSize) {
        if (sourceSize == null) {
            // With no size known, the default bubble is 120 x 210 dp, in pixels.
            return new Size((int) Utils.dipToPx(resources, 120), (int) Utils.dipToPx(resources, 210));
        }

        // 横图最大宽度 140dp，竖图最大宽度 120dp
        int maxWidth = (int) Utils.dipToPx(resources, sourceSize.getWidth() >= sourceSize.getHeight() ? 140 : 120);
        // Only width is limited. Height is scaled by the same ratio using integer division, and
        // narrow images are returned unchanged however tall they are. Example at density 3: a 1000
        // x 500 landscape image has a 420 px cap, giving 420 x 210.
        if (sourceSize.getWidth() > maxWidth) {
            // 宽度大于最大宽度的，需要压缩宽度
            int width = maxWidth;
            int height = sourceSize.getHeight() * maxWidth / sourceSize.getWidth();
            return new Size(width, height);
        }

        return sourceSize;
    }

    /**
     * 根据视频宽高信息计算最适合的显示View的大小
     *
     * @param sourceSize 视频宽高信息
     * @return 最适合的显示View的大小
     */
    public static Size findBestChatItemViewSizeForVideo(Resources resources, Size sourceSize) {
        if (sourceSize != null) {
            int maxWidth = (int) Utils.dipToPx(resources, 96);
            if (sourceSize.getWidth() > maxWidth) {
                // 宽度大于最大宽度的，需要压缩宽度
                int width = maxWidth;
                // Same proportional shrink with a 96 dp cap. At density 2, 960 x 1280 becomes 192
                // x 256.
                int height = sourceSize.getHeight() * maxWidth / sourceSize.getWidth();
                return new Size(width, height);
            }

            return sourceSize;
        }

        // Default 96 x 128 dp when no video size is known.
        return new Size((int) Utils.dipToPx(resources, 96), (int) Utils.dipToPx(resources, 128));
    }

    /**
     * 保存聊天底部输入框状态
     *
     * @param activity 上下文
     * @param chatUserId     当前聊天的用户ID
     * @param switcherState  切换之后的状态（语音或文字）
     * @param inputValue 输入框当前内容
     */
    public static void saveChatBottomState(Activity activity, String chatUserId, String switcherState,
                                           String inputValue) {
        // Without a default MMKV instance, nothing is saved.
        MMKV mmkv = MMKV.defaultMMKV();
        if (mmkv == null) {
            return;
        }

        String loginUserId = SettingHelper.getLoginInfo(activity.getApplicationContext()).uid;

        // Keys include both the login user and the chat partner, so drafts never mix across
        // accounts or conversations. These format strings must stay identical to the ones in the
        // two getters below.
        String keyStateIsText = String.format(Locale.CHINA, "chat_bottom_input_which_%s_%s", loginUserId, chatUserId);
        String keyInputValue = String.format(Locale.CHINA, "chat_bottom_input_text_value_%s_%s", loginUserId, chatUserId);
        mmkv.putString(keyStateIsText, switcherState);
        mmkv.putString(keyInputValue, inputValue);
    }

    /**
     * 获取保存的聊天底部输入框状态
     *
     * @param activity 上下文
     * @param chatUserId     当前聊天的用户
     * @return 输入框状态，如果没有获取到返回 null
     */
    public static String getChatBottomSwitcherState(Activity activity, String chatUserId) {
        MMKV mmkv = MMKV.defaultMMKV();
        if (mmkv == null) {
            return null;
        }

        String loginUserId = SettingHelper.getLoginInfo(activity.getApplicationContext()).uid;
        String keyStateIsText = String.format(Locale.CHINA, "chat_bottom_input_which_%s_%s", loginUserId, chatUserId);
        // Falls back to "text" when nothing was stored; null is returned only when MMKV is
        // unavailable.
        return mmkv.getString(keyStateIsText, "text");
    }

    /**
     * 获取保存的聊天底部输入框文字
     *
     * @param activity 上下文
     * @param chatUserId     当前聊天的用户
     * @return 输入框内容，如果没有获取到返回 null
     */
    public static String getChatBottomTextInputValue(Activity activity, String chatUserId) {
        MMKV mmkv = MMKV.defaultMMKV();
        if (mmkv == null) {
            return null;
        }

        String loginUserId = SettingHelper.getLoginInfo(activity.getApplicationContext()).uid;
        String keyInputValue = String.format(Locale.CHINA, "chat_bottom_input_text_value_%s_%s", loginUserId, chatUserId);
        // No stored draft yields null.
        return mmkv.getString(keyInputValue, null);
    }

    /**
     * 将时间戳转换为显示在聊天页面的文字
     * <p>
     * 如果是当天的则只显示小时和分钟。
     * 如果是前一天则显示："昨天 小时:分钟"
     * 如果是前昨天则显示："前天 小时:分钟"
     * 其余显示格式为："xx月xx日 小时:分钟"
     *
     * @param timestamp 时间戳（单位：毫秒）
     * @return 显示的内容
     */
    public static String toChatMsgTimeString(long timestamp) {
        // Zero is treated as "no time" and yields null.
        if (0 == timestamp) {
            return null;
        }

        Date time = new Date(timestamp);
        // Checks run in order: today, yesterday, the day before. Each compares calendar days in
        // the default time zone. Anything else, including future days, uses month/day with no
        // year. For example, a timestamp from yesterday at 21:05 gives "昨天 21:05".
        if (DateUtils.isSameDay(new Date(), time)) {
            return DateFormatUtils.format(time, "HH:mm");
        }

        if (DateUtils.isSameDay(DateUtils.addDays(new Date(), -1), time)) {
            return DateFormatUtils.format(time, "昨天 HH:mm");
        }

        if (DateUtils.isSameDay(DateUtils.addDays(new Date(), -2), time)) {
            return DateFormatUtils.format(time, "前天 HH:mm");
        }

        return DateFormatUtils.format(time, "MM月dd日 HH:mm");
    }
}
