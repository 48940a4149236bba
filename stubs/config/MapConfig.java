// Stand-in for the Cashfree PG SDK's config.MapConfig (the SDK is not served): the settings of a payment
// screen (stage, orientation, confirmOnExit) as a map of strings.
package config;

import java.util.Map;

public final class MapConfig {
    public final Map<String, String> values;

    public MapConfig(Map<String, String> values) {
        this.values = values;
    }
}
