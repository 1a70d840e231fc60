package com.evtemex.happysex.dto;

/**
 * Two integer reward values, one for each share target: wxSessionReward and wxTimelineReward.
 */
public class ShareAppReward {
    public int wxSessionReward;
    public int wxTimelineReward;
}
