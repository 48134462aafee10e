// Stand-in for the Audience Network SDK, an ad service that is not part of this project.
package com.facebook.ads;

public class AdError
{
    private final String errorMessage;

    public AdError(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString()
    {
        return errorMessage;
    }
}
