/*
 * Wraps an IOException in an unchecked exception, and getCause returns it already typed as
 * IOException.
 */
package com.pelvavik.plugin;

import java.io.IOException;

/**
 * 请求过程中的IO异常
 */
public class ResponseException extends RuntimeException {
    public ResponseException(IOException cause) {
        super(cause);
    }

    @Override
    public synchronized IOException getCause() {
        return (IOException) super.getCause();
    }
}
