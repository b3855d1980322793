/*
 * Holds one grid item's data. The thumbnail and title go to speaking_test_class, so the cards show
 * them, and this class keeps the audio address and thirty-seven strings whose meaning depends on
 * the screen. The constructor copies them field for field, and each getter returns its field
 * unchanged, so nothing here is checked, trimmed or defaulted.
 */
package com.tortator.conversations;

/**
 * One item of the three grids. The list screens fill image1 and image2 with image addresses (the
 * real conversations list fills image1 to image6) and, for the quizzes, image3 to image37 with the
 * questions, options, answers, words and meanings; nothing reads image38 to image48.
 */
public class phrase_100_class extends speaking_test_class {
    /**
     * This is the address of the item's audio. The constructor takes it as its last argument,
     * after image48.
     */
    private String audio;
    /**
     * image1 to image37 hold whatever the list screen put in that position. The getters give no
     * hint of meaning, so a caller must know how that screen lays out its data.
     */
    private String image1;
    private String image2;
    private String image3;
    private String image4;
    private String image5;
    private String image6;
    private String image7;
    private String image8;
    private String image9;
    private String image10;
    private String image11;
    private String image12;
    private String image13;
    private String image14;
    private String image15;
    private String image16;
    private String image17;
    private String image18;
    private String image19;
    private String image20;
    private String image21;
    private String image22;
    private String image23;
    private String image24;
    private String image25;
    private String image26;
    private String image27;
    private String image28;
    private String image29;
    private String image30;
    private String image31;
    private String image32;
    private String image33;
    private String image34;
    private String image35;
    private String image36;
    private String image37;

    /**
     * The argument order differs from the superclass: title comes before thumbnail here, and super
     * receives them swapped back as (thumbnail, title). image38 to image48 are accepted but never
     * stored, so a getter for them would first need a field and an assignment.
     */
    public phrase_100_class(String id, String title, String thumbnail, String image1, String image2,
            String image3, String image4, String image5, String image6, String image7,
            String image8, String image9, String image10, String image11, String image12,
            String image13, String image14, String image15, String image16, String image17,
            String image18, String image19, String image20, String image21, String image22,
            String image23, String image24, String image25, String image26, String image27,
            String image28, String image29, String image30, String image31, String image32,
            String image33, String image34, String image35, String image36, String image37,
            String image38, String image39, String image40, String image41, String image42,
            String image43, String image44, String image45, String image46, String image47,
            String image48, String audio) {
        // Swapping thumbnail and title here would put the title where the card expects the
        // thumbnail address.
        super(thumbnail, title);
        // No default is applied, so missing audio stays null.
        this.audio = audio;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.image8 = image8;
        this.image9 = image9;
        this.image10 = image10;
        this.image11 = image11;
        this.image12 = image12;
        this.image13 = image13;
        this.image14 = image14;
        this.image15 = image15;
        this.image16 = image16;
        this.image17 = image17;
        this.image18 = image18;
        this.image19 = image19;
        this.image20 = image20;
        this.image21 = image21;
        this.image22 = image22;
        this.image23 = image23;
        this.image24 = image24;
        this.image25 = image25;
        this.image26 = image26;
        this.image27 = image27;
        this.image28 = image28;
        this.image29 = image29;
        this.image30 = image30;
        this.image31 = image31;
        this.image32 = image32;
        this.image33 = image33;
        this.image34 = image34;
        this.image35 = image35;
        this.image36 = image36;
        // The assignments stop at image37, and the remaining eleven parameters go out of scope
        // unused.
        this.image37 = image37;
    }

    /**
     * Returned exactly as passed in; no base address is added here.
     */
    public String getAudio() {
        return audio;
    }

    /**
     * Each of these getters is a plain read of the field set in the constructor; none of them is
     * computed or null-safe.
     */
    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    public String getImage4() {
        return image4;
    }

    public String getImage5() {
        return image5;
    }

    public String getImage6() {
        return image6;
    }

    public String getImage7() {
        return image7;
    }

    public String getImage8() {
        return image8;
    }

    public String getImage9() {
        return image9;
    }

    public String getImage10() {
        return image10;
    }

    public String getImage11() {
        return image11;
    }

    public String getImage12() {
        return image12;
    }

    public String getImage13() {
        return image13;
    }

    public String getImage14() {
        return image14;
    }

    public String getImage15() {
        return image15;
    }

    public String getImage16() {
        return image16;
    }

    public String getImage17() {
        return image17;
    }

    public String getImage18() {
        return image18;
    }

    public String getImage19() {
        return image19;
    }

    public String getImage20() {
        return image20;
    }

    public String getImage21() {
        return image21;
    }

    public String getImage22() {
        return image22;
    }

    public String getImage23() {
        return image23;
    }

    public String getImage24() {
        return image24;
    }

    public String getImage25() {
        return image25;
    }

    public String getImage26() {
        return image26;
    }

    public String getImage27() {
        return image27;
    }

    public String getImage28() {
        return image28;
    }

    public String getImage29() {
        return image29;
    }

    public String getImage30() {
        return image30;
    }

    public String getImage31() {
        return image31;
    }

    public String getImage32() {
        return image32;
    }

    public String getImage33() {
        return image33;
    }

    public String getImage34() {
        return image34;
    }

    public String getImage35() {
        return image35;
    }

    public String getImage36() {
        return image36;
    }

    public String getImage37() {
        return image37;
    }
}
