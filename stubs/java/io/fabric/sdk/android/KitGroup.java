// Stand-in for io.fabric.sdk.android.KitGroup of the Fabric SDK (crash-report service, not served).
package io.fabric.sdk.android;

import java.util.Collection;

/**
 * A kit made of other kits (Crashlytics holds Answers), which Fabric starts too.
 */
public interface KitGroup {

    Collection<? extends Kit> getKits();
}
