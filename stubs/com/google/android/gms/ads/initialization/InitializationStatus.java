/* Stand-in for the ads library's initialization status. */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
