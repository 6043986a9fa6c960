// Stand-in for io.fabric.sdk.android.Fabric of the Fabric SDK (crash-report service, not served).
// The kits keep what they are given in memory; nothing is sent.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the started kits. The first Fabric passed to with(...) is the one in use.
 */
public class Fabric {

    private static volatile Fabric singleton;

    private final Map<Class<? extends Kit>, Kit> kits;
    private final boolean debuggable;

    Fabric(Map<Class<? extends Kit>, Kit> kits, boolean debuggable) {
        this.kits = kits;
        this.debuggable = debuggable;
    }

    public static Fabric with(Fabric fabric) {
        if (singleton == null) {
            synchronized (Fabric.class) {
                if (singleton == null) {
                    singleton = fabric;
                    for (Kit kit : fabric.kits.values()) {
                        // Each kit only gets this Fabric here. The Fabric SDK also starts every
                        // kit's initialization in the background, which this stub never does.
                        kit.injectParameters(fabric);
                    }
                }
            }
        }
        return singleton;
    }

    static Fabric singleton() {
        if (singleton == null) {
            throw new IllegalStateException("Must Initialize Fabric before using singleton()");
        }
        return singleton;
    }

    /**
     * The started kit of that class.
     */
    public static <T extends Kit> T getKit(Class<T> type) {
        return type.cast(singleton().kits.get(type));
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public static class Builder {

        private Kit[] kits = new Kit[0];
        private boolean debuggable;

        public Builder(Context context) {
            // The context is only checked for null and then dropped. The Fabric SDK's builder
            // keeps it for the kits it starts.
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
        }

        public Builder kits(Kit... kits) {
            this.kits = kits;
            return this;
        }

        public Builder debuggable(boolean enabled) {
            this.debuggable = enabled;
            return this;
        }

        public Fabric build() {
            Map<Class<? extends Kit>, Kit> kitMap = new HashMap<>();
            addKits(kitMap, Arrays.asList(kits));
            return new Fabric(Collections.unmodifiableMap(kitMap), debuggable);
        }

        private static void addKits(Map<Class<? extends Kit>, Kit> kitMap, Collection<? extends Kit> kits) {
            for (Kit kit : kits) {
                kitMap.put(kit.getClass(), kit);
                if (kit instanceof KitGroup) {
                    addKits(kitMap, ((KitGroup) kit).getKits());
                }
            }
        }
    }
}
