package com.jaldevio.sdk.core.config;

/**
 * The settings an app gives the SDK.
 */
public abstract class SDKConfiguration {

    /** The server environment the app talks to. */
    public abstract Environment environment();

    public static class Environment {

        private final String envUrl;

        public Environment(String envUrl) {
            this.envUrl = envUrl.endsWith("/") ? envUrl : envUrl + "/";
        }

        /** The server's base URL, ending with "/". */
        public String getEnvUrl() {
            return envUrl;
        }
    }
}
