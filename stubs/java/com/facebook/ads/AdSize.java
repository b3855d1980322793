/*
 * Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: loads
 * report "loaded" on the main thread, native texts are empty and nothing is fetched or shown.
 */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
