/*
 * Turns a raw response object into a parsed result object.
 */
package com.pelvavik.plugin;

public interface ResponseParser {
    Object parseResponseObject(Object response);
}
