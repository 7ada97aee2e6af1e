/*
 * Factory whose get() builds a new DefaultPermissionHandler on every call, while InstanceHolder
 * keeps one shared InstanceProvider.
 */
package app.permission;

import app.di4.Factory;

public final class InstanceProvider implements Factory {

    @Override
    public final Object get() {
        return new DefaultPermissionHandler();
    }

    public static final class InstanceHolder {

        public static final InstanceProvider instance = new InstanceProvider();
    }
}
