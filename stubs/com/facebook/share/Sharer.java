// Stand-in for the Facebook SDK's sharing, a service that is not part of this project.
package com.facebook.share;

public interface Sharer
{
    final class Result
    {
    }
}
