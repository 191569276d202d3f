/*
 * Answer that holds, under data, a list of DescInfoItemBeen with a total count and a valid count.
 * fastjson fills it through the setters, so data or items stay null when the answer omits them and
 * the counts stay 0.
 */
package com.evritro.kzhifu.entity.result;

import com.evritro.kzhifu.entity.been.DescInfoItemBeen;

import java.util.List;

public class DescInfoResult extends BaseResult {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static, so fastjson can create it without an outer instance.
     */
    public static class Data {
        private List<DescInfoItemBeen> items;
        private int totalDesc;
        private int validDesc;

        public List<DescInfoItemBeen> getItems() {
            return items;
        }

        public void setItems(List<DescInfoItemBeen> items) {
            this.items = items;
        }

        public int getTotalDesc() {
            return totalDesc;
        }

        public void setTotalDesc(int totalDesc) {
            this.totalDesc = totalDesc;
        }

        public int getValidDesc() {
            return validDesc;
        }

        public void setValidDesc(int validDesc) {
            this.validDesc = validDesc;
        }
    }
}
