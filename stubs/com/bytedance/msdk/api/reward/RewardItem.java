// Stand-in for the GroMore SDK's reward of a watched ad.
package com.bytedance.msdk.api.reward;

public class RewardItem {
}
