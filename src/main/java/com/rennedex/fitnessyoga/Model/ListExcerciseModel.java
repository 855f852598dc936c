package com.rennedex.fitnessyoga.Model;

/**
 * A workout category card. The flag is "1" while the card must be bought before it opens, and
 * "0" once it is open; product_id is what a purchase of the card buys.
 */
public class ListExcerciseModel extends Exercise {
    private String flag;
    private String product_id;

    public ListExcerciseModel(int image_id, String name, String time, String descrption, String flag, String product_id) {
        super(image_id, name, time, descrption);
        this.flag = flag;
        this.product_id = product_id;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getProduct_id() {
        return product_id;
    }
}
