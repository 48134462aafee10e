// Stand-in for the Audience Network SDK, an ad service that is not part of this project.
package com.facebook.ads;

public interface Ad
{
}
