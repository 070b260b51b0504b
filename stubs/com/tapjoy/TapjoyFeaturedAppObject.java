// Stand-in for the Tapjoy SDK (an ad and offer service that cannot be had here): the featured app handed to a
// TapjoyFeaturedAppNotifier; the extension reads none of its details.
package com.tapjoy;

public class TapjoyFeaturedAppObject {
}
