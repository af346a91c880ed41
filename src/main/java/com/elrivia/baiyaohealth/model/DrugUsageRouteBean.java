package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

/**
 * Route of administration (给药途径) whose display value is route. Read from the drug_deliever_route
 * table of the drug_usage.db asset by DrugUsageRouteBeanDao.
 */
public class DrugUsageRouteBean extends DrugValueBean implements Serializable {

    /**
     * A fixed serialVersionUID lets instances serialized by one build be read by another, provided
     * the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String route;

    public DrugUsageRouteBean(String route) {
        this.route = route;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    /**
     * DrugValueBean callers display this route string; it is null when route is null.
     */
    @Override
    public String getValue() {
        return route;
    }
}
