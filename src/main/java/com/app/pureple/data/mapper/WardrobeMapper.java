/*
 * Turns a stored Wardrobe row into an EntityModel. Plain fields are copied directly, and the text
 * columns for extra images and each attribute list are run through Utility's JSON helpers.
 */
package com.app.pureple.data.mapper;

import com.app.pureple.data.common.IModelMapper;
import com.app.pureple.data.entities.Wardrobe;
import com.app.pureple.data.models.EntityModel;
import com.app.pureple.data.repositories.CategoryRepository;
import com.app.pureple.utils.Utility;

public class WardrobeMapper implements IModelMapper <Wardrobe, EntityModel> {

    private CategoryRepository categoryRepository;

    public WardrobeMapper(CategoryRepository repository){
        this.categoryRepository = repository;
    }

    /**
     * Reads every field of data, so a null argument fails on the first getter. Extra images go
     * through getFromJsonString, while the ten attribute lists, categories through patterns, go
     * through getFromJson.
     */
    public EntityModel map(Wardrobe data) {
        EntityModel entity = new EntityModel();
        entity.setId(data.getId());
        entity.setImgUrl(data.getImgUrl());
        entity.setNotes(data.getNotes());
        entity.setPrice(data.getPrice());
        entity.setIsPrivate(data.getIsPrivate());
        entity.setExtraImages(Utility.getFromJsonString(data.getExtraImages()));
        entity.setCategories(Utility.getFromJson(data.getCategories()));
        entity.setOccasions(Utility.getFromJson(data.getOccasions()));
        entity.setSeasons(Utility.getFromJson(data.getSeasons()));
        entity.setColors(Utility.getFromJson(data.getColors()));
        entity.setBrands(Utility.getFromJson(data.getBrands()));
        entity.setSizes(Utility.getFromJson(data.getSizes()));
        entity.setLocations(Utility.getFromJson(data.getLocations()));
        entity.setMaterials(Utility.getFromJson(data.getMaterials()));
        entity.setStatuses(Utility.getFromJson(data.getStatuses()));
        entity.setPatterns(Utility.getFromJson(data.getPatterns()));

        return entity;
    }
}
