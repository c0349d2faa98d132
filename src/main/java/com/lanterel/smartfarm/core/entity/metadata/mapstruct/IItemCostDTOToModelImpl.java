/*
 * Builds new ItemCost models from ItemCostDTO values, singly or as a list whose method delegates
 * to the single-object one for each element. Most fields, including the ids, the cost amount and
 * the currency id, are copied only when non-null, so a null leaves the new model's default. The
 * audit dates and the validFrom and validTo bounds are copied even when null.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ItemCostDTO;
import com.lanterel.smartfarm.core.entity.models.ItemCost;

import java.util.ArrayList;
import java.util.List;

public class IItemCostDTOToModelImpl implements IItemCostDTOToModel {

    @Override
    public ItemCost mapToModel(ItemCostDTO itemCostDTO) {
        if ( itemCostDTO == null ) {
            return null;
        }

        ItemCost itemCost = new ItemCost();

        itemCost.setLastModifiedDate( itemCostDTO.getLastModifiedDate() );
        if ( itemCostDTO.getLastModifiedBy() != null ) {
            itemCost.setLastModifiedBy( itemCostDTO.getLastModifiedBy() );
        }
        if ( itemCostDTO.getCreatedBy() != null ) {
            itemCost.setCreatedBy( itemCostDTO.getCreatedBy() );
        }
        itemCost.setCreatedDate( itemCostDTO.getCreatedDate() );
        if ( itemCostDTO.getActive() != null ) {
            itemCost.setActive( itemCostDTO.getActive() );
        }
        if ( itemCostDTO.getItemCostId() != null ) {
            itemCost.setItemCostId( itemCostDTO.getItemCostId() );
        }
        if ( itemCostDTO.getItemCostTypeId() != null ) {
            itemCost.setItemCostTypeId( itemCostDTO.getItemCostTypeId() );
        }
        // A null cost amount is skipped, not written, so the model keeps its own starting value
        // for the cost.
        if ( itemCostDTO.getItemCost() != null ) {
            itemCost.setItemCost( itemCostDTO.getItemCost() );
        }
        if ( itemCostDTO.getCurrencyId() != null ) {
            itemCost.setCurrencyId( itemCostDTO.getCurrencyId() );
        }
        // The validity bounds pass through unchecked, so a DTO with no end date yields a model
        // whose validTo is null.
        itemCost.setValidFrom( itemCostDTO.getValidFrom() );
        itemCost.setValidTo( itemCostDTO.getValidTo() );
        if ( itemCostDTO.getItemId() != null ) {
            itemCost.setItemId( itemCostDTO.getItemId() );
        }

        return itemCost;
    }

    @Override
    public List<ItemCost> mapToModel(List<ItemCostDTO> mapCount) {
        if ( mapCount == null ) {
            return null;
        }

        // The list is presized to the input; the output has the same length and order, with null
        // elements mapped to null entries.
        List<ItemCost> list = new ArrayList<ItemCost>( mapCount.size() );
        for ( ItemCostDTO itemCostDTO : mapCount ) {
            list.add( mapToModel( itemCostDTO ) );
        }

        return list;
    }
}
