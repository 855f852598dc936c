package com.rennedex.fitnessyoga.Model;

/**
 * One exercise: its picture, name, repetitions or duration, and how to do it.
 */
public class Exercise {
    private int image_id;
    private String name;
    private String time;
    private String descrption;

    public Exercise(int image_id, String name, String time, String descrption) {
        this.image_id = image_id;
        this.name = name;
        this.time = time;
        this.descrption = descrption;
    }

    public int getImage_id() {
        return image_id;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getDescrption() {
        return descrption;
    }
}
