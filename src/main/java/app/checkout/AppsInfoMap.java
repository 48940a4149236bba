/*
 * Raw HashMap built in one of two ways: from a package name, put under the key appPackage, or from
 * a list, kept in apps, whose size is stored as a string under appsCount.
 */
package app.checkout;

import java.util.HashMap;
import java.util.List;

public final class AppsInfoMap extends HashMap {
    public List apps;

    public AppsInfoMap(String appPackage) {
        super();
        this.put("appPackage", appPackage);
    }

    public AppsInfoMap(List apps) {
        super();
        this.apps = apps;
        // A null list throws NullPointerException here, because size is read before anything is
        // put.
        this.put("appsCount", String.valueOf(apps.size()));
    }
}
