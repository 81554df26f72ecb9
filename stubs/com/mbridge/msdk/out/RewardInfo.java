// Stand-in for the Mintegral SDK's RewardInfo: handed to onAdClose (the code reads nothing from it).
package com.mbridge.msdk.out;

public class RewardInfo {
}
