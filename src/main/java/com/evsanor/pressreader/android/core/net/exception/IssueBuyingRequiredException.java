package com.evsanor.pressreader.android.core.net.exception;

/**
 * The issue has to be bought before its content can be read; the caller offers the purchase
 * instead of showing the error.
 */
public class IssueBuyingRequiredException extends ResponseException {
    public final String issueId;

    public IssueBuyingRequiredException(int code, String message, String issueId) {
        super(code, message);
        this.issueId = issueId;
    }
}
