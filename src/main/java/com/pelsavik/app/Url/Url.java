package com.pelsavik.app.Url;

/**
 * The backend's addresses. Every base comes from one setting, the system property
 * "pelsavik.backend" (on this machine the backend stand-in in stubs/), so no host is written
 * anywhere else: a host that the code once named in a literal is a path below it.
 */
public class Url {

    public static final String host = System.getProperty("pelsavik.backend", "http://localhost:8089/");

    public static String url_pelsavik = host;
    // "hydra:next" paths of paged lists are read as url_pelsavik + "app" + path
    public static String url_pelsavik_app = host + "app/";
    public static String url_pelsavik_web = host + "web/";
    public static String url_pelsavik_integrate_api = host + "integrate/api/";
    public static String url_pelsavik_wills = host + "wills/api/";

    // bearer tokens of the app itself (not a user's) for the wills and integrate services
    public static String token_wills = "app-wills";
    public static String integrate_token = "app-integrate";

    public static String version_live = "9.2";
}
