/*
 * Mutable associate summary with plain getters and setters over id, first name, last name and
 * image url. Every field is a boxed or reference type, so any of them may be null.
 */
package com.belmebex.android.model.multiDealerModels;

import java.io.Serializable;

/**
 * A dealer associate as listed for assignment: id, first and last name and image url.
 */
public class DealerAssociateLite implements Serializable {

    /**
     * This is a boxed Long, so an absent id reads as null rather than 0, and unboxing it without a
     * check throws.
     */
    private Long id;
    private String fname;
    private String lname;
    private String urlImage;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }
}
