/*
 * Abstract base; each concrete subclass must supply its own string through getValue.
 */
package com.elrivia.baiyaohealth.model;

public abstract class DrugValueBean {

    public abstract String getValue();
}
