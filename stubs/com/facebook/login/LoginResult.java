// Stand-in for the Facebook SDK's sign-in, a service that is not part of this project.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult
{
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken)
    {
        this.accessToken = accessToken;
    }
}
