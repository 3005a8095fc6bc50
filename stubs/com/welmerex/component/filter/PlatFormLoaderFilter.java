// Stand-in for the client's build-flavour filter, which no registry serves: the flavour is the
// system property "platform" (TEST, CMCC, CTCC, OMC or CUCC; none for the standard build).
package com.welmerex.component.filter;

public final class PlatFormLoaderFilter {

    private PlatFormLoaderFilter() {
    }

    private static boolean is(String flavour) {
        return flavour.equalsIgnoreCase(System.getProperty("platform", ""));
    }

    public static boolean isTestEnabled() {
        return is("TEST");
    }

    public static boolean isCMCCEnabled() {
        return is("CMCC");
    }

    public static boolean isCTCCEnabled() {
        return is("CTCC");
    }

    public static boolean isOMCEnabled() {
        return is("OMC");
    }

    public static boolean isCUCCEnabled() {
        return is("CUCC");
    }

    /** Seconds between two lamp queries: the system property "ontLampQueryInterval", 5 without it. */
    public static int getOntLampQueryInterval() {
        return Integer.getInteger("ontLampQueryInterval", 5);
    }
}
