package com.jaldevio.sdk.baselineapp.config;

import com.jaldevio.sdk.core.config.SDKConfiguration;

/**
 * The SDK settings of the app. The study server's URL is the system property "study.url",
 * by default a server on this machine.
 */
public class BaselineConfiguration extends SDKConfiguration {

    @Override
    public Environment environment() {
        return new Environment(System.getProperty("study.url", "http://127.0.0.1:8080/"));
    }
}
