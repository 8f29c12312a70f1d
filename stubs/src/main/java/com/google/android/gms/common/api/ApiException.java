// Stand-in for Google sign-in + Firebase auth, which no registry serves here: users come from JWT id tokens.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public ApiException(String message) { super(message); }
}
