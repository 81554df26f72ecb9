// Stand-in for the Unity Ads SDK's BannerErrorInfo: the error message of a failed banner load.
package com.unity3d.services.banners;

public class BannerErrorInfo {
    /**
     * Holds only a message, while the SDK's BannerErrorInfo also carries an error code.
     */
    public final String errorMessage;

    public BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
