// Stand-in for the client's resource manager, which no registry serves: it reads the class's Bundle.
package com.welmerex.component.manager;

import org.openide.util.NbBundle;

public final class ResourceManager {

    private ResourceManager() {
    }

    public static java.util.ResourceBundle getBundle(Class<?> source) {
        return NbBundle.getBundle(source);
    }

    /** The resources of a class's view; the module reads nothing from them. */
    public static java.util.Map<String, String> getResourceMap(Class<?> source) {
        return new java.util.HashMap<String, String>();
    }

    public static String getMessage(Class<?> source, String key) {
        return NbBundle.getMessage(source, key);
    }
}
