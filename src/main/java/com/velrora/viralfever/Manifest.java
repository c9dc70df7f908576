/*
 * Holds the package's C2D_MESSAGE permission name as a constant string.
 */
package com.velrora.viralfever;

public final class Manifest {
    public final static class permission {
        public final static String C2D_MESSAGE="com.velrora.viralfever.permission.C2D_MESSAGE";
    }
}
