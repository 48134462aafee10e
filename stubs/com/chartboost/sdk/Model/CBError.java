// Stand-in for the Chartboost SDK, an ad service that is not part of this project.
package com.chartboost.sdk.Model;

public final class CBError
{
    public enum CBImpressionError
    {
        /**
         * Only this one impression error exists in this stub, while the Chartboost SDK's enum has
         * many more.
         */
        NO_AD_FOUND
    }
}
