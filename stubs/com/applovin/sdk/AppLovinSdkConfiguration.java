// Stand-in for the AppLovin SDK's AppLovinSdkConfiguration, handed to the init listener.
package com.applovin.sdk;

/**
 * No values here, unlike the SDK's configuration, which reports values such as the country code.
 */
public class AppLovinSdkConfiguration {
}
