/* Stand-in for the ads library's load error. */
package com.google.android.gms.ads;

public class LoadAdError {
}
