// Stand-in for the AppLovin SDK, an ad service that is not part of this project.
package com.applovin.sdk;

public final class AppLovinAdSize
{
    public static final AppLovinAdSize BANNER = new AppLovinAdSize("BANNER");

    private final String label;

    private AppLovinAdSize(String label)
    {
        this.label = label;
    }

    @Override
    public String toString()
    {
        return label;
    }
}
