/*
 * Node of the region tree in LocalListResult: a name, a uri and sub-items of the same type, so
 * nesting can go to any depth. subs is null when the answer has none, and province defaults to
 * false.
 */
package com.evritro.kzhifu.entity.been;

import java.util.List;

public class LocalItem {
    private String name;
    private String uri;
    private List<LocalItem> subs;
    private boolean province;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public List<LocalItem> getSubs() {
        return subs;
    }

    public void setSubs(List<LocalItem> subs) {
        this.subs = subs;
    }

    public boolean isProvince() {
        return province;
    }

    public void setProvince(boolean province) {
        this.province = province;
    }
}
