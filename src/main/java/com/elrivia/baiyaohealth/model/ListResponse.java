package com.elrivia.baiyaohealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * Paged list response (/common/diagnosis, /prescription/template/list read page by page). Public
 * fields like MyResponse; parsed by plain Gson, so success is not checked on the way in and data is
 * one page of items (empty on the last page).
 */
public class ListResponse<T> implements Serializable {
    /**
     * Nothing checks success here, so callers must test it and read msg themselves. data is null
     * if the response leaves it out.
     */
    public int success;
    public String msg;
    public List<T> data;
}
