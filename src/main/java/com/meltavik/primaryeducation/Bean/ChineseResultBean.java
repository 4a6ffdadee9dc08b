/*
 * Holds one answer as an id, a correctness flag and the answer text. It can be built complete
 * through the three-argument constructor, or built empty and filled through the setters.
 */
package com.meltavik.primaryeducation.Bean;

/**
 * One answer to a Chinese question, posted on the EventBus by the question screens.
 */
public class ChineseResultBean {
    private String result;
    private boolean is_true;
    private int id;

    public ChineseResultBean() {
    }

    /**
     * The arguments come in the order id, correctness, text, which differs from the order the
     * fields are declared in.
     */
    public ChineseResultBean(int id, boolean is_true, String result) {
        this.id = id;
        this.is_true = is_true;
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setIs_true(boolean is_true) {
        this.is_true = is_true;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
