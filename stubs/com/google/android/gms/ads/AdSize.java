// Stand-in for the Google Mobile Ads (AdMob) SDK, an ad service that is not part of this project.
package com.google.android.gms.ads;

public final class AdSize
{
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString()
    {
        return width + "x" + height;
    }
}
