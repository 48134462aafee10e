// Stand-in for the Facebook SDK's sign-in, a service that is not part of this project: the token
// of the signed-in user, holding the permissions that the user granted.
package com.facebook;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken
{
    private static AccessToken currentAccessToken = null;

    private final Set<String> permissions;

    public AccessToken(Collection<String> permissions)
    {
        this.permissions = Collections.unmodifiableSet(new HashSet<String>(permissions));
    }

    public Set<String> getPermissions()
    {
        return permissions;
    }

    public static AccessToken getCurrentAccessToken()
    {
        return currentAccessToken;
    }

    /**
     * The token is kept only in this static field, while the Facebook SDK also saves the current
     * token so it lasts across launches.
     */
    public static void setCurrentAccessToken(AccessToken accessToken)
    {
        currentAccessToken = accessToken;
    }
}
