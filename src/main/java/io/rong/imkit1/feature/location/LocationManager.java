/*
 * Declares a single nested LocationProvider interface that has no methods.
 */
package io.rong.imkit1.feature.location;

public class LocationManager {

    public static interface LocationProvider {}

}
