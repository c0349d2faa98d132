/*
 * Plain holder whose fields the JSON mapper fills through the setters and reads back through the
 * getters.
 */
package com.lanterel.smartfarm.core.entity.metadata;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * One page of a paged pull, as the server sends it: the rows of the page and the paging facts.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ContentDTO<T> {
    /**
     * Null when the key was absent or its value was not an array.
     */
    public List<T> content;
    /**
     * These fields are boxed, so a key that was absent or JSON null stays null, unlike a real
     * false or 0. The mapper leaves null fields out when it writes.
     */
    public Boolean last;
    public Integer totalElements;
    public Integer totalPages;
    public Integer numberOfElements;

    public List<T> getContent() {
        return content;
    }

    public Boolean getLast() {
        return last;
    }

    public Integer getTotalElements() {
        return totalElements;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public Integer getNumberOfElements() {
        return numberOfElements;
    }

    public void setContent(List<T> content) {
        this.content = content;
    }

    public void setLast(Boolean last) {
        this.last = last;
    }

    public void setTotalElements(Integer totalElements) {
        this.totalElements = totalElements;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    public void setNumberOfElements(Integer numberOfElements) {
        this.numberOfElements = numberOfElements;
    }
}
