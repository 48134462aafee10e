// Stand-in for the Facebook SDK, a sign-in service that is not part of this project.
package com.facebook;

public class FacebookException extends RuntimeException
{
}
