/*
 * A single request step that returns its outcome as a RequestResult.
 */
package com.pelvavik.plugin;

public interface RequestCallback {
    RequestResult doRequest();
}
