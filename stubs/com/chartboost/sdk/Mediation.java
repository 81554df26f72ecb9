// Stand-in for the Chartboost SDK's Mediation: the optional mediation info an ad is built with (the
// project passes null).
package com.chartboost.sdk;

public final class Mediation {
}
