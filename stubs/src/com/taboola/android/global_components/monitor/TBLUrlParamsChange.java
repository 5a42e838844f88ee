// Stand-in for the Taboola SDK monitor's URL-parameter override (not served by any registry): "a=1&b=2"
// style pairs that replace request query parameters of the same name.
package com.taboola.android.global_components.monitor;

public class TBLUrlParamsChange {
    private final String params;

    public TBLUrlParamsChange(String params) {
        this.params = params;
    }

    public String getParams() {
        return params;
    }
}
