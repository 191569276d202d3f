package com.evritro.kzhifu.entity.result;

/**
 * The share activity's image and the link that comes with it.
 */
public class FloatIconResult extends BaseResult {
    public Data data;

    public static class Data {
        public String icon;
        public String url;
    }
}
