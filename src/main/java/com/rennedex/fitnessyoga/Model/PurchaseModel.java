package com.rennedex.fitnessyoga.Model;

/**
 * A card of the purchase screen, built like a category card.
 */
public class PurchaseModel extends ListExcerciseModel {

    public PurchaseModel(int image_id, String name, String time, String descrption, String flag, String product_id) {
        super(image_id, name, time, descrption, flag, product_id);
    }
}
