/*
 * Stand-in for Firebase Dynamic Links' ShortDynamicLink (not served): the link a build answers.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
  Uri getShortLink();
}
