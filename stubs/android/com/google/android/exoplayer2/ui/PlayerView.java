// Stand-in for ExoPlayer's com.google.android.exoplayer2.ui.PlayerView (media renderer, not
// served): a real FrameLayout that layouts can hold and that keeps the player it shows; nothing
// is drawn, since the stand-in player decodes no frames.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private Player player;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * Only stores the player; the library's PlayerView also attaches its surface and controls to
     * it.
     */
    public void setPlayer(Player player) {
        this.player = player;
    }
}
