/*
 * Answer of the region list: the user's current region and all regions as LocalItem trees, under
 * data, each left null when missing from the answer.
 */
package com.evritro.kzhifu.entity.result;

import com.evritro.kzhifu.entity.been.LocalItem;

import java.util.List;

public class LocalListResult extends BaseResult {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested type, so fastjson can build it on its own.
     */
    public static class Data {
        private LocalItem current;
        private List<LocalItem> all;

        public LocalItem getCurrent() {
            return current;
        }

        public void setCurrent(LocalItem current) {
            this.current = current;
        }

        public List<LocalItem> getAll() {
            return all;
        }

        public void setAll(List<LocalItem> all) {
            this.all = all;
        }
    }
}
