/*
 * Two callbacks for the prompt's positive and negative buttons, each receiving the same gift
 * fields and count.
 */
package com.evtemex.happysex.ui.dialog;

public interface GiftNumPromptDialogListener {
    void onGiftNumPromptPositiveClick(String pictureUrl, String giftId, String giftName, int giftCount);

    void onGiftNumPromptNegativeClick(String pictureUrl, String giftId, String giftName, int giftCount);
}
