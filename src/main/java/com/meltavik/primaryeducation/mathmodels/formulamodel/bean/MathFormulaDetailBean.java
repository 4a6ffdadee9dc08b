package com.meltavik.primaryeducation.mathmodels.formulamodel.bean;

/**
 * Decrypted data of the answer to /math/get_math_formula_info/, parsed by Gson: field names are
 * the JSON keys.
 */
public class MathFormulaDetailBean {
    private String name;
    private String content;
    private String synopsis;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getSynopsis() {
        return synopsis;
    }
}
