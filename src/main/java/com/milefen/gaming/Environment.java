package com.milefen.gaming;

/**
 * Server addresses. The JVM system property "gamesdk.server" (a base URL) points every server at
 * another host and selects the Dev environment; without it the Prod addresses are used.
 */
public class Environment {

    public enum EnvironmentType {
        Dev,
        Prod
    }

    private static final String server = System.getProperty("gamesdk.server");

    public static final EnvironmentType current = server != null ? EnvironmentType.Dev : EnvironmentType.Prod;

    public static final String serverUrl = server != null ? server : "https://sdk.games.example";

    public static final String HEARTBEAT_HOST = serverUrl;
}
