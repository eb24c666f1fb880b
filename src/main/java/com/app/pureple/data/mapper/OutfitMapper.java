/*
 * Builds a fresh OutfitModel on every call and copies only the row's id into it.
 */
package com.app.pureple.data.mapper;

import com.app.pureple.data.common.IModelMapper;
import com.app.pureple.data.entities.Outfit;
import com.app.pureple.data.models.OutfitModel;

/**
 * Turns a stored Outfit row into the OutfitModel used by callers. data must be non-null.
 */
public class OutfitMapper implements IModelMapper<Outfit, OutfitModel> {

    public OutfitModel map(Outfit data) {
        OutfitModel outfit = new OutfitModel();
        // The Outfit entity has no column but its key, so the id is all there is to copy.
        outfit.setId(data.getId());

        return outfit;
    }
}
