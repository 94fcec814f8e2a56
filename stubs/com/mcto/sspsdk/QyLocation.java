// Stand-in for the iQiyi SDK's (com.mcto.sspsdk) location value.
package com.mcto.sspsdk;

public class QyLocation {
    public QyLocation(double latitude, double longitude) {
    }
}
