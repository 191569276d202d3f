/*
 * Feedback request: the text plus up to three picture strings, each null unless set, alongside the
 * inherited token. It is turned into JSON and then into a form map, and fastjson leaves null
 * fields out of that JSON.
 */
package com.evritro.kzhifu.entity.request;

public class FeedbackRequest extends BaseRequest {
    private String content;
    private String pic1;
    private String pic2;
    private String pic3;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
    }
}
