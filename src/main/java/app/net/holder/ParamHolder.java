/*
 * Stores a base URL from its constructor and a parameter map set later; the class has no getters.
 */
package app.net.holder;

import java.util.Map;

public class ParamHolder {
    private String baseUrl;

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    private Map<String, String> params;

    public ParamHolder(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
