// Stand-in for the Facebook SDK: the error that the in-memory Graph API answers a request with.
package com.facebook;

public final class FacebookRequestError
{
    private final String errorMessage;

    public FacebookRequestError(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString()
    {
        // Gives only the message, while the SDK's error string also lists the HTTP status and
        // error codes.
        return errorMessage;
    }
}
