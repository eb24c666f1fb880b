/*
 * Holds only an id copied from the Outfit row; it is null until setId is called.
 */
package com.app.pureple.data.models;

/**
 * An outfit as callers see it, made by OutfitMapper.
 */
public class OutfitModel {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
