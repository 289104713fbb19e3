/*
 * Holds the backend base that each request path is appended to.
 */
package com.solmelor.cashfinger.helper;

public class Constant {
    // The backend; the stand-in in stubs/server listens here on this machine.
    public static final String BASE_URL = "http://localhost:8080/";
}
