package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

/**
 * One card page of CardViewpager (an image card, card_viewpager_item). The pager binds nothing yet;
 * the page count is the number of beans.
 */
public class CarePageBean implements Serializable {
    /**
     * Not bound by the pager, so its value does not affect the page count.
     */
    private String imageUrl;
}
