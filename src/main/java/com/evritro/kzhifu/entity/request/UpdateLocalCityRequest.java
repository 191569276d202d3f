/*
 * Request carrying the uri of a chosen region along with the token.
 */
package com.evritro.kzhifu.entity.request;

public class UpdateLocalCityRequest extends BaseRequest {
    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
