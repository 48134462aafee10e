// Stand-in for the Facebook SDK's sign-in, share and invite screen, a service that is not part of
// this project: a plain screen. Whoever stands for the user finishes it with a result.
package com.facebook;

import android.app.Activity;

public class FacebookActivity extends Activity
{
}
