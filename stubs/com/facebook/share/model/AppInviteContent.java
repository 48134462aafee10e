// Stand-in for the Facebook SDK's app invites, a service that is not part of this project.
package com.facebook.share.model;

public final class AppInviteContent
{
    private final String applinkUrl;

    private AppInviteContent(String applinkUrl)
    {
        this.applinkUrl = applinkUrl;
    }

    public String getApplinkUrl()
    {
        return applinkUrl;
    }

    public static final class Builder
    {
        private String applinkUrl;

        public Builder setApplinkUrl(String applinkUrl)
        {
            this.applinkUrl = applinkUrl;
            return this;
        }

        public AppInviteContent build()
        {
            return new AppInviteContent(applinkUrl);
        }
    }
}
