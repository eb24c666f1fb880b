/*
 * A plain holder with one getter and one setter per field and no logic; every field starts null
 * and stays null until a setter runs. The eleven list fields mirror the Wardrobe table's JSON
 * columns after parsing: extraImages keeps strings, and the other ten keep Long ids.
 */
package com.app.pureple.data.models;

import java.util.List;

/**
 * A wardrobe item as callers see it, made by WardrobeMapper. The list fields hold image paths and the
 * ids of the item's categories, occasions and the rest.
 */
public class EntityModel {

    /**
     * Key of the Wardrobe row the model came from; it is boxed, so a model not yet filled has null
     * rather than 0.
     */
    private Long id;
    private String imgUrl;
    private String notes;
    /**
     * price and isPrivate are boxed like their columns, so an unset value stays null, and unboxing
     * it into double or boolean throws NullPointerException.
     */
    private Double price;
    private Boolean isPrivate;
    /**
     * Parsed from a JSON array of strings: ["back.png","side.png"] becomes two entries, and an
     * empty array gives an empty list.
     */
    private List<String> extraImages;
    /**
     * Each of the ten id lists is parsed from a JSON number array, so "[1,2]" becomes [1L, 2L].
     */
    private List<Long> categories;
    private List<Long> occasions;
    private List<Long> seasons;
    private List<Long> colors;
    private List<Long> brands;
    private List<Long> sizes;
    private List<Long> locations;
    private List<Long> materials;
    private List<Long> statuses;
    private List<Long> patterns;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Boolean getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    /**
     * Getters return the stored list itself and setters store the given list, so changes a caller
     * makes to it show through this model.
     */
    public List<String> getExtraImages() {
        return extraImages;
    }

    public void setExtraImages(List<String> extraImages) {
        this.extraImages = extraImages;
    }

    public List<Long> getCategories() {
        return categories;
    }

    public void setCategories(List<Long> categories) {
        this.categories = categories;
    }

    public List<Long> getOccasions() {
        return occasions;
    }

    public void setOccasions(List<Long> occasions) {
        this.occasions = occasions;
    }

    public List<Long> getSeasons() {
        return seasons;
    }

    public void setSeasons(List<Long> seasons) {
        this.seasons = seasons;
    }

    public List<Long> getColors() {
        return colors;
    }

    public void setColors(List<Long> colors) {
        this.colors = colors;
    }

    public List<Long> getBrands() {
        return brands;
    }

    public void setBrands(List<Long> brands) {
        this.brands = brands;
    }

    public List<Long> getSizes() {
        return sizes;
    }

    public void setSizes(List<Long> sizes) {
        this.sizes = sizes;
    }

    public List<Long> getLocations() {
        return locations;
    }

    public void setLocations(List<Long> locations) {
        this.locations = locations;
    }

    public List<Long> getMaterials() {
        return materials;
    }

    public void setMaterials(List<Long> materials) {
        this.materials = materials;
    }

    public List<Long> getStatuses() {
        return statuses;
    }

    public void setStatuses(List<Long> statuses) {
        this.statuses = statuses;
    }

    public List<Long> getPatterns() {
        return patterns;
    }

    public void setPatterns(List<Long> patterns) {
        this.patterns = patterns;
    }
}
