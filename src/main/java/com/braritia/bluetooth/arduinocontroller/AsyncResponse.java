/*
 * Callback through which a finished background task reports its result string.
 */
package com.braritia.bluetooth.arduinocontroller;

public interface AsyncResponse {
    void onProcessFinish(String output);
}
