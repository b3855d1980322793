/*
 * Holds one dialogue record for Adapter_dialouge, which calls only getName.
 */
package com.tortator.conversations;

/**
 * One dialogue of dialouge_main. The list reads only its name; the texts and images it is built
 * with are not kept.
 */
public class Video_handling_pojo {
    private String name;

    /**
     * Takes every field of a record in order, with id first and name third, but stores only name.
     * The other 49 arguments are read by nothing, so passing the fields in the wrong order shows
     * the wrong text as the title.
     */
    public Video_handling_pojo(String id, String thumbnail, String name, String textview1, String textview2,
            String textview3, String textview4, String textview5, String textview6,
            String textview7, String textview8, String textview9, String textview10,
            String textview11, String textview12, String textview13, String textview14,
            String textview15, String textview16, String textview17, String textview18,
            String textview19, String textview20, String textview21, String textview22,
            String textview23, String textview24, String textview25, String textview26,
            String textview27, String textview28, String textview29, String textview30,
            String image1, String image2, String image3, String image4, String image5,
            String image6, String image7, String image8, String image9, String image10,
            String image11, String image12, String image13, String image14, String image15,
            String image16, String image17) {
        this.name = name;
    }

    /**
     * Returns the name exactly as it was given, null included.
     */
    public String getName() {
        return name;
    }
}
