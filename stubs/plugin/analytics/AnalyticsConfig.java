// Stand-in for the player SDK's analytics settings (the SDK is not served); nothing reads them here.
package plugin.analytics;

public class AnalyticsConfig {
}
