/*
 * Holds the app's maps-receive permission name as a string constant.
 */
package com.ixronix.bksp;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String MAPS_RECEIVE="com.ixronix.bksp.permission.MAPS_RECEIVE";
    }
}
